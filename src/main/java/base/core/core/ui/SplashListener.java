package base.core.core.ui;

/**
 * Told how the splash ad ended: shown to its end, or failed.
 */
public interface SplashListener {
    void onSplashFinished(int adPlatform);

    void onSplashFailed(String errMsg);
}
