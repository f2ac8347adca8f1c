package com.qianfanyun.base.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.wangjing.dbhelper.model.UserDataEntity;

import account.UserManager;

/**
 * The user's own data: the user who just logged in or registered, and what they read.
 */
public final class UserDataStore {

    private static final String KEY_LOGIN_TYPE = "last_login_type";
    private static final String EVENT_CONTENT_DETAIL = "um_content_detail";

    private UserDataStore() {
    }

    /**
     * The user becomes the current one, and the way they logged in ("phone", "password", a
     * third-party name...) is kept for the next login page.
     */
    public static void saveLoginUser(Context context, UserDataEntity userData, String loginType) {
        UserManager.getInstance().setUserInfo(userData);
        MMKV.defaultMMKV().encode(KEY_LOGIN_TYPE, loginType);
    }

    /**
     * Sends one content-detail reading record (what was read, by whom, for how long) to the
     * statistics service; each of the entity's properties is one event attribute.
     */
    public static void report(Context context, UmengContentDetailEntity entity) {
        JSONObject attributes = (JSONObject) JSON.toJSON(entity);
        MobclickAgent.onEventObject(context, EVENT_CONTENT_DETAIL, attributes);
    }

    /** Keeps the user's data as the stored current user. */
    public static void saveUser(Context context, UserDataEntity userData) {
        UserManager.getInstance().setUserInfo(userData);
    }
}
