/*
 * Holds the values AdManager.requestInit reads when it posts to v1/config. The Builder fills one
 * instance through chained setters, and build hands back that same instance.
 */
package adsdk.core.base.api;

/**
 * The app's identity and settings that the SDK core's init sends to the server.
 */
public class SdkParams {
    /**
     * Each field stays null, and debug false, unless its setter is called.
     */
    public String appKey, appName, umengKey, sdkVersion, packageName, deviceId, secret;
    public boolean debug;

    /**
     * Every setter returns the builder for chaining. build returns the builder's own instance each
     * time, so two builds give the same object and a setter called after build still changes it.
     */
    public static class Builder {
        private final SdkParams params = new SdkParams();

        public Builder setAppKey(String appKey) {
            params.appKey = appKey;
            return this;
        }

        public Builder setAppName(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder setUmengKey(String umengKey) {
            params.umengKey = umengKey;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            params.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setPackageName(String packageName) {
            params.packageName = packageName;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            params.deviceId = deviceId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder setSecret(String secret) {
            params.secret = secret;
            return this;
        }

        public SdkParams build() {
            return params;
        }
    }
}
