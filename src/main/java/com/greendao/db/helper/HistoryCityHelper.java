/*
 * Reads and writes HISTORY_CITY rows through the database from DaoManager, mapping each row's _id
 * and NAME onto a HistoryCity. curLocation and selected are left at false on every city read here.
 */
package com.greendao.db.helper;

import android.content.ContentValues;
import android.database.Cursor;

import com.greendao.db.bean.HistoryCity;
import com.greendao.db.config.DaoManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryCityHelper {

    public static List<HistoryCity> findAll() {
        List<HistoryCity> cities = new ArrayList<>();
        // With AUTOINCREMENT, _id order is insertion order, so the oldest choice comes first; an
        // empty table gives an empty list, not null.
        try (Cursor cursor = DaoManager.getInstance().getDatabase().rawQuery("SELECT _id, NAME FROM HISTORY_CITY ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                cities.add(city(cursor));
            }
        }
        return cities;
    }

    /**
     * Null when the city was never chosen.
     */
    public static HistoryCity find(String name) {
        // If several rows share the name, only the first row the cursor returns is mapped.
        try (Cursor cursor = DaoManager.getInstance().getDatabase().rawQuery("SELECT _id, NAME FROM HISTORY_CITY WHERE NAME = ?", new String[]{name})) {
            return cursor.moveToFirst() ? city(cursor) : null;
        }
    }

    public static void save(HistoryCity city) {
        ContentValues values = new ContentValues();
        values.put("NAME", city.getName());
        // insert returns the new row's _id, or -1 when the insert fails, and that value becomes
        // the city's id.
        city.setId(DaoManager.getInstance().getDatabase().insert("HISTORY_CITY", null, values));
    }

    private static HistoryCity city(Cursor cursor) {
        HistoryCity city = new HistoryCity();
        city.setId(cursor.getLong(0));
        city.setName(cursor.getString(1));
        return city;
    }
}
