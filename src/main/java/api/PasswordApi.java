/*
 * One form-encoded Retrofit post.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Changing the logged-in user's password.
 */
public interface PasswordApi {

    /**
     * Both the old and the new password are sent in this one post.
     */
    @FormUrlEncoded
    @POST("user/change-password")
    Call<BaseEntity<String>> changePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);
}
