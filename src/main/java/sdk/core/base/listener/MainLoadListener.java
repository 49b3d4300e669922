package sdk.core.base.listener;

/**
 * The main screen as the splash sees it: told once the splash is done, whether it ended in its ad
 * ({@link #onLoaded(int)}) or failed ({@link #onLoadFailed(String)}).
 */
public interface MainLoadListener {
    void onLoaded(int adPlatform);

    void onLoadFailed(String message);
}
