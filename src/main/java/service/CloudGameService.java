package service;

import com.pelmevex.app164890.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The cloud game page's link for the logged-in user: hot games (history 0) or played ones (1).
 */
public interface CloudGameService {

    @GET("cloudgame/link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getCloudGameData(@Query("show_type") int showType, @Query("history") int history);
}
