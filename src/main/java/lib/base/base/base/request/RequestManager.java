package lib.base.base.base.request;

import org.json.JSONObject;

import java.util.Map;

import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;
import com.adplatform.client.tool.model.req.QfqReqEventReport;
import lib.base.base.base.http.base.NetResponse;

/**
 * Sends the tool SDK's request objects through the SDK's HTTP client and hands the reply's model to the listener.
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /** POSTs the request's params to its path; errorListener may be null. */
    public void request(QfqReqEventReport request, NetResponse.Listener<JSONObject> listener,
                        NetResponse.ErrorListener errorListener) {
        HttpRequest http = HttpRequest.post(ApiConfig.getBaseUrl(), request.getPath());
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            http.addParam(param.getKey(), param.getValue());
        }
        http.execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject model) {
                listener.onResponse(model);
            }

            @Override
            public void onError(String msg) {
                if (errorListener != null) {
                    errorListener.onErrorResponse(msg);
                }
            }
        });
    }
}
