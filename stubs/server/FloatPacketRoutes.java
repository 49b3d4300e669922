package server;

import org.json.JSONObject;

/**
 * Stand-in server paths for the floating red packet: the A/B config that switches it on (api/ab-test/config) and
 * the award for a watched reward video (api/hong-bao-withdraw/award-float-hong-bao), which adds coins to the user.
 */
public final class FloatPacketRoutes {

    /** The A/B flag for the floating red packet. */
    public static volatile boolean showFloatPacket = true;
    /** Coins one opened packet grants. */
    public static final int AWARD_COIN = 200;

    private FloatPacketRoutes() {
    }

    static void register(QfqServer server) {
        server.route("api/ab-test/config",
                r -> QfqServer.ok(new JSONObject().put("showFloatPacket", showFloatPacket), null));
        server.route("api/hong-bao-withdraw/award-float-hong-bao", r -> {
            String openId = r.param("openId");
            QfqServer.User user = openId == null ? null : server.users.get(openId);
            if (user == null || r.param("adcode") == null || r.param("adcode").isEmpty()) {
                return QfqServer.fail(user == null ? "未登录" : "缺少adcode", user);
            }
            user.coin += AWARD_COIN;
            return QfqServer.ok(new JSONObject().put("coin", AWARD_COIN), user);
        });
    }
}
