/*
 * Opens the wallet purchase screen for gold_recharge links, or the login screen when nobody is
 * logged in. Activities are started here and null is returned in both cases.
 */
package app.route.handlers

import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app164890.util.AppNavigator

class GoldRechargeRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "gold_recharge"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin) {
            context.startActivity(Intent(context, MyWalletPurchaseActivity::class.java))
        } else {
            AppNavigator.openLogin(context)
        }
        return null
    }

}
