/*
 * Declares dating calls: greetings, meet and visitor lists, gift ranking, the filter settings and
 * the region list.
 */
package api;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import com.pelmevex.app164890.entity.MeetRecordListEntity;
import com.pelmevex.app164890.entity.MeetRecordListUserEntity;
import com.pelmevex.app164890.entity.UserSend;
import com.pelmevex.app164890.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DatingApi {

    /**
     * uid is an int here, while getGiftRanking takes it as a String.
     */
    @GET("dating/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /**
     * Takes the same parameters as PaiApi.sayHi, but posts to the dating path.
     */
    @FormUrlEncoded
    @POST("dating/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifytextId, @Field("type") int type);

    /**
     * Returns one Page object rather than a bare list.
     */
    @GET("dating/meet-list")
    Call<BaseEntity<MeetRecordListUserEntity.Page>> getMeetList(@Query("type") int type, @Query("sort") int sort, @Query("page") int page);

    @GET("dating/visitor-list")
    Call<BaseEntity<List<MeetRecordListEntity>>> getVisitorList(@Query("type") int type, @Query("page") int page);

    @GET("dating/gift-ranking")
    Call<BaseEntity<UserSend.Ranking>> getGiftRanking(@Query("type") int type, @Query("uid") String uid);

    @GET("dating/filter-options")
    Call<BaseEntity<MakeFriendsData>> getFilter();

    /**
     * Sends one name/value pair per call, both strings, so several filter changes need several
     * posts.
     */
    @FormUrlEncoded
    @POST("dating/set-filter")
    Call<BaseEntity<String>> setFilter(@Field("name") String name, @Field("val") String val);

    /**
     * Regions come back as untyped fastjson objects.
     */
    @GET("common/regions")
    Call<BaseEntity<List<JSONObject>>> getRegions();
}
