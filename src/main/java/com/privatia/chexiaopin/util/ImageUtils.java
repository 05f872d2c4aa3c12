package com.privatia.chexiaopin.util;

import android.widget.ImageView;

// Minimal form so the app compiles; its real behaviour comes with issue 9.
public class ImageUtils {

    public static void loadCircle(String url, int placeholder, ImageView imageView) {
        imageView.setImageResource(placeholder);
    }

    public static void display(String path, ImageView imageView) {
    }
}
