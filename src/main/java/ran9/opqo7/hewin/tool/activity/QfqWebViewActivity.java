/*
 * Shows a web page in a WebView screen whose toolbar, status bar and buttons come from a page
 * config. The config is read from the launch intent or from saved state, and the page can replace
 * it later by sending JSON. onCreate runs a fixed order: read extras, pick the layout, bind views
 * and install the WebView clients and two JS bridges, apply the config, register local broadcast
 * receivers and notification listeners, then load the start URL. Several bridge callbacks post
 * their WebView work through runOnUiThread. File-chooser callbacks from the page are held in
 * fields until onActivityResult hands back the picked URIs.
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
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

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
import ran9.opqo7.hewin.tool.view.QfqBaseWebView;

import ui.anim.drawable.AnimatedLoadingDrawable;

import business.core.base.util.ToastUtil;
import lib.core.common.base.util.AppUiUtils;
import lib.core.common.base.util.RunningInfoHelper;
import lib.core.common.base.util.UrlUtils;
import lib.core.common.base.helper.WebViewHelper;
import lib.core.common.base.helper.NotificationCenter;
import lib.core.common.base.helper.DelayedTaskRunner;
import lib.core.common.base.callback.WebViewCallback;
import lib.core.common.base.host.api.ActivityProvider;
import lib.core.common.base.bridge.JsBridge2019;
import lib.core.common.base.bridge.JsBridge;
import lib.core.common.base.screen.StatusBarHelper;
import ran3.in2.hwlxviemuh.sdk.QfqManager;

/**
 * Acts as its own ActivityProvider and WebViewCallback, so the JS bridges built with this instance
 * reach the WebView and the activity through the overrides below.
 */
public class QfqWebViewActivity extends QfqBaseActivity implements ActivityProvider, WebViewCallback {

    /**
     * Set once by onPageShow. After that, every onResume sends onShow() to the page again.
     */
    public boolean shown = false;

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public Fragment getHostFragment() {
        // The page is hosted directly by this activity, so there is no fragment to report.
        return null;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Stays null when no config JSON was supplied. Key handling, the back listener and
     * applyPageConfig each check for null before reading it.
     */
    public QfqPageConfig pageConfig;

    /**
     * Exposed to page script as window.QFQ by addJsInterfaces. It also starts the delayed video
     * ads in showPullVideoDialog.
     */
    public JsBridge jsBridge;
    /**
     * Exposed to page script as window.QFQ2019. It is also handed to CallbackReceive so broadcast
     * results can reach the page.
     */
    public JsBridge2019 jsBridge2019;

    public QfqBaseWebView webView;

    public TextView titleView;
    public RelativeLayout toolbarLayout;
    public ImageView backButton;
    public ImageView closeButton;
    public ImageView refreshButton;

    /**
     * Start URL for the page. When it is empty, onCreate finishes early. It is also the input for
     * notificationTag and is passed back to the page with dialog notifications.
     */
    public String fromUrl;

    public Context context;
    /**
     * Single-URI callback stored by the openFileChooser hooks. It is consumed and cleared in
     * onActivityResult.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Multi-URI callback stored by onShowFileChooser. It is consumed and cleared in
     * handleFileChooserResult.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public CallbackReceive.DownloadReceiver downloadReceiver;

    public CallbackReceive.WxShareResultReceiver wxShareResultReceiver;

    public CallbackReceive.WallpaperReceiver wallpaperReceiver;

    /**
     * Key under which NotificationCenter listeners are registered. It stays null until
     * registerNotificationCallbacks runs with a non-empty fromUrl.
     */
    public String notificationTag;
    /**
     * Makes the cleanup in closeActivity run once and tells onDestroy whether that cleanup already
     * happened.
     */
    public boolean closed = false;

    public SwipeRefreshLayout swipeRefreshLayout;

    public ImageView loadingView;
    public AnimatedLoadingDrawable loadingDrawable;
    /**
     * Last Referer header seen in an intercepted request. It is re-sent on http navigations the
     * WebViewClient loads itself.
     */
    public String referer;
    /**
     * Runs the delayed loading-hide and ad tasks. onDestroy cancels all of its tasks first, so
     * none of them runs against a destroyed WebView.
     */
    public DelayedTaskRunner delayedRunner;
    /**
     * Last running info passed to setRunningInfo, kept so it can be applied again when request
     * code 17 returns.
     */
    public QfqRunningInfo runningInfo;

    /**
     * Only the title and the URL come from the model. Every other setting is fixed: portrait-style
     * orientation value 1, back button shown, close and refresh hidden, toolbar status 1, and the
     * default red status bar color.
     */
    public static void startActivity(Activity activity, QfqWebViewConfig openActivityModel) {
        Intent intent = new Intent();
        QfqWebViewConfig.Builder builder = new QfqWebViewConfig.Builder();
        builder.title(AppUiUtils.isEmpty(openActivityModel.getTitle()) ? "" : openActivityModel
                .getTitle())
                .url(openActivityModel.getUrl())
                .orientation(1)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor("#ee4235");

        // Uses the same two extra keys that readIntentExtras and onSaveInstanceState use, so a
        // launched page and a restored page read the same fields.
        intent.putExtra("ext_webView_pageconfig", builder.build().toPageConfigJson());
        intent.putExtra("ext_webView_from_url", openActivityModel.getUrl());
        intent.setClass(activity, QfqWebViewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 10000 is the request code openImageChooser uses, so this branch only answers the page's
        // file picker.
        if (requestCode == 10000) {
            // With no pending callback there is nobody to answer, so the result is dropped.
            if (uploadMessage == null && filePathCallback == null)
                return;
            // A canceled pick, or one without an intent, yields null, which tells the single-URI
            // callback that no file was chosen.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            // The array callback wins when both are set. handleFileChooserResult builds its own
            // URI array from the intent instead of using the single result above.
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    // Cleared after delivery so the callback is not invoked a second time by a
                    // later result.
                    uploadMessage = null;
                }
            }
        } else if (requestCode == 17) {
            // Applies the stored running info again through RunningInfoHelper.
            setRunningInfo(this.runningInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // Reached when onKeyDown hands the back key to super, which happens when there is no
        // config or button info. The screen then closes without walking the WebView history.
        closeActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so anonymous listeners can load animations and show the error view with this
        // activity.
        context = this;
        jsBridge2019 = new JsBridge2019(this);
        jsBridge = new JsBridge(this);
        delayedRunner = new DelayedTaskRunner();
        // Must run before setupContentView, because the chosen layout depends on whether
        // pageConfig has a toolbar.
        readIntentExtras(savedInstanceState);
        //检查URL是否为空
        if (AppUiUtils.isEmpty(fromUrl)) {
            finish();
            return;
        }
        //页面入场动画
        applyEnterAnimation();
        //选择合适的布局
        setupContentView();
        //初始化view，引用，赋值。
        bindViews();
        //应用配置
        applyPageConfig(pageConfig);

        //从保存状态恢复且SDK未初始化时关闭页面
        if (savedInstanceState != null
                && QfqManager.getInstance().getConfig() == null) {
            finish();
        }

        //注册广播处理点
        registerReceivers();
        //注册通知事件的回调
        registerNotificationCallbacks();

        //加载起始URL
        loadStartUrl();

    }

    @Override
    public void onDestroy() {
        // Pending tasks are cancelled before the WebView is destroyed, so a delayed hide or ad
        // call cannot touch it afterwards.
        delayedRunner.cancelAll();
        if (webView != null) {
            // The WebView is detached from its parent before it is torn down and destroyed.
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
        // Each receiver is unregistered only if registerReceivers created it, which covers an
        // onCreate that finished early on an empty URL.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareResultReceiver);
        }
        if (wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wallpaperReceiver);
        }
        // Runs the notification cleanup when the activity was finished without going through
        // closeActivity, for example by the system.
        if (!closed) {
            cancelNotifications();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Without a config or button info, keys get default handling, and the back key then ends
        // in onBackPressed.
        if (pageConfig == null || pageConfig.getButtonInfo() == null) {
            return super.onKeyDown(keyCode, event);
        }

        // With interception on, the back key is handed to the page's onBack() even if the WebView
        // has history. The toolbar back button checks history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
            webView.loadUrl("javascript:onBack()");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // No history and no interception: the screen closes.
            closeActivity();
            finishPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // Before the first onPageShow nothing is sent. The initial onShow() comes from
            // onPageShow itself.
            if (shown) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    /**
     * 应用PageConfig
     *
     * @param pageConfig
     */
    public void applyPageConfig(QfqPageConfig pageConfig) {
        // A null config leaves the layout defaults in place.
        if (pageConfig == null) {
            return;
        }
        // Color.parseColor throws on a malformed color such as "#zz". The exception is printed,
        // and the remaining steps of this call are skipped.
        try {
            // The toolbar branch handles configs that also made setupContentView pick the toolbar
            // layout. The else branch styles the status bar and the toolbar margin instead.
            if (pageConfig.getToolbar() != null) {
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

                // In this branch the status bar is never translucent and never dark. It takes the
                // toolbar color, or "#ee4235" when no toolbar color is set.
                boolean isPenetrable = false;
                String statusbarColor = "#ee4235";
                boolean isDark = false;
                if (AppUiUtils.isEmpty(pageConfig.getToolbar().getToolbarBgColor())) {
                    AppUiUtils.setStatusBar(this, isPenetrable, statusbarColor, isDark);
                } else {
                    AppUiUtils.setStatusBar(this, isPenetrable, pageConfig.getToolbar().getToolbarBgColor(), isDark);
                }

                // Hidden buttons become INVISIBLE here, so they keep their space in the toolbar.
                // The other branch uses GONE.
                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        backButton.setVisibility(View.INVISIBLE);
                    }

                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.INVISIBLE);
                    }

                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshButton.setVisibility(View.INVISIBLE);
                    }
                    // Pull-to-refresh stays disabled in the toolbar branch whatever the button
                    // info says.
                    if (swipeRefreshLayout != null) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }

            } else {
                // Statusbar
                if (pageConfig.getStatusbar() != null) {
                    // Translucent bar: the toolbar is pushed down by the cutout height when the
                    // screen has a cutout, otherwise by the status bar height, so it does not sit
                    // under the bar.
                    if (pageConfig.getStatusbar().isPenetrable()) {
                        // 透明状态栏
                        boolean isPenetrable = true;
                        AppUiUtils.setStatusBar(this, isPenetrable, null, pageConfig.getStatusbar().isDark());

                        // The cast requires the toolbar's parent to be a FrameLayout. Any other
                        // parent throws, and the catch below absorbs it.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        if (StatusBarHelper.hasCutout(this)) {
                            params.topMargin = StatusBarHelper.getCutoutHeight(this);
                        } else {
                            params.topMargin = StatusBarHelper.getStatusBarHeight(this);
                        }
                        toolbarLayout.setLayoutParams(params);
                    } else {
                        // 非透明状态栏
                        if (!AppUiUtils.isEmpty(pageConfig.getStatusbar().getStatusbarColor())) {
                            boolean isPenetrable = false;
                            AppUiUtils.setStatusBar(this, isPenetrable, pageConfig.getStatusbar().getStatusbarColor(), false);
                        }

                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
                        params.topMargin = 0;
                        toolbarLayout.setLayoutParams(params);
                    }
                }

                if (pageConfig.getButtonInfo() != null) {
                    if (pageConfig.getButtonInfo().isHasBack()) {
                        backButton.setVisibility(View.VISIBLE);
                    } else {
                        backButton.setVisibility(View.GONE);
                    }

                    if (pageConfig.getButtonInfo().isHasClose()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.GONE);
                    }

                    if (pageConfig.getButtonInfo().isHasRefresh()) {
                        refreshButton.setVisibility(View.VISIBLE);
                    } else {
                        refreshButton.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout != null) {
                        // A pull gesture asks the page to refresh through QFQ.pullToRefreshWeb().
                        // The spinner is stopped by onPageFinished.
                        if (pageConfig.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                                @Override
                                public void onRefresh() {
                                    webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final View.OnClickListener createBackListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // Without a config or button info, the button goes back in history when it can and
                // otherwise closes.
                if (pageConfig == null || pageConfig.getButtonInfo() == null) {
                    if (webView.canGoBack()) {//可以返回上一级
                        webView.goBack();
                    } else {
                        closeActivity();
                        finishPage();
                    }
                    return;
                }

                // With button info, the order is history first, then page interception, then
                // close.
                if (webView.canGoBack()) { //优先返回上一级
                    webView.goBack();
                } else if (pageConfig.getButtonInfo().isHasInterceptBackBtn()) {
                    webView.loadUrl("javascript:onBack()");
                } else {
                    closeActivity();
                    finishPage();
                }

            }
        };
    }

    public final View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // Closes regardless of WebView history.
                closeActivity();
                finishPage();
            }
        };
    }

    public final View.OnClickListener createRefreshListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // The icon spins once while the page reloads.
                Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(operatingAnim);
                webView.reload();
            }
        };
    }

    /**
     * 装载StartUrl
     */
    public final void loadStartUrl() {
        // The start URL is loaded without extra headers. Later http navigations may carry the
        // captured referer.
        webView.loadUrl(fromUrl);
    }

    /**
     * 关闭Activity
     */
    public final void closeActivity() {
        // Disabling JS and cancelling notifications happen on the first call only. finish is
        // requested on every call.
        if (!closed) {
            closed = true;
            webView.getSettings().setJavaScriptEnabled(false);
            cancelNotifications();
        }
        finish();
    }

    public WebView obtainWebView() {
        return webView;
    }

    @Override
    public void onPageVisible() {
        WebViewHelper.notifyVisible(webView);
    }

    @Override
    public void onConfigReceived(String jsonConfig) {
        // An empty payload keeps the current config.
        if (AppUiUtils.isEmpty(jsonConfig)) {
            return;
        }

        Gson gson = new Gson();
        // Replacing the field also changes how back keys behave and what onSaveInstanceState
        // stores. The UI is updated on the UI thread.
        pageConfig = gson.fromJson(jsonConfig, QfqPageConfig.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                applyPageConfig(pageConfig);
            }
        });
    }

    @Override
    public void onLoadUrl(String url) {
        WebViewHelper.loadUrl(webView, url);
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
        WebViewHelper.evaluateJs(webView, js);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Ignores anything but the picker request, and ignores results when the array callback is
        // no longer pending.
        if (requestCode != 10000 || filePathCallback == null)
            return;

        Uri[] resultUris = null;
        // On cancel, the callback receives null, which the WebView treats as no file chosen.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // A multi-select pick arrives as ClipData, and each item's URI fills one array slot.
            if (clipData != null) {
                resultUris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    resultUris[i] = item.getUri();
                }
            }
            // A data string takes precedence over the clip list, so the page receives an array
            // with that one URI.
            if (dataString != null) {
                resultUris = new Uri[]{Uri.parse(dataString)};
            }
        }
        filePathCallback.onReceiveValue(resultUris);
        // Cleared after delivery so a later chooser request can store a new callback.
        filePathCallback = null;
    }

    public final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, whatever accept type the page asked for. Request code 10000
        // routes the result back to onActivityResult.
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
    }

    public final void cancelNotifications() {
        // Tells listeners of this tag that the popup is finishing. The two listeners registered
        // for the tag are removed only when a tag and a URL exist.
        NotificationCenter.getInstance().post("notification_popwindow_finish" + notificationTag, null);
        if (notificationTag != null && !AppUiUtils.isEmpty(fromUrl)) {
            NotificationCenter.getInstance().unregister(notificationTag);
            NotificationCenter.getInstance().unregister("NOTIFICATION_QFQ_IN_BACKGROUND" + notificationTag);
        }

    }

    public final void setupContentView() {
        // Both layouts must contain every id that bindViews looks up.
        if (pageConfig != null && pageConfig.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2);
        } else {
            setContentView(R.layout.qfq_activity_broswer);
        }
    }

    public final void bindViews() {
        toolbarLayout = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled. applyPageConfig may enable it later.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

        backButton = findViewById(R.id.back_iv);
        closeButton = findViewById(R.id.close_iv);
        titleView = findViewById(R.id.title_tv);

        refreshButton = findViewById(R.id.refresh_iv);
        loadingView = findViewById(R.id.loadingIv);
        // The error view is assigned before its reload button gets a listener on the line below.
        webView.netErrorView = findViewById(R.id.netErrorView);

        backButton.setOnClickListener(createBackListener());
        closeButton.setOnClickListener(createCloseListener());
        refreshButton.setOnClickListener(createRefreshListener());

        webView.netErrorView.reloadButton.setOnClickListener(createReloadListener());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page shows the spinner and hides any error view left from a previous
                // failure.
                showLoading(View.VISIBLE);
                webView.netErrorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showLoading(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Web URLs load inside this WebView with the captured referer header when there is
                // one. Any other scheme is handed to an external app through ACTION_VIEW.
                if (url.startsWith("http") || url.startsWith("https")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    if (!TextUtils.isEmpty(referer)) {
                        extraHeaders.put("referer", referer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        // No app resolves the scheme, so a toast says the app is not installed.
                        ToastUtil.show(QfqWebViewActivity.this, "应用未安装");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                }
                // Returning true means the WebView never loads the URL on its own. Each branch
                // above decides what happens.
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Map<String, String> headers = request.getRequestHeaders();
                // The header key is matched case-sensitively as "Referer". The value is remembered
                // for later navigations, and the request is not altered.
                if (headers.containsKey("Referer")) {
                    referer = headers.get("Referer");
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // From API 23 on, only main-frame failures show the error view, and subresource
                // errors are ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                    webView.showNetError(context, error.getErrorCode());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23+ the super call of the newer overload forwards main-frame errors here,
                // so this version check keeps the error view from being shown twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    webView.showNetError(context, errorCode);
                }

            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true promises the WebView that this callback will be answered, which
                // handleFileChooserResult does.
                QfqWebViewActivity.this.filePathCallback = filePathCallback;
                openImageChooser();
                return true;
            }

            // These overloads are not part of the public WebChromeClient API, so they carry no
            // @Override. Older WebViews call them by name to open a file picker.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType,
                                        String capture) {
                uploadMessage = uploadMsg;
                openImageChooser();
            }
        });

        // The bridges are added after both clients are set and before loadStartUrl runs.
        addJsInterfaces();
    }

    public final void readIntentExtras(@Nullable Bundle savedInstanceState) {

        String pageConfigJsonString;

        // Saved state takes precedence over the launch intent, so a restored screen keeps any
        // config the page sent later.
        if (savedInstanceState != null) {
            pageConfigJsonString = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            pageConfigJsonString = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }

        // A missing or empty config leaves pageConfig null.
        if (!AppUiUtils.isEmpty(pageConfigJsonString)) {
            pageConfig = new Gson().fromJson(pageConfigJsonString, QfqPageConfig.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null config is stored as the JSON text "null", which Gson parses back to null on
        // restore.
        outState.putString("ext_webView_pageconfig", new Gson().toJson(pageConfig));
        outState.putString("ext_webView_from_url", fromUrl);
    }

    public final View.OnClickListener createReloadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user retry from the network error view.
                webView.reload();
            }
        };
    }

    @Override
    public void showPullVideoDialog(int type, String model) {
        // Type 1 and type 2 each open a matching dialog activity, and any other type is ignored.
        // Bad JSON is caught and printed.
        if (type == 1) {
            if (!AppUiUtils.isEmpty(model)) {
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    final QfqPullVideoDialogModel pullVideoDialogModel = new QfqPullVideoDialogModel();
                    pullVideoDialogModel.jsonToObject(jsonObject);

                    if (!AppUiUtils.isEmpty(model)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", pullVideoDialogModel);
                        intent.setClass(this, QfqVideoDialog1Activity.class);
                        startActivity(intent);
                    }
                    // The ad starts after adConfig.time seconds, for example time 3 gives a 3000
                    // ms delay, whether or not the dialog is still showing.
                    delayedRunner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.showVideoAdWithType(pullVideoDialogModel.adConfig.adType, pullVideoDialogModel.adConfig.adCode, null);
                        }
                    }, pullVideoDialogModel.adConfig.time * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (type == 2) {
            if (!AppUiUtils.isEmpty(model)) {
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    final QfqPullVideoDialog2Model pullVideoDialog2Model = new QfqPullVideoDialog2Model();
                    pullVideoDialog2Model.jsonToObject(jsonObject);
                    if (!AppUiUtils.isEmpty(model)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", pullVideoDialog2Model);
                        intent.setClass(this, QfqVideoDialog2Activity.class);
                        startActivity(intent);
                    }
                    delayedRunner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.showVideoAdWithType(pullVideoDialog2Model.adConfig.adType, pullVideoDialog2Model.adConfig.adCode, null);
                        }
                    }, pullVideoDialog2Model.adConfig.time * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void invokeJsCallback(String callback, int value) {
        // The value is passed as a quoted string, so callback "cb" with value 5 runs
        // javascript:cb('5').
        final String script = "javascript:" + callback + "('" + value + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                obtainWebView().loadUrl(script);
            }
        });
    }

    public void setRunningInfo(QfqRunningInfo runningInfo) {
        this.runningInfo = runningInfo;
        // RunningInfoHelper applies the info to this activity.
        RunningInfoHelper.handle(runningInfo, this);
    }

    public final void showLoading(int visibility) {
        try {
            loadingView.setVisibility(visibility);
            // Visibility is read back from the view, so only a VISIBLE request starts the
            // animation.
            if (loadingView.getVisibility() == View.VISIBLE) {
                if (loadingDrawable == null) {
                    // The drawable is created once and reused for later loads.
                    loadingDrawable = new AnimatedLoadingDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingView.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
                // Whatever the page does, the spinner hides itself 5 seconds after it was shown.
                delayedRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading(View.GONE);
                            }
                        });
                    }
                }, 5 * 1000);
            } else {
                // Hiding stops the animation so it does not keep running while the view is gone.
                loadingDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerNotificationCallbacks() {
        if (!AppUiUtils.isEmpty(fromUrl)) {
            // Both listeners use the tag derived from the start URL, and cancelNotifications
            // removes them under the same keys.
            notificationTag = UrlUtils.getTag(fromUrl);
            NotificationCenter.getInstance().register(notificationTag, new NotificationCenter.NotificationListener() {
                @Override
                public void onNotify(String notification) {
                    // JSONObject.quote escapes both strings into JS string literals, so a
                    // notification text ok becomes "ok" in the call.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick(" + JSONObject.quote(notification) + "," + JSONObject.quote(fromUrl) + ")");
                }
            });
            NotificationCenter.getInstance().register("NOTIFICATION_QFQ_IN_BACKGROUND" + notificationTag, new NotificationCenter.NotificationListener() {
                @Override
                public void onNotify(String notification) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    public final void registerReceivers() {
        // All three receivers share one CallbackReceive bound to the current webView and
        // jsBridge2019. They listen only to in-process local broadcasts.
        CallbackReceive webViewCallback = new CallbackReceive(webView, jsBridge2019);

        // Download
        downloadReceiver = webViewCallback.new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, intentFilter);

        // Wechat Share
        wxShareResultReceiver = webViewCallback.new WxShareResultReceiver();
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, intentFilter2);

        // Wallpaper
        wallpaperReceiver = webViewCallback.new WallpaperReceiver();
        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, intentFilter3);
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    public void onReloadWeb() {
        WebViewHelper.reload(webView);
    }

    @Override
    public void onPageShow() {
        // Only the first call sends onShow(). Later shows are sent by onResume.
        if (!shown) {
            shown = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }
    }

    public void addJsInterfaces() {
        // These names are the window objects that the scripts injected here call, such as
        // QFQ.pullToRefreshWeb and QFQ2019.onQFQInBackground.
        webView.addJavascriptInterface(jsBridge, "QFQ");
        webView.addJavascriptInterface(jsBridge2019, "QFQ2019");
    }

    public final void applyEnterAnimation() {
        // Called before setContentView in onCreate, so the screen slides in from the right while
        // the previous one fades.
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }
}
