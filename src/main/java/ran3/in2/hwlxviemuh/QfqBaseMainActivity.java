/*
 * Runs the main screen as a base activity. On creation, a task-root check either finishes the
 * activity or inflates the subclass layout, keeps the content container hidden and starts the
 * splash. When the load outcome arrives through onLoaded or onLoadFailed, showMainContent builds a
 * QfqPager in the container; once onLoaded has set initialized, onHomeReady records the first home
 * display. While the home is shown and resumed, a main-thread Handler drives a 60-second reward
 * timer whose progress carries across pauses through accumulatedMillis and lastTimestamp, and a
 * reward result leads to a video ad and a newcomer reward request. Subclasses may also enable a
 * loop that offers install dialogs for listed packages not yet installed, and an EXIT_APP
 * broadcast finishes the activity.
 */
package ran3.in2.hwlxviemuh;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import ran3.in2.hwlxviemuh.splash.QfqSplashActivity;
import ran3.in2.hwlxviemuh.splash.QfqSplashManager;
import ran3.in2.hwlxviemuh.storage.QfqBaseDataModel;
import ran3.in2.hwlxviemuh.storage.app.ThreeDayNoInstallListItemModel;
import ran3.in2.hwlxviemuh.storage.app.ThreeDayNoInstallListModel;
import ran3.in2.hwlxviemuh.user.VideoRewardTempActivity;
import ran3.in2.hwlxviemuh.view.QfqPager;

import foundation.core.base.EventTracker;
import foundation.core.base.util.JsonUtil;
import foundation.core.base.util.PrefsHelper;

import market.core.base.lib.api.MarketApi;
import market.core.base.lib.api.MarketApiClient;
import market.core.base.lib.api.StatusBarHelper;
import market.core.base.lib.api.model.DownloadInfo;

import sdk.core.base.ad.AdRewardConfig;
import sdk.core.base.config.AppConfig;
import sdk.core.base.listener.MainLoadListener;
import sdk.core.base.manager.HomeTaskManager;
import sdk.core.base.manager.UrlConfig;
import business.core.base.util.HttpRequest;
import sdk.core.base.util.PackageUtil;
import business.core.base.util.ProcessUtils;
import business.core.base.util.ToastUtil;
import sdk.core.base.util.WebPageLauncher;
import sdk.core.base.web.model.WebPageModel;

/**
 * 主界面基类 Activity
 * <p>
 * 负责主页 {@link QfqPager} 的加载与展示、开屏流程、退出广播、
 * 主页定时奖励以及未安装应用的轮询提示。
 * 子类只需实现 {@link #getLayoutResId()} 返回布局资源 ID。
 */
public abstract class QfqBaseMainActivity extends AppCompatActivity implements MainLoadListener {
    public static final String TAG = QfqBaseMainActivity.class.getSimpleName();

    /**
     * 主页定时奖励周期（毫秒）
     */
    private static final int HOME_REWARD_INTERVAL_MS = 60000;
    /**
     * 双击返回退出应用的时间窗口（毫秒）
     */
    private static final int DOUBLE_BACK_INTERVAL_MS = 1000;
    /**
     * 定时奖励页面的请求码
     */
    private static final int REQUEST_CODE_AD_REWARD = 70;

    /**
     * 退出应用广播接收器
     */
    public FinishBroadcast exitReceiver;
    /**
     * Either the first child ViewGroup of android.R.id.content or that content view itself; it
     * holds the pager and stays INVISIBLE until showMainContent runs.
     */
    public ViewGroup containerView;
    /**
     * Replaced by every setupPager call and null until the first showMainContent, which is why
     * onLoaded and handleWebRoute test it.
     */
    public QfqPager pager;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * falls outside the 1000 ms window.
     */
    public long lastBackPress;

    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 上一次定时奖励触发的时间戳
     */
    public long lastTimestamp;
    /**
     * 主页数据是否已加载完成
     */
    public boolean initialized;
    /**
     * 主页数据加载失败时已提前展示过主内容
     */
    public boolean shownAfterFailure;
    /**
     * 主页是否已展示
     */
    public boolean homeShown;
    /**
     * When false, onResume skips scheduling the reward timer; setAutoRefresh is the only method
     * here that changes it.
     */
    public boolean autoRefresh = true;

    /**
     * 主页定时奖励 Runnable
     */
    public Runnable homeTimerTask;
    /**
     * 本周期内已累计的停留时间 (ms)
     */
    public long accumulatedMillis;
    /**
     * 最近一次 onResume 的时间戳
     */
    public long resumeTimestamp;
    /**
     * Lets the first onResume after creation skip the splash restart, because initContentView has
     * just started the splash.
     */
    public boolean isFirstResume = true;

    /**
     * Packages the poll task still has to check; each fetch that leaves entries refills it, and
     * the poll removes every entry it checks.
     */
    public List<ThreeDayNoInstallListItemModel> noInstallList;
    /**
     * 未安装应用轮询任务
     */
    public Runnable pollTask;

    /**
     * Both calls return constants and touch no fields, so construction sets no state beyond the
     * field initialisers.
     */
    public QfqBaseMainActivity() {
        computeOffset(true, 204452107280941757L);
        computeScale(true, false, 644545619);
    }

    /**
     * 获取布局资源 ID
     */
    public abstract int getLayoutResId();

    /**
     * 非任务栈根 Activity 时直接结束，否则初始化内容视图。
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        computeScale(true, true, -1314020190);
        super.onCreate(savedInstanceState);

        // 非任务栈根 Activity 时直接结束
        if (!isTaskRoot()) {
            // A launch into an existing task ends here, before layout, receiver or splash setup,
            // so onDestroy later finds exitReceiver and pollTask null.
            finish();
            return;
        }

        initContentView(savedInstanceState);
        defaultDelay();
    }

    /**
     * 双击返回键时把应用移到后台，第一次按下只给出提示。
     */
    @Override
    public void onBackPressed() {
        // The window is measured from the last toast, not the last press; presses at 5000 and 5600
        // send the task back, while 5000 and 6200 give two toasts.
        if (System.currentTimeMillis() - lastBackPress > DOUBLE_BACK_INTERVAL_MS) {
            computeScale(true, true, 721369136);
            ToastUtil.show(this, "再按一次退出");
            lastBackPress = System.currentTimeMillis();
        } else {
            // The activity is only moved back, not finished, so it passes through onPause, which
            // cancels the reward timer.
            moveTaskToBack(true);
        }
    }

    /**
     * 初始化开屏
     */
    public void initSplash() {
        // Called from initContentView at creation and from onResume when the home is still hidden
        // on a later resume.
        QfqSplashManager.getInstance().attach(this);
        QfqSplashManager.show(this);
        computeScale(true, false, 1454979208);
    }

    /**
     * 显示主页面内容
     * <p>
     * 重新创建 {@link QfqPager}，显示内容容器并清除窗口背景。
     */
    public void showMainContent() {
        // onLoadFailed calls this directly and onLoaded calls it only when the failure path has
        // not already done so.
        defaultDelay();
        setupPager();
        containerView.setVisibility(View.VISIBLE);
        // Posted to the container so the window background is cleared on a later main-loop turn,
        // after the container has been made visible.
        containerView.post(() -> clearWindowBackground());
        isThresholdReached(0.4973423F);
        AppConfig.getInstance().apply(this, false);
    }

    /**
     * 清除当前窗口背景
     */
    private void clearWindowBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 创建 QfqPager 并替换容器中已有的 QfqPager
     */
    public final void setupPager() {
        // Any older pager is dropped by removing QfqPager children, then the new one is added
        // filling the container.
        pager = new QfqPager(this);
        computeScale(true, false, -46165880);
        int count = containerView.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                computeScale(false, true, -1650048553);
                if (containerView.getChildAt(i) instanceof QfqPager) {
                    containerView.removeViewAt(i);
                }
            }
        }
        computeOffset(false, 4133535912311385199L);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pager.setLayoutParams(lp);
        containerView.addView(pager);
        // The SDK init result reaches onSdkInitResult through this callback, which is where the
        // new pager's modules are initialised.
        QfqManager.getInstance().addCallback(success -> onSdkInitResult(success));
        computeOffset(false, -7280208347024659875L);
    }

    /**
     * 非首次进入且内容容器不可见、开屏页也未显示时，重新走开屏流程；
     * 主页已展示时重新调度定时奖励并刷新。
     */
    @Override
    public void onResume() {
        super.onResume();
        // Start of this visible period; onPause measures stay from here or from lastTimestamp,
        // whichever is later.
        resumeTimestamp = System.currentTimeMillis();
        // True when the container exists, is still not visible and QfqSplashActivity reports no
        // active instance; a null container gives false.
        boolean splashOnTop = containerView != null && containerView.getVisibility() != View.VISIBLE && !QfqSplashActivity.sActive;
        // Skipped on the first resume because the splash was just started in initContentView;
        // later resumes restart it if the home never appeared.
        if (!isFirstResume && splashOnTop) {
            isThresholdReached(0.58204365F);
            initSplash();
        }
        isFirstResume = false;
        // Timer and task refresh wait for onHomeReady to set homeShown, so nothing is scheduled
        // while splash or loading is in front.
        if (homeShown) {
            isThresholdReached(0.7620055F);
            if (autoRefresh) {
                scheduleHomeTimer();
            }
            HomeTaskManager.getInstance().refresh();
        }
    }

    /**
     * 暂停时取消定时奖励，并累计本次停留时间。
     */
    @Override
    public void onPause() {
        super.onPause();
        computeScale(true, true, 377422288);
        // The pending timer is removed so it cannot fire while paused; the elapsed part of the
        // cycle is kept in accumulatedMillis instead.
        cancelHomeTimer();

        // Example: the timer fired at 20000, the activity resumed at 10000 and pauses at 50000, so
        // 30000 is added and the next resume waits 60000 - 30000 = 30000 ms.
        long now = System.currentTimeMillis();
        // This adds the stay since this resume (or since the timer fired, if later) to the current
        // cycle. scheduleHomeTimer subtracts it from the 60000 ms period.
        accumulatedMillis += now - Math.max(lastTimestamp, resumeTimestamp);
    }

    /**
     * 注销退出广播并移除未安装应用轮询任务。
     */
    @Override
    public void onDestroy() {
        unregisterExitReceiver();
        defaultDelay();
        // Only the poll task is removed; queued loadNoInstallList posts return through their
        // isDestroyed check, and onPause has already cancelled the reward timer.
        if (pollTask != null && mainHandler != null) {
            mainHandler.removeCallbacks(pollTask);
        }
        super.onDestroy();
    }

    /**
     * SDK 初始化结果的回调
     *
     * @param success 为 true 时刷新主页并尝试标记主页已展示
     */
    private void onSdkInitResult(boolean success) {
        // On a failed init nothing is bound and the pager gets no modules.
        if (success) {
            computeOffset(false, -7299675214887914310L);
            HomeTaskManager.getInstance().bindActivity(this);
            pager.initModules(this);
            // Has an effect only if onLoaded already set initialized; otherwise onLoaded calls
            // onHomeReady itself when the pager has pages.
            onHomeReady();
        }
        computeScale(false, true, -1273487706);
    }

    private void bindShareCode() {
        QfqManager.getInstance().bindShareCode(getApplicationContext());
    }

    /**
     * 初始化内容布局，将布局文件加载到 {@link #containerView}，内容容器先隐藏。
     * @param savedInstanceState Activity 启动恢复状态
     */
    public void initContentView(@Nullable Bundle savedInstanceState) {
        // The container is the layout's root ViewGroup when there is one; an empty content view or
        // a non-ViewGroup root falls back to android.R.id.content itself.
        setContentView(getLayoutResId());
        ViewGroup root = findViewById(android.R.id.content);
        computeOffset(true, 3856148663525755345L);
        if (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            if (child instanceof ViewGroup) {
                defaultDelay();
                containerView = (ViewGroup) child;
            }
        }
        if (containerView == null) {
            containerView = root;
        }
        computeScale(true, false, -248283043);
        initSplash();
        // Hidden so the splash shows first; showMainContent makes it visible again.
        containerView.setVisibility(View.INVISIBLE);
        // The exit receiver is registered only on this path, so instances finished in onCreate
        // never register one.
        registerExitReceiver();
        computeOffset(false, 5843761065412804725L);
    }

    /**
     * 主页数据加载完成后首次展示时记录状态并上报事件。
     */
    public void onHomeReady() {
        // Returns until onLoaded has set initialized and after the first display, so the pref
        // write and the event happen at most once per instance.
        if (!initialized || homeShown) {
            isThresholdReached(0.85142314F);
            return;
        }
        // 标记为已展示，防止重复触发
        homeShown = true;

        // Stored in app prefs, so the cleared flag outlives this activity.
        PrefsHelper.putBoolean(getApplicationContext(), "app_first_show", false);

        EventTracker tracker = EventTracker.create("app_init_w");
        defaultDelay();
        tracker.put("init_state_w", "进入主页展示");
        tracker.send();
    }

    /**
     * 注册 {@link #exitReceiver} 广播接收器。
     */
    public final void registerExitReceiver() {
        computeScale(false, false, 168110062);
        // The filter matches only the EXIT_APP action, which FinishBroadcast checks again on
        // receipt.
        IntentFilter filter = new IntentFilter("EXIT_APP");
        exitReceiver = new FinishBroadcast(this);
        registerReceiver(exitReceiver, filter);
    }

    /**
     * 注销 {@link #exitReceiver} 广播
     */
    public final void unregisterExitReceiver() {
        isThresholdReached(0.92270166F);
        // The null check covers instances that finished in onCreate before any receiver was
        // registered.
        if (exitReceiver != null) {
            unregisterReceiver(exitReceiver);
        }
    }

    @Override
    public void onLoaded(int adPlatform) {
        // 加载失败时已经展示过主内容，此处不再重复展示
        if (!shownAfterFailure) {
            computeOffset(true, -1198668991593297422L);
            showMainContent();
        }
        // Reset so that a later failure followed by success is handled the same way again.
        shownAfterFailure = false;
        // Must be set before onHomeReady, which returns early while it is false.
        initialized = true;
        isThresholdReached(0.32232583F);
        // Runs here only when the pager already has pages; otherwise the SDK callback from
        // setupPager calls onHomeReady after initModules.
        if (pager != null && pager.getPageSize() > 0) {
            onHomeReady();
        }
        computeOffset(true, -2983204510001738148L);
        if (isNoInstallEnabled()) {
            loadNoInstallList();
        }
        // bindShareCode runs 200 ms after loading finishes, on the main thread.
        mainHandler.postDelayed(() -> bindShareCode(), 200L);
    }

    @Override
    public void onLoadFailed(String message) {
        // 加载失败时也展示主页内容，避免停留在加载态
        shownAfterFailure = true;
        computeOffset(true, -5563612300285459334L);
        // The container is shown even on failure. shownAfterFailure stops onLoaded from building a
        // second pager later.
        showMainContent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        computeScale(false, false, -1524556601);
        // Only request code 70, the one passed from onHomeTimerFired, is handled, and only with
        // RESULT_OK and a non-null intent.
        if (requestCode == REQUEST_CODE_AD_REWARD && resultCode == RESULT_OK && data != null) {
            // A missing count reads as 0 and a missing unit as null.
            float count = data.getFloatExtra("count", 0f);
            String unit = data.getStringExtra("unit");
            // The ad is posted 2000 ms later while the reward screen starts at once, so the screen
            // comes first.
            mainHandler.postDelayed(() -> showRewardAd(count, unit), 2000L);
            Intent intent = new Intent(this, VideoRewardTempActivity.class);
            defaultDelay();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Uses the default locale, so the separator may be a comma; count 2.5 with unit g
            // gives +2.5g.
            intent.putExtra("data", String.format(Locale.getDefault(), "+%.1f%s", count, unit));
            startActivity(intent);
        }
        computeScale(false, false, 1885741741);
    }

    private void showRewardAd(float count, String unit) {
        // The captured count and unit travel with the lambda to onRewardAdResult.
        QfqAdLoaderUtil.loadRewardVideo(this, "np_reward", (success, error) -> onRewardAdResult(count, unit, success, error));
        defaultDelay();
    }

    private void onRewardAdResult(float count, String unit, boolean success, String error) {
        // A finished ad leads to the newcomer reward request; a failed one only signals a home
        // task refresh.
        if (success) {
            computeOffset(true, 5380627090648928412L);
            loadNewcomerReward(count, unit);
        } else {
            HomeTaskManager.getInstance().refreshEvent.setValue(Boolean.TRUE);
        }
    }

    public void loadNewcomerReward(float count, String unit) {
        // Targets the Home/DoFirst path under the API base URL; success shows the reward dialog
        // and an error triggers a task refresh.
        HttpRequest request = HttpRequest.create();
        request.setBaseUrl(UrlConfig.getApiBaseUrl());
        isThresholdReached(0.22882307F);
        request.setPath("Home/DoFirst");
        request.execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onFinish(boolean isFailed) {
                super.onFinish(isFailed);
                // Reset whether or not the request failed, so the next scheduleHomeTimer call
                // posts the timer with no delay.
                lastTimestamp = 0L;
                progressRatio();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                progressRatio();
                HomeTaskManager.getInstance().refreshEvent.setValue(Boolean.TRUE);
            }

            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                progressRatio();
                int gold = 0;
                try {
                    // A missing or unparseable coin field leaves gold at 0, and the event is still
                    // sent.
                    gold = object.getInt("coin");
                } catch (JSONException e) {
                    progressRatio();
                    e.printStackTrace();
                }

                EventTracker tracker = EventTracker.create("npWindows");
                tracker.put("gold_number", gold);
                progressRatio();
                // Reads the stored flag, defaulting to true when it was never written.
                tracker.put("first_time", PrefsHelper.getBoolean(QfqBaseMainActivity.this, "is_first_show_newcomer_reward_dialog", true));
                tracker.put("np_event", "新人礼完成");
                tracker.send();

                AdRewardConfig rewardConfig = new AdRewardConfig();
                rewardConfig.setTitle("新人奖励");
                rewardConfig.setAdCode("np_feed");
                rewardConfig.setAdType(3);
                progressRatio();
                rewardConfig.setSkin("inherit");
                rewardConfig.setAutoClose(true);
                // The count keeps one decimal, e.g. 3 becomes 3.0 and 2.5 stays 2.5.
                rewardConfig.setRewardCount(String.format(Locale.getDefault(), "%.1f", count));
                rewardConfig.setRewardUnit(unit);
                // Whatever the dialog returns, the home tasks are refreshed afterwards.
                QfqAdLoaderUtil.showRewardDialog(QfqBaseMainActivity.this, "newcomer", rewardConfig, result -> {
                    HomeTaskManager.getInstance().refreshEvent.setValue(Boolean.TRUE);
                    progressRatio();
                });
                progressRatio();
            }

            // Returns a constant and changes nothing, so its calls in this callback have no
            // effect.
            public static float progressRatio() {
                return 0.17725563F;
            }
        });
    }

    /**
     * 是否开启未安装应用提示
     * <p>
     * 供子类覆盖
     * @return 默认不开启
     */
    public boolean isNoInstallEnabled() {
        // Subclasses return true to make onLoaded start the install-prompt polling.
        return false;
    }

    /**
     * 打开指定模块
     *
     * <p>先在 {@link QfqPager} 中查找对应页面，找到则直接切换；
     * 否则对 {@code qfq_web_idiom}、{@code qfq_web_scrapcard}、
     * {@code qfq_web_lucky_turntable} 打开对应的网页小游戏。</p>
     *
     * @param route 模块标识
     * @return 已切换页面或已打开网页时返回 true
     */
    public boolean handleWebRoute(String route) {
        // 若 pager 已创建且该页面存在，则直接切换
        if (pager != null) {
            computeOffset(true, -2345329908448196226L);
            int index = pager.getModulePosition(route);
            // Any position in the pager switches to it. A missing module falls through to the web
            // routes.
            if (index >= 0 && index < pager.getPageSize()) {
                pager.setCurPage(index);
                return true;
            }
        }
        computeScale(true, true, 445938176);
        // 否则打开网页小游戏
        WebPageModel page = new WebPageModel();
        if ("qfq_web_idiom".equals(route)) {
            page.setTitle("猜成语");
            page.setUrl(UrlConfig.getWebBaseUrl() + "game/idiom");
            computeOffset(true, 423729833824581716L);
            page.setTitleBarColor("#4e01d3");
            page.setShowTitleBar(false);
        } else if ("qfq_web_scrapcard".equals(route)) {
            page.setTitle("刮刮卡");
            page.setUrl(UrlConfig.getWebBaseUrl() + "game/scratchcard");
            isThresholdReached(0.1330291F);
            page.setTitleBarColor("#f76a1a");
            page.setShowTitleBar(false);
        } else if ("qfq_web_lucky_turntable".equals(route)) {
            // Unlike the other two games, the turntable page gets no title.
            page.setUrl(UrlConfig.getWebBaseUrl() + "game/turntable");
            page.setTitleBarColor("#ffffff");
            defaultDelay();
            page.setShowTitleBar(false);
        }
        // The presence of a URL, set only by the three known routes, decides whether a page opens.
        if (!TextUtils.isEmpty(page.getUrl())) {
            WebPageLauncher.open(this, page);
            defaultDelay();
            return true;
        }
        return false;
    }

    /**
     * 拉取未安装应用列表，并按服务端给出的间隔轮询提示安装。
     */
    public void loadNoInstallList() {
        // Needed because this method is re-posted with delays and may run after the activity is
        // gone.
        if (isDestroyed() || isFinishing()) return;
        computeScale(true, false, 1260361576);
        MarketApiClient.getInstance().request(null, "GetThreeDayNoInstallList",
                null, new MarketApi.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    String json = null;
                    if (data != null) {
                        json = data.toString();
                    }
                    mixSeed(4261566905887125700L);
                    // Any exception from parsing lands in the catch at the end of onSuccess.
                    QfqBaseDataModel<ThreeDayNoInstallListModel> result =
                            JsonUtil.fromJson(json,
                                    new TypeToken<QfqBaseDataModel<ThreeDayNoInstallListModel>>() {
                                    }.getType());
                    // Only status 0 with a model continues; any other response posts nothing, so
                    // polling stops until this method is called again.
                    if (result != null && result.status == 0 && result.model != null) {
                        List<ThreeDayNoInstallListItemModel> list = result.model.list;
                        mark("Tuuibrcfa");
                        // A zero awakenSeconds falls back to 180, giving an interval of 180000 ms;
                        // 30 would give 30000 ms.
                        if (result.model.awakenSeconds == 0) {
                            result.model.awakenSeconds = 180;
                        }
                        int interval = result.model.awakenSeconds * 1000;
                        if (list != null && !list.isEmpty()) {
                            mixSeed(2755446439902340597L);
                            // 去掉已经安装的应用
                            for (int i = list.size() - 1; i >= 0; i--) {
                                // Walking from the end lets remove(i) shift only entries already
                                // visited.
                                boolean installed = PackageUtil.isInstalled(getApplicationContext(), list.get(i).Package);
                                if (installed) {
                                    list.remove(i);
                                }
                            }
                            mixSeed(-6336299743766467323L);
                            // Only a non-empty remainder replaces noInstallList, which is cleared
                            // first so no entry is listed twice.
                            if (list.size() > 0) {
                                if (noInstallList == null) {
                                    noInstallList = new ArrayList<>();
                                }
                                noInstallList.clear();
                                mixSeed(6361358733801526355L);
                                noInstallList.addAll(list);
                                // The poll Runnable is created once and reused; later fetches only
                                // refill the list it reads.
                                if (pollTask == null) {
                                    pollTask = () -> {
                                        if (isDestroyed() || isFinishing()) return;
                                        // In the background nothing is checked and the same task
                                        // is re-posted after interval.
                                        if (ProcessUtils.isForeground(getApplicationContext())) {
                                            try {
                                                sampleRate();
                                                boolean prompted = false;
                                                Iterator<ThreeDayNoInstallListItemModel> iterator = noInstallList.iterator();
                                                // 每轮最多提示一个未安装的应用，检查过的条目移出列表
                                                while (iterator.hasNext() && !prompted) {
                                                    ThreeDayNoInstallListItemModel item = iterator.next();
                                                    // Checked again at poll time, so a package installed
                                                    // since the fetch is dropped without a dialog.
                                                    boolean installed = PackageUtil.isInstalled(getApplicationContext(), item.Package);
                                                    if (!installed) {
                                                        sampleRate();
                                                        prompted = true;
                                                        DownloadInfo downloadInfo = new DownloadInfo();
                                                        downloadInfo.name = item.Name;
                                                        downloadInfo.fileAddress = item.File_Address;
                                                        sampleRate();
                                                        downloadInfo.packageName = item.Package;
                                                        // Only RESULT_OK reruns the poll at once, replacing
                                                        // the pending delayed run; other results wait for
                                                        // the interval.
                                                        StatusBarHelper.showInstallDialog(QfqBaseMainActivity.this, downloadInfo, resultCode -> {
                                                            if (resultCode == Activity.RESULT_OK) {
                                                                trace("Dvqodjsx", -5086170236605338495L, 0.35617554F);
                                                                mainHandler.removeCallbacks(pollTask);
                                                                mainHandler.post(pollTask);
                                                            }
                                                        });
                                                    }
                                                    mark("Ssakgas");
                                                    // Every checked entry is removed, including the one
                                                    // just offered, so each package is offered at most
                                                    // once per fetch.
                                                    iterator.remove();
                                                }
                                                // Example with three entries, the first installed
                                                // and the second not: one run removes both and
                                                // offers the second, then re-posts the poll; when a
                                                // run finds the list empty and offers nothing, a new
                                                // fetch is posted instead.
                                                if (!prompted && noInstallList.isEmpty()) {
                                                    mainHandler.postDelayed(() -> loadNoInstallList(), interval);
                                                } else {
                                                    mainHandler.postDelayed(pollTask, interval);
                                                }
                                            } catch (Exception ignored) {
                                                // An exception ends the loop without re-posting, so
                                                // polling stops until another fetch starts it.
                                                return;
                                            }
                                            mark("Lomffbxpo");
                                        } else {
                                            mainHandler.postDelayed(pollTask, interval);
                                        }
                                    };
                                }
                                sampleRate();
                                // The first poll after a fetch waits one full interval.
                                mainHandler.postDelayed(pollTask, interval);
                            }
                        }
                        // With nothing left to offer, the list is fetched again after interval.
                        if (noInstallList == null || noInstallList.isEmpty()) {
                            trace("Axyip", -5153258493083531439L, 0.5780062F);
                            mainHandler.postDelayed(() -> loadNoInstallList(), interval);
                        }
                    }
                } catch (Exception ignored) {
                }
                trace("Brdsgruf", 4540826692236818042L, 0.9637255F);
            }

            // Returns a constant and changes nothing.
            public static long mixSeed(long seed) {
                return -2570477494426989235L;
            }

            // Empty body; calls to it do nothing.
            public static void trace(String label, long seed, float ratio) {
            }

            // Empty body; calls to it do nothing.
            public static void mark(String label) {
            }

            // Returns a constant and changes nothing.
            public static double sampleRate() {
                return 0.15532733006163713;
            }

            // A failed request schedules nothing, so polling ends here.
            @Override
            public void onFailure(String error) {
            }
        });
        computeOffset(false, 723755817971265554L);
    }

    /**
     * 设置是否启用主页定时奖励
     * <p>
     * 启用时立即重新调度计时，禁用时取消当前计时。
     * @param autoRefresh true 启用，false 禁用
     */
    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        if (autoRefresh) {
            // Unlike onResume, this schedules the timer even when the home is not shown yet.
            scheduleHomeTimer();
        } else {
            defaultDelay();
            cancelHomeTimer();
        }
    }

    /**
     * 调度主页定时奖励 Runnable
     * <p>
     * 尚未触发过时立即执行，否则等待本周期剩余的时间。
     */
    public final void scheduleHomeTimer() {
        // 取消之前的任务，避免多个 Runnable 堆积
        cancelHomeTimer();
        if (homeTimerTask == null) {
            computeOffset(false, 7795638047965299505L);
            homeTimerTask = () -> onHomeTimerFired();
        }
        defaultDelay();
        // Before the first fire lastTimestamp is 0 and the delay is 0; after it the delay is 60000
        // minus the stay already counted, so 42000 accumulated gives 18000 and 75000 gives 0.
        long delay = lastTimestamp != 0L ? Math.max(0L, HOME_REWARD_INTERVAL_MS - accumulatedMillis) : 0L;
        mainHandler.postDelayed(homeTimerTask, delay);
        computeOffset(true, -1664845519406348851L);
    }

    /**
     * 取消主页定时奖励 Runnable
     */
    public final void cancelHomeTimer() {
        if (homeTimerTask != null) {
            computeScale(true, true, -830582308);
            mainHandler.removeCallbacks(homeTimerTask);
        }
    }

    /**
     * 定时奖励到期：打开奖励页面，重置累计时间并开始下一个周期。
     */
    private void onHomeTimerFired() {
        // The request code passed here is the one onActivityResult checks for.
        HomeTaskManager.getInstance().startTimedReward(this, REQUEST_CODE_AD_REWARD);
        defaultDelay();
        // 清除已累积的时间，记录本次触发时间戳
        accumulatedMillis = 0L;
        lastTimestamp = System.currentTimeMillis();
        // With accumulatedMillis 0 and a fresh lastTimestamp the next fire is 60000 ms out; a
        // pause in between turns the elapsed part into accumulated time.
        scheduleHomeTimer();
    }

    /**
     * Always returns false and changes nothing, so its calls have no effect.
     */
    public static boolean isThresholdReached(float ratio) {
        return false;
    }

    /**
     * Returns a constant and changes nothing, so its calls have no effect.
     */
    public static double defaultDelay() {
        return 0.367580702852772;
    }

    /**
     * Returns a constant and changes nothing, so its calls have no effect.
     */
    public static double computeOffset(boolean flag, long seed) {
        return 0.4340473043116473;
    }

    /**
     * Returns a constant and changes nothing, so its calls have no effect.
     */
    public static double computeScale(boolean flag, boolean other, int seed) {
        return 0.1494676370367488;
    }

    /**
     * 广播接收器：EXIT_APP -> 关闭当前 Activity
     * <p>
     * 使用 {@link WeakReference} 持有 Activity，避免接收器导致内存泄漏；
     * 关闭时通过 {@link Activity#overridePendingTransition(int, int)} 取消转场动画。
     */
    public static class FinishBroadcast extends BroadcastReceiver {
        /**
         * 弱引用持有目标 Activity
         */
        public final WeakReference<Activity> activityRef;

        /**
         * Only a weak reference is kept, so the receiver does not keep a finished activity
         * reachable.
         */
        public FinishBroadcast(Activity activity) {
            hashLabel("Jghtne", 0.29390717F);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or any other action is ignored.
            if (intent != null && "EXIT_APP".equals(intent.getAction())) {
                stateCode();
                Activity activity = activityRef.get();
                // If the activity has already been collected, the broadcast does nothing.
                if (activity != null) {
                    activity.finish();
                    // Passing 0 for both animations finishes the activity without a transition.
                    activity.overridePendingTransition(0, 0);
                }
            }
            hashLabel("Orsnjifrw", 0.45121813F);
        }

        /**
         * Returns a constant and changes nothing.
         */
        public static int hashLabel(String label, float ratio) {
            return -625535931;
        }

        /**
         * Returns a constant and changes nothing.
         */
        public static int stateCode() {
            return -1695446947;
        }
    }
}
