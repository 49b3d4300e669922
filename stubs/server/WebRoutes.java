package server;

import java.nio.charset.StandardCharsets;

/**
 * The web pages' paths: a test page with a download link (also served as the web games), and the app file it
 * links to.
 */
final class WebRoutes {

    private WebRoutes() {
    }

    static void register(QfqServer server) {
        QfqServer.Handler page = request -> new QfqServer.Page("<html><head><title>Qfq</title></head><body>"
                + "<h1>" + (request.param("title") == null ? "Qfq" : request.param("title")) + "</h1>"
                + "<a href=\"/web/app.apk\">下载</a></body></html>");
        server.route("web/page", page);
        // The web games the home page's routes open.
        for (String game : new String[]{"idiom", "scratchcard", "turntable"}) {
            server.route("web/game/" + game, page);
        }
        server.route("web/app.apk", request -> ("PK\u0003\u0004 app for " + request.path)
                .getBytes(StandardCharsets.UTF_8));
    }
}
