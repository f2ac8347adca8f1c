/*
 * Two calls: a form-encoded post of a new nickname, and a read of the name info.
 */
package api;

import com.pelmevex.app164890.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NicknameApi {

    /**
     * The response data is an untyped Object.
     */
    @FormUrlEncoded
    @POST("user/update-nickname")
    Call<BaseEntity<Object>> updateNickname(@Field("nickname") String nickname);

    @GET("user/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();
}
