/*
 * Sends one request per call to a market action under ApiConfig's base URL and passes the result
 * to a MarketApi.Callback. The single shared instance holds no state.
 */
package market.core.base.lib.api;

import android.content.Context;

import java.util.Map;

import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;

/**
 * Calls a market action (a path on the SDK's server) for the logged-in user, with optional params.
 */
public class MarketApiClient {
    private static final MarketApiClient instance = new MarketApiClient();

    public static MarketApiClient getInstance() {
        return instance;
    }

    public void request(Context context, String action, Map<String, String> params, MarketApi.Callback callback) {
        HttpRequest request = HttpRequest.create(ApiConfig.getBaseUrl(), action);
        // Null params send the action with no extra parameters.
        if (params != null) {
            params.forEach(request::addParam);
        }
        request.execute(new HttpRequest.ApiCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object model) {
                // Forwards response rather than the parsed model, so the callback gets the reply
                // itself.
                callback.onSuccess(response);
            }

            @Override
            public void onError(String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
