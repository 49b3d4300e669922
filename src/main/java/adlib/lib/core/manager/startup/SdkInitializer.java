package adlib.lib.core.manager.startup;

/**
 * Starts the SDK parts that wait for the privacy agreement (called by the Application once it is agreed).
 */
public class SdkInitializer {
    private static boolean started;

    public static void init() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
