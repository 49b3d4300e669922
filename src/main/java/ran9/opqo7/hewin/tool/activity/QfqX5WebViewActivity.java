/*
 * Shows a web page in an embedded WebView inside an activity, with a toolbar, a status bar and
 * back, close and refresh buttons, all styled from a JSON page configuration. The start URL and
 * that configuration arrive as intent extras or saved state; onCreate parses them, picks the
 * layout, binds the views, applies the configuration and loads the URL, and the page can later
 * replace the configuration through onConfigReceived. Two JavaScript bridge objects are exposed to
 * the page, and the activity implements ActivityProvider and WebViewCallback, whose methods
 * reload, run scripts, open video dialogs and send results back as javascript: URLs. File-chooser
 * requests from the page go through a system picker and are answered in onActivityResult.
 * Broadcast receivers and notification listeners registered in onCreate are released in
 * exitActivity or onDestroy, and the exitCalled flag keeps the notification cleanup to at most one
 * run.
 */
package ran9.opqo7.hewin.tool.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ran9.opqo7.hewin.R;
import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;
import ran9.opqo7.hewin.tool.activity.dialog.QfqVideoDialog1Activity;
import ran9.opqo7.hewin.tool.activity.dialog.QfqVideoDialog2Activity;
import ran9.opqo7.hewin.tool.model.QfqPageConfig;
import ran9.opqo7.hewin.tool.model.QfqWebViewConfig;
import ran9.opqo7.hewin.tool.model.deliver.QfqPullVideoDialog2Model;
import ran9.opqo7.hewin.tool.model.deliver.QfqPullVideoDialogModel;
import ran9.opqo7.hewin.tool.model.deliver.QfqRunningInfo;
import ran9.opqo7.hewin.tool.receive.callback.CallbackReceive;
import ran9.opqo7.hewin.tool.view.QfqBaseX5WebView;

import ui.anim.drawable.AnimatedLoadingDrawable;

import business.core.base.util.ToastUtil;
import lib.core.common.base.util.AppUiUtils;
import lib.core.common.base.util.RunningInfoHelper;
import lib.core.common.base.util.UrlUtils;
import lib.core.common.base.helper.WebViewHelper;
import lib.core.common.base.helper.DelayedTaskRunner;
import lib.core.common.base.helper.NotificationCenter;
import lib.core.common.base.callback.WebViewCallback;
import lib.core.common.base.host.api.ActivityProvider;
import lib.core.common.base.bridge.JsBridge;
import lib.core.common.base.bridge.JsBridge2019;
import lib.core.common.base.screen.StatusBarHelper;
import ran3.in2.hwlxviemuh.sdk.QfqManager;

public class QfqX5WebViewActivity extends QfqBaseActivity implements ActivityProvider, WebViewCallback {

    /**
     * Set to this in onCreate; used to load the refresh animation and to show the network error
     * view.
     */
    public Context context;
    public ImageView backView;
    public ImageView closeView;
    public ImageView refreshView;
    public ImageView loadingView;
    public QfqBaseX5WebView webView;
    public DelayedTaskRunner delayedRunner;
    public AnimatedLoadingDrawable loadingDrawable;
    public TextView titleView;
    public RelativeLayout toolbarLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Pending answer for the older single-file chooser callback; stored until onActivityResult
     * delivers a picked Uri or null, then cleared.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending answer for the multi-file chooser callback; onFilePickerResult answers it once and
     * sets it back to null.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public JsBridge2019 jsBridgeV2;
    public JsBridge jsBridge;
    public CallbackReceive.DownloadReceiver downloadReceiver;
    public CallbackReceive.WxShareResultReceiver wxShareResultReceiver;
    public CallbackReceive.WallpaperReceiver wallpaperReceiver;
    public QfqPageConfig pageConfig;
    /**
     * Start URL of the page. If it is empty, onCreate finishes at once, and it is also the source
     * of notificationId.
     */
    public String fromUrl;
    /**
     * Key under which this page's notification listeners are registered, derived from fromUrl by
     * UrlUtils.getTag.
     */
    public String notificationId;
    public QfqRunningInfo runningInfo;

    /**
     * Becomes true at the first onPageShow; from then on, every onResume sends onShow() to the
     * page again.
     */
    public boolean pageShown = false;
    /**
     * Set by the first exitActivity call, so JavaScript shutdown and notification cleanup run
     * once, and onDestroy skips the cleanup if it already ran.
     */
    public boolean exitCalled = false;

    /**
     * Last Referer header seen on an intercepted request; reused as the referer header when a link
     * is loaded in shouldOverrideUrlLoading.
     */
    public String referer;

    /**
     * Launches this activity with a fixed configuration. Only the caller's title and URL are kept
     * (a missing title becomes an empty string), while the back button is shown, close and refresh
     * are hidden and the status bar color is fixed. The configuration is serialized to JSON under
     * the same key that readIntentExtras reads, and the URL goes separately into the from_url
     * extra that onCreate requires to be non-empty.
     */
    public static void startActivity(Activity activity, QfqWebViewConfig qfqWebViewConfig){
        Intent intent = new Intent();
        QfqWebViewConfig.Builder builder=new QfqWebViewConfig.Builder()
                .title(AppUiUtils.isEmpty(qfqWebViewConfig.getTitle())?"":qfqWebViewConfig.getTitle())
                .url(qfqWebViewConfig.getUrl());
        QfqWebViewConfig launchConfig=builder.orientation(1)
                .hasRefresh(false)
                .hasBack(true).hasClose(false).toolbarStatus(1)
                .statusBarColor("#ee4235").build();
        intent.putExtra("ext_webView_pageconfig",launchConfig.toPageConfigJson());
        intent.putExtra("ext_webView_from_url",qfqWebViewConfig.getUrl());
        intent.setClass(activity,QfqX5WebViewActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. Bridges and the runner exist before any early finish,
        // readIntentExtras must precede inflateLayout because the layout choice depends on
        // pageConfig, bindViews must precede applyPageConfig because it uses the views, and
        // receivers need the bound webView.
        super.onCreate(savedInstanceState);
        context = this;
        jsBridgeV2 = new JsBridge2019(this);
        jsBridge = new JsBridge(this);
        delayedRunner = new DelayedTaskRunner();
        readIntentExtras(savedInstanceState);
        // delayedRunner is already created at this point, so onDestroy can still call cancelAll
        // after this early finish even though webView stays null.
        if (AppUiUtils.isEmpty(fromUrl)) {
            finish();
            return;
        }
        overrideTransition();
        inflateLayout();
        bindViews();
        /** 初始化标题，toolbar */
        applyPageConfig(pageConfig);
        // finish() does not return from onCreate here, so when a restored instance has no manager
        // config, the rest of the setup still runs and is released in onDestroy.
        if (savedInstanceState != null){
            if (QfqManager.getInstance().getConfig()==null) {
                finish();
            }
        }
        registerBroadcastReceivers();
        registerNotificationReceivers();
        loadPageUrl();
    }
    /**
     * Saved state takes precedence over the launching intent, and both use the keys written by
     * onSaveInstanceState and startActivity. An empty configuration string leaves pageConfig null,
     * which selects the default layout and makes applyPageConfig do nothing.
     */
    public final void readIntentExtras(@Nullable Bundle savedInstanceState) {
        String pageConfigStr = null;
        if (savedInstanceState != null) {
            pageConfigStr = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            pageConfigStr = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }

        if (!AppUiUtils.isEmpty(pageConfigStr)) {
            pageConfig = new Gson().fromJson(pageConfigStr, QfqPageConfig.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson writes a null pageConfig as the JSON text null, and on restore fromJson turns that
        // text back into null, so the round trip keeps the no-configuration case.
        outState.putString("ext_webView_pageconfig", new Gson().toJson(pageConfig));
        outState.putString("ext_webView_from_url", fromUrl);
    }
    public final void bindViews() {
        toolbarLayout = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);

        swipeRefreshLayout=findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; applyPageConfig enables it only when the configuration
        // asks for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout,false);

        backView = findViewById(R.id.back_iv);
        closeView = findViewById(R.id.close_iv);
        titleView = findViewById(R.id.title_tv);
        refreshView = findViewById(R.id.refresh_iv);
        loadingView = findViewById(R.id.loadingIv);

        // The error view is handed to the WebView here so that showNetError can display it; the
        // reload listener below reaches it through this field, so this assignment must come first.
        webView.netErrorView = findViewById(R.id.netErrorView);

        backView.setOnClickListener(createBackButtonListener());
        closeView.setOnClickListener(createCloseListener());
        refreshView.setOnClickListener(createRefreshListener());
        webView.netErrorView.reloadButton.setOnClickListener(createReloadListener());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that do not start with http, such as tel: or app-specific schemes, are
                // handed to the system as ACTION_VIEW. If no installed app resolves them, a toast
                // says the app is not installed. Returning true keeps the WebView from trying to
                // load them itself.
                if (!(url.startsWith("http") || url.startsWith("https"))) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        ToastUtil.show(QfqX5WebViewActivity.this, "应用未安装");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
                // Web links are loaded by this code instead of the WebView's default handling, so
                // the last captured referer can be attached. When there is no referer, the header
                // map is empty and the load carries no extra headers.
                HashMap<String, String> extraHeaders = new HashMap<String, String>();
                //////设置加载的referer
                if (!TextUtils.isEmpty(referer)) {
                    extraHeaders.put("referer", referer);
                    view.loadUrl(url, extraHeaders);
                } else {
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hiding the error view at the start of each load keeps an error from a failed
                // earlier load from covering the new page.
                updateLoading(View.VISIBLE);
                QfqX5WebViewActivity.this.webView.netErrorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The pull-to-refresh spinner is cleared here, on any page finish, because the
                // refresh gesture itself only runs a script.
                updateLoading(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // This older error callback acts only below API 23. From API 23 the request-based
                // overload below shows the error, so each failure displays the error view only
                // once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    QfqX5WebViewActivity.this.webView.showNetError(QfqX5WebViewActivity.this.context, errorCode);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures show the error view; a failed image or script inside a
                // loaded page leaves the page as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && webResourceRequest.isForMainFrame()) {
                    QfqX5WebViewActivity.this.webView.showNetError(QfqX5WebViewActivity.this.context, webResourceError.getErrorCode());

                }
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                webResourceRequest.getUrl().toString();
                // Each intercepted request that carries a Referer header overwrites the referer
                // field, so the next overridden link reuses the most recent one.
                Map<String,String> headers=webResourceRequest.getRequestHeaders();
                if (headers.containsKey("Referer")){
                    referer=headers.get("Referer");
                }

                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

        });
        // Both file-chooser entry points store their callback in a field and open the same image
        // picker; the result comes back through onActivityResult.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                QfqX5WebViewActivity.this.uploadMessage = uploadMsg;
                openImagePicker();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                QfqX5WebViewActivity.this.filePathCallback = filePathCallback;
                openImagePicker();
                return true;
            }


        });
        // The bridges are added while the views are bound, before loadPageUrl runs in onCreate, so
        // the first page load already sees them.
        addJsInterfaces();
    }

    /**
     * WebView history goes first. With no history, a configuration that sets the intercept flag
     * hands the decision to the page's onBack() script; otherwise the page exits. Without button
     * info, interception is never possible.
     */
    public final View.OnClickListener createBackButtonListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageConfig != null && pageConfig.getButtonInfo() != null) {
                    if (webView.canGoBack()) {
                        /** 本地返回 */
                        webView.goBack();
                    } else {
                        if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                            webView.loadUrl("javascript:onBack()");
                        } else {
                            exitActivity();
                            finishPage();
                        }
                    }
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        exitActivity();
                        finishPage();
                    }
                }
            }
        };
    }
    /**
     * Closing ignores WebView history and leaves the page directly.
     */
    public final View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
                finishPage();
            }
        };
    }

    /**
     * The refresh button spins itself once with the rotate animation while the page reloads.
     */
    public final View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(anim);
                webView.reload();
            }
        };
    }

    /**
     * The reload button on the network error view repeats the current load; onPageStarted then
     * hides the error view again.
     */
    public final View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        };
    }

    /**
     * There are two modes. With a toolbar section, hidden buttons become INVISIBLE, keeping their
     * space, and pull-to-refresh is always turned off; without one, the statusbar section applies
     * and hidden buttons become GONE. Everything runs in one try block, so a malformed color such
     * as "red1" makes Color.parseColor throw, and the settings after it are skipped.
     */
    public void applyPageConfig(QfqPageConfig pageConfig) {
        if (pageConfig != null) {
            try {
            if (pageConfig.getToolbar() != null) {
                // With no toolbar color, the toolbar uses the SDK background resource, while the
                // status bar falls back to the fixed color string in the branch below. A given
                // color string is used for both.
                if (AppUiUtils.isEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    toolbarLayout.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    toolbarLayout.setBackgroundColor(Color.parseColor(pageConfig.getToolbar().getToolbarBgColor()));
                }

                if (!AppUiUtils.isEmpty(pageConfig.getToolbar().getTitle())) {
                    titleView.setText(pageConfig.getToolbar().getTitle());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                if (AppUiUtils.isEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    AppUiUtils.setStatusBar(this, false, "#ee4235", false);
                } else {
                    AppUiUtils.setStatusBar(this, false, pageConfig.getToolbar().getToolbarBgColor(), false);
                }
                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.INVISIBLE);
                    }
                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.INVISIBLE);
                    }
                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.INVISIBLE);
                    }

                    if (swipeRefreshLayout!=null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout,false);
                    }
                }
            } else {
                // A penetrable status bar lets the content draw beneath it. The toolbar is then
                // pushed down by the cutout height on devices with a cutout and by the status bar
                // height otherwise. The cast requires the toolbar's parent to be a FrameLayout; if
                // it is not, the outer catch handles the exception.
                if (pageConfig.getStatusbar() != null) {
                    if (pageConfig.getStatusbar().isPenetrable()) {
                        AppUiUtils.setStatusBar(this, true, null, pageConfig.getStatusbar().isDark());

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        layoutParams.topMargin = StatusBarHelper.hasCutout(this)
                                ? StatusBarHelper.getCutoutHeight(this)
                                : StatusBarHelper.getStatusBarHeight(this);
                        toolbarLayout.setLayoutParams(layoutParams);
                    } else {
                        // The top margin is reset to 0 so that a new configuration from
                        // onConfigReceived does not keep the gap left by an earlier penetrable
                        // one.
                        if (!AppUiUtils.isEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                            AppUiUtils.setStatusBar(this, false, pageConfig.getStatusbar().getStatusbarColor(), false);

                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        layoutParams.topMargin = 0;
                        toolbarLayout.setLayoutParams(layoutParams);

                    }
                }
                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backView.setVisibility(View.VISIBLE);
                    } else {
                        backView.setVisibility(View.GONE);
                    }
                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeView.setVisibility(View.VISIBLE);
                    } else {
                        closeView.setVisibility(View.GONE);
                    }
                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshView.setVisibility(View.VISIBLE);
                    } else {
                        refreshView.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout!=null) {
                        // The pull gesture does not reload. It calls the page's
                        // QFQ.pullToRefreshWeb() script, and the spinner stops in onPageFinished.
                        if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout,true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout,false);
                        }
                    }
                }
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Repeated calls, such as the back button followed by finishPage, still finish the activity,
     * but JavaScript is switched off and notifications are cleaned up only on the first call. With
     * JavaScript off, the page runs no more scripts while the activity closes.
     */
    public final void exitActivity() {
        if (!exitCalled) {
            exitCalled = true;
            webView.getSettings().setJavaScriptEnabled(false);
            unregisterNotifications();
        }
        finish();
    }

    /**
     * QFQ and QFQ2019 are the global object names the page's scripts use; the scripts injected
     * elsewhere in this activity call QFQ.* and QFQ2019.* functions.
     */
    public void addJsInterfaces() {
        webView.addJavascriptInterface(jsBridge, "QFQ");
        webView.addJavascriptInterface(jsBridgeV2, "QFQ2019");
    }

    /**
     * Showing the spinner creates the drawable only once and restarts it. Each VISIBLE call also
     * schedules its own hide 5000 ms later on the UI thread, and earlier schedules are not
     * cancelled, so shows at 0 s and 3 s lead to hides at 5 s and 8 s.
     */
    public final void updateLoading(int visibility) {
        try {
            loadingView.setVisibility(visibility);
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    loadingDrawable = new AnimatedLoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();

                delayedRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                /** 5s之后结束loading */
                                updateLoading(View.GONE);
                            }
                        });
                    }
                }, 5000);
            } else {
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three receivers share one CallbackReceive bound to this webView and jsBridgeV2, and they
     * are registered with LocalBroadcastManager, so they only get broadcasts sent inside this app.
     * Each is kept in a field so that onDestroy can unregister it.
     */
    public final void registerBroadcastReceivers() {
        CallbackReceive receive = new CallbackReceive(webView, jsBridgeV2);
        downloadReceiver = receive.new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadFilter);

        wxShareResultReceiver = receive.new WxShareResultReceiver();
        IntentFilter wxShareResultFilter = new IntentFilter();
        wxShareResultFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, wxShareResultFilter);

        wallpaperReceiver = receive.new WallpaperReceiver();
        IntentFilter wallpaperFilter = new IntentFilter();
        wallpaperFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, wallpaperFilter);


    }

    /**
     * Registers two listeners keyed by the tag of fromUrl. One forwards dialog clicks to the page,
     * for example clickId ok becomes QFQ.onDialogButtonClick("ok", "<fromUrl>"), with
     * JSONObject.quote escaping quotes and backslashes so they cannot break the script string. The
     * other, under a prefixed key, calls QFQ2019.onQFQInBackground().
     */
    public final void registerNotificationReceivers() {
        if (!AppUiUtils.isEmpty(fromUrl)) {
            notificationId = UrlUtils.getTag(fromUrl);
            NotificationCenter.getInstance().register(notificationId, new NotificationCenter.NotificationListener() {
                @Override
                public void onNotify(String clickId) {
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick(" + JSONObject.quote(clickId) + "," + JSONObject.quote(fromUrl) + ")");
                }
            });
            NotificationCenter.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + notificationId, new NotificationCenter.NotificationListener() {
                @Override
                public void onNotify(String clickId) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    public final void unregisterNotifications() {
        // The popwindow-finish notice for this page is posted before the listeners are removed. If
        // notificationId is null, string concatenation makes the key end in "null".
        NotificationCenter.getInstance().post("notification_popwindow_finish" + notificationId, null);
        // The listeners are removed only when they could have been registered, that is, when
        // fromUrl was non-empty and an id was derived.
        if (notificationId != null && !AppUiUtils.isEmpty(fromUrl)) {
            NotificationCenter.getInstance().unregister(notificationId);
            NotificationCenter.getInstance().unregister("NOTIFICATION_QFQ_IN_BACKGROUND" + notificationId);
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Fragment getHostFragment() {
        // The page is hosted directly by this activity, so there is no fragment to report.
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * The layout without a toolbar section is used when there is no configuration or no toolbar
     * block. This must run before bindViews, which looks up the view ids in whichever layout was
     * set.
     */
    public final void inflateLayout() {
        if (pageConfig == null || pageConfig.getToolbar() == null) {
            setContentView(R.layout.qfq_activity_broswer_x5);

        } else {
            setContentView(R.layout.qfq_activity_broswer2_x5);
        }
    }

    public final void overrideTransition() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    public final void loadPageUrl() {
        webView.loadUrl(fromUrl);
    }

    @Override
    public void showWebView() {
        WebViewHelper.show(webView);
    }

    @Override
    public void hideWebView() {
        WebViewHelper.hide(webView);
    }

    @Override
    public void runJs(String js) {
        WebViewHelper.evaluateJs(webView,js);
    }

    /**
     * resultCode is wrapped in single quotes, so the page receives a string; funcName cb with code
     * 1 becomes javascript:cb('1'). runOnUiThread lets callers on any thread use it, because
     * WebView calls must run on the UI thread.
     */
    @Override
    public void invokeJsCallback(String funcName, int resultCode) {
        final String js = "javascript:" + funcName + "('" + resultCode + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(js);
            }
        });
    }

    /**
     * The request code 10000 must match the check in onActivityResult, which routes the result
     * back to whichever chooser callback is pending.
     */
    public final void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);

    }

    /**
     * For code 10000, nothing happens unless a chooser callback is pending. The multi-file
     * callback takes priority and gets its own array built in onFilePickerResult, while the
     * single-file callback gets getData(), or null on cancel or when no data came back. For code
     * 17, the stored runningInfo is handled again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri results = null;
        if (requestCode == 10000) {
            if (uploadMessage == null && filePathCallback == null) return;
            if (data == null || resultCode != RESULT_OK) {
                results = null;
            } else {
                results = data.getData();
            }
            if (filePathCallback != null) {
                onFilePickerResult(requestCode, resultCode, data);
            } else {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(results);
                    uploadMessage = null;
                }
            }
        } else if (requestCode == 17) {
            setRunningInfo(runningInfo);
        }
    }

    /**
     * On RESULT_OK, every ClipData item is collected for a multi-select, but a non-null data
     * string then replaces that array with a single Uri; so one picked image reported both ways
     * yields a one-element array. A cancel or missing data passes null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void onFilePickerResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000 && filePathCallback != null) {
            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }

            // The callback is always answered and then cleared, so the next chooser request starts
            // fresh.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onReloadWeb() {
        WebViewHelper.reload(webView);
    }

    @Override
    public void onPageVisible() {
        WebViewHelper.notifyVisible(webView);
    }

    @Override
    public void onLoadUrl(String url) {
        WebViewHelper.loadUrl(webView, url);
    }

    /**
     * Type 1 and type 2 choose the model class and dialog activity; any other type does nothing.
     * After parsing, the dialog is started, and adConfig.time seconds later the bridge shows a
     * video ad of the given type and code (for example, time 3 gives 3000 ms). A parse error or a
     * missing adConfig is caught and printed.
     */
    @Override
    public void showPullVideoDialog(int type, String model) {
        if (type == 1) {
            if (!AppUiUtils.isEmpty(model)) {
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    final QfqPullVideoDialogModel dialogModel = new QfqPullVideoDialogModel();
                    dialogModel.jsonToObject(jsonObject);
                    if (!AppUiUtils.isEmpty(model)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", dialogModel);
                        intent.setClass(this, QfqVideoDialog1Activity.class);
                        startActivity(intent);
                    }

                    delayedRunner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.showVideoAdWithType(dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                        }
                    }, 1000 * dialogModel.adConfig.time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (type == 2) {
            if (!AppUiUtils.isEmpty(model)) {
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    final QfqPullVideoDialog2Model dialogModel = new QfqPullVideoDialog2Model();
                    dialogModel.jsonToObject(jsonObject);
                    if (!AppUiUtils.isEmpty(model)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", dialogModel);
                        intent.setClass(this, QfqVideoDialog2Activity.class);
                        startActivity(intent);
                    }
                    delayedRunner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.showVideoAdWithType(dialogModel.adConfig.adType, dialogModel.adConfig.adCode, null);
                        }
                    }, 1000 * dialogModel.adConfig.time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the first call sends onShow(); later visibility changes reach the page through
     * onResume, which checks pageShown.
     */
    @Override
    public void onPageShow() {
        if (!pageShown) {
            pageShown = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }
    }

    /**
     * pageConfig is replaced at once on the caller's thread, and the styling is applied on the UI
     * thread. The layout is not inflated again, so a new configuration that adds or removes the
     * toolbar section keeps the layout chosen in onCreate.
     */
    @Override
    public void onConfigReceived(String configStr) {
        if (AppUiUtils.isEmpty(configStr)) return;
        pageConfig = new Gson().fromJson(configStr, QfqPageConfig.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(pageConfig);
            }
        });
    }

    /**
     * The value is kept so that the result for request code 17 can pass it to RunningInfoHelper
     * again.
     */
    public void setRunningInfo(QfqRunningInfo runningInfo) {
        this.runningInfo = runningInfo;
        RunningInfoHelper.handle(runningInfo, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // webView is null when onCreate finished early because of an empty URL, before any layout
        // existed.
        if (webView != null) {
            webView.onResume();
            if (pageShown) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    /**
     * Without button info, onKeyDown leaves back presses to the superclass, so the hardware back
     * key lands here and exits directly, even when the WebView has history.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * Pending tasks are cancelled first so that spinner hides and delayed ad calls cannot reach a
     * destroyed WebView. The WebView is detached from its parent before being destroyed, and
     * notification cleanup runs here only if exitActivity never did it.
     */
    @Override
    public void onDestroy() {
        delayedRunner.cancelAll();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }

        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareResultReceiver);
        }
        if (wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wallpaperReceiver);
        }

        if (!exitCalled) {
            unregisterNotifications();
        }

        super.onDestroy();
    }

    /**
     * When button info is present, the intercept flag wins over history: the page's onBack()
     * script gets every back press. Otherwise history is used, then the page exits. With no
     * configuration, the superclass handles the key, which leads to onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (pageConfig != null) {
            if (pageConfig.getButtonInfo() != null) {
                if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                    webView.loadUrl("javascript:onBack()");
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    exitActivity();
                    finishPage();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
