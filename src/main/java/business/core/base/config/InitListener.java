package business.core.base.config;

/**
 * Told the result of the SDK's init and login: true once a user is logged in.
 */
public interface InitListener {
    void onInitResult(boolean success);
}
