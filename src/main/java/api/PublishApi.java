/*
 * One Retrofit post whose JSON body is the whole PublishForumPageData.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PublishApi {

    /**
     * The outcome comes back as ForumPublishResultData.
     */
    @POST("forum/post-new-thread")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);
}
