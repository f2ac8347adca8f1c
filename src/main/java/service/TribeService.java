package service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * A branch's tab feed, page by page with the server's cursor; ext.tabs lists the branch's tabs.
 */
public interface TribeService {

    @GET("tribe/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeTabData(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId, @Query("page") String page, @Query("cursors") String cursors);
}
