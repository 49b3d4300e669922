package ran3.in2.hwlxviemuh.ad;

import android.app.Activity;
import android.view.ViewGroup;

import adcore.sdk.open.api.AdCallbacks;
import adnet.AdNetwork;
import adsdk.core.base.ad.util.AdConfigStore;
import common.sdk.open.listener.AdListenerAdapter;
import lib.base.base.ad.AdLoadCallback;
import lib.base.base.ad.FeedAdConfig;
import sdk.core.base.ad.AdRewardConfig;

/**
 * The SDK's ad calls for its screens: reward videos, feed ads and the reward dialogs. A position code is mapped to the
 * network's ad id through the ad config, and the ad is fetched and drawn by the network.
 */
public class QfqAdLoaderUtil {

    /** Called when a reward dialog is closed, with the ad id of its feed ad. */
    public interface DialogCallback {
        void onFinish(String codeId);
    }

    /** Plays a reward video; the callback gets true only when it is closed after it showed. */
    public static void loadRewardVideo(Activity activity, String adCode, AdLoadCallback callback) {
        String codeId = AdConfigStore.codeIdFor(adCode);
        AdNetwork.showFullScreen(activity, codeId, new AdNetwork.Listener() {
            @Override
            public void onClose(boolean rewarded) {
                callback.onResult(rewarded, codeId);
                callback.onAdClose();
            }

            @Override
            public void onError(int code, String message) {
                callback.onResult(false, message);
            }
        });
    }

    /** adType names the kind of video ad (4: the check-in reward video); each plays full-screen. */
    public static void loadRewardVideoAd(Activity activity, int adType, String adCode, AdLoadCallback callback) {
        loadRewardVideo(activity, adCode, callback);
    }

    /** A full-screen ad that must be watched to the end. */
    public static void loadRewardAd(Activity activity, String adCode, AdLoadCallback callback) {
        loadRewardVideo(activity, adCode, callback);
    }

    /** Loads a feed ad into the container; height 0 lets the ad choose its height. The listener may be null. */
    public static void loadFeedAd(Activity activity, ViewGroup container, int widthPx, int heightPx, String adCode,
                                  AdListenerAdapter listener) {
        AdNetwork.show(container, AdConfigStore.codeIdFor(adCode), widthPx, heightPx,
                new AdCallbacks.Relay(listener != null ? listener : new AdListenerAdapter()));
    }

    public static void loadFeedAd(Activity activity, ViewGroup container, String adCode, AdListenerAdapter listener) {
        loadFeedAd(activity, container, 0, 0, adCode, listener);
    }

    /** The reward result dialog of a scene, with its feed ad. */
    public static void showRewardDialog(Activity activity, String scene, AdRewardConfig config, DialogCallback callback) {
        new QfqAdRewardDialog(activity, config.title, config.rewardCount + config.rewardUnit, null, config.adCode,
                config.autoClose, callback).show();
    }

    /** The coin dialog of a scene, with its feed ad. */
    public static void showFeedAd(Activity activity, String scene, FeedAdConfig config, DialogCallback callback) {
        String coins = config.showCoin ? "+" + config.coin + config.coinName : null;
        new QfqAdRewardDialog(activity, null, coins, config.subTitle, config.adPosition, false, callback).show();
    }
}
