/*
 * Runs the app's launch screen: it checks a privacy agreement, asks for storage and phone-state
 * permissions, waits for the login callback, and then hands a container view to QfqSplashManager
 * to show the opening screen. Control runs from onCreate, through the privacy screen and
 * onActivityResult, into initSplash. initSplash either requests permissions, whose results come
 * back through onRequestPermissionsResult and may show PermissionDialog, or starts the progress
 * animation and registers a login listener. The progress animator doubles as a load timeout: if it
 * ends without ready being set, it re-runs initSplash, and after two automatic retries it shows a
 * tap-to-retry error. The flags ready, retryCount, retrying, animationCanceled and pendingInit
 * carry state between these callbacks, and request code 70 is shared by the privacy screen and the
 * permission request.
 */
package ran3.in2.hwlxviemuh.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.sdk.QfqManager;

import foundation.core.base.util.PrefsHelper;
import analytics.core.core.util.SplashLoader;
import foundation.core.base.EventTracker;

import adsdk.core.base.api.AdManager;
import adlib.lib.core.manager.startup.SdkInitializer;
import adsdk.core.base.api.helper.PermissionHelper;

import business.core.base.config.InitListener;
import base.core.core.wechat.WeChatHelper;
import base.lib.core.util.LaunchHelper;
import base.core.core.tools.ActivityHelper;
import base.core.core.tools.PermissionLogger;
import business.core.base.util.ProcessUtils;
import business.core.base.util.ToastUtil;
import base.core.core.ui.PermissionDialog;
import base.core.core.ui.SplashListener;

public class QfqSplashActivity extends AppCompatActivity {
    public static final String TAG = QfqSplashActivity.class.getSimpleName();
    public ViewGroup splashContainer; // 开屏广告加载 view
    public View progressContainer;
    public ProgressBar progressBar;
    public TextView statusText;
    public ImageView wxLoginButton; // 微信登陆按钮
    /**
     * Read from the "code" intent extra and set to "splash" when missing or empty. Only the
     * "splash" value starts the progress animation in initSplash and keeps the ad container's
     * padding.
     */
    public String splashCode;
    public ValueAnimator progressAnimator; // 进度条动画
    /**
     * ready becomes true only on a successful login, which stops the animator's end handler from
     * retrying. animationCanceled lets that handler tell a cancel apart from a natural timeout,
     * because a cancelled animator also fires onAnimationEnd.
     */
    public boolean ready, animationCanceled;
    /**
     * Counts automatic re-inits after a timeout: 0 becomes 1, then 2, and at 2 the next timeout
     * shows the load error instead of retrying again.
     */
    public int retryCount;
    /**
     * Set by a manual retry tap so that initSplash calls initSdk directly; initSplash clears it on
     * that pass.
     */
    public boolean retrying;
    public PermissionDialog permissionDialog;

    /**
     * Set only when no still-needed permission would show a rationale. It makes the dialog's grant
     * button open the app settings page instead of requesting again.
     */
    public boolean permissionsDenied; // 权限被永久拒绝
    /**
     * Created and registered with QfqManager only once; the null check in initSplash prevents
     * duplicate callbacks when initSplash is re-entered.
     */
    public InitListener loginListener;
    public boolean pendingInit; // 等待用户从设置页->手动打开权限，自动重新初始化

    // 当前是否已经打开（开屏动画）
    public static boolean sActive;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
        sActive = true;
        setContentView(R.layout.activity_qfq_splash);

        // Records that the launch screen was shown before any view lookup or initialization
        // happens.
        EventTracker eventTracker = EventTracker.create("app_init_w");
        eventTracker.put("init_state_w", "启动页展示");
        eventTracker.send();
        splashContainer = findViewById(R.id.splash_container);
        progressContainer = findViewById(R.id.ll_progress_container);
        progressBar = findViewById(R.id.pb_splash);
        statusText = findViewById(R.id.tv_status);
        wxLoginButton = findViewById(R.id.btn_wx_login);
        wxLoginButton.setOnClickListener(view -> onLoginClick(view));

        // In full-screen mode the top image and the ad container lose their padding, so the ad can
        // fill the screen.
        if (QfqManager.getInstance().getConfig().isFullScreenSplash()) {
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }

        Intent intent = getIntent();
        if (intent != null) {
            splashCode = intent.getStringExtra("code");
        }
        if (TextUtils.isEmpty(splashCode)) {
            splashCode = "splash";
        }
        // Until the privacy agreement is accepted, the agreement screen comes first (result in onActivityResult).
        if (QfqPrivacyActivity.isAgreed(this)) {
            initSplash(true);
        } else {
            // Request code 70 is handled in onActivityResult as the privacy result. The same
            // number is used for permissions in onRequestPermissionsResult, which is a separate
            // callback.
            startActivityForResult(new Intent(this, QfqPrivacyActivity.class), 70);
        }
    }

    /**
     * 微信登陆按钮点击
     */
    private void onLoginClick(View view) {
        // State 2 is set further down before the login starts, so a second tap while that state
        // holds is ignored.
        if (QfqManager.getInstance().getLoginState() == 2) {
            return;
        }
        EventTracker eventTracker = EventTracker.create("wechatLogin");
        eventTracker.put("login_state", "登陆点击");
        eventTracker.send();
        // The state is set before the checks, and the missing-app-id and missing-WeChat paths
        // report failure through onLoginFailed.
        QfqManager.getInstance().setLoginState((byte) 2);
        String appId = QfqManager.getInstance().getWeChatAppId(this.getApplicationContext());
        if (TextUtils.isEmpty(appId)) {
            QfqManager.getInstance().onLoginFailed();
            ToastUtil.show(this.getApplicationContext(), "请联系客服绑定微信APPId");
            EventTracker cancelTracker = EventTracker.create("wechatLogin");
            cancelTracker.put("login_state", "登陆取消,缺少APPID");
            cancelTracker.send();
            return;
        }
        // A null lookup result aborts the login with only an event logged and no toast.
        if (WeChatHelper.findApp(this.getApplicationContext(), QfqManager.getInstance().getWeChatAppId(this.getApplicationContext())) == null) {
            QfqManager.getInstance().onLoginFailed();
            EventTracker cancelTracker = EventTracker.create("wechatLogin");
            cancelTracker.put("login_state", "登陆取消,没有微信");
            cancelTracker.send();
            return;
        }
        // A stored account-closed flag blocks the login and shows the logout message instead.
        boolean isAccountClosed = PrefsHelper.getBoolean(getApplicationContext(), "logout_close_account", false);
        if (isAccountClosed) {
            ToastUtil.show(this.getApplicationContext(), getResources().getString(R.string.qfq_logout));
            EventTracker cancelTracker = EventTracker.create("wechatLogin");
            cancelTracker.put("login_state", "登陆取消,账户已注销");
            cancelTracker.send();
            return;
        }
        // The button is hidden and the progress animation restarts only if it is not already
        // running, so an active load countdown is not reset.
        wxLoginButton.setVisibility(View.GONE);
        WeChatHelper.login(getApplicationContext(), QfqManager.getInstance().getWeChatAppId(this.getApplicationContext()));
        if (progressAnimator == null || !progressAnimator.isRunning()) {
            startProgressAnimation();
        }
    }


    /**
     * Returns null rather than an empty array when nothing is needed, and callers test for null.
     * Both storage permissions are added together if either one still needs asking. Phone state is
     * added only when not running in the main process.
     */
    public final String[] getPermissionsToRequest() {
        List<String> permissionList = new ArrayList<>();

        // 一次性申请读写权限
        if (shouldRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                shouldRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!ProcessUtils.isMainProcess(this) && shouldRequestPermission(Manifest.permission.READ_PHONE_STATE)) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        return !permissionList.isEmpty() ? permissionList.toArray(new String[0]) : null;
    }

    /**
     * 判断是否需要申请某项权限
     *
     * @param permission 权限名
     * @return 是否需要申请
     */
    public final boolean shouldRequestPermission(String permission) {
        // Below Android M there are no runtime permissions, so nothing is ever requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        // Both storage permissions share one preference key, and any other permission name also
        // maps to the storage key.
        String savedKey = Manifest.permission.READ_PHONE_STATE.equals(permission)
                ? "request_phone_permission" : "request_storage_permission";
        boolean requested = PrefsHelper.getBoolean(this, savedKey, false);
        // Once a permission has been asked before (the flag is written in
        // onRequestPermissionsResult) and the system no longer offers a rationale, it is not asked
        // again. For example, storage denied once with a rationale still available is asked again,
        // while storage denied with no rationale is skipped.
        if (requested && !shouldShowRequestPermissionRationale(permission)) {
            return false;
        }
        return checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Here 70 is the permission request started in initSplash.
        if (requestCode == 70) {
            if (permissions.length == 0) { // 返回空，有可能点击跳过/异常等，不做处理
                return;
            }
            // Write and read storage usually arrive together, so this flag makes storage be saved
            // and logged once.
            boolean storageRequested = false;
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                // The phone check sits before the continue so that it is never skipped once
                // storage has been handled.
                if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
                    PrefsHelper.putBoolean(this, "request_phone_permission", true);
                    PermissionLogger.logResult("读手机信息权限", granted);
                }
                if (storageRequested) {
                    continue;
                }
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
                        || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
                    PrefsHelper.putBoolean(this, "request_storage_permission", true);
                    PermissionLogger.logResult("存储权限", granted);
                    storageRequested = true;
                }
            }
            QfqSplashConfig config = QfqSplashManager.getInstance().getConfig();
            // When the config does not require permissions, the granted ones are passed to
            // PermissionHelper and loading continues without asking again, whether or not anything
            // was granted.
            if (!config.isNeedPermission()) {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionHelper.getInstance().setStorageGranted(true);
                    }
                    if (Manifest.permission.READ_PHONE_STATE.equals(permission) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionHelper.getInstance().setPhoneGranted(true);
                    }
                }
                initSplash(false);
                return;
            }
            // Otherwise the still-missing set is recomputed. If nothing is left, initSplash(true)
            // finds no request to make and goes straight to loading.
            String[] needPermissions = getPermissionsToRequest();
            if (needPermissions == null || needPermissions.length == 0) {
                // 所需权限已全部授予，直接初始化
                initSplash(true);
                return;
            }
            // Counts needed permissions that will not show a rationale. For example, with write
            // and read storage both needed and neither offering one, deniedCount 2 equals the
            // length 2, so permissionsDenied is set and the dialog leads to settings.
            int deniedCount = 0;
            for (String permission : needPermissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permission)) {
                    deniedCount++;
                }
            }
            if (deniedCount == needPermissions.length) {
                permissionsDenied = true;
            }
            showPermissionDialog();
        }
    }

    /**
     * 弹出权限申请说明Dialog
     */
    public final void showPermissionDialog() {
        // The dialog is built once and reused on later shows, keeping its listener.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog();
            permissionDialog.setListener(new PermissionDialog.Listener() {
                @Override
                public void onGrantClick() {
                    // Sets pendingInit so that onResume re-runs initSplash when the user comes
                    // back from settings.
                    if (permissionsDenied) { // 直接跳转系统设置页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                        pendingInit = true;
                    } else { // 申请权限
                        // Re-enters initSplash, which recomputes the missing permissions and
                        // requests them again.
                        initSplash(true);
                    }
                }

                @Override
                public void onCancel() {
                    // Declining the explanation leaves the app.
                    finishWithExit();
                }
            });
            // Not cancelable, so only its buttons close it and the user must choose.
            permissionDialog.setCancelable(false);
        }
        permissionDialog.show(getSupportFragmentManager(), "PermissionDialog");
    }

    // 发送退出应用广播并结束
    public final void finishWithExit() {
        // Broadcasts EXIT_APP before finishing this screen.
        sendBroadcast(new Intent("EXIT_APP"));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so the re-init runs once per return from settings. It is false on a normal
        // first resume, so nothing happens then.
        if (pendingInit) {
            pendingInit = false;
            initSplash(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the privacy screen. Cancel exits the app, OK initializes the launch helper,
        // the SDK and the ad manager before loading, and any other result code does nothing.
        if (requestCode == 70) {
            if (resultCode == RESULT_CANCELED) {
                finishWithExit();
            } else if (resultCode == RESULT_OK) {
                LaunchHelper.init(getApplication());
                SdkInitializer.init();
                AdManager.init(getApplication());
                initSplash(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // disable back
    }

    @Override
    public void onDestroy() {
        sActive = false;
        // Cancelling here sets animationCanceled, so the animator's end handler does not start
        // another retry after destroy.
        stopLoading();
        super.onDestroy();
    }

    public final void stopLoading() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // Hides the whole progress area even when no animator was ever created.
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * 申请权限,初始化
     */
    public final void initSplash(boolean needRequestPermission) {
        if (needRequestPermission) {
            // When anything is missing it logs, requests the permissions and returns. Loading
            // resumes only when onRequestPermissionsResult calls back in.
            String[] needs = getPermissionsToRequest();
            if (needs != null) {
                boolean storageLogged = false;
                for (String need : needs) {
                    // Storage is logged once, even though both storage permissions are in the
                    // list.
                    if (!storageLogged && (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(need) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(need))) {
                        PermissionLogger.logRequest("存储权限");
                        storageLogged = true;
                    }
                    if (Manifest.permission.READ_PHONE_STATE.equals(need)) {
                        PermissionLogger.logRequest("读手机信息权限");
                    }
                }
                ActivityCompat.requestPermissions(this, needs, 70);
                return;
            }
        }
        // Only the default splash code shows the progress animation.
        if ("splash".equals(splashCode)) {
            startProgressAnimation();
        }
        if (loginListener == null) {
            loginListener = loggedIn -> onLoginStateChanged(loggedIn);
            QfqManager.getInstance().addCallback(loginListener);
        }
        // The first run (no retry flag, retryCount 0) goes through requestPermissionsAndInit, and
        // only while the login flow has not ended (it ends in login state 1, 2 or 3). Manual and
        // automatic retries re-init the SDK directly and clear the retrying flag.
        if (!retrying && retryCount <= 0) {
            if (!QfqManager.getInstance().isLoginFinished()) {
                QfqManager.getInstance().requestPermissionsAndInit(this);
            }
        } else {
            retrying = false;
            QfqManager.getInstance().initSdk(getApplication());
        }
    }


    /**
     * 初始化SplashManager
     */
    public final void initSplashManager() {
        // Non-default codes drop the container padding and pass true as the last argument to
        // showSplash.
        if (!"splash".equals(splashCode)) {
            splashContainer.setPadding(0, 0, 0, 0);
        }
        QfqSplashManager.getInstance().setSplashListener(new SplashListener() {
            @Override
            public void onSplashFinished(int adPlatform) {
                // Leaving with a fade once the splash finishes.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onSplashFailed(String errMsg) {
                // A failed splash only hides progress; the activity stays open.
                stopLoading();
            }
        });
        QfqSplashManager.getInstance().showSplash(this, splashContainer, splashCode, !"splash".equals(splashCode));
    }

    /**
     * 登陆状态回调回调处理
     */
    private void onLoginStateChanged(boolean isLogin) {
        if (isLogin) {
            // ready is set before the splash starts, so a later animator end does not retry.
            ready = true;
            initSplashManager();
            QfqManager.getInstance().bindShareCode(this.getApplicationContext());
        } else {
            // Once the login flow has ended (login state 1, 2 or 3) the progress bar is hidden and
            // the login button is shown again; otherwise the button stays hidden.
            if (QfqManager.getInstance().isLoginFinished()) {
                // 没有登陆成功,隐藏进度条
                stopLoading();
                // Only login state 3 replaces the status text with the failure message.
                if (3 == QfqManager.getInstance().getLoginState()) {
                    showLoginFailed();
                }
                wxLoginButton.setVisibility(View.VISIBLE);
            } else {
                wxLoginButton.setVisibility(View.GONE);
            }
        }
    }

    public final void showLoginFailed() {
        // Guards against callers outside the state-3 case, such as the animator end handler.
        if (QfqManager.getInstance().getLoginState() != 3) {
            return;
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // The bar is filled to 100 because the animation alone stops at 99.
        progressBar.setProgress(100);
        statusText.setText("微信登录失败, 点击重试");
    }

    public final void showLoadError() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // The error text comes from config, with a built-in default when it is empty. Tapping the
        // progress area then triggers a retry.
        String errorTips = QfqSplashManager.getInstance().getConfig().getLoadSplashErrorTips();
        if (TextUtils.isEmpty(errorTips)) {
            errorTips = "加载失败，点击重试";
        }
        statusText.setText(errorTips);
        progressContainer.setOnClickListener(view -> onRetryClick(view));
    }

    private void onRetryClick(View view) {
        // The listener is removed first so repeated taps cannot start several retries. retryCount
        // is not reset, and retrying makes initSplash call initSdk directly.
        progressContainer.setOnClickListener(null);
        retrying = true;
        initSplash(true);
    }

    /**
     * 开始进度条动画
     */
    public final void startProgressAnimation() {
        // Cancelling the old animator fires its cancel listener and sets animationCanceled. The
        // flag is reset after the new start, so the order of these steps matters.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        // Runs from 1 to 99, so the bar never reaches 100 on its own.
        progressAnimator = ValueAnimator.ofInt(1, 99);
        QfqSplashConfig config = QfqSplashManager.getInstance().getConfig();
        progressContainer.setVisibility(View.VISIBLE);
        progressAnimator.addUpdateListener(animation -> onProgressUpdate(config, animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animationCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (QfqManager.getInstance().isLoginFinished()) {
                    showLoginFailed();
                } else if (!animationCanceled && !ready) {
                    // Each timeout without login or cancel advances retryCount 0→1→2 and re-inits.
                    // That gives three loads in total before the error text appears.
                    if (retryCount == 2) {
                        showLoadError();
                    } else {
                        retryCount++;
                        initSplash(true);
                    }
                }
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        long duration;
        // Uses a positive config timeout in milliseconds, otherwise 15000 ms. The same duration is
        // the wait before each retry.
        if (config != null && config.getLoadSplashTimeout() > 0) {
            duration = config.getLoadSplashTimeout();
        } else {
            duration = 15000;
        }
        progressAnimator.setDuration(duration);
        SplashLoader.prepare();
        progressAnimator.start();
        animationCanceled = false;
    }

    private void onProgressUpdate(QfqSplashConfig config, ValueAnimator animation) {
        // Runs on every animation frame, so the status text tracks the percentage.
        int progress = (int) animation.getAnimatedValue();
        progressBar.setProgress(progress);
        String tips = null;
        // Once the login flow has ended (login state 1, 2 or 3), the login text takes precedence
        // over load and retry text.
        if (QfqManager.getInstance().isLoginFinished()) {
            // The login text takes precedence over load and retry text.
            tips = String.format("微信登录中…%d%%", progress);
        } else {
            if (retryCount > 0) { // 重试加载SplashTips
                try {
                    String reloadTipsStr = "正在重试加载第%d次…%d%%";
                    String reloadSplashTips = config.getReloadSplashTips();
                    // 优先使用配置中的文案
                    if (!TextUtils.isEmpty(reloadSplashTips)) {
                        reloadTipsStr = reloadSplashTips;
                    }
                    // A config template must take two integers, the retry count and then the
                    // percent. With retryCount 1 at 40, the default gives "正在重试加载第1次…40%". A
                    // template that throws, or a null config, falls back to the built-in text.
                    tips = String.format(Locale.getDefault(), reloadTipsStr, retryCount, progress);
                } catch (Exception e) { // 有可能使用线上默认的格式化的String错误导致，使用本地格式化策略
                    tips = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", retryCount, progress);
                }
            } else { // 首次加载SplashTips
                try {
                    String loadTipsStr = "正在加载资源…%d%%";
                    String loadSplashTips = config.getLoadSplashTips();
                    // 优先使用配置中的文案
                    if (!TextUtils.isEmpty(loadSplashTips)) {
                        loadTipsStr = loadSplashTips;
                    }
                    // The first-load template takes one integer, the percent, and has the same
                    // fallback when formatting throws.
                    tips = String.format(Locale.getDefault(), loadTipsStr, progress);
                } catch (Exception e) { // 有可能使用线上默认的格式化的String错误导致，使用本地格式化策略
                    tips = String.format(Locale.getDefault(), "正在加载资源…%d%%", progress);
                }
            }
        }
        statusText.setText(tips);
    }
}
