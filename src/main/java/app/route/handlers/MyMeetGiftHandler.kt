/*
 * For the mymeetgift host, opens login for guests and otherwise starts DatingGiftActivity itself;
 * both paths return null, leaving the caller nothing to start.
 */
package app.route.handlers

import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.DatingGiftActivity
import com.pelmevex.app164890.util.AppNavigator

/**
 *礼物中心跳转
 *
 */
class MyMeetGiftHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "mymeetgift" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin) {
            AppNavigator.openLogin(context)
            return null
        }
        // The activity is started here with the given context, so URL parameters and options are
        // not forwarded to it.
        context.startActivity(Intent(context, DatingGiftActivity::class.java))
        return null
    }
}
