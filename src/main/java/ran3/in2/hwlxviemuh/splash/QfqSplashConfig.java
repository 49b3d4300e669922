package ran3.in2.hwlxviemuh.splash;

/**
 * The host's settings for the splash screen; QfqSplashManager uses the defaults when the host gives none. The
 * setters return the config so a host can chain them.
 */
public class QfqSplashConfig {
    private boolean needPermission = true;
    private long loadSplashTimeout = 15000;
    private String loadSplashTips = "正在加载资源…%d%%";
    private String reloadSplashTips = "正在重试加载第%d次…%d%%";
    private String loadSplashErrorTips = "加载失败，点击重试";

    /** Whether the splash insists on the storage permission (false: it goes on with what was granted). */
    public boolean isNeedPermission() {
        return needPermission;
    }

    public QfqSplashConfig setNeedPermission(boolean needPermission) {
        this.needPermission = needPermission;
        return this;
    }

    /** How long one loading run of the progress bar lasts, in ms. */
    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public QfqSplashConfig setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
        return this;
    }

    /** The first run's text: a format taking the progress. */
    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public QfqSplashConfig setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
        return this;
    }

    /** A retry's text: a format taking the retry count, then the progress. */
    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    public QfqSplashConfig setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
        return this;
    }

    /** The text once the retries are used up; the user taps it to try again. */
    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public QfqSplashConfig setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
        return this;
    }
}
