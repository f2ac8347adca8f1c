package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Pai (side) endpoints: a greeting to a user from a home page. */
public interface PaiApi {

    @FormUrlEncoded
    @POST("side/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Field("uid") int uid, @Field("notifytext_id") int notifytextId, @Field("type") int type);
}
