/*
 * Opens search for a forumsearch link, with AppConfig.searchType choosing which screen.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app164890.activity.Forum.ForumPlateActivity
import config.AppConfig
import schemes.RouteDispatcher

class ForumSearchRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "forumsearch"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // searchType 2 passes the keyword query value, null if absent, to the powerful search
        // screen. That screen is started here and null is returned.
        if (AppConfig.getInstance().searchType == 2) {
            // 强大的搜索界面
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        } else if (AppConfig.getInstance().searchType == 3) {
            // 指定版块搜
            context.startActivity(Intent(context, ForumPlateActivity::class.java).putExtra("fid", "" + AppConfig.getInstance().searchFid))
            return null
        }

        // Every other searchType, such as 0 or 1, goes to RouteDispatcher unchanged.
        return RouteDispatcher.dispatch(context, url, bundle)
    }
}
