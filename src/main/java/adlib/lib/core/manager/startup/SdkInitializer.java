package adlib.lib.core.manager.startup;

/**
 * Starts the SDK parts that wait for the privacy agreement (called once it is agreed). The ad networks are the
 * stand-in in stubs/adnet, which needs no start, so there is nothing to start here yet.
 */
public class SdkInitializer {

    public static void init() {
    }
}
