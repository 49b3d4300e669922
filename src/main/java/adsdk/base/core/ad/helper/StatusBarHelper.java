package adsdk.base.core.ad.helper;

/**
 * Holds the id of the logged-in user, which the ad slots carry; login sets it, logout clears it (null).
 */
public class StatusBarHelper {

    private static volatile String userId;

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
