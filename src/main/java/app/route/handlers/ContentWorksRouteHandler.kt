/*
 * Opens PersonArticleActivity for the "contentWorks" host and passes the URL's uid query value
 * through as a String extra, with no login check.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.My.PersonArticleActivity

/**
 * 内容作品路由处理器
 */
class ContentWorksRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        val uri = Uri.parse(url)
        // An absent or empty uid opens nothing; either way null is returned, because any start
        // happens here.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
