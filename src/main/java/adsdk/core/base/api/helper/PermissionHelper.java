package adsdk.core.base.api.helper;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import adsdk.core.base.api.AdManager;
import business.core.base.util.ProcessUtils;

/**
 * The SDK core's view of the app's storage permission and channel.
 */
public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }

    /** Whether storage may be read and written. */
    public boolean isGranted() {
        Application app = AdManager.getApplication();
        return app != null
                && app.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && app.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The channel the app was built for (meta-data UMENG_CHANNEL). */
    public String getChannelName() {
        Application app = AdManager.getApplication();
        return app == null ? null : ProcessUtils.getMetaData(app, "UMENG_CHANNEL");
    }
}
