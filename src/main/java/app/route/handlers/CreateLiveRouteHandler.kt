/*
 * Handles the "create_live" host by delegating entirely to BarrageHelper.openCreateLive, ignores
 * the URL and bundle, and returns null so no Intent is handed back.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import barrage.BarrageHelper

/**
 * 创建直播路由处理器
 */
class CreateLiveRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        BarrageHelper.openCreateLive(context)
        return null
    }
}
