package appcore.lib.base.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The window style of the SDK's popup activities: drawn under the status bar, which takes the given colour (0:
 * transparent). Called before the activity's onCreate.
 */
public class ActivityStyleUtil {

    public static void apply(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(statusBarColor);
    }
}
