package base.core.core.tools;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup for a full-screen page (the splash), made before the page's content is set.
 */
public class ActivityHelper {

    public static void setup(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
