/*
 * Continues a third-party registration after LoginAccountManager.logout has ended the previous
 * session. Both outcomes run the steps RegisterCallback takes when nobody was logged in: save the
 * third-party account, complete the login, fetch the IM account and open
 * RegistUploadAvatarActivity with the avatar, the gender and the 'third' type.
 */
package com.pelmevex.app164890.activity.login;

import android.content.Intent;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

public class SyncCallback implements LoginAccountManager.LogoutCallback {
    /**
     * Source of the third-party type, the ids, the avatar and gender, and the activity used to
     * start the next screen.
     */
    public final RegisterCallback registerCallback;
    public final UserDataEntity entity;

    public SyncCallback(RegisterCallback registerCallback, UserDataEntity entity) {
        this.registerCallback = registerCallback;
        this.entity = entity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String msg) {
        // A failed logout is handled like a successful one, so the user still goes on to the
        // avatar step.
        LoginAccountManager.saveThirdAccount(entity, registerCallback.thirdPartyType, registerCallback.openId, registerCallback.unionId);
        LoginAccountManager.afterLogin(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForFailure(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatar);
        intent.putExtra("regist_key_gender", registerCallback.gender);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);
    }

    @Override
    public void onSuccess() {
        LoginAccountManager.saveThirdAccount(entity, registerCallback.thirdPartyType, registerCallback.openId, registerCallback.unionId);
        LoginAccountManager.afterLogin(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForSuccess(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatar);
        intent.putExtra("regist_key_gender", registerCallback.gender);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);
    }
}
