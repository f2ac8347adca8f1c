/*
 * Returns whatever RouteDispatcher.dispatch yields for the uid-tagged URL, or null after opening
 * login for a guest.
 */
package app.route.handlers

import account.UserManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.util.AppNavigator
import schemes.RouteDispatcher

/**
 * ccb：已登录时在url后拼接uid并转交分发，未登录时去登录
 * (the default path, RouteDispatcher.dispatch: the host handlers would hand it back here)
 */
class CcbHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "ccb" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        return if (UserManager.getInstance().isLogin) {
            val targetUrl = url + (if (url.contains("?")) "&" else "?") + "uid=" + UserManager.getInstance().uid
            RouteDispatcher.dispatch(context, targetUrl, options)
        } else {
            AppNavigator.openLogin(context)
            null
        }
    }
}
