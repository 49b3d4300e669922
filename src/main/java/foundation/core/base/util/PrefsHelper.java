package foundation.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's one preferences store: every part reads and writes its flags and saved values here, in one
 * SharedPreferences file, so a key written by one part is read by another.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("qfq_sdk_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
