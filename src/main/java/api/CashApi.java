/*
 * Declares user-side Retrofit calls: profile, follows, face auth, gift income and cash-out,
 * content and forum lists, and favourite folders. All of them return a Call except withChannel,
 * which returns an RxJava Observable and sends nothing until it is subscribed. Calls whose data
 * type is Void carry no payload beyond the BaseEntity wrapper.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.user.UserInfoEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * User endpoints: profile, follow, login status (Rx, through net.RequestManager), face auth.
 */
public interface CashApi {

    /**
     * getPersonInfo and getMakeFriendsData take the same int uid and return the same
     * MakeFriendsData type, from different paths.
     */
    @GET("user/person-info")
    Call<BaseEntity<MakeFriendsData>> getPersonInfo(@Query("uid") int uid);

    @GET("user/make-friends-data")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int uid);

    /**
     * uid is a String here though the other calls take an int; the follow value travels in the
     * type field.
     */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int follow);

    @GET("user/face-auth-result")
    Call<BaseEntity<FaceAuthResultEntity>> getFaceAuthResult(@Query("type") int type);

    @GET("user/private-status")
    Call<BaseEntity<com.qianfanyun.base.entity.my.PrivateStatusEntity.Data>> getPrivateStatus();

    /**
     * Each subscription sends a fresh request.
     */
    @GET("user/login-status")
    Observable<BaseEntity<UserInfoEntity>> withChannel(@Query("channel") String channel);

    @GET("gift/income")
    Call<BaseEntity<com.qianfanyun.base.entity.gift.GiftIncomeEntity.DataEntity>> getIncome();

    @FormUrlEncoded
    @POST("gift/cash")
    Call<BaseEntity<com.qianfanyun.base.entity.gift.GiftCashEntity.DataEntity>> requestCash(@Field("type") int type);

    @GET("gift/cash-detail")
    Call<BaseEntity<com.qianfanyun.base.entity.gift.GiftCashDetailEntity.DataEntity>> getCashDetail(@Query("type") int type, @Query("page") int page);

    @GET("user/content-works")
    Call<BaseEntity<com.qianfanyun.base.entity.my.PayListEntity.DataEntity>> requestList(@Query("uid") String uid, @Query("page") int page, @Query("cursor") int cursor);

    @GET("collect/folders")
    Call<BaseEntity<java.util.List<com.qianfanyun.base.entity.my.CollectFolderEntity>>> getCollectFolders();

    /**
     * favorite_id picks the folder and name is the value sent for it.
     */
    @FormUrlEncoded
    @POST("collect/edit-folder")
    Call<BaseEntity<Void>> editCollectFolder(@Field("favorite_id") int favoriteId, @Field("name") String name);

    @FormUrlEncoded
    @POST("collect/delete-folder")
    Call<BaseEntity<Void>> deleteCollectFolder(@Field("favorite_id") int favoriteId);

    @GET("collect/list")
    Call<BaseEntity<java.util.List<com.pelmevex.app164890.entity.infoflowmodule.InfoFlowTitleModelEntity>>> getCollectList(@Query("favorite_id") int favoriteId);

    @GET("user/my-friends")
    Call<BaseEntity<com.qianfanyun.base.entity.MyFriendsEntity>> getMyFriends(@Query("type") int type, @Query("page") int page);

    /**
     * cursor is a long here but an int in requestList, so a value passed from one to the other
     * must be converted.
     */
    @GET("user/my-forum-list")
    Call<BaseEntity<com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity>> getMyForumList(@Query("type") int type, @Query("page") int page, @Query("cursor") long cursor);

    @GET("gift/my-list")
    Call<BaseEntity<java.util.List<com.pelmevex.app164890.entity.my.MyGiftEntity>>> getMyGifts(@Query("type") int type);
}
