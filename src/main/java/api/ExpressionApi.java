/*
 * Sticker collection calls; both identify the sticker by the string eid.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The user's collected stickers: whether one is collected, and collecting one. */
public interface ExpressionApi {
    @GET("expression/collect-state")
    Call<BaseEntity<ExpressionCollectionState>> getCollectionState(@Query("eid") String eid);

    /**
     * Form-encoded; the response carries the collected sticker as an EveryBigSmileExpression.
     */
    @FormUrlEncoded
    @POST("expression/collect")
    Call<BaseEntity<EveryBigSmileExpression>> collect(@Field("eid") String eid);
}
