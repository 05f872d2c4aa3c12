/*
 * Opens contact.db at schema version 1; onCreate runs DBConstants.CREATE_USER_TABLE once, when the
 * file is first created, so later edits to that statement do not reach existing databases.
 */
package com.privatia.chexiaopin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The export database: table contact_me, written by EmailDao and exported by SendEmailActivity.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "contact.db";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DBConstants.CREATE_USER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
