/*
 * Opens the join-board screen for a joinForum link, passing the uid query value as a string.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.My.JoinBoardActivity

class JoinForumRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "joinForum"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        // An absent or empty uid opens nothing. Either way null is returned, so the caller never
        // receives an Intent.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }

}
