package com.pelmevex.app164890.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.greendao.UserLoginEntityDao;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import api.ApiService;
import callback.ApiCallback;
import config.ConflictState;
import database.DbHelper;
import network.ApiManager;
import prefs.PrefsStore;
import retrofit2.Call;

/**
 * Accounts on this device: the current user (UserManager), the saved accounts the login page
 * offers (greenDAO UserLoginEntity, newest login first), logout, and the IM-login listeners
 * registration waits on.
 */
public class LoginAccountManager {

    private static final String KEY_LOGIN_TYPE = "login_type_";

    public interface LogoutCallback {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }

    public interface ImLoginListener {
        void onStart();

        void onSuccess();

        void onFailure(String error);
    }

    private static final List<ImLoginListener> imLoginListeners = new ArrayList<>();

    public static void setCurrentUser(UserDataEntity userData) {
        UserManager.getInstance().setUserInfo(userData);
    }

    /** The user becomes the current one, and LoginEvent tells the app. */
    public static void afterLogin(UserDataEntity userData) {
        setCurrentUser(userData);
        MyApplication.getBus().post(new LoginEvent());
    }

    /**
     * In basic-function mode (no privacy consent, or young mode) there are no accounts: says so
     * and returns true, so the caller does not log in.
     */
    public static boolean interceptAccountLogin(Context context, String account) {
        return interceptRegister(context);
    }

    /** As interceptAccountLogin, for registering. */
    public static boolean interceptRegister(Context context) {
        if (ConflictState.useBaseFunctionMode) {
            Toast.makeText(context, "基础功能模式下不能登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** How the user logged in last: a third-party type, or null for user name and password. */
    public static void saveLoginType(String thirdPartyType, int uid) {
        PrefsStore.getInstance().putString(KEY_LOGIN_TYPE + uid, thirdPartyType == null ? "" : thirdPartyType);
    }

    /** Adds or refreshes the account in the saved list and keeps its password for IM login. */
    public static void saveUserAccount(UserDataEntity userData, String password) {
        UserLoginEntity account = findAccount(userData.getUser_id());
        if (account == null) {
            account = new UserLoginEntity();
            account.setUid(userData.getUser_id());
        }
        account.setUserName(userData.getUsername());
        account.setAvatar(userData.getAvatar());
        account.setUserPassword(password);
        account.setLoginTime(System.currentTimeMillis());
        DbHelper.getUserLoginDao().insertOrReplace(account);
        UserManager.getInstance().setPassword(password);
    }

    /** A third-party login is saved without a password: picking it again needs a new login. */
    public static void saveThirdAccount(UserDataEntity userData, String thirdPartyType, String openId, String unionId) {
        saveUserAccount(userData, null);
        saveLoginType(thirdPartyType, userData.getUser_id());
    }

    /** The saved accounts, the latest login first. */
    public static List<UserLoginEntity> getLoginAccounts() {
        return DbHelper.getUserLoginDao().queryBuilder().orderDesc(UserLoginEntityDao.Properties.LoginTime).list();
    }

    /** A saved account can no longer sign in by itself once it has no password (a code login). */
    public static boolean isAccountExpired(int uid) {
        UserLoginEntity account = findAccount(uid);
        return account == null || TextUtils.isEmpty(account.getDecodeUserPassword());
    }

    public static void removeAccount(int uid) {
        UserLoginEntity account = findAccount(uid);
        if (account != null) {
            DbHelper.getUserLoginDao().delete(account);
        }
    }

    private static UserLoginEntity findAccount(int uid) {
        return DbHelper.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
    }

    /** The avatar review state and avatar from an upload reply, saved on the current user. */
    public static void saveAvatarVerify(int isAvatarVerify, String avatar) {
        UserDataEntity user = UserManager.getInstance().getUserInfo();
        if (user == null) {
            return;
        }
        user.setIs_avatar_verify(isAvatarVerify);
        user.setAvatar(avatar);
        UserManager.getInstance().setUserInfo(user);
    }

    /**
     * Tells the server, then clears the local login. A failed request leaves the user logged in.
     */
    public static void logout(final LogoutCallback callback) {
        callback.onStart();
        ApiManager.getInstance().create(ApiService.class).logout().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                UserManager.getInstance().logout();
                callback.onSuccess();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                callback.onFailure(data.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                callback.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Ret 10002: the account can no longer be used here. The user is logged out locally and told
     * why; confirming opens the login screen.
     */
    public static void onAccountError(final Activity activity, final String text) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeAccount(UserManager.getInstance().getUid());
                UserManager.getInstance().logout();
                new AlertDialog.Builder(activity)
                        .setMessage(text)
                        .setCancelable(false)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                        })
                        .show();
            }
        });
    }

    /** Registration waits on the IM login through this; the IM layer reports with notifyImLogin. */
    public static void addImLoginListener(ImLoginListener listener) {
        synchronized (imLoginListeners) {
            imLoginListeners.add(listener);
        }
        listener.onStart();
    }

    /** Called by the IM layer when a login attempt ends; each waiting listener is told once. */
    public static void notifyImLogin(boolean success, String error) {
        List<ImLoginListener> listeners;
        synchronized (imLoginListeners) {
            listeners = new ArrayList<>(imLoginListeners);
            imLoginListeners.clear();
        }
        for (ImLoginListener listener : listeners) {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFailure(error);
            }
        }
    }

    /** Counts a login by the way it was made ("SMS", ...) in the statistics. */
    public static void trackLogin(String type, int uid) {
        java.util.Map<String, Object> attributes = new java.util.HashMap<>();
        attributes.put("type", type);
        attributes.put("uid", uid);
        com.umeng.analytics.MobclickAgent.onEventObject(com.wangjing.utilslibrary.AppContextHolder.getContext(), "login", attributes);
    }
}
