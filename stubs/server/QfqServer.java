package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the product's backend, which can't be had here: a small HTTP server on the JDK's
 * com.sun.net.httpserver. The SDK names only placeholder hosts; runs and tests point the JVM's http.proxyHost /
 * http.proxyPort at this server, which serves by path whatever the host. Each path the SDK calls has a handler that
 * answers from what it is sent and what it keeps in memory, in the {status, msg, ext, model} shape.
 */
public class QfqServer {

    /** Answers one request; the returned object is written as the JSON reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One request: its path (without the leading slash), query and form parameters, raw body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public String body = "";

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** A user the server knows, keyed by openid. */
    public static class User {
        public final String openId;
        public String unionId;
        public String nickname;
        public String avatar;
        public String shareCode;
        public int coin;

        User(String openId) {
            this.openId = openId;
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    private HttpServer http;

    public QfqServer() {
        Routes.registerAll(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on the given port (0 for any free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The user with this openid, created on first sight. */
    public User user(String openId) {
        return users.computeIfAbsent(openId, User::new);
    }

    /** The reply envelope that the SDK's QfqBaseDataModel and QfqBaseInfo read. */
    public static JSONObject reply(int status, String msg, Object model, User user) throws Exception {
        JSONObject ext = new JSONObject();
        ext.put("systime", String.valueOf(System.currentTimeMillis() / 1000));
        ext.put("ts", String.valueOf(System.currentTimeMillis()));
        ext.put("token", "");
        ext.put("ltype", 0);
        ext.put("coin", user == null ? 0 : user.coin);
        ext.put("bonusCash", user == null ? 0 : user.coin / 10000.0);
        ext.put("cash", user == null ? 0 : user.coin / 10000.0);
        return new JSONObject().put("status", status).put("msg", msg == null ? "" : msg).put("ext", ext)
                .put("model", model == null ? JSONObject.NULL : model);
    }

    /** Success is status 0, as the SDK's readers of the envelope take it. */
    public static JSONObject ok(Object model, User user) throws Exception {
        return reply(0, "", model, user);
    }

    public static JSONObject fail(String msg, User user) throws Exception {
        return reply(-1, msg, null, user);
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceFirst("^/+", "");
        Request request = new Request(exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(uri.getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(request.body, request.params);
        } else if (type.startsWith("application/json") && request.body.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(request.body);
                json.keys().forEachRemaining(k -> request.params.put(k, json.optString(k)));
            } catch (Exception ignored) {
                // not JSON after all: the handler reads the raw body
            }
        }
        Handler handler = routes.get(path);
        int code = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            Object result = handler == null ? null : handler.handle(request);
            if (handler == null) {
                code = 404;
                out = fail("unknown path " + path, null).toString().getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[]) {
                contentType = "application/octet-stream";
                out = (byte[]) result;
            } else if (result instanceof Page) {
                contentType = "text/html; charset=utf-8";
                out = ((Page) result).html.getBytes(StandardCharsets.UTF_8);
            } else {
                out = String.valueOf(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** An HTML page a handler returns as it is. */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** Runs the server on the port given as the first argument (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = new QfqServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("server stand-in on 127.0.0.1:" + port);
    }
}
