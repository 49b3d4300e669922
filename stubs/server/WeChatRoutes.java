package server;

import org.json.JSONObject;

/**
 * Stand-in server path for WeChat sign-in (WeiXin/GetUserInfo): the server trades the auth code that WeChat gave
 * the app for the WeChat profile. Here the code itself names the WeChat account that authorised, so the openid,
 * unionid, nickname and avatar are derived from it.
 */
public final class WeChatRoutes {

    private WeChatRoutes() {
    }

    static void register(QfqServer server) {
        server.route("WeiXin/GetUserInfo", r -> {
            String code = r.param("code");
            if (code == null || code.isEmpty()) {
                return QfqServer.fail("缺少code", null);
            }
            JSONObject profile = new JSONObject().put("openid", "wx_" + code).put("unionid", "union_" + code)
                    .put("nickname", "微信用户" + code).put("headimgurl", "http://wx.qlogo.example/" + code + ".png")
                    .put("sex", 0).put("province", "").put("city", "").put("country", "CN").put("language", "zh_CN");
            return QfqServer.ok(profile, null);
        });
    }
}
