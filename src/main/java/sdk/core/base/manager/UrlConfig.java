package sdk.core.base.manager;

import business.core.base.user.ApiConfig;

/**
 * The SDK's hosts: the API (the config's host) and its web pages (web/ under it). Both end with '/'.
 */
public class UrlConfig {

    public static String getApiBaseUrl() {
        return ApiConfig.getBaseUrl();
    }

    public static String getWebBaseUrl() {
        return ApiConfig.getBaseUrl() + "web/";
    }
}
