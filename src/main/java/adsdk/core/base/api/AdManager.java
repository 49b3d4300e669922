package adsdk.core.base.api;

import android.app.Application;

import org.json.JSONObject;

import adsdk.core.base.ad.util.AdConfigStore;
import business.core.base.template.AppSettings;
import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;
import foundation.core.base.util.JsonUtil;
import ran9.opqo7.hewin.tool.model.QfqAdConfig;

/**
 * The SDK core: init registers the app with the server (v1/config), which answers with the app's ad config: the
 * ad positions (kept in AdConfigStore) and the app's template (kept in AppSettings); getApi() logs users in.
 */
public class AdManager {
    private static final LoginApi api = new LoginApi();
    private static Application application;
    private static SdkParams params;

    /** Keeps the application for the parts that start after the privacy agreement. */
    public static void init(Application app) {
        application = app;
    }

    public static void init(Application app, SdkParams sdkParams, boolean askStoragePermission, InitCallback callback) {
        application = app;
        params = sdkParams;
        requestInit(askStoragePermission, callback);
    }

    /** (Re)sends the init; askStoragePermission tells the server whether storage access was asked for. */
    public static void requestInit(boolean askStoragePermission, InitCallback callback) {
        HttpRequest request = HttpRequest.post(ApiConfig.getBaseUrl(), "v1/config")
                .addParam("appKey", params.appKey)
                .addParam("appName", params.appName)
                .addParam("packageName", params.packageName)
                .addParam("sdkVersion", params.sdkVersion)
                .addParam("deviceId", params.deviceId)
                .addParam("secret", params.secret)
                .addParam("storagePermission", askStoragePermission ? 1 : 0);
        request.execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject adConfig) {
                AppSettings.getInstance().setTemplate(String.valueOf(adConfig.optJSONObject("template")));
                AdConfigStore.setConfig(JsonUtil.fromJson(String.valueOf(adConfig), QfqAdConfig.AdConfigModel.class));
                callback.onInitSuccess();
            }

            @Override
            public void onError(String msg) {
                callback.onInitFailed(msg);
            }
        });
    }

    public static LoginApi getApi() {
        return api;
    }

    public static Application getApplication() {
        return application;
    }
}
