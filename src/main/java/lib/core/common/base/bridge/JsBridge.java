/*
 * Exposes screen actions to a web page's script and plays reward videos for it. Each
 * @JavascriptInterface method runs on the WebView's bridge thread, not the main thread. The video,
 * pull-dialog and close calls move to the current activity's UI thread. The rest go straight to
 * host, whose implementations must move any view work themselves, as WebViewHelper does.
 */
package lib.core.common.base.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import lib.core.common.base.callback.WebViewCallback;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;

/**
 * The page's "QFQ" object: what a web page asks of its screen, and the reward videos it shows.
 */
public class JsBridge {

    private final WebViewCallback host;

    public JsBridge(WebViewCallback host) {
        this.host = host;
    }

    /** Shows a reward video; the page function named by callback gets 1 when it was closed after it showed, else 0. */
    @JavascriptInterface
    public void showVideoAdWithType(final int adType, final String adCode, final String callback) {
        // adType is passed on, but loadRewardVideoAd plays every type as the same full-screen
        // video.
        final Activity activity = host.getCurrentActivity();
        activity.runOnUiThread(() -> QfqAdLoaderUtil.loadRewardVideoAd(activity, adType, adCode, (complete, msg) -> {
            // A null callback name means the page is not told. A load error also arrives here as
            // false, so the page gets 0.
            if (callback != null) {
                host.invokeJsCallback(callback, complete ? 1 : 0);
            }
        }));
    }

    @JavascriptInterface
    public void showPullVideoDialog(final int type, final String model) {
        host.getCurrentActivity().runOnUiThread(() -> host.showPullVideoDialog(type, model));
    }

    @JavascriptInterface
    public void setPageConfig(String jsonConfig) {
        host.onConfigReceived(jsonConfig);
    }

    @JavascriptInterface
    public void pageShow() {
        host.onPageShow();
    }

    @JavascriptInterface
    public void pageVisible() {
        host.onPageVisible();
    }

    @JavascriptInterface
    public void reloadWeb() {
        host.onReloadWeb();
    }

    @JavascriptInterface
    public void loadUrl(String url) {
        host.onLoadUrl(url);
    }

    @JavascriptInterface
    public void showWebView() {
        host.showWebView();
    }

    @JavascriptInterface
    public void hideWebView() {
        host.hideWebView();
    }

    @JavascriptInterface
    public void runJs(String js) {
        host.runJs(js);
    }

    @JavascriptInterface
    public void closePage() {
        // finishPage by default finishes the host activity unless it is already finishing.
        host.getCurrentActivity().runOnUiThread(host::finishPage);
    }
}
