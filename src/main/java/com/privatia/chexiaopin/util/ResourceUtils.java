/*
 * Resource and display-metric lookups made through the application context from MyApp, so they
 * work without an Activity but use app-level configuration. Each call fetches Resources anew.
 */
package com.privatia.chexiaopin.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.privatia.chexiaopin.base.MyApp;

public class ResourceUtils {

    public static Resources getResource() {
        return MyApp.getContext().getResources();
    }

    public static Drawable getDrawableById(int id) {
        return getResource().getDrawable(id);
    }

    public static int getColorById(int id) {
        return getResource().getColor(id);
    }

    public static Bitmap getBitmapById(int id) {
        return BitmapFactory.decodeResource(getResource(), id);
    }

    public static String getString(int id) {
        return getResource().getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return getResource().getString(id, formatArgs);
    }

    public static String[] getStringArray(int id) {
        return getResource().getStringArray(id);
    }

    public static int getDimen(int id) {
        return getResource().getDimensionPixelSize(id);
    }

    public static int getScreenWidth() {
        return getResource().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResource().getDisplayMetrics().heightPixels;
    }

    /**
     * Truncates rather than rounds, so 10 dp at density 2.75 gives 27.5, then 27. JGUtil.dp2Pix
     * would round 27.5 up to 28.
     */
    public static int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResource().getDisplayMetrics());
    }

    public static float px2dp(float px) {
        // Returns an unrounded float. For example, 90 px at density 3.0 gives 30.0.
        float scale = getResource().getDisplayMetrics().density;
        return px / scale;
    }

    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResource().getDisplayMetrics());
    }
}
