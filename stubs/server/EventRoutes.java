package server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in server path for the tool SDK's event reports (Event/Report): keeps each report's fields.
 */
public final class EventRoutes {

    public static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();

    private EventRoutes() {
    }

    static void register(QfqServer server) {
        server.route("Event/Report", r -> {
            REPORTS.add(r.params);
            return QfqServer.ok(null, null);
        });
    }
}
