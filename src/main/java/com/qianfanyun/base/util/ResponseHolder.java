package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EditInfoEntity;
import com.qianfanyun.base.entity.my.PhotoBackEntity;
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Holds the profile request a page has in flight; sending a new one through the same holder
 * cancels the previous one, so only the latest answer reaches the page.
 *
 * @param <T> the kind of answer this holder is used for
 */
public class ResponseHolder<T> {

    private Call<?> call;

    /**
     * Saves the edited profile; the three flags tell the server which parts changed.
     */
    public void submit(boolean meetAvatarChanged, boolean declarationChanged, boolean audioChanged, EditInfoEntity info,
                       ApiCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("info", info);
        params.put("is_meet_avatar_change", meetAvatarChanged ? 1 : 0);
        params.put("is_declaration_change", declarationChanged ? 1 : 0);
        params.put("is_audio_change", audioChanged ? 1 : 0);
        Call<BaseEntity<PhotoBackEntity.DataEntity>> next = ApiManager.getInstance().create(ProfileApi.class).submitProfile(params);
        replace(next);
        next.enqueue(callback);
    }

    /**
     * Sets the user's avatar to an uploaded file.
     */
    public void uploadAvatar(String uid, String path, ApiCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("avatar", path);
        Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> next = ApiManager.getInstance().create(ProfileApi.class).uploadAvatar(params);
        replace(next);
        next.enqueue(callback);
    }

    private synchronized void replace(Call<?> next) {
        if (call != null) {
            call.cancel();
        }
        call = next;
    }

    interface ProfileApi {
        @POST("user/edit-profile")
        Call<BaseEntity<PhotoBackEntity.DataEntity>> submitProfile(@Body Map<String, Object> params);

        @POST("user/upload-avatar")
        Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> uploadAvatar(@Body Map<String, Object> params);
    }
}
