package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paid-content video: detail feed, like, and the play heartbeat.
 */
public interface VideoApi {

    /**
     * cursor is a String; Retrofit leaves a null one out of the query.
     */
    @GET("video/detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("video_id") String videoId, @Query("cursor") String cursor);

    /**
     * type and the int video id are form fields, while getVideoDetail takes the id as a String.
     */
    @FormUrlEncoded
    @POST("video/praise")
    Call<BaseEntity<PraiseResult>> praise(@Field("type") int type, @Field("video_id") int videoId);

    /**
     * Carries only the video id and returns no data.
     */
    @FormUrlEncoded
    @POST("video/play-record")
    Call<BaseEntity<Void>> addPlayRecord(@Field("video_id") int videoId);
}
