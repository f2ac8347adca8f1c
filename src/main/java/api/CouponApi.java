package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CouponApi {

    /** The user's coupons in a status (2 used, 3 deleted, 4 expired). */
    @GET("coupon/history")
    Call<BaseEntity<List<EnvelopeDetail.AwardCoupon>>> getCouponHistory(@Query("status") int status);
}
