/*
 * Declares wallet calls: the summary and two paged detail lists.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WalletService {

    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /**
     * Asset details page by type and page number, while reward details page by page number alone.
     */
    @GET("wallet/asset-detail")
    Call<BaseEntity<java.util.List<com.pelmevex.app164890.entity.my.MyAssetBalanceEntity.MyAssetBalanceData>>> getAssetDetail(@retrofit2.http.Query("type") int type, @retrofit2.http.Query("page") int page);

    @GET("wallet/reward-detail")
    Call<BaseEntity<java.util.List<com.pelmevex.app164890.entity.my.MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardDetail(@retrofit2.http.Query("page") int page);
}
