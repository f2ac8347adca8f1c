package account;

/**
 * Login check under the name AppNavigator uses; the state lives in UserManager.
 */
public class UserDataManager {

    private static final UserDataManager INSTANCE = new UserDataManager();

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}
