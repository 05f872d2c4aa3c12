package com.privatia.chexiaopin.view.city;

import android.app.Activity;

// Minimal form so the app compiles; its real behaviour comes with issue 7.
public class CityPickerUtil {

    public CityPickerUtil(Activity activity, OnCityPicked onCityPicked) {
    }

    public void show() {
    }

    public interface OnCityPicked {
        void onPicked(String province, String city, String county);
    }
}
