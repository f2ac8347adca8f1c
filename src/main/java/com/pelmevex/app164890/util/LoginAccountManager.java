package com.pelmevex.app164890.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import api.ApiService;
import callback.ApiCallback;
import network.ApiManager;
import prefs.PrefsStore;
import retrofit2.Call;

/**
 * Accounts on this device: the current user (UserManager), the list of saved accounts (PrefsStore
 * "saved_accounts", a JSON array of {uid, username, avatar, password}), logout, and the IM-login
 * listeners registration waits on.
 */
public class LoginAccountManager {

    private static final String KEY_ACCOUNTS = "saved_accounts";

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

    /** Adds or refreshes the account in the saved list and keeps its password for IM login. */
    public static void saveUserAccount(UserDataEntity userData, String password) {
        JSONArray accounts = readAccounts();
        removeFrom(accounts, userData.getUser_id());
        JSONObject account = new JSONObject();
        account.put("uid", userData.getUser_id());
        account.put("username", userData.getUsername());
        account.put("avatar", userData.getAvatar());
        account.put("password", password);
        accounts.add(0, account);
        PrefsStore.getInstance().putString(KEY_ACCOUNTS, accounts.toJSONString());
        UserManager.getInstance().setPassword(password);
    }

    public static void removeAccount(int uid) {
        JSONArray accounts = readAccounts();
        removeFrom(accounts, uid);
        PrefsStore.getInstance().putString(KEY_ACCOUNTS, accounts.toJSONString());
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

    private static JSONArray readAccounts() {
        String json = PrefsStore.getInstance().getString(KEY_ACCOUNTS, "");
        JSONArray accounts = json.isEmpty() ? null : JSON.parseArray(json);
        return accounts == null ? new JSONArray() : accounts;
    }

    private static void removeFrom(JSONArray accounts, int uid) {
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.getJSONObject(i).getIntValue("uid") == uid) {
                accounts.remove(i);
            }
        }
    }

    /** The user who just logged in becomes the current one, and the app is told (LoginEvent). */
    public static void afterLogin(UserDataEntity userData) {
        setCurrentUser(userData);
        com.pelmevex.app164890.MyApplication.getBus().post(new com.qianfanyun.base.entity.event.LoginEvent());
    }

    /** Counts a login by the way it was made ("SMS", ...) in the statistics. */
    public static void trackLogin(String type, int uid) {
        java.util.Map<String, Object> attributes = new java.util.HashMap<>();
        attributes.put("type", type);
        attributes.put("uid", uid);
        com.umeng.analytics.MobclickAgent.onEventObject(com.wangjing.utilslibrary.AppContextHolder.getContext(), "login", attributes);
    }

    /** No login while the app runs in the basic mode the user chose by declining the privacy policy. */
    public static boolean isLoginBlocked(android.content.Context context, String account) {
        return config.ConflictState.useBaseFunctionMode;
    }
}
