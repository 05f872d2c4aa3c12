/*
 * Loads the region data once when built, then show() chains bottom sheets: the province picked at
 * index p opens cities.get(p), the city picked at index c looks up districts.get(p).get(c), and
 * only the final pick calls onCityPicked with the three names. The three lists are parallel, so
 * the index picked in one sheet addresses the next.
 */
package com.privatia.chexiaopin.view.city;

import android.app.Activity;

import com.privatia.chexiaopin.ui.job.bean.CityEntity;
import com.privatia.chexiaopin.view.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then a city, then a district from the city data, each from a bottom sheet.
 * Where the data has no districts the city stands for the district. Cancelling reports nothing.
 */
public class CityPickerUtil {
    private final Activity activity;
    private final OnCityPicked onCityPicked;
    private final List<CityEntity> provinces = new ArrayList<>();
    private final List<List<CityEntity>> cities = new ArrayList<>();
    private final List<List<List<CityEntity>>> districts = new ArrayList<>();

    public CityPickerUtil(Activity activity, OnCityPicked onCityPicked) {
        this.activity = activity;
        this.onCityPicked = onCityPicked;
        ParseHelper.initThreeLevelCityList(activity, provinces, cities, districts);
    }

    public void show() {
        new BottomDialog(activity, names(provinces), (p, province) ->
                new BottomDialog(activity, names(cities.get(p)), (c, city) -> {
                    List<CityEntity> districtList = districts.get(p).get(c);
                    // With province index 0 and a city at index 2 whose district list is empty, no
                    // third sheet opens and the city name is passed as both city and county.
                    if (districtList.isEmpty()) {
                        onCityPicked.onPicked(province, city, city);
                    } else {
                        new BottomDialog(activity, names(districtList),
                                (d, county) -> onCityPicked.onPicked(province, city, county)).show();
                    }
                }).show()).show();
    }

    /**
     * Keeps the order, so row i of a sheet is entity i of the list, the index the next step uses.
     */
    private static List<String> names(List<CityEntity> entities) {
        List<String> names = new ArrayList<>();
        for (CityEntity entity : entities) {
            names.add(entity.getName());
        }
        return names;
    }

    public interface OnCityPicked {
        void onPicked(String province, String city, String county);
    }
}
