package market.core.base.lib.api;

import org.json.JSONObject;

/**
 * The app market's API (actions on the SDK's server).
 */
public interface MarketApi {

    /** Told the whole reply of an action on success, or the failure message; on the main thread. */
    interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(String error);
    }
}
