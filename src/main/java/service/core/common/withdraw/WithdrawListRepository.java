package service.core.common.withdraw;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;
import ran3.in2.hwlxviemuh.storage.QfqExtModel;
import ran3.in2.hwlxviemuh.storage.QfqWithdrawListModel;
import service.core.common.user.UserDataManager;

/**
 * The withdraw options (amounts, today's remaining videos, WeChat bound) from the server, kept in one live data.
 */
public class WithdrawListRepository {

    /** Given the freshly loaded list. */
    public interface Callback {
        void onLoaded(QfqWithdrawListModel model);
    }

    private static final MutableLiveData<QfqWithdrawListModel> WITHDRAW_LIST = new MutableLiveData<>();

    public static LiveData<QfqWithdrawListModel> getWithdrawListLiveData() {
        return WITHDRAW_LIST;
    }

    public static void refreshWithdrawList() {
        loadWithdrawList(null);
    }

    /** Loads the list (Withdraw/GetList) into the live data, then tells the callback (may be null). */
    public static void loadWithdrawList(Callback callback) {
        HttpRequest.create(ApiConfig.getBaseUrl(), "Withdraw/GetList")
                .execute(new HttpRequest.ApiCallback<QfqWithdrawListModel>(QfqWithdrawListModel.class) {
                    @Override
                    public void onModelSuccess(QfqExtModel ext) {
                        UserDataManager.getInstance().saveExt(ext);
                    }

                    @Override
                    public void onSuccess(QfqWithdrawListModel model) {
                        WITHDRAW_LIST.setValue(model);
                        if (callback != null) {
                            callback.onLoaded(model);
                        }
                    }
                });
    }
}
