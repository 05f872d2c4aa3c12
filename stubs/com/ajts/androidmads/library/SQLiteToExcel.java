// Stand-in for SQLite2Excel (com.ajts.androidmads.library, not served): writes every table of an app
// database to one .xls workbook, a sheet per table, through Apache POI's HSSF.
package com.ajts.androidmads.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SQLiteToExcel {
    private final String dbPath;
    private final String exportPath;

    public SQLiteToExcel(Context context, String dbName, String exportPath) {
        this.dbPath = context.getDatabasePath(dbName).getPath();
        this.exportPath = exportPath;
    }

    /**
     * Exports on a worker thread; the listener hears the outcome on the main thread.
     */
    public void exportAllTables(String fileName, ExportListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                String path = export(fileName);
                main.post(() -> listener.onCompleted(path));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private String export(String fileName) throws IOException {
        File file = new File(exportPath, fileName);
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
             HSSFWorkbook workbook = new HSSFWorkbook();
             Cursor tables = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)) {
            while (tables.moveToNext()) {
                HSSFSheet sheet = workbook.createSheet(tables.getString(0));
                try (Cursor rows = database.rawQuery("SELECT * FROM \"" + tables.getString(0) + "\"", null)) {
                    HSSFRow header = sheet.createRow(0);
                    for (int c = 0; c < rows.getColumnCount(); c++) {
                        header.createCell(c).setCellValue(rows.getColumnName(c));
                    }
                    while (rows.moveToNext()) {
                        HSSFRow row = sheet.createRow(rows.getPosition() + 1);
                        for (int c = 0; c < rows.getColumnCount(); c++) {
                            row.createCell(c).setCellValue(rows.getString(c));
                        }
                    }
                }
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
        }
        return file.getPath();
    }

    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }
}
