/*
 * A Retrofit interface in which each method maps one server endpoint: thread detail, collecting
 * and liking, publishing and its setup data, channel columns, topic lists and several paged feeds.
 * Most methods return a Call that the caller enqueues or executes; the two publish setup methods
 * return RxJava Observables instead. Every response is wrapped in BaseEntity with the payload type
 * as its parameter.
 */
package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Thread endpoints used by the post screen: detail page, collect, like.
 */
public interface ForumService {

    /**
     * Pairs from params are sent beside the named ones; Retrofit rejects a null key or value in
     * that map, while a null sortKey simply leaves out sort_key.
     */
    @GET("forum/thread-detail")
    Call<BaseEntity<PostData>> getPostDetail(@QueryMap Map<String, String> params,
                                             @Query("tid") String tid,
                                             @Query("page") int page,
                                             @Query("current_page") int currentPage,
                                             @Query("filter_type") int filterType,
                                             @Query("page_mode") int pageMode,
                                             @Query("detail_mode") int detailMode,
                                             @Query("sort_key") String sortKey,
                                             @Query("column_offset") int columnOffset);

    /**
     * tid is an int here but a String in likeThread, so callers pass it differently to each.
     */
    @FormUrlEncoded
    @POST("forum/collect")
    Call<BaseEntity<CollectResponse>> collectThread(@Field("tid") int tid, @Field("status") int status);

    /**
     * A null authorId, tid or content is left out of the form body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("forum/like-thread")
    Call<BaseEntity<ThumbsUpEntity>> likeThread(@Field("target") int target,
                                                @Field("author_id") String authorId,
                                                @Field("tid") String tid,
                                                @Field("content") String content,
                                                @Field("type") int type);

    /**
     * items_data is a single string field, so the items must be serialized before the call.
     */
    @FormUrlEncoded
    @POST("forum/publish")
    Call<BaseEntity<com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData>> publishThread(@Field("fid") String fid,
                                                                                                      @Field("type_id") int typeId,
                                                                                                      @Field("title") String title,
                                                                                                      @Field("anonymous") int anonymous,
                                                                                                      @Field("items_data") String itemsData);

    /**
     * Being an Observable, the request starts only on subscription, unlike the Call methods, which
     * start on enqueue or execute.
     */
    @GET("forum/publish-detail")
    io.reactivex.Observable<BaseEntity<com.qianfanyun.base.entity.forum.newforum.PublishForumPageData>> getForumDetail(@Query("type") int type, @Query("tid") int tid);

    /**
     * Also an Observable; fid, tid and type are primitives, so all three are always sent.
     */
    @GET("forum/publish-init")
    io.reactivex.Observable<BaseEntity<com.qianfanyun.base.entity.forum.newforum.PublishInitConfig>> getPublishInit(@Query("fid") int fid, @Query("tid") int tid, @Query("type") int type);

    /**
     * Columns come back as raw fastjson JSONObjects for the caller to read.
     */
    @GET("channel/columns")
    Call<BaseEntity<List<JSONObject>>> getChannelColumns(@Query("cid") String cid);

    @GET("side/topic-list")
    Call<BaseEntity<List<com.qianfanyun.base.entity.pai.InfoFlowTopicEntity>>> getTopicList();

    /**
     * Paged by both page number and cursor; a null cursor, selectName or clientInfo is left out of
     * the query.
     */
    @GET("forum/home-forum-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeForumList(@Query("column_id") int columnId,
                                                                   @Query("sub_column_id") int subColumnId,
                                                                   @Query("page") int page,
                                                                   @Query("cursor") String cursor,
                                                                   @Query("select_name") String selectName,
                                                                   @Query("client_info") String clientInfo);

    /**
     * Shares its parameter list with getTopicFeed; only the path differs.
     */
    @GET("forum/info-flow")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getInfoFlowData(@Query("tab_id") int tabId,
                                                                  @Query("channel_id") int channelId,
                                                                  @Query("page") int page,
                                                                  @Query("cursor") String cursor,
                                                                  @Query("select_name") String selectName,
                                                                  @Query("client_info") String clientInfo);

    @GET("side/my-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyTopics(@Query("uid") int uid);

    @GET("side/topic-feed")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicFeed(@Query("tab_id") int tabId,
                                                               @Query("channel_id") int channelId,
                                                               @Query("page") int page,
                                                               @Query("cursor") String cursor,
                                                               @Query("select_name") String selectName,
                                                               @Query("client_info") String clientInfo);

    /**
     * Takes tag_ids where the other feeds take a cursor, so this feed pages by page number alone.
     */
    @GET("channel/column-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumnData(@Query("tab_id") int tabId,
                                                                @Query("channel_id") int channelId,
                                                                @Query("page") int page,
                                                                @Query("tag_ids") String tagIds,
                                                                @Query("select_name") String selectName,
                                                                @Query("client_info") String clientInfo);

    /**
     * uid is a String here but an int in getMyTopics.
     */
    @GET("forum/joined")
    Call<BaseEntity<List<JSONObject>>> getJoinedBoards(@Query("uid") String uid);
}
