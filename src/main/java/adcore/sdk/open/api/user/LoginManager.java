package adcore.sdk.open.api.user;

import adsdk.base.core.ad.helper.StatusBarHelper;

/**
 * Whether a user is logged in: login leaves the user in UserState, whose openId StatusBarHelper reads.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        String userId = StatusBarHelper.getUserId();
        return userId != null && !userId.isEmpty();
    }
}
