/*
 * Moves web view work from the JS bridge thread onto the view's own thread by posting it, for both
 * the platform WebView and the com.tencent.smtt.sdk one. Script runs as a javascript: URL through
 * loadUrl.
 */
package lib.core.common.base.helper;

import android.view.View;
import android.webkit.WebView;

/**
 * Web view calls that the JS bridges make from their own thread, handed to the view's thread.
 */
public class WebViewHelper {

    public static void reload(final WebView webView) {
        webView.post(webView::reload);
    }

    public static void loadUrl(final WebView webView, final String url) {
        webView.post(() -> webView.loadUrl(url));
    }

    /** Tells the page it is visible again. */
    public static void notifyVisible(WebView webView) {
        loadUrl(webView, "javascript:onShow()");
    }

    public static void evaluateJs(final WebView webView, final String js) {
        // Adds the scheme only when it is missing: "onShow()" becomes "javascript:onShow()", while
        // "javascript:x()" is kept as it is.
        loadUrl(webView, js.startsWith("javascript:") ? js : "javascript:" + js);
    }

    public static void reload(final com.tencent.smtt.sdk.WebView webView) {
        webView.post(webView::reload);
    }

    public static void loadUrl(final com.tencent.smtt.sdk.WebView webView, final String url) {
        webView.post(() -> webView.loadUrl(url));
    }

    public static void notifyVisible(com.tencent.smtt.sdk.WebView webView) {
        loadUrl(webView, "javascript:onShow()");
    }

    /**
     * Takes a View so that both kinds of web view can use it.
     */
    public static void show(final View webView) {
        webView.post(() -> webView.setVisibility(View.VISIBLE));
    }

    public static void hide(final View webView) {
        // INVISIBLE, not GONE, so the view keeps its space in the layout.
        webView.post(() -> webView.setVisibility(View.INVISIBLE));
    }

    public static void evaluateJs(final com.tencent.smtt.sdk.WebView webView, final String js) {
        loadUrl(webView, js.startsWith("javascript:") ? js : "javascript:" + js);
    }
}
