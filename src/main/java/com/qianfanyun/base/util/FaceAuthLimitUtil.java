package com.qianfanyun.base.util;

import android.widget.Toast;

import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * The site can require real-person (face) verification before some actions. The actions it
 * limits are kept in the default MMKV under face_auth_limit_types (a comma list of action types,
 * from the site settings), and whether this user has passed verification under face_auth_passed.
 */
public final class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();

    private static final String KEY_LIMIT_TYPES = "face_auth_limit_types";
    private static final String KEY_PASSED = "face_auth_passed";

    private FaceAuthLimitUtil() {
    }

    /**
     * True when the action is blocked until the user passes face verification; the user is told
     * so in a toast.
     *
     * @param type the action: 0 a forum thread, 1 a reply, 2 a moment (pai)
     */
    public boolean isLimited(int type) {
        MMKV kv = MMKV.defaultMMKV();
        if (kv.decodeBool(KEY_PASSED, false)) {
            return false;
        }
        String types = kv.decodeString(KEY_LIMIT_TYPES, "");
        for (String limited : types.split(",")) {
            if (limited.trim().equals(String.valueOf(type))) {
                Toast.makeText(AppContextHolder.getContext(), "请先完成实人认证", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }
}
