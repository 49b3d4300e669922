package lib.core.common.base.screen;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import adsdk.core.base.api.AdManager;
import adsdk.core.base.api.LoginApi;
import ran3.in2.hwlxviemuh.storage.QfqBaseDataModel;
import service.core.common.user.UserDataManager;

/**
 * Status bar and display cutout heights, for pages drawn under a transparent status bar, and the status bar's colour.
 * The wallet's jump to the WeChat mini program (with the user's token) goes through here too.
 */
public class StatusBarHelper {

    /** Colours the status bar (#AARRGGBB); darkIcons for a light bar, immersive lays the page out under the bar. */
    public static void setStatusBarColor(Activity activity, boolean darkIcons, String color, boolean immersive) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Opens a WeChat mini program (original id, page path) through the launcher QfqManager registers. */
    public static void launchMiniProgram(String userName, String path) {
        LoginApi.MiniProgramLauncher launcher = AdManager.getApi().getMiniProgramLauncher();
        if (launcher != null) {
            launcher.launch(userName, path);
        }
    }

    /** The user's token from the server's last reply ext; empty before any. */
    public static String getToken() {
        QfqBaseDataModel<?> info = UserDataManager.getInstance().getUserInfoLiveData().getValue();
        return info == null || info.ext == null || info.ext.getToken() == null ? "" : info.ext.getToken();
    }

    public static boolean hasCutout(Activity activity) {
        return getCutoutHeight(activity) > 0;
    }

    public static int getCutoutHeight(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
