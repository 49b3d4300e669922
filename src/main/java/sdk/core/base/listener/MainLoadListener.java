package sdk.core.base.listener;

/**
 * The main screen, told by the splash when the home may show: loaded, or failed with a message.
 */
public interface MainLoadListener {
    void onLoaded(int code);

    void onLoadFailed(String message);
}
