package vip.qqf.common;

import foundation.core.base.init.SdkInitBuilder;

/**
 * Starts the base modules with the settings QfqManager built; they read them from here.
 */
public class QfqBaseInitializer {
    private static SdkInitBuilder settings;

    public static void init(SdkInitBuilder builder) {
        settings = builder;
    }

    public static SdkInitBuilder getSettings() {
        return settings;
    }
}
