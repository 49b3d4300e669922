package sdk.core.base.manager;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ran3.in2.hwlxviemuh.storage.QfqHomeSettingModel;
import ran3.in2.hwlxviemuh.user.QfqNewcomerRewardDialog;
import service.core.common.user.UserDataManager;

/**
 * The home page's tasks: keeps the home settings (with the newcomer reward's state) fresh while the home page
 * lives, and offers the newcomer reward when the timed stay is over and it is not yet taken.
 */
public class HomeTaskManager {
    private static final HomeTaskManager instance = new HomeTaskManager();

    /** Set to true when a home task ended (a reward taken or missed): the home settings are fetched again. */
    public final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    private final Observer<Boolean> refresher = changed -> refresh();

    public static HomeTaskManager getInstance() {
        return instance;
    }

    /** The home page shows: refresh events refresh the tasks while it (the latest one) lives, starting now. */
    public void bindActivity(AppCompatActivity activity) {
        refreshEvent.removeObserver(refresher);
        refreshEvent.observe(activity, refresher);
        refresh();
    }

    public void refresh() {
        UserDataManager.getInstance().refreshHomeSetting(null, 0);
    }

    /** The timed stay is over: the newcomer reward, while not taken, is offered (its result comes back). */
    public void startTimedReward(Activity activity, int requestCode) {
        QfqHomeSettingModel setting = UserDataManager.getInstance().getHomeSettingLiveData().getValue();
        if (setting != null && setting.getFirstStatus() == 0 && setting.getFirstReward() > 0) {
            activity.startActivityForResult(new Intent(activity, QfqNewcomerRewardDialog.class), requestCode);
        }
    }
}
