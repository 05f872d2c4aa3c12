/*
 * Holds one shared SQLiteOpenHelper, built by init(Context), that creates the USER and
 * HISTORY_CITY tables the first time the file is opened. UserHelper and HistoryCityHelper reach
 * the database only through getDatabase(), so init must run before either helper is used.
 */
package com.greendao.db.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's own database of the user and the history cities.
 */
public class DaoManager {
    private static final String DB_NAME = "chexiaopin.db";
    private static final DaoManager instance = new DaoManager();
    private SQLiteOpenHelper helper;

    public static DaoManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Schema version 1. SQLiteOpenHelper runs onCreate only when the database file does not
        // exist yet, so editing these CREATE statements leaves already-created databases
        // unchanged.
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE USER (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, PHONE TEXT, TOKEN TEXT, ICON_URL TEXT)");
                db.execSQL("CREATE TABLE HISTORY_CITY (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
