package com.privatia.chexiaopin.view.city;

import android.content.Context;

import com.privatia.chexiaopin.ui.job.bean.CityEntity;

import java.util.List;

// Minimal form so the app compiles; its real behaviour comes with issue 6.
public class ParseHelper {

    public static void initThreeLevelCityList(Context context, List<CityEntity> provinces, List<List<CityEntity>> cities, List<List<List<CityEntity>>> districts) {
    }
}
