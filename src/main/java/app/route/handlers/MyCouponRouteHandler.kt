/*
 * Opens CouponActivity for the "mycoupon" host, but only for a logged-in user; anyone else is sent
 * to the login screen.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.coupon.CouponActivity
import com.pelmevex.app164890.util.AppNavigator
import account.UserManager

/**
 * 我的优惠券路由处理器
 */
class MyCouponRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        if (!UserManager.getInstance().isLogin) {
            AppNavigator.openLogin(context)
            return null
        }
        // The activity is started here, so the handler returns null in both branches instead of an
        // Intent.
        context.startActivity(Intent(context, CouponActivity::class.java))
        return null
    }
}
