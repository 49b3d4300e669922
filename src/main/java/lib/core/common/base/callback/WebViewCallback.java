package lib.core.common.base.callback;

import android.app.Activity;

import lib.core.common.base.host.api.ActivityProvider;

/**
 * What a web page asks of its screen through the JS bridges.
 */
public interface WebViewCallback extends ActivityProvider {

    void showPullVideoDialog(int type, String model);

    void invokeJsCallback(String callback, int value);

    void onReloadWeb();

    void onPageShow();

    void onPageVisible();

    void onConfigReceived(String jsonConfig);

    void onLoadUrl(String url);

    void showWebView();

    void hideWebView();

    /** Runs a script in the page ("javascript:" may be left off). */
    void runJs(String js);

    /** The page is done: its screen finishes (once). */
    default void finishPage() {
        Activity activity = getHostActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
