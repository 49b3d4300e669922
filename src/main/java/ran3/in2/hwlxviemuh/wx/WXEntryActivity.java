/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent hand the intent to an IWXAPI, which
 * calls onReq or onResp. onResp branches on response type. A mini-program launch checks binding
 * and relaunches the app. An auth response exchanges the code for user info, stores the openid and
 * auto-logs in. A share response sends a local broadcast with 1 or 0. Every branch of onResp
 * finishes the activity. Login outcomes are reported to QfqManager and tracked as "wechatLogin"
 * events.
 */
package ran3.in2.hwlxviemuh.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import ran3.in2.hwlxviemuh.sdk.QfqManager;

import foundation.core.base.util.PrefsHelper;
import foundation.core.base.EventTracker;

import business.core.base.user.ApiConfig;
import core.common.base.api.BindResponse;
import business.core.base.util.HttpRequest;
import business.core.base.util.ToastUtil;
import core.common.base.wechat.WxApiFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logStep();
        // A new IWXAPI is built for each intent from the app id supplied by QfqManager; a null API
        // means the intent is not handled.
        IWXAPI wxApi = WxApiFactory.create(this, QfqManager.getInstance().getWeChatAppId(this));
        if (wxApi != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logStep();
        // Replaces the stored intent so that getIntent returns the new one; without it the old
        // intent would be handled again.
        setIntent(intent);
        IWXAPI wxApi = WxApiFactory.create(this, QfqManager.getInstance().getWeChatAppId(this));
        if (wxApi != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not processed; the activity simply closes.
        finish();
        logStep();
    }

    @Override
    public void onResp(BaseResp resp) {
        logStep();
        switch (resp.getType()) {
            // The activity finishes first and the bind check runs asynchronously. On failure the
            // tracked reason is errStr from the WeChat response, not from the server result.
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                finish();
                HttpRequest httpRequest = HttpRequest.create(ApiConfig.getBaseUrl(), "v1/getuser");
                HttpRequest.ApiCallback<BindResponse> bindCallback = new HttpRequest.ApiCallback<BindResponse>(BindResponse.class) {
                    @Override
                    public void onSuccess(BindResponse result) {
                        super.onSuccess(result);
                        EventTracker track = EventTracker.create("bind_wechat");
                        logCode(1664757725);
                        if (result.isSuccess()) {
                            track.put("bind_state", "微信绑定成功");
                        } else {
                            track.put("bind_state", "微信绑定失败");
                            String errStr = resp.errStr;
                            logCode(1984498392);
                            track.put("bind_fail", errStr);
                        }
                        track.send();
                    }
                };
                logStep();
                httpRequest.execute(bindCallback);
                logStep();
                // Implicit intent whose action is the package name; the flags start it in a new
                // task or bring an existing task forward.
                Intent launchIntent = new Intent(getPackageName());
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(launchIntent);
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:
                logStep();
                String errorMsg = "";
                // Denied and cancelled set a toast message and report failure. ERR_OK with a
                // SendAuth.Resp starts the code exchange. Any other code leaves the message empty,
                // so there is no toast, no QfqManager call, and the activity just finishes.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        onLoginRejected();
                        logStep();
                        errorMsg = "登陆被拒绝";
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        onLoginCancelled();
                        logStep();
                        errorMsg = "登陆取消";
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        if (resp instanceof SendAuth.Resp) {
                            String code = ((SendAuth.Resp) resp).code;
                            logStep();
                            // Exchanges the auth code and app id for user info; errors go to
                            // onLoginFailed with the server message and successes go to
                            // onUserInfoLoaded.
                            HttpRequest userInfoRequest = HttpRequest.create(ApiConfig.getBaseUrl(), "WeiXin/GetUserInfo");
                            userInfoRequest.addParam("code", code);
                            userInfoRequest.addParam("appId", QfqManager.getInstance().getConfig().getAppId());
                            userInfoRequest.execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
                                @Override
                                public void onError(String msg) {
                                    super.onError(msg);
                                    logEvent("Ktjoulj", true, 0.5762909388001228, true);
                                    onLoginFailed(msg);
                                }

                                @Override
                                public void onSuccess(JSONObject result) {
                                    onUserInfoLoaded(result);
                                }
                            });
                            logStep();
                        }
                        break;
                }
                logStep();
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtil.show(getApplicationContext(), errorMsg);
                }
                // Runs right after the request starts, so the callbacks arrive after finish; they
                // use the application context for that reason.
                finish();
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // Any non-OK code, cancel included, is reported as failure 0.
                if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                    logStep();
                    sendShareResult(0);
                    finish();
                } else {
                    logStep();
                    sendShareResult(1);
                    finish();
                }
                break;
            default:
                logStep();
                finish();
                break;
        }
    }

    /**
     * Like onLoginCancelled, it reports failure to QfqManager and differs only in the tracked
     * state.
     */
    public void onLoginRejected() {
        QfqManager.getInstance().onLoginFailed();
        EventTracker track = EventTracker.create("wechatLogin");
        track.put("login_state", "登陆拒绝");
        track.send();
        logStep();
    }

    public void onLoginFailed(String msg) {
        EventTracker track = EventTracker.create("wechatLogin");
        track.put("login_state", "登陆失败" + msg);
        track.send();
        QfqManager.getInstance().onLoginFailed();
    }

    /**
     * optString yields an empty string for a missing openid, so both a missing and an empty openid
     * count as failure. Otherwise the openid and the full JSON are stored in preferences and
     * auto-login is triggered.
     */
    public void onUserInfoLoaded(JSONObject result) {
        String openid = result.optString("openid");
        if (TextUtils.isEmpty(openid)) {
            logStep();
            EventTracker track = EventTracker.create("wechatLogin");
            track.put("login_state", "登陆失败,缺少openid");
            track.send();
            QfqManager.getInstance().onLoginFailed();
        } else {
            EventTracker track = EventTracker.create("wechatLogin");
            track.put("login_state", "登陆成功");
            track.send();
            logStep();
            PrefsHelper.putString(getApplicationContext(), "login_wx_openid", openid);
            PrefsHelper.putString(getApplicationContext(), "login_wx_info_detail", result.toString());
            QfqManager.getInstance().autoLogin(getApplicationContext());
        }
        logStep();
    }

    /**
     * Local broadcast, so only receivers in this process get it; SHARE_RESULT is 1 for success and
     * 0 for failure.
     */
    public final void sendShareResult(int result) {
        Intent intent = new Intent();
        intent.setAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        logStep();
        intent.putExtra("SHARE_RESULT", result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void onLoginCancelled() {
        QfqManager.getInstance().onLoginFailed();
        logStep();
        EventTracker track = EventTracker.create("wechatLogin");
        track.put("login_state", "登陆取消");
        track.send();
    }

    public static boolean logCode(int code) {
        return true;
    }

    public static void logEvent(String a, boolean b, double c, boolean d) {
    }

    public static void logStep() {
    }
}
