// Stand-in for MMKV (com.tencent:mmkv): its native library cannot load on a JVM, so this keeps the
// values the app puts in the app's SharedPreferences, where they last across restarts.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * defaultMMKV ignores both mode and cryptKey, so values are kept unencrypted in one private
 * SharedPreferences file, unlike MMKV, which encrypts its store when a cryptKey is given.
 */
public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;
    private static Context context;
    private final String name;

    private MMKV(String name) {
        this.name = name;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return new MMKV("mmkv.default");
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putStringSet(String key, Set<String> values) {
        preferences().edit().putStringSet(key, values).apply();
    }

    public Set<String> decodeStringSet(String key) {
        return preferences().getStringSet(key, null);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean decodeBool(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public long decodeLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
