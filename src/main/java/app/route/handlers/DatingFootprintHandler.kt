/*
 * For the meet_visitor host, sends guests to login with a null result and gives logged-in users an
 * Intent for DatingFootprintActivity.
 */
package app.route.handlers

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.My.DatingFootprintActivity
import com.pelmevex.app164890.util.AppNavigator

/**
 * 探探我的足迹
 */
class DatingFootprintHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "meet_visitor" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin) {
            AppNavigator.openLogin(context)
            return null
        }
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        val intent = Intent(context, DatingFootprintActivity::class.java)
        // The type query value is passed through as a String, or as null when absent; it is not
        // checked or converted here.
        intent.putExtra("type", type)
        return intent
    }
}
