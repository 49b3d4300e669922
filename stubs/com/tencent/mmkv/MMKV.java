package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV key-value store, which is served only as Android native code that no JVM loads: the
 * default store kept in one SharedPreferences file, opened by initialize at the app's start.
 */
public class MMKV {
    private static SharedPreferences defaultPrefs;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Opens the store for the app. */
    public static void initialize(Context context) {
        defaultPrefs = context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public static MMKV defaultMMKV() {
        if (defaultPrefs == null) {
            throw new IllegalStateException("the store is not open: MMKV.initialize has not run");
        }
        return new MMKV(defaultPrefs);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }
}
