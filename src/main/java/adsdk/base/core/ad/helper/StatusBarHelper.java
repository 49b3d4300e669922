package adsdk.base.core.ad.helper;

import business.core.base.user.UserModel;
import business.core.base.user.UserState;

/**
 * The id of the logged-in user, which the ad slots carry: the openId that login left in UserState (null when none).
 */
public class StatusBarHelper {

    public static String getUserId() {
        UserModel user = UserState.getInstance().getUser();
        return user == null ? null : user.openId;
    }
}
