/*
 * Reads device facts on demand from Build, the system display metrics, the default locale and the
 * connectivity service; only the network type depends on AdManager having stored the application.
 */
package adsdk.core.base.api.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import adsdk.core.base.api.AdManager;

/**
 * Device facts the SDK reports to its base modules.
 */
public class StatusBarHelper {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getScreenSize() {
        // The system metrics give the whole display in pixels, in the current orientation, e.g.
        // "1080x2340".
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetworkType() {
        Application app = AdManager.getApplication();
        // Before AdManager stores an application, info stays null and the result is "none".
        NetworkInfo info = app == null ? null
                : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A connected network of any type other than TYPE_WIFI, such as ethernet, reports
        // "mobile".
        return info == null || !info.isConnected() ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }
}
