package com.umeng.commonsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics configuration (UMConfigure), which isn't served on Maven Central: it takes the
 * app key (from the UMENG_APPKEY meta-data when none is given), the channel and the device type, and logs them
 * when logging is on. Nothing is sent anywhere.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;
    static String appKey;
    static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channelName, int deviceType, String pushSecret) {
        if (appkey == null) {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                appkey = metaData == null ? null : metaData.getString("UMENG_APPKEY");
            } catch (PackageManager.NameNotFoundException ignored) {
                // no key
            }
        }
        appKey = appkey;
        channel = channelName;
        if (logEnabled) {
            Log.i("UMConfigure", "init appkey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }
}
