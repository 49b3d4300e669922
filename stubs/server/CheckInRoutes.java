package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server paths for the check-in: the home settings (Home/Setting) with each user's check-in state.
 */
public final class CheckInRoutes {

    /** Coins for each of the seven days. */
    public static final int[] DAY_COINS = {100, 200, 300, 400, 500, 600, 1000};

    /** A user's check-in state: days in a row and the last day checked in. */
    public static class State {
        public int keepDays;
        public LocalDate lastDay;

        public boolean checkedInToday() {
            return LocalDate.now().equals(lastDay);
        }
    }

    public static final Map<String, State> STATES = new ConcurrentHashMap<>();

    private CheckInRoutes() {
    }

    public static State state(QfqServer.User user) {
        State state = STATES.computeIfAbsent(user.openId, k -> new State());
        if (state.lastDay != null && state.lastDay.isBefore(LocalDate.now().minusDays(1))) {
            state.keepDays = 0;
        }
        return state;
    }

    static void register(QfqServer server) {
        server.route("Home/Setting", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            return QfqServer.ok(HomeRoutes.first(user, setting(state(user))), user);
        });
    }

    static JSONObject setting(State state) throws Exception {
        JSONArray coins = new JSONArray();
        for (int coin : DAY_COINS) {
            coins.put(coin);
        }
        return new JSONObject().put("checkinIsOpen", true).put("checkinCloseAble", 1)
                .put("checkinKeepDays", state.keepDays).put("ischeckin", state.checkedInToday())
                .put("checkinCoinList", coins);
    }
}
