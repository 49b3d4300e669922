/*
 * Holds the settings for the base modules as public fields, each with a setter. Every field keeps
 * its Java default (false or null) until it is set. Nothing here checks the values or combines
 * them.
 */
package foundation.core.base.init;

import business.core.base.impl.SdkCrashHandler;
import business.core.base.impl.SdkLogger;
import business.core.base.impl.SdkReporter;

/**
 * The settings QfqManager hands to the base modules (QfqBaseInitializer) once a user is logged in.
 */
public class SdkInitBuilder {
    public boolean debug;
    /**
     * Plain text values; each stays null until its setter runs or the field is written directly.
     */
    public String appKey, appName, umengKey, deviceModel, deviceBrand, screenSize, channelName, networkType, locale;
    /**
     * SdkLogger, SdkReporter and SdkCrashHandler declare no members, so these fields only carry
     * the instances along.
     */
    public SdkLogger logger;
    public SdkReporter reporter;
    public SdkCrashHandler crashHandler;

    /**
     * Every setter only assigns. Because the fields are public, writing a field directly has the
     * same effect.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUmengKey(String umengKey) {
        this.umengKey = umengKey;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setLogger(SdkLogger logger) {
        this.logger = logger;
    }

    public void setReporter(SdkReporter reporter) {
        this.reporter = reporter;
    }

    public void setCrashHandler(SdkCrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }
}
