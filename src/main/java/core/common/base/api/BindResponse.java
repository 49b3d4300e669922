package core.common.base.api;

/**
 * The user as the server reports it after a WeChat binding: loginType 1 once a WeChat account is bound.
 */
public class BindResponse {
    public int loginType;

    public boolean isSuccess() {
        return loginType == 1;
    }
}
