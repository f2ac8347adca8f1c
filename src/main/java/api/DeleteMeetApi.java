/*
 * One form-encoded post that sends a user id to dating/delete-meet and gets no data back.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeleteMeetApi {

    @FormUrlEncoded
    @POST("dating/delete-meet")
    Call<BaseEntity<Void>> setUserId(@Field("user_id") int userId);
}
