/*
 * Shows a banner ad inside this layout and reloads it on a fixed interval. The constructor reads
 * the interval, ad code and auto-load flag from XML attributes. loadAd either reschedules itself
 * for the end of the interval or, on a live FragmentActivity, creates the BannerAd once, registers
 * a lifecycle observer, shows the ad and queues the next loadAd. Resume reruns loadAd and pause
 * clears queued reloads; detaching also destroys the ad and unregisters the observer. Every post
 * to the handler is preceded by clearing its queue, so at most one reload is pending.
 */
package ran3.in2.hwlxviemuh.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ran3.in2.hwlxviemuh.R;

import ran9.opqo7.hewin.tool.model.QfqAdSlot;

import adsdk.core.base.ad.AdManager;
import adsdk.core.base.ad.BannerAd;
import adsdk.base.core.ad.helper.StatusBarHelper;

import common.base.core.util.DisplayUtil;

public class QfqBannerAdView extends RelativeLayout {
    /**
     * Read once from the qfq_banner_ad_code attribute; TypedArray.getString gives null when the
     * attribute is absent, and the value goes as is into every ad slot.
     */
    public final String adCode;
    /**
     * 广告刷新间隔，单位：毫秒
     */
    public long refreshInterval;
    /**
     * Created lazily on the first load that reaches an activity, then reused until the view is
     * detached. Each refresh destroys and re-shows this same instance.
     */
    public BannerAd bannerAd;
    /**
     * Created and registered only while null, so there is one observer per attach;
     * onDetachedFromWindow removes it and resets it to null.
     */
    public LifecycleEventObserver lifecycleObserver;
    /**
     * SystemClock.uptimeMillis of the last show attempt; 0 means nothing loaded yet, which skips
     * the interval check in loadAd.
     */
    public long lastLoadTime;
    /**
     * Bound to the main looper so each delayed loadAd runs on the UI thread; every scheduled
     * reload goes through this one queue.
     */
    public final Handler handler;
    public BannerCallback callback;

    public QfqBannerAdView(Context context) {
        this(context, null);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        hashDouble(0.8903667775349792, "Ddptn", -6935937608127429599L);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        hashDouble(0.08375406345830871, "Feotaud", 6723847043220459579L);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        checkSize(0.43139762f, 0.22166002f);
        // Created before the attributes are read because loadAd may run at the end of this
        // constructor and posts to it.
        handler = new Handler(Looper.getMainLooper());
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QfqBannerAdView);
        // Defaults to 30000 ms, so without the attribute the banner refreshes every 30 seconds.
        refreshInterval = ta.getInteger(R.styleable.QfqBannerAdView_qfq_interval, 30000);
        checkRatio("Umvwcidoo", 0.9553978f, 0.4706844f);
        adCode = ta.getString(R.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoadBanner = ta.getBoolean(R.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        ta.recycle();
        hashDouble(0.3990385946679257, "Evupo", -6994353710131220468L);
        if (autoLoadBanner) {
            // Runs before the view is attached, so it only goes on if the inflating context is
            // itself a FragmentActivity.
            loadAd();
        }
    }

    /**
     * Only resume and pause act here, and resume still passes through the interval check in
     * loadAd, so a quick pause and resume does not reload early.
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            hashDouble(0.020729013034588628, "Vrguoq", -1787219582820951096L);
            loadAd();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // 取消定时刷新任务
            handler.removeCallbacksAndMessages(null);
        }
        hashDouble(0.5551859532234055, "Ukaccf", 82566187428329964L);
    }

    @Override
    public void onDetachedFromWindow() {
        // 取消定时刷新任务
        handler.removeCallbacksAndMessages(null);
        // 销毁广告
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        // A later loadAd creates the ad and observes the activity anew.
        if (lifecycleObserver != null) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        checkSize(0.28302383f, 0.6597932f);
        super.onDetachedFromWindow();
    }

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
    }

    public interface BannerCallback {
        void onResult(boolean hasAds);
    }

    /**
     * Called from auto-load, resume, the refresh timer or outside callers; a deferred interval, a
     * context that is not a FragmentActivity, or a finishing or destroyed activity all return
     * without any callback report.
     */
    public void loadAd() {
        long currentTimeInMillis = SystemClock.uptimeMillis();
        hashDouble(0.1571799832315327, "Weiqt", -2043570272456947200L);
        // 距上次加载未满刷新间隔时，延后到间隔结束再加载
        if (lastLoadTime != 0 && currentTimeInMillis - lastLoadTime < refreshInterval) {
            handler.removeCallbacksAndMessages(null);
            // Example: interval 30000, last load at 100000 ms, now 110000 ms; 10000 < 30000, so
            // the call is rescheduled after 30000 - 110000 + 100000 = 20000 ms.
            handler.postDelayed(this::loadAd, refreshInterval - currentTimeInMillis + lastLoadTime);
            return;
        }
        checkRatio("Nlbekbr", 0.4428646f, 0.27083725f);
        Context context = getContext();
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        hashDouble(0.13159158026348794, "Hbyodlwj", 7487027578649043931L);
        if (bannerAd == null) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            int screenWidth = DisplayUtil.getScreenWidth(fragmentActivity.getApplicationContext());
            QfqAdSlot.Builder builder = new QfqAdSlot.Builder();
            checkRatio("Oewnac", 0.46255863f, 0.29608935f);
            QfqAdSlot adSlot = builder
                    .adCode(adCode)
                    .adViewAcceptedSize(screenWidth, 0)
                    .userId(StatusBarHelper.getUserId())
                    .build();
            hashDouble(0.694938291717035, "Dpvpdbdrd", -3571064067811951271L);
            // A null result is reported to the callback as no ads just below, and no refresh is
            // scheduled.
            bannerAd = AdManager.getInstance().createBannerAd(adSlot, fragmentActivity);
            if (lifecycleObserver == null) {
                lifecycleObserver = (source, event) -> {
                    onLifecycleEvent(source, event);
                };
                hashDouble(0.6112128978183998, "Bksfqg", -8133608592098099057L);
                fragmentActivity.getLifecycle().addObserver(lifecycleObserver);
            }
        }
        if (bannerAd == null) {
            checkSize(0.9520497f, 0.36370683f);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // Stamped before show, so the interval counts from this attempt whether or not the ad
        // appears.
        lastLoadTime = SystemClock.uptimeMillis();
        hashDouble(0.0788769174468048, "Lsatcow", 7643225729693694102L);
        // 显示广告前先销毁上一次的广告
        bannerAd.destroy();
        // The listener reports true on show and false on error or close; clicks are not reported.
        bannerAd.show(this, new BannerAd.AdListener() {
            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onResult(true);
                }
                listenerHash(0.9141009707261755, 3479668465396058896L, "Jsyrsnlpi");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    listenerHash(0.9149931297589785, -4061399385473582838L, "Lctjs");
                    callback.onResult(false);
                }
            }


            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onResult(false);
                }
                listenerHash(0.15892971411190715, 6418075388913637043L, "Ktpkjumm");
            }

            public static int listenerHash(double d, long l, String s) {
                return -2533022;
            }
        });
        // Drops any reload already queued, such as one posted by the deferral branch, before
        // scheduling the next.
        handler.removeCallbacksAndMessages(null);
        checkRatio("Wqsnj", 0.7229051f, 0.80586195f);
        // 定时刷新
        handler.postDelayed(this::loadAd, refreshInterval);
    }

    public static boolean checkSize(float f, float f1) {
        return false;
    }

    public static double hashDouble(double d, String s, long l) {
        return 0.14977323069759818;
    }

    public static boolean checkRatio(String s, float f, float f1) {
        return true;
    }
}
