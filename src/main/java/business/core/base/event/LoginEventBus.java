package business.core.base.event;

import androidx.lifecycle.MutableLiveData;

/**
 * Carries the result of binding the WeChat account to the logged-in user to whoever observes it.
 */
public class LoginEventBus {
    private static final LoginEventBus instance = new LoginEventBus();
    public final MutableLiveData<Boolean> loginResult = new MutableLiveData<>();

    public static LoginEventBus getInstance() {
        return instance;
    }

    public void notifyLoginResult(boolean success) {
        loginResult.postValue(success);
    }
}
