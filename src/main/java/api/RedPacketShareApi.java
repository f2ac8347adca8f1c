/*
 * One Retrofit GET for a page of red-packet share records, selected by type.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RedPacketShareApi {

    @GET("envelope/share-list")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketShareList(@Query("type") int type, @Query("page") int page);
}
