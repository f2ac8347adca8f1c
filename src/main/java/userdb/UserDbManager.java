package userdb;

import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserManager;

/**
 * Saves an edited user record back to where the logged-in user is stored.
 */
public class UserDbManager {

    private static final UserDbManager INSTANCE = new UserDbManager();

    public static UserDbManager getInstance() {
        return INSTANCE;
    }

    public void saveUserInfo(UserDataEntity user) {
        UserManager.getInstance().setUserInfo(user);
    }
}
