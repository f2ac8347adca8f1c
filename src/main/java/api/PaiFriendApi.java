/*
 * One Retrofit GET that returns a list of friend recommendations, one page per page number.
 */
package api;

import com.pelmevex.app164890.entity.pai.PaiFriendRecommendEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaiFriendApi {

    @GET("side/friend-recommend")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getRecommend(@Query("page") int page);
}
