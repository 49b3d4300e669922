package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server paths for the home page: its tabs (the bottom navigation list in the v1/config template), the
 * newcomer reward (its state in Home/Setting; Home/DoFirst takes it) and the apps a user downloaded but has not
 * installed (GetThreeDayNoInstallList).
 */
public final class HomeRoutes {

    /** The newcomer reward in coins (10000 coins are 1 元). */
    public static final int FIRST_REWARD = 25000;
    /** Users who took the newcomer reward. */
    public static final Set<String> FIRST_TAKEN = ConcurrentHashMap.newKeySet();
    /** The apps offered for download: package, name, file path on this server. */
    public static final String[][] APPS = {
            {"com.example.weather", "天气预报", "web/app.apk"},
            {"com.example.notes", "随手记", "web/app.apk"},
    };
    private static final String WEB = "http://test.server.example/";

    private HomeRoutes() {
    }

    static void register(QfqServer server) {
        try {
            LoginRoutes.template.put("bottomNavigationList", new JSONObject().put("defaultIndex", 0).put("list",
                    new JSONArray().put(tab("home", "首页", 0, false)).put(tab("game", "游戏", 1, true))
                            .put(tab("mine", "我的", 0, false))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.route("Home/DoFirst", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            if (!FIRST_TAKEN.add(user.openId)) {
                return QfqServer.fail("新人奖励已领取", user);
            }
            user.coin += FIRST_REWARD;
            return QfqServer.ok(new JSONObject().put("coin", FIRST_REWARD), user);
        });
        server.route("GetThreeDayNoInstallList", r -> {
            JSONArray list = new JSONArray();
            for (String[] app : APPS) {
                list.put(new JSONObject().put("Package", app[0]).put("Name", app[1]).put("File_Address", WEB + app[2]));
            }
            return QfqServer.ok(new JSONObject().put("list", list).put("awakenSeconds", 180),
                    server.user(r.param("openId")));
        });
    }

    /** The newcomer reward's part of the user's home settings. */
    static JSONObject first(QfqServer.User user, JSONObject setting) throws Exception {
        return setting.put("firstTitle", "新人奖励").put("firstReward", FIRST_REWARD)
                .put("firstStatus", FIRST_TAKEN.contains(user.openId) ? 1 : 0).put("isAutoGetVideo", true);
    }

    private static JSONObject tab(String name, String title, int action, boolean protruding) throws Exception {
        return new JSONObject().put("name", name).put("title", title).put("url", WEB + "web/page?title=" + title)
                .put("action", action).put("protruding", protruding).put("useIconTint", true)
                .put("normalColor", "#757575").put("selectedColor", "#EE4235");
    }
}
