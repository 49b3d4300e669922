package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server paths for withdrawals: the withdraw options (Withdraw/GetList) with today's remaining videos.
 */
public final class WithdrawRoutes {

    /** The amounts offered, in coins (10000 coins make one yuan). */
    public static final int[] AMOUNTS = {3000, 10000, 50000};
    public static final int VIDEOS_PER_DAY = 5;
    /** Videos each user has left today. */
    public static final Map<String, Integer> VIDEOS_LEFT = new ConcurrentHashMap<>();

    private WithdrawRoutes() {
    }

    static void register(QfqServer server) {
        server.route("Withdraw/GetList", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            JSONArray list = new JSONArray();
            for (int coin : AMOUNTS) {
                list.put(new JSONObject().put("coin", coin).put("message", coin / 10000.0 + "元")
                        .put("status", coin > user.coin ? 1 : 0).put("isMeetViewCount", true));
            }
            return QfqServer.ok(new JSONObject().put("list", list)
                    .put("todayVideoTime", VIDEOS_LEFT.getOrDefault(user.openId, VIDEOS_PER_DAY))
                    .put("wechat", user.unionId != null ? 1 : 0), user);
        });
    }
}
