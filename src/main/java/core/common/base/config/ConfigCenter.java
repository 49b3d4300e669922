package core.common.base.config;

import app.qfq.host.ab.ABTestConfig;
import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;

/**
 * Fetches the A/B config (api/ab-test/config) from the server.
 */
public class ConfigCenter {

    /** Given the config, or null when it could not be fetched. */
    public interface Callback {
        void onConfig(ABTestConfig config);
    }

    public static void fetchConfig(Callback callback) {
        HttpRequest.create(ApiConfig.getBaseUrl(), "api/ab-test/config")
                .execute(new HttpRequest.ApiCallback<ABTestConfig>(ABTestConfig.class) {
                    @Override
                    public void onSuccess(ABTestConfig config) {
                        callback.onConfig(config);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onConfig(null);
                    }
                });
    }
}
