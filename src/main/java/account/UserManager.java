package account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;

import config.AppConfig;
import prefs.PrefsStore;

/**
 * The logged-in user. The user's record is kept as JSON in PrefsStore ("user_data"); a user is
 * logged in while a record with a user id is stored.
 */
public class UserManager {

    private static final String KEY_USER = "user_data";
    private static final String KEY_PASSWORD = "user_password";

    private static volatile UserManager instance;

    private UserDataEntity user;

    private UserManager() {
        String json = PrefsStore.getInstance().getString(KEY_USER, "");
        if (!TextUtils.isEmpty(json)) {
            user = JSON.parseObject(json, UserDataEntity.class);
        }
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public boolean isLogin() {
        return user != null && user.getUser_id() > 0;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** Stores userData as the logged-in user (null logs out). */
    public void setUserInfo(UserDataEntity userData) {
        user = userData;
        if (userData == null) {
            PrefsStore.getInstance().putString(KEY_USER, "");
        } else {
            PrefsStore.getInstance().putString(KEY_USER, JSON.toJSONString(userData));
        }
    }

    public UserDataEntity getUserInfo() {
        return user;
    }

    /**
     * Applies the profile fields an IM "userinfo" command carries (name, avatar, phone, sign,
     * gender, birthday, email) to the stored user.
     */
    public void updateUserInfo(UserDataEntity info) {
        if (user == null || info == null) {
            return;
        }
        user.setUsername(info.getUsername());
        user.setAvatar(info.getAvatar());
        user.setPhone(info.getPhone());
        user.setSign(info.getSign());
        user.setGender(info.getGender());
        user.setBirthday(info.getBirthday());
        user.setEmail(info.getEmail());
        setUserInfo(user);
    }

    public void logout() {
        setUserInfo(null);
        PrefsStore.getInstance().putString(KEY_PASSWORD, "");
    }

    public int getUid() {
        return user == null ? 0 : user.getUser_id();
    }

    public int getUserId() {
        return getUid();
    }

    public String getUserName() {
        return user == null ? "" : user.getUsername();
    }

    public String getNickname() {
        return getUserName();
    }

    public String getAvatar() {
        return user == null ? "" : user.getAvatar();
    }

    public String getFaceUrl() {
        return getAvatar();
    }

    public String getAvatarUrl() {
        return getAvatar();
    }

    public String getPhone() {
        return user == null ? "" : user.getPhone();
    }

    public String getToken() {
        return user == null ? "" : user.getToken();
    }

    public String getSecret() {
        return user == null ? "" : user.getSecret();
    }

    /** The IM login name is the user id. */
    public String getLoginName() {
        return "" + getUid();
    }

    /** The password saved with the account at login or registration. */
    public String getPassword() {
        return PrefsStore.getInstance().getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        PrefsStore.getInstance().putString(KEY_PASSWORD, password);
    }

    public void setGender(int gender) {
        if (user != null) {
            user.setGender(gender);
            setUserInfo(user);
        }
    }

    public void setBirthday(String birthday) {
        if (user != null) {
            user.setBirthday(birthday);
            setUserInfo(user);
        }
    }

    /** IM is on when the build's R.integer.im is 1. */
    public boolean isImEnabled() {
        return AppConfig.im == 1;
    }

    public boolean hasDangZhiBu() {
        return user != null && user.getHas_dangzhibu() == 1;
    }
}
