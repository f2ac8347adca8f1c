/*
 * Routes the "chat" host only for a logged-in user: a logged-out user is sent to the login screen
 * and gets null, while a logged-in user's URL and bundle go on to RouteDispatcher.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.util.AppNavigator
import account.UserManager
import schemes.RouteDispatcher

/**
 * 聊天路由处理器
 */
class ChatRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chat"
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
        // Whatever RouteDispatcher.dispatch returns, null included, is handed back unchanged.
        return RouteDispatcher.dispatch(context, url, bundle)
    }
}
