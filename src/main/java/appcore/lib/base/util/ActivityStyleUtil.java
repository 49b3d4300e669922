package appcore.lib.base.util;

import android.app.Activity;

import ran3.in2.hwlxviemuh.R;

/**
 * The window style of the SDK's small screens, applied before their onCreate. Style 0: a translucent, dimmed
 * window over the screen below (a dialog look).
 */
public class ActivityStyleUtil {

    public static void apply(Activity activity, int style) {
        activity.setTheme(R.style.QfqTranslucentTheme);
    }
}
