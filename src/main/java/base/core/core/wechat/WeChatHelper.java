package base.core.core.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import core.common.base.wechat.WxApiFactory;

/**
 * WeChat sign-in: asks WeChat to authorise the app; WeChat answers through the app's WXEntryActivity.
 */
public class WeChatHelper {

    /** The WeChat API for the app id, or null when WeChat is not installed. */
    public static IWXAPI findApp(Context context, String appId) {
        return WxApiFactory.create(context, appId);
    }

    public static void login(Context context, String appId) {
        IWXAPI api = findApp(context, appId);
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "qfq_login";
            api.sendReq(req);
        }
    }
}
