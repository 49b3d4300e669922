package core.common.base.util;

import android.app.Activity;

/**
 * Binds a common web page to its screen while the screen lives: attached in onCreate, released in onDestroy.
 */
public class WebBridge {

    private Activity activity;

    public static WebBridge attach(Activity activity) {
        WebBridge bridge = new WebBridge();
        bridge.activity = activity;
        return bridge;
    }

    public void release() {
        activity = null;
    }
}
