package sdk.core.base.config;

import android.app.Activity;

import lib.core.common.base.util.AppUiUtils;

/**
 * The SDK's look applied to a host screen once its content shows: the status bar in the SDK's colour, with dark
 * icons when asked (as the SDK's web pages set it).
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private static final String STATUS_BAR_COLOR = "#ee4235";

    public static AppConfig getInstance() {
        return instance;
    }

    public void apply(Activity activity, boolean dark) {
        AppUiUtils.setStatusBar(activity, false, STATUS_BAR_COLOR, dark);
    }
}
