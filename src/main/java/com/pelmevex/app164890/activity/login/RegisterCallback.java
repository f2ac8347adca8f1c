/*
 * Handles the server reply to a third-party registration started by
 * ThirdLoginFillUserInfoActivity, and keeps the third-party identity plus the avatar and gender to
 * pass on. Transport failures dismiss the progress dialog and unlock the form. A successful reply
 * saves the returned user, logs out any current session through SyncCallback, finishes the login
 * locally and opens RegistUploadAvatarActivity. The expired-code reply shows a CashResultDialog
 * whose confirm button closes the activity through DialogConfirmListener.
 */
package com.pelmevex.app164890.activity.login;

import android.content.Intent;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataStore;
import com.wangjing.dbhelper.model.UserDataEntity;

import dialog.CashResultDialog;

import callback.ApiCallback;

import retrofit2.Call;

import account.UserManager;

public class RegisterCallback extends ApiCallback<BaseEntity<UserDataEntity>> {

    /**
     * Owning screen; its progress dialog and context are read through the activity's static
     * accessors, and SyncCallback and DialogConfirmListener use it to start or finish screens.
     */
    public final ThirdLoginFillUserInfoActivity activity;
    public final String thirdPartyType;
    public final String openId;
    public final String unionId;
    public final String avatar;
    public final int gender;

    public RegisterCallback(ThirdLoginFillUserInfoActivity activity, String thirdPartyType, String openId, String unionId, String avatar, int gender) {
        this.activity = activity;
        this.thirdPartyType = thirdPartyType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int id) {
        // Unlocks the inputs so the user can retry; the dialog is dismissed only if it exists and
        // is showing.
        activity.setViewEnableStatus(true);
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        //验证码已失效
        if (ret == 10004) {
            // For this code the form stays locked, and the dialog's confirm handler finishes the
            // screen instead.
            CashResultDialog cashResultDialog = new CashResultDialog(ThirdLoginFillUserInfoActivity.getContextForDialog(activity));
            cashResultDialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
            cashResultDialog.getConfirmButton().setOnClickListener(new DialogConfirmListener(this, cashResultDialog));
        } else {
            // Any other non-success result just unlocks the form for another attempt.
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> rets) {
        int ret = rets.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (ret == 0) {

            // Maps the third-party name to the login type stored with the user: 'sinaweibo' is
            // stored as 'sina', 'qq' and 'wechat' stay as they are, and anything else becomes an
            // empty string. saveThirdAccount below still gets the raw thirdPartyType.
            String type;
            if ("qq".equals(thirdPartyType)) {
                type = "qq";
            } else if ("wechat".equals(thirdPartyType)) {
                type = "wechat";
            } else if ("sinaweibo".equals(thirdPartyType)) {
                type = "sina";
            } else {
                type = "";
            }
            UserDataEntity userData = rets.getData();
            UserDataStore.saveLoginUser(ThirdLoginFillUserInfoActivity.getContextForSave(activity), userData, type);
            // With a session already open, the old account is logged out first, and SyncCallback
            // repeats the steps of the else branch whether the logout succeeds or fails.
            if (UserManager.getInstance().isLogin()) {
                LoginAccountManager.logout(new SyncCallback(this, userData));

            } else {
                //未登录的情况下添加
                LoginAccountManager.saveThirdAccount(userData, thirdPartyType, openId, unionId);
                LoginAccountManager.afterLogin(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                // The avatar URL, the gender and the type 'third' go on to the avatar-upload step.
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForRegist(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }
}
