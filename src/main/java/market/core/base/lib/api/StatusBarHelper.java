package market.core.base.lib.api;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import market.core.base.lib.api.model.DownloadInfo;
import ran9.opqo7.hewin.tool.model.deliver.QfqDownloadModel;
import ran9.opqo7.hewin.tool.service.QfqDownloadApkService;

/**
 * The reminder to install an app the user downloaded but has not installed: 安装 downloads it and opens the
 * installer (RESULT_OK), 取消 leaves it (RESULT_CANCELED).
 */
public class StatusBarHelper {

    public interface ResultCallback {
        void onResult(int resultCode);
    }

    public static void showInstallDialog(Activity activity, DownloadInfo info, ResultCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(info.name)
                .setMessage("「" + info.name + "」还没有安装，现在安装吗？")
                .setPositiveButton("安装", (dialog, which) -> {
                    QfqDownloadApkService.startDownload(activity,
                            new QfqDownloadModel(info.fileAddress, info.name, null, info.packageName, 0));
                    callback.onResult(Activity.RESULT_OK);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(Activity.RESULT_CANCELED))
                .show();
    }
}
