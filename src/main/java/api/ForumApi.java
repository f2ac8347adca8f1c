/*
 * Declares forum calls: plate content, like lists, custom tabs, thread deletion, plate follows and
 * reports.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Forum calls: a plate's head, tabs and threads, and the like list of a thread.
 */
public interface ForumApi {

    /**
     * Takes both a page number and a String cursor; Retrofit leaves a null cursor out of the
     * query.
     */
    @GET("forum/forum-plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateData(@Query("page") int page, @Query("typeid") int typeId, @Query("fid") String fid, @Query("tabid") int tabId, @Query("sortid") int sortId, @Query("cursor") String cursor);

    /**
     * sideId is an int here, while PaiActiveApi.getPaiLikeList sends it as a String.
     */
    @GET("forum/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumLikeList(@Query("side_id") int sideId, @Query("page") int page);

    @GET("forum/custom")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumCustom(@Query("tab_name") String tabName);

    @FormUrlEncoded
    @POST("forum/delete-thread")
    Call<BaseEntity<Void>> deletePost(@Field("tid") String tid, @Field("fid") String fid);

    /**
     * is_follow is sent as an int, so the caller picks follow or unfollow by value.
     */
    @FormUrlEncoded
    @POST("forum/follow")
    Call<BaseEntity<Void>> followForum(@Field("fid") String fid, @Field("is_follow") int isFollow);

    /** type 1 a thread, 2 a pai, 3 a user's page. */
    @FormUrlEncoded
    @POST("user/report")
    Call<BaseEntity<Void>> report(@Field("type") int type, @Field("belong_id") int belongId, @Field("uid") int uid);
}
