package adsdk.core.base.api.helper;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import adsdk.core.base.api.AdManager;
import business.core.base.util.ProcessUtils;

/**
 * The SDK core's view of the app's storage permission and channel. The splash may tell it the permission state
 * (setStorageGranted / setPhoneGranted) when it goes on without insisting on the permissions.
 */
public class PermissionHelper {
    private static final PermissionHelper instance = new PermissionHelper();
    private boolean storageGranted;
    private boolean phoneGranted;

    public static PermissionHelper getInstance() {
        return instance;
    }

    /** Whether storage may be read and written (or the splash said so). */
    public boolean isGranted() {
        Application app = AdManager.getApplication();
        return storageGranted || app != null
                && app.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && app.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void setStorageGranted(boolean granted) {
        storageGranted = granted;
    }

    public void setPhoneGranted(boolean granted) {
        phoneGranted = granted;
    }

    /** The channel the app was built for (meta-data UMENG_CHANNEL). */
    public String getChannelName() {
        Application app = AdManager.getApplication();
        return app == null ? null : ProcessUtils.getMetaData(app, "UMENG_CHANNEL");
    }
}
