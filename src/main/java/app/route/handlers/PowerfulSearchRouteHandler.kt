/*
 * Chooses the search target for the "powerfulsearch" host from AppConfig's searchType. A value of
 * 1 opens ForumSearchActivity, and 3 hands AppConfig's searchUrl to ChannelJumpUtils.jump. Any
 * other value passes the URL and bundle to RouteDispatcher and returns its result.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.Forum.ForumSearchActivity
import config.AppConfig
import com.pelmevex.app164890.util.ChannelJumpUtils
import schemes.RouteDispatcher

/**
 * 强大搜索路由处理器
 */
class PowerfulSearchRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        if (AppConfig.getInstance().searchType == 1) {
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
            return null
        } else if (AppConfig.getInstance().searchType == 3) {
            ChannelJumpUtils.jump(context, AppConfig.getInstance().searchUrl, false)
            return null
        } else {
            // Only this branch can return a non-null Intent; the two fixed types start their
            // target themselves and return null.
            return RouteDispatcher.dispatch(context, url, bundle)
        }
    }
}
