package lib.core.common.base.bridge;

import lib.core.common.base.callback.WebViewCallback;

/**
 * The page's "QFQ2019" object; the results of downloads, WeChat shares and wallpapers reach the page beside it
 * (see CallbackReceive).
 */
public class JsBridge2019 {

    public final WebViewCallback host;

    public JsBridge2019(WebViewCallback host) {
        this.host = host;
    }
}
