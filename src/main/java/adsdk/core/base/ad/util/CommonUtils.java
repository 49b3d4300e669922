package adsdk.core.base.ad.util;

/**
 * Small helpers of the ad SDK.
 */
public class CommonUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The pull-video dialog always shows its video tip: no setting in the SDK turns it off. */
    public static boolean isVideoTipVisible() {
        return true;
    }
}
