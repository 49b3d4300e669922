package adsdk.core.base.ad;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import ran9.opqo7.hewin.tool.model.QfqAdSlot;
import ran9.opqo7.hewin.tool.model.QfqUserInfo;

/**
 * The ad SDK's entry: creates the banner and dialog ads for a slot, and holds the user centre the login hands in.
 */
public class AdManager {

    /** The logged-in user, as the ad dialogs read it. */
    public interface UserCenter {
        QfqUserInfo getUserInfo();
    }

    private static final AdManager INSTANCE = new AdManager();
    private static UserCenter userCenter;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static UserCenter getUserCenter() {
        return userCenter;
    }

    public static void setUserCenter(UserCenter center) {
        userCenter = center;
    }

    /** Null when the slot names no ad code. */
    public BannerAd createBannerAd(QfqAdSlot slot, FragmentActivity activity) {
        return slot.getAdCode() == null ? null : new BannerAd(slot);
    }

    /** Null when the slot names no ad code or the activity is finishing. */
    public DialogAd createDialogAd(QfqAdSlot slot, Activity activity) {
        return slot.getAdCode() == null || activity.isFinishing() ? null : new DialogAd(slot, activity);
    }
}
