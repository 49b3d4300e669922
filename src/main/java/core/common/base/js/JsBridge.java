package core.common.base.js;

import android.app.Activity;

/**
 * The common web page's "DRQFQ" object.
 */
public class JsBridge {

    public final Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }
}
