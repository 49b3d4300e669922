package ran9.opqo7.hewin.tool.receive.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lib.core.common.base.bridge.JsBridge2019;
import sdk.base.common.core.web.UrlLoader;

/**
 * Hands results from other screens to a web page: a download's end, a WeChat share result, an opened wallpaper. Each
 * receiver calls the page function for it.
 */
public class CallbackReceive {

    public final UrlLoader loader;
    public final JsBridge2019 bridge;

    public CallbackReceive(UrlLoader loader, JsBridge2019 bridge) {
        this.loader = loader;
        this.bridge = bridge;
    }

    /** Extras "url" and "status" (1 downloaded, 0 failed) from QfqDownloadApkService. */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loader.postLoadUrl("javascript:onDownloadResult('" + intent.getStringExtra("url") + "','"
                    + intent.getIntExtra("status", 0) + "')");
        }
    }

    /** Int extra "SHARE_RESULT" from the WeChat entry screen. */
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loader.postLoadUrl("javascript:onWxShareResult('" + intent.getIntExtra("SHARE_RESULT", 0) + "')");
        }
    }

    public class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            loader.postLoadUrl("javascript:onWallpaperOpened()");
        }
    }
}
