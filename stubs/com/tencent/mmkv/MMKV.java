package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV key-value store, which is served only as Android native code that no JVM loads: the
 * default store kept in one SharedPreferences file. As with MMKV, initialize must run (at the app's start) before
 * defaultMMKV.
 */
public class MMKV {
    private static SharedPreferences defaultPrefs;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Opens the store for the app; returns the folder it keeps its data in. */
    public static String initialize(Context context) {
        defaultPrefs = context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (defaultPrefs == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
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
