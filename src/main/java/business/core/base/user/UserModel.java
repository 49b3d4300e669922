package business.core.base.user;

/**
 * The logged-in user as the server sends it in the login and v1/getuser replies' model.
 */
public class UserModel {
    public int loginType;
    public String openId;
    public String unionId;
    public String nickname;
    public String headImgUrl;
    public boolean canBindShareCode;
    public String shareCode;
}
