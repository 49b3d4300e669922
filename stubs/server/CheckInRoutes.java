package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server paths for the check-in: the home settings (Home/Setting) with each user's check-in state, the
 * check-in (Home/Checkin: once a day, the day's coins) and its doubled reward (Charge/MultipleDo).
 */
public final class CheckInRoutes {

    /** Coins for each of the seven days. */
    public static final int[] DAY_COINS = {100, 200, 300, 400, 500, 600, 1000};

    /** A user's check-in state: days in a row, the last day checked in, the doubling its check-in may claim. */
    public static class State {
        public int keepDays;
        public LocalDate lastDay;
        public String multipleKey;
        public int multipleCoin;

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
        server.route("Home/Checkin", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            State state = state(user);
            if (state.checkedInToday()) {
                return QfqServer.fail("今天已经签到过了，明天再来吧", user);
            }
            state.keepDays = state.keepDays % 7 + 1;
            state.lastDay = LocalDate.now();
            int coin = DAY_COINS[state.keepDays - 1];
            user.coin += coin;
            state.multipleKey = UUID.randomUUID().toString();
            state.multipleCoin = coin;
            JSONObject multiple = new JSONObject().put("mutiple", 1).put("key", state.multipleKey);
            return QfqServer.ok(new JSONObject().put("coin", coin).put("mutiple", multiple), user);
        });
        server.route("Charge/MultipleDo", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            State state = state(user);
            if (state.multipleKey == null || !state.multipleKey.equals(r.param("code"))) {
                return QfqServer.fail("奖励已领取", user);
            }
            state.multipleKey = null;
            user.coin += state.multipleCoin;
            return QfqServer.ok(new JSONObject().put("coin", state.multipleCoin), user);
        });
    }

    /** Today's day of the streak, 1 to 7: the day checked in today, else the one a check-in would reach. */
    static int today(State state) {
        return state.checkedInToday() ? state.keepDays : state.keepDays % 7 + 1;
    }

    static JSONObject setting(State state) throws Exception {
        JSONArray coins = new JSONArray();
        for (int coin : DAY_COINS) {
            coins.put(coin);
        }
        int day = today(state);
        return new JSONObject().put("checkinIsOpen", true).put("checkinCloseAble", 1)
                .put("checkinKeepDays", day).put("ischeckin", true).put("isDisplayRPBtn", true)
                .put("checkinTimes", 1).put("checkinRemain", state.checkedInToday() ? 0 : 1)
                .put("checkinFromGeneral", DAY_COINS[day - 1]).put("checkinCoinList", coins);
    }
}
