package business.core.base.util;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import business.core.base.user.UserModel;
import business.core.base.user.UserState;
import foundation.core.base.util.JsonUtil;
import ran3.in2.hwlxviemuh.storage.QfqExtModel;

/**
 * The SDK's one HTTP client. The request runs on a background thread; its callbacks run on the main thread.
 * <pre>
 * HttpRequest.create() / create(baseUrl, path)        GET, params in the query
 * HttpRequest.createPost() / post(baseUrl, path)      POST, params as a form
 * HttpRequest.post(baseUrl, path, json, callback)     POST the JSON object's fields as a form at once
 * setBaseUrl(String), setPath(String), addParam(String, String|int), execute(ApiCallback)
 * </pre>
 * Each request names its user: the logged-in user's openId goes with it as the param "openId" unless the caller
 * set that param itself. Replies are {status, msg, ext, model}; status 0 is success.
 * <p>
 * {@link ApiCallback}: on success onModelSuccess(ext), onSuccess(model as T), then onFinish(true). On any failure
 * (the server's refusal with its msg, or a transport or reply error with a short text) onError(msg), then
 * onFinish(false). By default onError hands on to onFailure and onFinish to onResult, so a caller overriding either
 * name is told. {@link Callback} is told the whole reply in onSuccess, whatever its status.
 */
public class HttpRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final boolean post;
    private String baseUrl = "";
    private String path = "";
    private final Map<String, String> params = new LinkedHashMap<>();

    private HttpRequest(boolean post) {
        this.post = post;
    }

    public static HttpRequest create() {
        return new HttpRequest(false);
    }

    public static HttpRequest create(String baseUrl, String path) {
        return create().setBaseUrl(baseUrl).setPath(path);
    }

    public static HttpRequest createPost() {
        return new HttpRequest(true);
    }

    public static HttpRequest post(String baseUrl, String path) {
        return createPost().setBaseUrl(baseUrl).setPath(path);
    }

    /** POSTs the fields of a JSON object as a form. */
    public static <T> void post(String baseUrl, String path, JSONObject params, ApiCallback<T> callback) {
        HttpRequest request = post(baseUrl, path);
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            request.addParam(key, params.optString(key));
        }
        request.execute(callback);
    }

    public HttpRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public HttpRequest addParam(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public HttpRequest addParam(String key, int value) {
        return addParam(key, String.valueOf(value));
    }

    public <T> void execute(ApiCallback<T> callback) {
        UserModel user = UserState.getInstance().getUser();
        if (user != null && user.openId != null) {
            params.putIfAbsent("openId", user.openId);
        }
        EXECUTOR.execute(() -> {
            Runnable result;
            try {
                JSONObject reply = new JSONObject(send());
                result = callback.handle(reply);
            } catch (Exception e) {
                String msg = "网络请求失败: " + e.getMessage();
                result = () -> callback.fail(msg);
            }
            MAIN.post(result);
        });
    }

    private String send() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        String url = baseUrl + path + (!post && form.length() > 0 ? "?" + form : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                in.transferTo(buffer);
                return buffer.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Told the outcome of a request; T is JSONObject (the reply's model object), Object or a model class. */
    public static class ApiCallback<T> {
        private final Class<T> type;
        /** The whole reply, set before the callbacks run (null after a transport error). */
        public JSONObject response;

        public ApiCallback(Class<T> type) {
            this.type = type;
        }

        /** Parses the reply on the background thread and returns the callbacks to run on the main thread. */
        Runnable handle(JSONObject reply) {
            response = reply;
            if (!reply.has("status") || reply.optInt("status") != 0) {
                String msg = reply.optString("msg");
                return () -> fail(msg);
            }
            QfqExtModel ext = JsonUtil.fromJson(String.valueOf(reply.optJSONObject("ext")), QfqExtModel.class);
            Object model = type == JSONObject.class ? reply.optJSONObject("model")
                    : JsonUtil.fromJson(String.valueOf(reply.opt("model")), type);
            return () -> {
                onModelSuccess(ext);
                onSuccess(type.cast(model));
                onFinish(true);
            };
        }

        final void fail(String msg) {
            onError(msg);
            onFinish(false);
        }

        public void onSuccess(T model) {
        }

        /** The reply's ext (coins, cash, token) on success. */
        public void onModelSuccess(QfqExtModel ext) {
        }

        /** Any failure; the default hands it on to onFailure. */
        public void onError(String msg) {
            onFailure(msg);
        }

        public void onFailure(String msg) {
        }

        /** Called last, with whether the request succeeded; the default hands it on to onResult. */
        public void onFinish(boolean success) {
            onResult(success);
        }

        public void onResult(boolean success) {
        }
    }

    /** Told the whole reply in onSuccess, whatever its status; only a transport error goes to onFailure. */
    public static class Callback extends ApiCallback<JSONObject> {
        public Callback() {
            super(JSONObject.class);
        }

        @Override
        Runnable handle(JSONObject reply) {
            response = reply;
            return () -> {
                onSuccess(reply);
                onFinish(true);
            };
        }
    }
}
