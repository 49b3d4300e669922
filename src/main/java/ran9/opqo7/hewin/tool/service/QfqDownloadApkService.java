/*
 * Downloads a file a web page links to and offers it for install. startDownload passes the model
 * in an intent, and onStartCommand runs the download on a new thread. Back on the main thread, it
 * broadcasts the result locally with the url and a status of 1 or 0, and on success opens the
 * package installer through QfqFileProvider. Each start stops only its own startId, so one
 * download finishing does not end the service while others are still running.
 */
package ran9.opqo7.hewin.tool.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ran3.in2.hwlxviemuh.util.QfqFileProvider;
import ran9.opqo7.hewin.tool.model.deliver.QfqDownloadModel;

/**
 * Downloads a file a web page links to into the app's Download folder, tells the page (local broadcast
 * "qufenqian.sdk.ad:action_download_broad_cast") and opens the installer for it through QfqFileProvider.
 */
public class QfqDownloadApkService extends Service {

    public static final String ACTION_DOWNLOAD = "qufenqian.sdk.ad:action_download_broad_cast";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void startDownload(Activity activity, QfqDownloadModel model) {
        Intent intent = new Intent(activity, QfqDownloadApkService.class);
        intent.putExtra("ext_download_model", model);
        activity.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final QfqDownloadModel model = intent == null ? null
                : (QfqDownloadModel) intent.getSerializableExtra("ext_download_model");
        if (model == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            File file = download(model);
            mainHandler.post(() -> {
                finished(model, file);
                stopSelf(startId);
            });
        }).start();
        return START_NOT_STICKY;
    }

    private File download(QfqDownloadModel model) {
        // The file is named model.name plus .apk, so two downloads with the same name write to the
        // same file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), model.name + ".apk");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(model.url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            } finally {
                connection.disconnect();
            }
            return file;
        } catch (Exception e) {
            // Any failure deletes the partial file and returns null, which finished reports as
            // status 0.
            file.delete();
            return null;
        }
    }

    private void finished(QfqDownloadModel model, File file) {
        Intent result = new Intent(ACTION_DOWNLOAD);
        result.putExtra("url", model.url);
        result.putExtra("status", file == null ? 0 : 1);
        // The broadcast goes out on failure as well; only a downloaded file leads on to the
        // installer.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
        if (file == null) {
            return;
        }
        Uri uri = QfqFileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service, and the read grant lets the
        // installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(install);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
