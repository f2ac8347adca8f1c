/*
 * A single Retrofit post that sends a caller-built map as its JSON body and reads back a
 * CheckAnonymous.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckAnonymousApi {

    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@Body Map<String, Object> params);
}
