/*
 * Returns, without starting it, an Intent for ArticleActivity in its multi-tab mode for a
 * tabs_yun_info link. The url and bundle are not read, so every such link opens the same screen.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.ArticleActivity

class TabsYunInfoRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tabs_yun_info"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }
}
