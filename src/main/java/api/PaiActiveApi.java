/*
 * Declares side (pai) calls: like, active and hot lists, likes, collects, deletion and video
 * pages.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.List;

import retrofit2.Call;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiActiveApi {

    /**
     * side_id is a String here, unlike the int sideId in ForumApi.getForumLikeList.
     */
    @GET("side/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiLikeList(@Query("page") int page, @Query("side_id") String sideId);

    @GET("side/active-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActiveList(@Query("page") int page, @Query("tab_id") int tabId);

    /**
     * like is an int, so one call serves both directions by value; target_id and type are sent
     * with it.
     */
    @FormUrlEncoded
    @POST("side/like")
    Call<BaseEntity<Void>> like(@Field("target_id") String targetId, @Field("like") int like, @Field("type") int type);

    @FormUrlEncoded
    @POST("side/collect")
    Call<BaseEntity<CollectResponse>> collectPai(@Field("id") String id);

    /**
     * deletePai takes the id as an int, while collectPai takes it as a String.
     */
    @FormUrlEncoded
    @POST("side/delete")
    Call<BaseEntity<Void>> deletePai(@Field("id") int id);

    /**
     * Returns a bare list of details rather than a ModuleDataEntity page.
     */
    @GET("side/video-list")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getVideoList(@Query("id") String id, @Query("page") int page);

    @GET("side/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotList(@Query("page") int page, @Query("hot_type") int hotType);
}
