/*
 * Opens PaiMyTopicActivity for the "paimytopic" host and passes the URL's uid query value as an
 * Int extra, with no login check.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.Pai.PaiMyTopicActivity

/**
 * 我的话题路由处理器
 */
class MyTopicRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paimytopic"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        val uri = Uri.parse(url)
        // An absent or empty uid is skipped before any parsing is done, so only present values
        // reach the numeric conversion below.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val uid = uri.getQueryParameter("uid")?.toIntOrNull() ?: return null
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            // uid must be numeric; text such as "12a" opens nothing.
            intent.putExtra("uid", uid)
            // For example, uid=15 starts the activity with Int extra 15; every path still returns
            // null.
            context.startActivity(intent)
        }
        return null
    }
}
