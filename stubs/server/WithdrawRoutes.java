package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in server paths for withdrawals: the withdraw options (Withdraw/GetList) with today's remaining videos, the
 * pre-check that says whether a captcha is needed, the captcha (an SVG of the code it then checks), the withdrawal
 * itself with its rules (a listed amount, enough coins, enough videos watched today, verified when the amount needs
 * it), the coin supplement for a watched video, and each user's withdraw records.
 */
public final class WithdrawRoutes {

    /** The amounts offered, in coins (10000 coins make one yuan). */
    public static final int[] AMOUNTS = {3000, 10000, 50000};
    /** Videos each amount needs watched today. */
    public static final int[] VIDEOS_NEEDED = {0, 0, 3};
    /** Amounts from this one up need the captcha first. */
    public static final int VERIFY_FROM = 10000;
    public static final int VIDEOS_PER_DAY = 5;
    /** Coins a supplement video brings. */
    public static final int SUPPLEMENT_COIN = 500;
    /** Videos each user has left today. */
    public static final Map<String, Integer> VIDEOS_LEFT = new ConcurrentHashMap<>();
    /** The captcha code each user was last shown. */
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** Users who passed the captcha and have not withdrawn since. */
    public static final Set<String> VERIFIED = ConcurrentHashMap.newKeySet();
    public static final Map<String, List<JSONObject>> RECORDS = new ConcurrentHashMap<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private WithdrawRoutes() {
    }

    static void register(QfqServer server) {
        server.route("Withdraw/GetList", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            JSONArray list = new JSONArray();
            for (int i = 0; i < AMOUNTS.length; i++) {
                int coin = AMOUNTS[i];
                int missing = VIDEOS_NEEDED[i] - watched(user);
                list.put(new JSONObject().put("coin", coin)
                        .put("message", missing > 0 ? "今天再看" + missing + "个视频即可提现" : coin / 10000.0 + "元")
                        .put("status", coin > user.coin ? 1 : 0).put("isMeetViewCount", missing <= 0));
            }
            return QfqServer.ok(new JSONObject().put("list", list).put("todayVideoTime", videosLeft(user))
                    .put("wechat", user.unionId != null ? 1 : 0), user);
        });
        server.route("api/hong-bao-withdraw/verification-code", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            int coin = r.intParam("coin", 0);
            String refusal = refusal(user, coin);
            return refusal != null ? QfqServer.fail(refusal, user) : QfqServer.ok(new JSONObject()
                    .put("isNeedVerificationCode", coin >= VERIFY_FROM && !VERIFIED.contains(user.openId)), user);
        });
        server.route("Vipc/GetVerifyCode", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
            CODES.put(user.openId, code);
            String svg = Base64.getEncoder().encodeToString(captcha(code).getBytes(StandardCharsets.UTF_8));
            return QfqServer.ok(new JSONObject().put("base64", "data:image/svg+xml;base64," + svg), user);
        });
        server.route("Vipc/Verify", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            String code = CODES.remove(user.openId);
            boolean ok = code != null && code.equals(r.param("code"));
            if (ok) {
                VERIFIED.add(user.openId);
            }
            return QfqServer.ok(new JSONObject().put("ok", ok), user);
        });
        server.route("Withdraw/Withdraw", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            int coin = r.intParam("coin", 0);
            String refusal = refusal(user, coin);
            if (refusal != null) {
                return QfqServer.fail(refusal, user);
            }
            if (coin >= VERIFY_FROM && !VERIFIED.remove(user.openId)) {
                return QfqServer.fail("请先完成验证", user);
            }
            user.coin -= coin;
            RECORDS.computeIfAbsent(user.openId, k -> new ArrayList<>()).add(0, new JSONObject().put("coin", coin)
                    .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date())));
            return QfqServer.ok(null, user);
        });
        server.route("Withdraw/Supplement", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            int left = videosLeft(user);
            if (left <= 0) {
                return QfqServer.fail("今天次数已用完，请明天再来", user);
            }
            VIDEOS_LEFT.put(user.openId, left - 1);
            user.coin += SUPPLEMENT_COIN;
            return QfqServer.ok(new JSONObject().put("coin", SUPPLEMENT_COIN), user);
        });
        server.route("Withdraw/Records", r -> {
            QfqServer.User user = server.user(r.param("openId"));
            return QfqServer.ok(new JSONObject().put("list", new JSONArray(RECORDS.getOrDefault(user.openId,
                    List.of()))), user);
        });
    }

    static int videosLeft(QfqServer.User user) {
        return VIDEOS_LEFT.getOrDefault(user.openId, VIDEOS_PER_DAY);
    }

    static int watched(QfqServer.User user) {
        return VIDEOS_PER_DAY - videosLeft(user);
    }

    /** Why this amount can't be withdrawn now; null when it can. */
    static String refusal(QfqServer.User user, int coin) {
        for (int i = 0; i < AMOUNTS.length; i++) {
            if (AMOUNTS[i] == coin) {
                int missing = VIDEOS_NEEDED[i] - watched(user);
                return coin > user.coin ? "金币余额不足，还差" + (coin - user.coin) + "金币"
                        : missing > 0 ? "今天再看" + missing + "个视频即可提现" : null;
            }
        }
        return "没有这个提现金额";
    }

    /** The code as an SVG picture: each digit tilted and coloured at random, over a few stray lines. */
    static String captcha(String code) {
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"240\" height=\"88\""
                + " viewBox=\"0 0 120 44\"><rect width=\"120\" height=\"44\" fill=\"#F1F3F4\"/>");
        for (int i = 0; i < 3; i++) {
            svg.append(String.format(Locale.ROOT, "<line x1=\"%d\" y1=\"%d\" x2=\"%d\" y2=\"%d\" stroke=\"%s\"/>",
                    RANDOM.nextInt(30), RANDOM.nextInt(44), 90 + RANDOM.nextInt(30), RANDOM.nextInt(44), color()));
        }
        for (int i = 0; i < code.length(); i++) {
            int x = 12 + i * 26;
            int y = 30 + RANDOM.nextInt(8);
            svg.append(String.format(Locale.ROOT, "<text x=\"%d\" y=\"%d\" font-size=\"26\" font-family=\"sans-serif\""
                    + " fill=\"%s\" transform=\"rotate(%d %d %d)\">%c</text>", x, y, color(),
                    RANDOM.nextInt(41) - 20, x + 8, y - 10, code.charAt(i)));
        }
        return svg.append("</svg>").toString();
    }

    private static String color() {
        return String.format(Locale.ROOT, "#%02X%02X%02X", RANDOM.nextInt(140), RANDOM.nextInt(140), RANDOM.nextInt(140));
    }
}
