/*
 * Maps the "played_games" host to a CloudGameActivity Intent that is returned, not started.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.CloudGameActivity

/**
 * 已玩游戏路由处理器
 */
class PlayedGamesRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "played_games"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        // The Int extra history set to 1 is all this Intent carries; the URL and bundle are not
        // read.
        intent.putExtra("history", 1)
        return intent
    }
}
