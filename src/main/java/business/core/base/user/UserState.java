package business.core.base.user;

/**
 * Holds the current user; null until a login succeeds.
 */
public class UserState {
    private static final UserState instance = new UserState();
    private volatile UserModel user;

    public static UserState getInstance() {
        return instance;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
