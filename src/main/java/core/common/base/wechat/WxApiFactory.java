package core.common.base.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Creates the WeChat API for an app id, registered with WeChat; null when there is no app id or WeChat is not
 * installed.
 */
public class WxApiFactory {

    public static IWXAPI create(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            return null;
        }
        api.registerApp(appId);
        return api;
    }
}
