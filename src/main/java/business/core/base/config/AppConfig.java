/*
 * A plain holder for the host's settings. Each field starts null or false and changes only through
 * its setter, and each getter returns the last value set. Nothing here checks or combines the
 * values; their meaning lies with the code that reads them.
 */
package business.core.base.config;

/**
 * The host app's configuration of the SDK, built by the Application's createConfig() and handed to
 * QfqManager. The setters return the config so a host can chain them.
 */
public class AppConfig {
    /**
     * The first five strings share their names with SdkParams fields. No setter checks its
     * argument, so null or empty values are kept as given.
     */
    private String appKey;
    private String appName;
    private String umengKey;
    private String deviceId;
    private String secret;
    private String weChatAppId;
    private String channel;
    private String appId;
    private String appMd5;
    /**
     * All flags default to false: a host that sets none gets debug off, no auto login, no
     * share-code binding, no full-screen splash, production hosts and links off.
     */
    private boolean debug;
    private boolean autoLoginEnabled;
    private boolean bindShareCodeEnabled;
    private boolean fullScreenSplash;
    private boolean testEnvironment;
    private boolean linkEnabled;

    public String getAppKey() {
        return appKey;
    }

    /**
     * Each setter returns this, so a host can write new AppConfig().setAppKey(key).setDebug(true);
     * setter order does not matter, and a later call for the same field overwrites an earlier one.
     */
    public AppConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public AppConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getUmengKey() {
        return umengKey;
    }

    public AppConfig setUmengKey(String umengKey) {
        this.umengKey = umengKey;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public AppConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getSecret() {
        return secret;
    }

    public AppConfig setSecret(String secret) {
        this.secret = secret;
        return this;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public AppConfig setWeChatAppId(String weChatAppId) {
        this.weChatAppId = weChatAppId;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public AppConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AppConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppConfig setAppMd5(String appMd5) {
        this.appMd5 = appMd5;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public AppConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isAutoLoginEnabled() {
        return autoLoginEnabled;
    }

    public AppConfig setAutoLoginEnabled(boolean autoLoginEnabled) {
        this.autoLoginEnabled = autoLoginEnabled;
        return this;
    }

    public boolean isBindShareCodeEnabled() {
        return bindShareCodeEnabled;
    }

    public AppConfig setBindShareCodeEnabled(boolean bindShareCodeEnabled) {
        this.bindShareCodeEnabled = bindShareCodeEnabled;
        return this;
    }

    public boolean isFullScreenSplash() {
        return fullScreenSplash;
    }

    public AppConfig setFullScreenSplash(boolean fullScreenSplash) {
        this.fullScreenSplash = fullScreenSplash;
        return this;
    }

    /** The test (http) hosts instead of the production ones. */
    public boolean isTestEnvironment() {
        return testEnvironment;
    }

    public AppConfig setTestEnvironment(boolean testEnvironment) {
        this.testEnvironment = testEnvironment;
        return this;
    }

    public boolean isLinkEnabled() {
        return linkEnabled;
    }

    public AppConfig setLinkEnabled(boolean linkEnabled) {
        this.linkEnabled = linkEnabled;
        return this;
    }
}
