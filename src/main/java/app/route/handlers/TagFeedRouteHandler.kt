/*
 * Opens the tag detail screen from a tagFeed link, passing tag_id and type as strings, and returns
 * null.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.TagDetailActivity

class TagFeedRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tagFeed"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)

        // Both values get a leading 0, so tag_id=15 becomes "015" and a missing value becomes
        // "0null".
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intent)

        return null
    }
}
