/*
 * Runs the SDK startup sequence from one process-wide singleton. initWithConfig stores the config,
 * builds the init callback and checks storage permission; initSdk or requestPermissionsAndInit
 * then starts the ad SDK with that callback. On init success the callback sets up Umeng, starts
 * login (auto-login uses a saved WeChat openid) and installs a WeChat mini program launcher. On
 * login success the user may be bound to WeChat and is refreshed and stored, then listeners are
 * notified and the base modules start. sdkInitialized, loginState, bindAttempts,
 * permissionRequested and the listener list are shared mutable state that resetState returns to
 * their start values.
 */
package ran3.in2.hwlxviemuh.sdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.splash.QfqPrivacyActivity;
import ran3.in2.hwlxviemuh.storage.QfqBaseDataModel;

import ran9.opqo7.hewin.tool.model.QfqTemplate;
import ran9.opqo7.hewin.tool.model.QfqUserInfo;

import foundation.core.base.EventTracker;
import foundation.core.base.util.PrefsHelper;
import foundation.core.base.util.JsonUtil;
import foundation.core.base.init.SdkInitBuilder;

import adsdk.core.base.api.AdManager;
import adsdk.core.base.api.InitCallback;
import adsdk.core.base.api.LoginApi;
import adsdk.core.base.api.SdkParams;
import adsdk.core.base.api.helper.PermissionHelper;
import adsdk.core.base.api.helper.SplashState;
import adsdk.core.base.api.helper.StatusBarHelper;

import business.core.base.user.ApiConfig;
import business.core.base.user.UserModel;
import business.core.base.user.UserState;
import business.core.base.config.AppConfig;
import business.core.base.config.InitListener;
import business.core.base.event.LoginEventBus;
import business.core.base.session.LoginSession;
import business.core.base.util.HttpRequest;
import business.core.base.util.ProcessUtils;
import business.core.base.util.ToastUtil;
import business.core.base.template.AppSettings;
import business.core.base.impl.EventListener;
import business.core.base.impl.SdkCrashHandler;
import business.core.base.impl.SdkLogger;
import business.core.base.impl.SdkReporter;

import vip.qqf.common.QfqBaseInitializer;

/**
 * SDK管理器
 * 单例模式 负责管理SDK的初始化 登录 状态等功能
 */
public class QfqManager {
    /**
     * Tri-state result: null while no result is known (cleared before each init attempt), TRUE
     * after a successful login, FALSE after any failure path.
     */
    public Boolean sdkInitialized;
    /**
     * Login progress codes as set here: 0 after reset or init failure, 1 when no openid is saved,
     * 3 after onLoginFailed, 4 while a login runs.
     */
    public byte loginState;
    /**
     * Holds whether storage permission was found or requested; it picks the flag passed to
     * AdManager.init and makes requestPermissionsAndInit return early.
     */
    public boolean permissionRequested;
    /**
     * Counts WeChat bind retries; only resetState clears it, so at most one automatic retry
     * happens per init cycle.
     */
    public int bindAttempts;

    public AppConfig config;
    public InitCallback initCallback;
    public LoginSession loginSession;

    /**
     * Listeners waiting for a result; they stay queued after a failure so they hear a later retry,
     * and the list is emptied after success.
     */
    public final List<InitListener> callbacks = new ArrayList<>();

    public static final String tag = QfqManager.class.getSimpleName();

    public static final QfqManager instance = new QfqManager();

    /**
     * Set to TRUE when the process starts and FALSE when it stops, once registerLifecycleObserver
     * has run; LiveData.setValue must be called on the main thread.
     */
    public static final MutableLiveData<Boolean> foregroundState = new MutableLiveData<>();

    public static QfqManager getInstance() {
        return instance;
    }

    public static MutableLiveData<Boolean> getForegroundState() {
        return foregroundState;
    }

    public AppConfig getConfig() {
        return config;
    }

    public static String getTag() {
        return tag;
    }

    public byte getLoginState() {
        return loginState;
    }

    // 设置登录状态
    public void setLoginState(byte loginState) {
        this.loginState = loginState;
    }


    public LoginSession getLoginSession() {
        return loginSession;
    }

    // 存储微信绑定信息
    public final void storeBindInfo(String headImgUrl, String nickname) {
        // Does nothing when no user is stored yet; otherwise sets loginType to 1 together with the
        // WeChat avatar and nickname.
        if (UserState.getInstance().getUser() != null) {
            UserState.getInstance().getUser().loginType = 1;
            UserState.getInstance().getUser().headImgUrl = headImgUrl;
            UserState.getInstance().getUser().nickname = nickname;
        }
    }

    // 判断是否已初始化
    public boolean isSdkInitialized() {
        // Copying to a local and null-checking avoids unboxing null; a null result counts as not
        // initialized.
        Boolean initialized = sdkInitialized;
        return (initialized != null) && initialized;
    }

    // 登录流程是否已结束
    public boolean isLoginFinished() {
        byte state = loginState;
        // For example, state 4 (login running) or 0 (reset) gives false, while 1, 2 or 3 gives
        // true.
        if (state != 1 && state != 2 && state != 3) {
            return false;
        }
        return true;
    }

    //获取友盟渠道
    public static String getUmengChannel(Context context) {
        String channel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Reads UMENG_CHANNEL from the application meta-data; an exception such as a missing
            // meta-data bundle is logged and null is returned.
            channel = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
        } catch (Exception e) {
            Log.w(tag, "获取友盟渠道失败:" + e.getMessage());
            return null;
        }
        return channel;
    }

    public static String getChannel(Context context) {
        String umengChannel = getUmengChannel(context);
        // Only channel "0" is replaced: with UMENG_CHANNEL "0" and Hume returning "abc" the result
        // is "abc"; if Hume returns empty, "0" is kept.
        if ("0".equals(umengChannel)) {
            String humeChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(humeChannel)) {
                umengChannel = humeChannel;
            }
        }
        return umengChannel;
    }

    /**
     * 权限初始化
     *
     * @return true 当前权限已经获得，false未获得
     */
    public static boolean initPermissions(Context context) {
        // 读取隐私是否完成
        boolean agreed = QfqPrivacyActivity.isAgreed(context);
        // 如果用户未同意隐私，跳过权限申请
        if (!agreed) {
            return false;
        }
        // Once a true flag is stored, later calls return true without checking the permissions
        // again.
        boolean permissionFlag = PrefsHelper.getBoolean(context, "hasRequestPermission", false);
        if (permissionFlag) {
            return true;
        }
        boolean hasPermission = hasStoragePermissions(context);
        // The result is saved whether granted or not, so a denial is stored as false and checked
        // again on the next call.
        PrefsHelper.putBoolean(context, "hasRequestPermission", hasPermission);
        return hasPermission;
    }

    public static boolean hasStoragePermissions(Context context) {
        // Before API 23 permissions are granted at install time, so true is returned; from 23 on
        // both read and write must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean writePermission = (context
                    .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            boolean readPermission = (context
                    .checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            return writePermission && readPermission;
        }
        return true;
    }

    /**
     * 自动登录
     */
    public void autoLogin(Context context) {
        // 获取登录信息
        String openId = PrefsHelper.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(openId)) {
            // 没有记录，不做自动登录
            loginState = 1;
            // Reports failure at once, so waiting listeners hear false without any network call.
            dispatchInitResult(false);
            return;
        }
        loginState = 4;// 正在登录中
        // The result arrives asynchronously through login's callback, which dispatches true or
        // false.
        login(context, openId);
    }

    // 通知SDK初始化结果
    public final void dispatchInitResult(boolean sdkInitialized) {
        this.sdkInitialized = sdkInitialized;

        // 分发消息
        for (InitListener callback : callbacks) {
            // Listeners run synchronously, in the order they were added, on the caller's thread.
            callback.onInitResult(sdkInitialized);
        }
        // After a failure listeners stay queued so a later retry reaches them again; success
        // empties the list so no listener is called twice.
        if (sdkInitialized) {
            callbacks.clear();
        }
    }

    // 添加回调事件
    public void addCallback(InitListener callback) {
        // sdkInitialized为空，说明还没有初始化
        if (sdkInitialized != null) {
            // 已初始化执行回调
            callback.onInitResult(isSdkInitialized());
            // After a failed result the listener is told false and still queued, so it also hears
            // the next result; contains() keeps the same listener from being queued twice.
            if (isSdkInitialized()) {
                // 已初始化成功，无需添加回调
                return;
            }
        }
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    // 初始化SDK
    public void initSdk(Application application) {
        // 主进程判断
        if (!ProcessUtils.isMainProcess(application)) {
            // Only the main process initializes; other processes return without touching any
            // state.
            return;
        }
        // 防止多次调用
        if (isSdkInitialized()) {
            return;
        }
        // initWithConfig must run first, since it sets both config and initCallback; otherwise
        // this throws.
        if (config == null || initCallback == null) {
            throw new IllegalArgumentException();
        }
        SdkParams.Builder builder = new SdkParams.Builder();
        builder.setAppKey(config.getAppKey())
                .setAppName(config.getAppName())
                .setUmengKey(config.getUmengKey())
                .setSdkVersion("3.4.5")  // SDK 版本号
                .setPackageName(application.getPackageName())
                .setDeviceId(config.getDeviceId())
                .setDebug(config.isDebug())
                .setSecret(config.getSecret());
        // 发起SDK初始化
        SdkParams sdkParams = builder.build();
        // Clears the previous result so addCallback queues new listeners until initCallback
        // reports again.
        sdkInitialized = null;//信号清除
        // permissionRequested was set by initPermissions at the end of initWithConfig.
        if (!permissionRequested) {
            // 未授予权限，不弹读写权限申请
            AdManager.init(application, sdkParams, false, initCallback);
        } else {
            AdManager.init(application, sdkParams, true, initCallback);
        }
    }

    // 发起登录，传递微信的openid
    public final void login(Context context, String wxOpenId) {
        JSONObject jsonObject = new JSONObject();
        // The empty JSONObject adds no extra login fields. On success the steps run in this order:
        // bind WeChat (only with auto-login on), request a user refresh, store the user parsed
        // from rawJson, notify listeners, then start the base modules.
        AdManager.getApi().login(wxOpenId, jsonObject, new LoginApi.LoginCallback() {
            @Override
            public void onSuccess(QfqUserInfo userInfo, String rawJson) {

                // 处理首次展示
                SplashState.setShown(false);

                // 自动登录是否开启
                if (getConfig().isAutoLoginEnabled()) {
                    // 微信账号绑定
                    bindWeChatAccount(context);
                }

                // 刷新用户信息
                fetchUserInfo(context);

                //记录用户所有信息
                Type type = new TypeToken<QfqBaseDataModel<UserModel>>() {}.getType();
                // rawJson is parsed as a wrapper whose model field holds the user; if parsing
                // gives null or no model, the previous user is kept. fetchUserInfo is
                // asynchronous, so its reply may replace this user later.
                QfqBaseDataModel<UserModel> baseDataModel = JsonUtil.fromJson(rawJson, type);
                if (baseDataModel != null && baseDataModel.model != null) {
                    UserState.getInstance().setUser(baseDataModel.model);
                }
                // Listeners run before initSdkModules, so they cannot assume the base modules are
                // ready.
                dispatchInitResult(true);

                // 初始化基础模块
                initSdkModules();
            }

            @Override
            public void onError(String errorMsg) {
                Log.e(tag, "loginFailed:[errorMsg=" + errorMsg + "]");
                // Listeners stay queued after this failure, so they hear a later attempt.
                dispatchInitResult(false);
            }
        });
    }

    // 登录失败
    public void onLoginFailed() {
        // State 3 makes isLoginFinished report true.
        loginState = 3;
        dispatchInitResult(false);
    }

    // 获取用户信息
    public void fetchUserInfo(Context context) {
        // Requests v1/getuser from the configured base URL; a null user leaves the stored user
        // unchanged.
        HttpRequest.create(ApiConfig.getBaseUrl(), "v1/getuser").execute(new HttpRequest.ApiCallback<UserModel>(UserModel.class) {
            @Override
            public void onSuccess(UserModel user) {
                super.onSuccess(user);
                if (user != null) {
                    UserState.getInstance().setUser(user);
                }
            }
        });
    }

    // 绑定分享码
    public void bindShareCode(Context context) {
        UserModel user = UserState.getInstance().getUser();
        // All four must hold: the feature enabled in config, a stored user, the server allowing
        // binding, and no share code yet.
        if (config.isBindShareCodeEnabled() && user != null && user.canBindShareCode && TextUtils.isEmpty(user.shareCode)) {
            String shareCode = ProcessUtils.getShareCode(context);
            // An empty share code means no request is sent.
            if (!TextUtils.isEmpty(shareCode)) {
                HttpRequest request = HttpRequest.post(ApiConfig.getBaseUrl(), "v1/bindsharecode");
                request.addParam("shareCode", shareCode);
                request.execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject object) {
                        super.onSuccess(object);
                        // Only the local user copy gets the code, and only after the server
                        // accepts it; the user is read again when the response arrives.
                        UserState.getInstance().getUser().shareCode = shareCode;
                    }
                });
            }
        }
    }

    // 微信绑定
    public void bindWeChatAccount(Context context) {
        // 读取微信信息
        String jsonData = PrefsHelper.getString(context, "login_wx_info_detail");
        // Proceeds only when saved WeChat info exists and no earlier bind succeeded; otherwise
        // login listeners get false at once.
        if (!PrefsHelper.getBoolean(context, "login_wx_info_detail_bind_success", false) && !TextUtils.isEmpty(jsonData)) {
            JSONObject wechatInfo = null;
            try {
                wechatInfo = new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Malformed saved JSON leaves wechatInfo null and reports login failure.
            if (wechatInfo == null) {
                LoginEventBus.getInstance().notifyLoginResult(false);
                return;
            }

            // Read before the request so both the success path and the already-bound path can
            // store them.
            final String headImgUrl = wechatInfo.optString("headimgurl");
            final String nickname = wechatInfo.optString("nickname");

            HttpRequest request = HttpRequest.post(ApiConfig.getBaseUrl(), "share/bindwechat");
            // Missing JSON fields are sent as empty strings, or 0 for sex, because the opt getters
            // return those defaults.
            request.addParam("wechatId", getWeChatAppId(context));
            request.addParam("openId", wechatInfo.optString("openid"));
            request.addParam("unionId", wechatInfo.optString("unionid"));
            request.addParam("nickname", wechatInfo.optString("nickname"));
            request.addParam("sex", wechatInfo.optInt("sex"));
            request.addParam("province", wechatInfo.optString("province"));
            request.addParam("city", wechatInfo.optString("city"));
            request.addParam("headImgUrl", wechatInfo.optString("headimgurl"));
            request.addParam("country", wechatInfo.optString("country"));
            request.addParam("language", wechatInfo.optString("language"));

            request.execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
                @Override
                public void onSuccess(JSONObject object) {
                    super.onSuccess(object);
                    // 表示绑定成功
                    PrefsHelper.putBoolean(context, "login_wx_info_detail_bind_success", true);
                    // 存储绑定信息
                    storeBindInfo(headImgUrl, nickname);
                    // 刷新个人信息
                    fetchUserInfo(context);
                    // Listeners hear success only after the flag is saved, the user updated and a
                    // refresh requested.
                    LoginEventBus.getInstance().notifyLoginResult(true);
                }

                @Override
                public void onFailure(String error) {
                    super.onFailure(error);
                    // That exact server message means the account is already bound and is handled
                    // as success; any other error gets one retry.
                    if (!"该微信号已绑定，无需重复绑定".equals(error)) {
                        // bindAttempts goes from 0 to 1 on the first failure, so a second failure
                        // shows a toast and reports false; the retry reads the saved info from
                        // preferences again.
                        if (bindAttempts == 0) {
                            bindAttempts++;
                            // 再调一次
                            bindWeChatAccount(context);
                        } else {
                            // 显示错误
                            ToastUtil.show(context, error);
                            LoginEventBus.getInstance().notifyLoginResult(false);
                        }
                    } else {
                        // 表示已经绑定成功了,使用原来的信息可作为本次登录的信息
                        // 存储绑定信息
                        storeBindInfo(headImgUrl, nickname);
                        LoginEventBus.getInstance().notifyLoginResult(true);
                        // Saving the flag makes later calls skip the bind request.
                        PrefsHelper.putBoolean(context, "login_wx_info_detail_bind_success", true);
                    }
                }
            });
        } else {
            // Reached both when no WeChat info is saved and when a bind already succeeded.
            LoginEventBus.getInstance().notifyLoginResult(false);
        }
    }

    // 重置初始化状态
    public final void resetState() {
        // Returns each shared field to its start value; pending listeners are dropped without
        // being called.
        callbacks.clear();
        sdkInitialized = null;
        loginState = 0;
        bindAttempts = 0;
        permissionRequested = false;
        loginSession = null;
    }

    // 注册生命周期监听
    public final void registerLifecycleObserver() {
        // ProcessLifecycleOwner tracks the app as a whole, so ON_STOP fires when the app leaves
        // the foreground, not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                foregroundState.setValue(Boolean.TRUE);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                foregroundState.setValue(Boolean.FALSE);
            }
        });
    }

    // 微信授权
    public String getWeChatAppId(Context context) {
        //设置微信id
        String wechatID = config.getWeChatAppId();
        // Falls back to the template's id and writes it into config, so later calls skip the
        // template; with no template the config value is returned unchanged.
        if (TextUtils.isEmpty(wechatID)) {
            QfqTemplate qfqTemplate = AppSettings.getInstance().getTemplate();
            if (qfqTemplate != null) {
                wechatID = qfqTemplate.getWeChatAppID();
                config.setWeChatAppId(wechatID);
            }
        }
        return wechatID;
    }

    /**
     * 初始化
     *
     * @param application 应用程序实例
     * @param config      配置信息
     */
    public void initWithConfig(final Application application, final AppConfig config) {
        // Registered before the main-process check, so every process gets the event listener.
        EventTracker.register(new EventListener());

        //判断是不是主进程
        if (!ProcessUtils.isMainProcess(application)) {
            return;
        }

        if (config == null) {
            throw new IllegalArgumentException();
        }

        // Clears state from any earlier run before the new config is stored.
        resetState();

        EventTracker tracker = EventTracker.create("app_init_w");
        tracker.put("init_state_w", "主进程初始化");
        tracker.send();

        // 注册生命周期监听（仅主进程）
        registerLifecycleObserver();

        // 保存配置
        this.config = config;

        // An empty app name falls back to the app_name string resource.
        if (TextUtils.isEmpty(config.getAppName())) {
            this.config.setAppName(application.getString(R.string.app_name));
        }

        //设置渠道
        this.config.setChannel(getChannel(application));

        //设置应用id
        String appId = ProcessUtils.getMetaData(application, "QFQ_APP_ID");
        // QFQ_APP_ID and QFQ_APP_MD5 meta-data replace config values only when present and
        // non-empty.
        if (!TextUtils.isEmpty(appId)) {
            this.config.setAppId(appId);
        }
        //设置应用MD5
        String md5 = ProcessUtils.getMetaData(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(md5)) {
            this.config.setAppMd5(md5);
        }
        // 配置回调接口
        initCallback = new InitCallback() {
            // Runs after AdManager init succeeds. With auto-login on, login depends on a saved
            // openid; otherwise state is set to 4 and login starts with a null openid.
            @Override
            public void onInitSuccess() {
                // 初始化 umeng
                initUmeng(application, config);


                // 自动登录是否开启
                if (getConfig().isAutoLoginEnabled()) {
                    // 执行自动登录
                    autoLogin(application);
                } else {
                    // 执行登录
                    setLoginState((byte) 4);
                    login(application, null);
                }
                // 初始化微信小程序
                initWeChatSdk(application);
            }

            @Override
            public void onInitFailed(String errorMsg) {
                // Sets state 0 and reports false; listeners stay queued for a retry.
                setLoginState((byte) 0);
                Log.e(QfqManager.getTag(), "onQfqInitFailed:[errorMsg=" + errorMsg + "]");
                dispatchInitResult(false);
            }
        };
        // 权限申请
        permissionRequested = initPermissions(application);
    }

    // 请求权限，然后发起SDK初始化
    public void requestPermissionsAndInit(Context context) {
        // 主进程判断
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        // 防止多次调用
        if (permissionRequested) {
            // Also returns when initPermissions already found the permissions, so init here is
            // requested at most once per cycle.
            return;
        }
        // Needs initWithConfig to have built initCallback.
        if (initCallback == null) {
            throw new IllegalArgumentException();
        }
        PermissionHelper helper = PermissionHelper.getInstance();
        // When the helper reports permissions granted, no init is started here.
        if (helper.isGranted()) {
            // 已授予权限，不处理
            return;
        }
        // 标识位设置为true，表示已申请权限
        permissionRequested = true;
        // 标志位写入存储
        PrefsHelper.putBoolean(context, "hasRequestPermission", true);

        // 清除初始化结果
        sdkInitialized = null;
        // 发起SDK初始化
        AdManager.requestInit(true, initCallback);
    }

    // 初始化友盟统计
    public static void initUmeng(Context context, AppConfig config) {
        // The channel comes from config, so initWithConfig must have set it through getChannel
        // first.
        String channel = config.getChannel();

        // 设置日志开关
        UMConfigure.setLogEnabled(config.isDebug());
        // 初始化友盟SDK
        UMConfigure.init(context, config.getUmengKey(), channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        // 设置页面采集模式为自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // 初始化基础模块
    public final void initSdkModules() {
        // Called only after login succeeds; gathers config and device details into one builder and
        // passes it to QfqBaseInitializer.
        SdkInitBuilder builder = new SdkInitBuilder();

        // 日志
        builder.setDebug(config.isDebug());

        builder.setAppKey(config.getAppKey());
        builder.setAppName(config.getAppName());
        builder.setUmengKey(config.getUmengKey());

        // 设备信息
        builder.setDeviceModel(StatusBarHelper.getDeviceModel());
        builder.setDeviceBrand(StatusBarHelper.getDeviceBrand());
        builder.setScreenSize(StatusBarHelper.getScreenSize());
        // The channel name here comes from PermissionHelper, not from config.getChannel.
        builder.setChannelName(PermissionHelper.getInstance().getChannelName());
        builder.setNetworkType(StatusBarHelper.getNetworkType());
        builder.setLocale(StatusBarHelper.getLocale());

        // 外部实现
        builder.setLogger(new SdkLogger());
        builder.setReporter(new SdkReporter());
        builder.setCrashHandler(new SdkCrashHandler());

        QfqBaseInitializer.init(builder);
    }

    // 初始化微信小程序
    public static void initWeChatSdk(Context context) {
        // Reads the app id once; when it is empty no launcher is installed.
        LoginApi api = AdManager.getApi();
        String weChatAppId = getInstance().getWeChatAppId(context);

        if (!TextUtils.isEmpty(weChatAppId)) {
            // The lambda keeps context and the id; each launch creates a new IWXAPI and opens the
            // release build of the mini program with the given username and path.
            api.setMiniProgramLauncher((username, path) -> {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, weChatAppId);
                // 拉起小程序页面
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
// 填小程序原始id
                req.userName = username;
//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.path = path;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                iwxapi.sendReq(req);
            });
        }
    }

}
