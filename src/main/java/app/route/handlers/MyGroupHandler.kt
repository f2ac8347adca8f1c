/*
 * For the chatgrouplist host, opens login for guests or starts MyGroupActivity directly for
 * logged-in users; either way null is returned, so the caller starts nothing.
 */
package app.route.handlers

import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.Chat.MyGroupActivity
import com.pelmevex.app164890.util.AppNavigator

/**
 *  聊天群--我的聊天群
 */
class MyGroupHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean = "chatgrouplist" == host

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin) {
            AppNavigator.openLogin(context)
        } else {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
        return null
    }
}
