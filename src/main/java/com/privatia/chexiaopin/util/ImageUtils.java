package com.privatia.chexiaopin.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {

    /**
     * Loads url cropped to a circle; placeholder shows while it loads and when it fails.
     */
    public static void loadCircle(String url, int placeholder, ImageView imageView) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }

    public static void display(String path, ImageView imageView) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
