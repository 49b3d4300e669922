package base.core.core.tools;

import foundation.core.base.EventTracker;

/**
 * Tracks the runtime permission requests and what the user answered.
 */
public class PermissionLogger {

    public static void logRequest(String name) {
        EventTracker.create("permission").put("permission_request", name).send();
    }

    public static void logResult(String name, boolean granted) {
        EventTracker.create("permission").put("permission_result", name + (granted ? "已授权" : "已拒绝")).send();
    }
}
