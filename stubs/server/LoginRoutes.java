package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in server paths for the SDK's start: init (v1/config, the app's ad config with its template), login (v1/login), the user
 * (v1/getuser), binding a WeChat account (share/bindwechat) and an inviter's share code (v1/bindsharecode).
 * Requests name their user by the param openId.
 */
public final class LoginRoutes {

    /** The template v1/config answers with; weChatAppID is the WeChat app the SDK logs in through. */
    public static final JSONObject template = new JSONObject();
    /** The ad positions v1/config configures: which channel's ad id serves a position code (the pop window's). */
    public static final JSONArray positions = new JSONArray();
    private static final AtomicInteger guests = new AtomicInteger();

    static {
        try {
            template.put("weChatAppID", "wx_test_app").put("requirePrivacyAgreement", "1");
            positions.put(new JSONObject().put("code", "home_pop").put("official", "official_pop_1")
                    .put("officialRenderType", 1).put("originalities", new JSONObject().put("officialStyle", 2)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private LoginRoutes() {
    }

    static void register(QfqServer server) {
        server.route("v1/config", r -> empty(r.param("appKey")) ? QfqServer.fail("缺少appKey", null)
                : QfqServer.ok(new JSONObject().put("template", template).put("position", positions), null));
        server.route("v1/login", r -> {
            String openId = empty(r.param("openId")) ? "guest_" + guests.incrementAndGet() : r.param("openId");
            QfqServer.User user = server.user(openId);
            return QfqServer.ok(userJson(user), user);
        });
        server.route("v1/getuser", r -> {
            QfqServer.User user = known(server, r);
            return user == null ? QfqServer.fail("未登录", null) : QfqServer.ok(userJson(user), user);
        });
        server.route("share/bindwechat", r -> {
            QfqServer.User user = known(server, r);
            if (user == null) {
                return QfqServer.fail("未登录", null);
            }
            if (user.unionId != null) {
                return QfqServer.fail("该微信号已绑定，无需重复绑定", user);
            }
            user.unionId = r.param("unionId");
            user.nickname = r.param("nickname");
            user.avatar = r.param("headImgUrl");
            return QfqServer.ok(userJson(user), user);
        });
        server.route("v1/bindsharecode", r -> {
            QfqServer.User user = known(server, r);
            if (user == null || empty(r.param("shareCode"))) {
                return QfqServer.fail(user == null ? "未登录" : "缺少分享码", user);
            }
            if (user.shareCode != null) {
                return QfqServer.fail("已绑定分享码", user);
            }
            user.shareCode = r.param("shareCode");
            return QfqServer.ok(userJson(user), user);
        });
    }

    private static QfqServer.User known(QfqServer server, QfqServer.Request r) {
        String openId = r.param("openId");
        return empty(openId) ? null : server.users.get(openId);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    static JSONObject userJson(QfqServer.User user) throws Exception {
        return new JSONObject().put("id", user.openId).put("openId", user.openId).put("unionId", user.unionId)
                .put("nickname", user.nickname).put("headImgUrl", user.avatar)
                .put("loginType", user.unionId == null ? 0 : 1).put("coin", user.coin)
                .put("canBindShareCode", user.shareCode == null).put("shareCode", user.shareCode);
    }
}
