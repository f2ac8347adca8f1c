package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaiActiveApi {

    @GET("side/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiLikeList(@Query("page") int page, @Query("side_id") String sideId);
}
