package platform.core.base.main.net;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import foundation.core.base.EventTracker;
import platform.core.base.main.RewardPopupHelper;

/**
 * The check-in's reward helpers: the reward popup, the record of its button actions, and today's count of the reward
 * ads of a type that were watched for a check-in ("tadc").
 */
public class StatusBarHelper {

    private static final Map<Integer, Integer> AD_COUNTS = new HashMap<>();
    private static String countDay;

    public static RewardPopupHelper createPopupHelper() {
        return new RewardPopupHelper();
    }

    /** Records a reward popup's button action (e.g. "double") as an event. */
    public static void recordAction(String type) {
        EventTracker.create("rewardPopupAction").put("action", type).send();
    }

    /** Counts the ad of the type just watched and returns how many of that type were watched today. */
    public static synchronized int getTadc(int adType) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (!today.equals(countDay)) {
            countDay = today;
            AD_COUNTS.clear();
        }
        return AD_COUNTS.merge(adType, 1, Integer::sum);
    }
}
