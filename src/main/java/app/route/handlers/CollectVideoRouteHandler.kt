/*
 * Maps the "collect_video" host to an Intent for UserCollectVideoActivity, with no login check and
 * no use of the URL or bundle; the Intent is returned, not started here.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.UserCollectVideoActivity

/**
 * 收藏视频路由处理器
 */
class CollectVideoRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "collect_video"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
