package adsdk.core.base.api.helper;

/**
 * Whether the splash has been shown since the last login.
 */
public class SplashState {
    private static boolean shown;

    public static void setShown(boolean value) {
        shown = value;
    }

    public static boolean isShown() {
        return shown;
    }
}
