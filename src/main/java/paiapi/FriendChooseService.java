package paiapi;

import com.pelmevex.app164890.entity.pai.PaiFriendChooseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** A like or pass on a user in the friend chooser. */
public interface FriendChooseService {

    @FormUrlEncoded
    @POST("side/friend-choose")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> getFriendChoose(@Field("uid") int uid, @Field("type") int type, @Field("index") int index, @Field("from") int from);
}
