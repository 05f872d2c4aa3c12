// Minimal form so the app compiles; the real stand-in comes with issue 8.
package com.ajts.androidmads.library;

import android.content.Context;

public class SQLiteToExcel {

    public SQLiteToExcel(Context context, String dbName, String exportPath) {
    }

    public void exportAllTables(String fileName, ExportListener listener) {
    }

    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }
}
