/*
 * Stores the logged-in user as a row of USER. Writes share one ContentValues mapping of the four
 * text fields, so a new column must be added both in values() and in find's SELECT and column
 * indexes.
 */
package com.greendao.db.helper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.db.bean.User;
import com.greendao.db.config.DaoManager;

public class UserHelper {

    private static SQLiteDatabase db() {
        return DaoManager.getInstance().getDatabase();
    }

    /**
     * Null when no user is stored.
     */
    public static User find() {
        // LIMIT 1 reads a single row even if several were saved; with no ORDER BY, which row comes
        // first is not fixed.
        try (Cursor cursor = db().rawQuery("SELECT _id, NAME, PHONE, TOKEN, ICON_URL FROM USER LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            User user = new User();
            user.setId(cursor.getLong(0));
            user.setName(cursor.getString(1));
            user.setPhone(cursor.getString(2));
            user.setToken(cursor.getString(3));
            user.setIconUrl(cursor.getString(4));
            return user;
        }
    }

    public static void save(User user) {
        // insert returns the new row id, or -1 on failure, which then becomes the user's id.
        user.setId(db().insert("USER", null, values(user)));
    }

    public static void update(User user) {
        // Matches on the id set by save or find; a null id becomes the text "null", which matches
        // no row.
        db().update("USER", values(user), "_id = ?", new String[]{String.valueOf(user.getId())});
    }

    public static void deleteAll() {
        db().delete("USER", null, null);
    }

    private static ContentValues values(User user) {
        ContentValues values = new ContentValues();
        values.put("NAME", user.getName());
        values.put("PHONE", user.getPhone());
        values.put("TOKEN", user.getToken());
        values.put("ICON_URL", user.getIconUrl());
        return values;
    }
}
