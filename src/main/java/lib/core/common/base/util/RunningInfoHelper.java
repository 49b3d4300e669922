/*
 * Tells the page, through its callback, 1 when the named package is installed and 0 when it is
 * not.
 */
package lib.core.common.base.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import lib.core.common.base.callback.WebViewCallback;
import ran9.opqo7.hewin.tool.model.deliver.QfqRunningInfo;

/**
 * Answers a page's running-info question: whether the app it names is installed.
 */
public class RunningInfoHelper {

    public static void handle(QfqRunningInfo info, Activity activity) {
        // Without a callback name or a hosting page there is nobody to answer, so nothing is sent.
        if (info == null || AppUiUtils.isEmpty(info.callback) || !(activity instanceof WebViewCallback)) {
            return;
        }
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(info.packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            installed = false;
        }
        ((WebViewCallback) activity).invokeJsCallback(info.callback, installed ? 1 : 0);
    }
}
