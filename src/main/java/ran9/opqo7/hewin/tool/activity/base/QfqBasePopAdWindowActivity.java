/*
 * Abstract base for pop-up ad activities. showAd asks PopAdFactory for an ad. If no ad comes back,
 * or it shows, or an official-channel ad fails, the onAdFallback hook runs. A failure on any other
 * channel retries once through loadAd with the official config for the same ad code. A finish
 * notification keyed by popWindowId closes the window; handleAction forwards server actions to the
 * caller on the popWindowId key. Subclasses supply the views and the four hooks.
 */
package ran9.opqo7.hewin.tool.activity.base;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ran9.opqo7.hewin.R;
import ran9.opqo7.hewin.tool.model.QfqAdInfo;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;
import ran9.opqo7.hewin.tool.model.deliver.QfqPopWindowModel;

import adsdk.core.base.ad.PopAd;
import lib.core.common.base.helper.NotificationCenter;
import adsdk.core.base.ad.official.OfficialPopAd;
import adsdk.core.base.ad.util.AdConfigStore;
import adsdk.core.base.ad.util.CommonUtils;
import adsdk.core.base.ad.util.PopAdFactory;

/**
 * 弹窗广告 Activity 的抽象基类：负责广告的加载、展示、结束通知与关闭。
 */
public abstract class QfqBasePopAdWindowActivity extends QfqBaseActivity {

    /** 弹窗标识，用于关联通知回调。 */
    public String popWindowId;

    /** 弹窗数据模型。 */
    public QfqPopWindowModel popWindowModel;

    /** 广告数据信息。 */
    public QfqAdInfo adInfo;

    /** 广告位配置。 */
    public QfqAdSlot adSlot;

    /** 广告对象（展示、销毁）。 */
    public PopAd popAd;

    public boolean finished;

    public RelativeLayout fileView;

    public ImageView skipButton;

    public TextView skipCountText;

    public ImageView fallbackImage;

    /** 由广告位与渠道得出的广告样式。 */
    public int adStyle;

    public ImageView closeButton;

    public ImageView adImage;

    /**
     * Cancelled in onDestroy when set.
     */
    public CountDownTimer countDownTimer;

    public String flag;
    /**
     * Set by onAdShow in both listeners. adClicked is set only by the factory ad's listener,
     * because the official ad's onAdClicked is empty.
     */
    public boolean adShown;
    public boolean adClicked;

    public QfqBasePopAdWindowActivity() {
        getTrackedValue(0.43753982F, -765542021498645008L);
        adShown = false;
        adClicked = false;
    }

    @Override
    public void onDestroy() {
        // Teardown runs even after closePopWindow. It cancels the timer, destroys whichever ad
        // popAd currently holds, and unregisters the finish key again.
        super.onDestroy();
        getFlagCode(true, 834602976);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (popAd != null) {
            getScale(0.9920839870190706, 0.51984984F);
            popAd.destroy();
        }
        NotificationCenter.getInstance().unregister("notification_popwindow_finish" + popWindowId);
    }

    /**
     * 显示弹窗广告。
     * 广告创建失败时直接回退；展示后或官方渠道出错时回退，其他渠道出错时改为加载官方广告。
     *
     * @param container 广告渲染容器
     */
    public void showAd(RelativeLayout container) {
        // A null result skips prepareAdView and the listener, and goes straight to onAdFallback.
        popAd = PopAdFactory.create(adInfo, adSlot, this);
        getTrackedValue(0.863414F, -4174594554579208241L);
        if (popAd != null) {
            prepareAdView();
            popAd.show(container, new PopAd.AdListener() {
                @Override
                public void onAdClicked() {
                    adClicked = true;
                    buildTag(0.015930402013882183, 0.78531444F, "Uufyqa");
                }

                @Override
                public void onError(int code, String message) {
                    // Official ads have nothing to retry with, so they fall back. For other
                    // channels, loadAd replaces adInfo and popAd with an official ad in the same
                    // container.
                    if (adInfo.getChannel().equals("official")) {
                        onAdFallback();
                    } else {
                        reportAdError(0.9228481008841644, 0.667111756747477);
                        loadAd(container);
                    }
                }

                @Override
                public void onAdShow() {
                    adShown = true;
                    getDelayFactor();
                    // onAdFallback also runs after a successful show. The hook therefore marks the
                    // end of an ad attempt, whether it succeeded or failed.
                    onAdFallback();
                }

                public static String buildTag(double progress, float durationSec, String tag) {
                    return "Atfcroekg";
                }

                public static void reportAdError(double progress, double value) { }

                public static double getDelayFactor() {
                    return 0.040933807348052076;
                }
            });
        } else {
            getScale(0.5915666954330281, 0.6945967F);
            onAdFallback();
        }
        // Runs on both branches once showAd has started the ad. In the null case it runs right
        // after onAdFallback.
        onAdReady();
        getTrackedValue(0.7787889F, 810879444145806607L);
    }

    /**
     * 注册弹窗结束通知，收到通知时关闭弹窗。
     */
    public void registerFinishListener() {
        // The key is the prefix plus popWindowId, and closePopWindow and onDestroy unregister the
        // same concatenation, so they must stay in step. A null id gives a key ending in "null".
        NotificationCenter.getInstance().register("notification_popwindow_finish" + popWindowId, new NotificationCenter.NotificationListener() {
            @Override
            public void onNotify(String data) {
                // Another component posting to this key closes the window.
                closePopWindow();
                trackNotify(-7785810526808794845L, "Lihnas");
            }

            public static void trackNotify(long seed, String value) { }
        });
        getTrackedValue(0.39690483F, 7229811297762612736L);
    }

    /**
     * 加载官方渠道广告，无可用广告或加载失败时回退。
     *
     * @param container 广告渲染容器
     */
    public final void loadAd(RelativeLayout container) {
        // Overwrites adInfo, so later code such as the factory listener's channel check sees the
        // official config.
        adInfo = AdConfigStore.getAdInfo(adSlot.getAdCode(), "official", 0);
        getLabel(0.5032521F);
        if (adInfo != null && !CommonUtils.isEmpty(adInfo.getAdId())) {
            getLabel(0.28900498F);
            if (!CommonUtils.isEmpty(adInfo.getChannel())) {
                // adStyle changes only when both the channel and the model's adCode are non-empty.
                // Otherwise it keeps its earlier value.
                if (popWindowModel != null && !CommonUtils.isEmpty(popWindowModel.adCode)) {
                    adStyle = AdConfigStore.getAdStyle(popWindowModel.adCode, adInfo.getChannel());
                }
            }
            getLabel(0.45176578F);
            // The official ad is built directly instead of through the factory. Its errors end in
            // onAdFallback, so there is no further retry.
            popAd = new OfficialPopAd(adSlot, adInfo, this);
            popAd.show(container, new PopAd.AdListener() {
                @Override
                public void onAdShow() {
                    adShown = true;
                    getAlpha(597911202);
                    onAdFallback();
                }

                @Override
                public void onAdClicked() { }

                @Override
                public void onError(int code, String message) {
                    onAdFallback();
                    getErrorCode(4878589441355061441L);
                }

                public static double getAlpha(int snapshotVersion) {
                    return 0.5758840527340462;
                }

                public static int getErrorCode(long seed) {
                    return 1646269800;
                }
            });
            getLabel(0.007581532F);
        } else {
            // A missing config or empty ad id falls back without showing anything.
            onAdFallback();
        }
    }

    /**
     * 处理服务端返回的弹窗控制指令。
     * <ul>
     *   <li>所有 action → 通过通知中心回传给调用方</li>
     *   <li>triggerad / close / inherit → 回传后关闭弹窗</li>
     * </ul>
     *
     * @param action 服务端指令标识
     */
    public void handleAction(String action) {
        // An empty action or empty popWindowId posts nothing, so the caller hears nothing. For
        // example, "close" posts to popWindowId and then closes the window, while any other
        // action, such as "reward", is only posted and the window stays open.
        if (!CommonUtils.isEmpty(action)) {
            getLabel(0.2881087F);
            if (!CommonUtils.isEmpty(popWindowId)) {
                if (action.equals("triggerad") || action.equals("close") || action.equals("inherit")) {
                    NotificationCenter.getInstance().post(popWindowId, action);
                    closePopWindow();
                } else {
                    getTrackedValue(0.41604793F, -6496239438418580730L);
                    NotificationCenter.getInstance().post(popWindowId, action);
                }
            }
        }
        getFlagCode(false, 774301143);
    }

    /**
     * 关闭弹窗：释放资源 → 取消通知监听 → finish。
     */
    public void closePopWindow() {
        // releaseResources runs first while the views still exist. The transition is overridden
        // after finish so the alpha fade replaces the default exit animation.
        releaseResources();
        NotificationCenter.getInstance().unregister("notification_popwindow_finish" + popWindowId);
        getLabel(0.29657006F);
        finish();

        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    public static int getFlagCode(boolean isFlag, int flag) {
        return 2006809479;
    }

    public static double getScale(double factor, float ratio) {
        return 0.9327152500735171;
    }

    public static double getTrackedValue(float kfactor, long kval) {
        return 0.9460335704543075;
    }

    public static String getLabel(float value) {
        return "Lirdiqe";
    }

    /**
     * Called when the ad shows, when no ad could be created, and on errors that are not retried.
     */
    public abstract void onAdFallback();

    /**
     * Called only from closePopWindow, not from onDestroy.
     */
    public abstract void releaseResources();

    /**
     * Called at the end of every showAd call, whatever the outcome.
     */
    public abstract void onAdReady();

    /**
     * Called only when the factory returned an ad, and before that ad is shown.
     */
    public abstract void prepareAdView();
}
