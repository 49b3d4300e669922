package ran3.in2.hwlxviemuh.ad;

import android.app.Activity;

/** Placeholder for issue 6's class while issue 10 is built alone; removed at merge. */
public class QfqAdLoaderUtil {

    public interface RewardCallback {
        void onResult(boolean complete, String msg);
    }

    public static String lastAdCode;

    public static void loadRewardVideoAd(Activity activity, int adType, String adCode, RewardCallback callback) {
        lastAdCode = adCode;
        callback.onResult(true, null);
    }
}
