package adsdk.core.base.api;

import org.json.JSONObject;

import java.util.Iterator;

import business.core.base.user.ApiConfig;
import business.core.base.user.UserModel;
import business.core.base.user.UserState;
import business.core.base.util.HttpRequest;
import foundation.core.base.util.JsonUtil;
import ran9.opqo7.hewin.tool.model.QfqUserInfo;

/**
 * Logs a user in with the server (v1/login): with a WeChat openid, or as a new guest when it is null.
 */
public class LoginApi {
    private MiniProgramLauncher miniProgramLauncher;

    public interface LoginCallback {
        void onSuccess(QfqUserInfo userInfo, String rawJson);

        void onError(String errorMsg);
    }

    /** Opens a WeChat mini program by its original id and page path. */
    public interface MiniProgramLauncher {
        void launch(String userName, String path);
    }

    public void login(String openId, JSONObject extra, LoginCallback callback) {
        HttpRequest request = HttpRequest.post(ApiConfig.getBaseUrl(), "v1/login");
        if (openId != null) {
            request.addParam("openId", openId);
        }
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            request.addParam(key, extra.optString(key));
        }
        request.execute(new HttpRequest.ApiCallback<QfqUserInfo>(QfqUserInfo.class) {
            @Override
            public void onSuccess(QfqUserInfo userInfo) {
                adsdk.core.base.ad.AdManager.setUserCenter(() -> userInfo);
                // The requests the callback sends go out as the user who just logged in.
                UserState.getInstance().setUser(JsonUtil.fromJson(response.optString("model"), UserModel.class));
                callback.onSuccess(userInfo, response.toString());
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /** Registers how the SDK opens a mini program. */
    public void setMiniProgramLauncher(MiniProgramLauncher launcher) {
        miniProgramLauncher = launcher;
    }

    public MiniProgramLauncher getMiniProgramLauncher() {
        return miniProgramLauncher;
    }
}
