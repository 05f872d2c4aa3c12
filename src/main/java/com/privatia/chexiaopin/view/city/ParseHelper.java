/*
 * Reads the raw city resource as UTF-8, line by line, turning each line into one province, its
 * cities and each city's districts. All three go onto the caller's lists at the same position, so
 * they stay index-aligned; the lists are only appended to.
 */
package com.privatia.chexiaopin.view.city;

import android.content.Context;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.ui.job.bean.CityEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads res/raw/city.txt: a line per province, "province:city,city/district/district,...".
 */
public class ParseHelper {

    /**
     * Fills provinces, then for province i its cities at cities[i] and for city j of it the
     * districts at districts[i][j] (empty where the data has none).
     */
    public static void initThreeLevelCityList(Context context, List<CityEntity> provinces, List<List<CityEntity>> cities, List<List<List<CityEntity>>> districts) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.city), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line needs a ':' with text after it; an empty line or one without it
                // leaves province[1] missing and throws ArrayIndexOutOfBoundsException.
                String[] province = line.split(":");
                provinces.add(entity(province[0]));
                List<CityEntity> cityList = new ArrayList<>();
                List<List<CityEntity>> districtLists = new ArrayList<>();
                for (String city : province[1].split(",")) {
                    // For "P:C1/D1/D2,C2" this gives city C1 with districts [D1, D2] and city C2
                    // with an empty list, so districts gets [[D1, D2], []].
                    String[] names = city.split("/");
                    CityEntity cityEntity = entity(names[0]);
                    List<CityEntity> districtList = new ArrayList<>();
                    for (int i = 1; i < names.length; i++) {
                        districtList.add(entity(names[i]));
                    }
                    // The same list object goes on the entity and into districtLists, so both hold
                    // the same districts.
                    cityEntity.setDistricts(districtList);
                    cityList.add(cityEntity);
                    districtLists.add(districtList);
                }
                cities.add(cityList);
                districts.add(districtLists);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static CityEntity entity(String name) {
        CityEntity entity = new CityEntity();
        entity.setName(name);
        return entity;
    }
}
