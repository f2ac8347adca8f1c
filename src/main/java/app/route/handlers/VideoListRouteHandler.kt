/*
 * Handles the "videoList" host by calling PayVideoListActivity.naveToActivity with the context,
 * ignores the URL and bundle, and returns null so no Intent is handed back.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.PayVideoListActivity

/**
 * 视频列表路由处理器
 */
class VideoListRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "videoList"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
