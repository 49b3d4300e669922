package service.core.common.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;
import ran3.in2.hwlxviemuh.storage.QfqBaseDataModel;
import ran3.in2.hwlxviemuh.storage.QfqExtModel;
import ran3.in2.hwlxviemuh.storage.QfqHomeSettingModel;

/**
 * The logged-in user's account data: the last reply ext (coins and cash) and the home settings (check-in state).
 */
public class UserDataManager {

    /** Told when a home-settings refresh ends. */
    public interface Callback {
        void onFinish(boolean success);
    }

    private static final UserDataManager INSTANCE = new UserDataManager();
    private final MutableLiveData<QfqBaseDataModel> userInfo = new MutableLiveData<>();
    /** Holds a value (none loaded: null) from the start, so a new observer's first value is the one held. */
    private final MutableLiveData<QfqHomeSettingModel> homeSetting = new MutableLiveData<>(null);

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public LiveData<QfqBaseDataModel> getUserInfoLiveData() {
        return userInfo;
    }

    public LiveData<QfqHomeSettingModel> getHomeSettingLiveData() {
        return homeSetting;
    }

    /** The coins of the last ext the server sent, 0 before any. */
    public int getCoin() {
        QfqBaseDataModel info = userInfo.getValue();
        return info == null || info.ext == null ? 0 : info.ext.getCoin();
    }

    public void saveExt(QfqExtModel ext) {
        if (ext == null) {
            return;
        }
        QfqBaseDataModel<Object> info = new QfqBaseDataModel<>();
        info.ext = ext;
        userInfo.setValue(info);
    }

    /** Fetches the home settings (Home/Setting) into the live data; the callback may be null. */
    public void refreshHomeSetting(Callback callback, int source) {
        HttpRequest.create(ApiConfig.getBaseUrl(), "Home/Setting").addParam("source", source)
                .execute(new HttpRequest.ApiCallback<QfqHomeSettingModel>(QfqHomeSettingModel.class) {
                    @Override
                    public void onModelSuccess(QfqExtModel ext) {
                        saveExt(ext);
                    }

                    @Override
                    public void onSuccess(QfqHomeSettingModel model) {
                        homeSetting.setValue(model);
                    }

                    @Override
                    public void onFinish(boolean success) {
                        if (callback != null) {
                            callback.onFinish(success);
                        }
                    }
                });
    }
}
