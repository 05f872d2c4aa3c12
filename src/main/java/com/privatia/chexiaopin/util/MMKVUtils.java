/*
 * A static wrapper around one MMKV instance opened in multi-process mode, shared by every caller
 * in the app. Getters return null, 0 or 0L, or a caller-given default, when a key is missing. The
 * key constants name the entries other code reads and writes.
 */
package com.privatia.chexiaopin.util;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

public class MMKVUtils {

    public static final String KEY_PUSH_TOKEN = "KEY_PUSH_TOKEN";
    public static final String KEY_FIRST_INSTALL = "key_first_install";
    public static final String KEY_CITY = "key_city";
    public static final String KEY_NOTICE = "key_notice";

    /**
     * Created when the class loads, so MMKV must already be initialized before any method here is
     * first used.
     */
    private final static MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "");

    public static void setString(String key, String value) {
        mmkv.putString(key, value);
    }

    public static String getString(String key) {
        return mmkv.getString(key, null);
    }

    public static Set<String> getStringSet(String key) {
        return mmkv.decodeStringSet(key);
    }

    public static void setStringSet(String key, Set<String> set) {
        // A null set is stored as an empty set, so the key is still written.
        if (set == null) {
            mmkv.putStringSet(key, Collections.<String>emptySet());
        } else {
            mmkv.putStringSet(key, set);
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        return mmkv.decodeBool(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv.putBoolean(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long def) {
        return mmkv.decodeLong(key, def);
    }

    public static void setLong(String key, long value) {
        mmkv.putLong(key, value);
    }

    public static void putInt(String key, int value) {
        mmkv.putInt(key, value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return mmkv.getInt(key, def);
    }

    public static void remove(String key) {
        mmkv.remove(key);
    }
}
