package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's analytics configuration (UMConfigure), which isn't served on Maven Central: it takes the
 * app key, the channel and the device type, and logs them when logging is on. Nothing is sent anywhere.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
        }
    }
}
