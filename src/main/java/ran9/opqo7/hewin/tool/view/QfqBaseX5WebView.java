/*
 * Same behaviour as QfqBaseWebView, built on the com.tencent.smtt.sdk WebView, whose settings take
 * plain numeric constants. The constructors may swap the context, apply fixed settings and install
 * a listener that sends downloads to the APK download service. A host supplies a
 * SwipeRefreshLayout, kept enabled only at the top of the page, and a QfqNetErrorView for
 * showNetError.
 */
package ran9.opqo7.hewin.tool.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import ran9.opqo7.hewin.R;
import ran9.opqo7.hewin.tool.model.deliver.QfqDownloadModel;
import ran9.opqo7.hewin.tool.service.QfqDownloadApkService;

import business.core.base.util.ToastUtil;
import sdk.base.common.core.util.NetworkUtils;
import sdk.base.common.core.web.UrlLoader;

public class QfqBaseX5WebView extends WebView implements UrlLoader {

    public boolean swipeEnabled;
    public SwipeRefreshLayout swipeRefresh;
    public Activity hostActivity;

    public QfqNetErrorView netErrorView;

    public QfqBaseX5WebView(Context context, AttributeSet attrs) {
        super(wrapContextForSdk(context), attrs);
        // The view's context, cast to Activity, is kept for starting the download service and
        // showing the toast.
        hostActivity = (Activity) getContext();
        initSettings();
    }

    public QfqBaseX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContextForSdk(context), attrs, defStyleAttr);
        hostActivity = (Activity) getContext();
        initSettings();
    }

    /**
     * Lower-cases the manufacturer string before comparing; a null or empty string gives false.
     */
    public static boolean isVivoDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null && manufacturer.length() > 0
                && manufacturer.toLowerCase().equals("vivo")
        ) {
            return true;
        }
        return false;
    }

    // vivo devices on Android 5.0/5.1 get a fresh configuration context for the WebView
    public static Context wrapContextForSdk(Context context) {
        if (isVivoDevice()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                return context.createConfigurationContext(new Configuration());
            }
        }
        return context;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != swipeRefresh) {
            // Refresh is enabled only when the page is scrolled to the very top and the host
            // allowed it; any other offset disables it, so scrolling up through content wins.
            if (getScrollY() == 0 && swipeEnabled) {
                swipeRefresh.setEnabled(true);
            } else {
                swipeRefresh.setEnabled(false);
            }
        }
    }

    /**
     * Applies the flag immediately, whatever the current scroll offset; swipeRefresh must be
     * non-null. onScrollChanged overrides the state afterwards.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefresh, boolean enable) {
        this.swipeRefresh = swipeRefresh;
        swipeEnabled = enable;
        if (!swipeEnabled) {
            swipeRefresh.setEnabled(false);
        } else {
            swipeRefresh.setEnabled(true);
        }
    }

    /**
     * With a connection, codes outside the four listed return early and leave the error view
     * unchanged. Without a connection, any code shows the network image and title. Requires
     * netErrorView to have been assigned.
     */
    public void showNetError(Context context, int errorCode) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // authentication, timeout, connect and I/O errors
            if (errorCode != -4 && errorCode != -8 && errorCode != -6 && errorCode != -7) {
                return;
            }
            netErrorView.setVisibility(View.VISIBLE);
            netErrorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
            netErrorView.errorTitle.setText("数据加载失败了~");
        } else {
            netErrorView.setVisibility(View.VISIBLE);
            netErrorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
            netErrorView.errorTitle.setText("您的手机网络不太顺畅哦~");
        }
    }

    @Override
    public void postLoadUrl(final String url) {
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }

    /**
     * Declared final, so the call from the constructors always runs this version; it ends by
     * installing the download listener.
     */
    public final void initSettings() {
        WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(false); // 缩放控制器
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(-1); //WebSettings.LOAD_DEFAULT
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(1);
        }
        settings.setBlockNetworkImage(false);
        setupDownloads();
    }

    public final void setupDownloads() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Takes the text after the last slash, up to the last dot if that dot comes after
                // the slash, else to the end. For example, /files/game.apk gives game, and /get
                // gives get.
                int nameStart = url.lastIndexOf("/");
                int nameEnd = url.lastIndexOf(".");
                if (nameEnd <= nameStart) {
                    nameEnd = url.length();
                }
                String name = url.substring(nameStart + 1, nameEnd);
                QfqDownloadModel model = new QfqDownloadModel(url, name, url, null, 0);
                QfqDownloadApkService.startDownload(hostActivity, model);
                ToastUtil.show(hostActivity, "已开始下载");
            }
        });
    }

}
