package server;

import java.nio.charset.StandardCharsets;

/**
 * The web pages' paths: a test page with a download link, and the app file it links to.
 */
final class WebRoutes {

    private WebRoutes() {
    }

    static void register(QfqServer server) {
        server.route("web/page", request -> new QfqServer.Page("<html><head><title>Qfq</title></head><body>"
                + "<h1>" + (request.param("title") == null ? "Qfq" : request.param("title")) + "</h1>"
                + "<a href=\"/web/app.apk\">下载</a></body></html>"));
        server.route("web/app.apk", request -> ("PK\u0003\u0004 app for " + request.path)
                .getBytes(StandardCharsets.UTF_8));
    }
}
