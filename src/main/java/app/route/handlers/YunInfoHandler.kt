/*
 * For the yun_info host, returns an Intent for ArticleActivity with the type extra set to
 * TabType.SINGLE_TAB; the URL and options are not read.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.ArticleActivity

/**
 *资讯
 */
class YunInfoHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "yun_info" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }
}
