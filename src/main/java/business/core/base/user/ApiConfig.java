package business.core.base.user;

import ran3.in2.hwlxviemuh.sdk.QfqManager;

/**
 * The SDK API's host: the test (http) host when the config's test environment is on.
 */
public class ApiConfig {

    public static String getBaseUrl() {
        if (QfqManager.getInstance().getConfig() != null && QfqManager.getInstance().getConfig().isTestEnvironment()) {
            return "http://test.server.example/";
        }
        return "https://api.server.example/";
    }
}
