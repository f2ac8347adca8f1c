package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Forum calls: a plate's head, tabs and threads, and the like list of a thread.
 */
public interface ForumApi {

    @GET("forum/forum-plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateData(@Query("page") int page, @Query("typeid") int typeId, @Query("fid") String fid, @Query("tabid") int tabId, @Query("sortid") int sortId, @Query("cursor") String cursor);

    @GET("forum/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumLikeList(@Query("side_id") int sideId, @Query("page") int page);

    @GET("forum/custom")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumCustom(@Query("tab_name") String tabName);
}
