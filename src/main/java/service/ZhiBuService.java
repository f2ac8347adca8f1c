package service;

import com.pelmevex.app164890.entity.ZhiBuResponseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The branch ("tribe") list, searchable by keyword, page by page.
 */
public interface ZhiBuService {

    @GET("zhibu/list")
    Call<BaseEntity<ZhiBuResponseEntity>> getZhiBuList(@Query("keyword") String keyword, @Query("page") int page, @Query("limit") int limit);
}
