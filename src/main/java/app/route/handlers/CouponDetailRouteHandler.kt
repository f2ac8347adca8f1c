/*
 * Starts CouponDesActivity for the "coupondetail" host, turning the URL's user_coupon_id query
 * value into an Int coupon_id extra; there is no login check and null is always returned.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.coupon.CouponDesActivity

/**
 * 优惠券详情路由处理器
 */
class CouponDetailRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        // The activity always opens. A missing or non-numeric user_coupon_id puts a null
        // coupon_id.
        val couponId = Uri.parse(url).getQueryParameter("user_coupon_id")
        val intent = Intent(context, CouponDesActivity::class.java)
        // For example, user_coupon_id=42 gives coupon_id 42, while "4x2" gives null.
        intent.putExtra("coupon_id", couponId?.toIntOrNull())
        context.startActivity(intent)
        return null
    }
}
