/*
 * Stores contact records in the contact_me table and reads them back as EmailBean objects. open
 * must be called first, since it creates the helper and the database handle that every other
 * method uses. insert writes one bean, findAll reads all rows, clearAll empties the table and
 * close releases the helper.
 */
package com.privatia.chexiaopin.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class EmailDao {

    private Context context;
    private SQLiteDatabase database;
    private DBHelper dbHelper;

    public EmailDao(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new DBHelper and a writable handle; before the first call both fields
     * are null.
     */
    public EmailDao open() throws SQLException {

        dbHelper = new DBHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public void clearAll() {
        // A null where clause deletes every row; the literal table name matches
        // DBConstants.TABLE_NAME.
        database.delete("contact_me", null, null);

    }

    // 插入操作
    public boolean insert(EmailBean emailBean) {
        // 创建一个数据对象
        ContentValues initialValues = new ContentValues();
        initialValues.put("contact_name", emailBean.getFromName());
        initialValues.put("contact_phone", emailBean.getPhone());
        initialValues.put("contact_time", emailBean.getCreateTime());
        initialValues.put("contact_job", emailBean.getJob());
        // SQLiteDatabase.insert returns the new row id or -1 on error, so true means the row was
        // written; contact_id is left out so SQLite assigns it.
        return database.insert(DBConstants.TABLE_NAME, null, initialValues) > -1;

    }

    public ArrayList<EmailBean> findAll() {
        ArrayList<EmailBean> list = new ArrayList<>();
        try {
            // Replaces the handle from open with a readable one taken from the same helper.
            database = dbHelper.getReadableDatabase();
            Cursor cursor = database.rawQuery(DBConstants.SELECT_QUERY, null);
            list.clear();
            // An empty table skips the loop and returns an empty list.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        int mailID = cursor.getInt(cursor.getColumnIndex("contact_id"));
                        String emailTime = cursor.getString(cursor.getColumnIndex("contact_time"));
                        String mailName = cursor.getString(cursor.getColumnIndex("contact_name"));
                        String mailPhone = cursor.getString(cursor.getColumnIndex("contact_phone"));
                        String mailJob = cursor.getString(cursor.getColumnIndex("contact_job"));
                        // The constructor takes id, time, name, phone, job, which differs from the
                        // column order in the table.
                        list.add(new EmailBean(mailID, emailTime, mailName, mailPhone, mailJob));
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        } catch (Exception e) {
            Log.v("Exception", e.getMessage());
        }
        return list;

    }

}
