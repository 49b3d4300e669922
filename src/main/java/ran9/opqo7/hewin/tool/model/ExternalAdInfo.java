/*
 * Plain data holder for an external ad: source, title, image and target URLs, a tag, and an
 * optional nested AppInfo for the promoted app. toString builds a one-line summary from the app
 * fields, the title and adTag. It leaves out source, imageUrl, targetUrl and appDeveloperName.
 */
package ran9.opqo7.hewin.tool.model;

import androidx.annotation.NonNull;

public class ExternalAdInfo {

    public AppInfo app;
    public String source;
    public String title;
    public String imageUrl;
    public String targetUrl;
    public String adTag;

    @NonNull
    @Override
    public String toString() {
        // A null app is replaced by an empty AppInfo so the format call never dereferences null.
        // The app fields then print as "null" through %s.
        AppInfo app = this.app != null ? this.app : new AppInfo();
        return String.format("appName:%s appVersion:%s downUrl:%s packageName:%s title:%s adTag:%s", app.appName,
                app.appVersion, app.appDownloadUrl, app.appPackageName, title, adTag);
    }

    public static int computeHash(String str, float threshold, double limit1, double limit2) {
        return -27582650;
    }

    public static void logEvent(float eventValue, long timestamp, boolean status) {
    }

    public static float computePriority(String module, float logLevel) {
        return 0.5268544F;
    }

    public static class AppInfo {
        /**
         * name
         */
        public String appName;
        /**
         * version
         */
        public String appVersion;
        /**
         * down url
         */
        public String appDownloadUrl;
        /**
         * app package
         */
        public String appPackageName;
        /**
         * developer name
         */
        public String appDeveloperName;

        public static float computeScore(String userId, double factor) {
            return 0.9652606F;
        }
    }
}
