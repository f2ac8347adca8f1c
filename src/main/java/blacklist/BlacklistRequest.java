package blacklist;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiManager;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Puts a user on the logged-in user's black list (type "0") or takes them off it ("1"). */
public class BlacklistRequest {

    public interface BlacklistApi {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> update(@Field("type") String type, @Field("uid") String uid);
    }

    public void request(String type, String uid, ApiCallback<BaseEntity<Void>> callback) {
        ApiManager.getInstance().create(BlacklistApi.class).update(type, uid).enqueue(callback);
    }
}
