/*
 * Maps the "novel" host to a plain Intent for NovelActivity, ignores the URL and bundle, and
 * returns the Intent instead of starting it.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.NovelActivity

/**
 * 小说路由处理器
 */
class NovelRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "novel"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        return Intent(context, NovelActivity::class.java)
    }
}
