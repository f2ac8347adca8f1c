/*
 * Builds, without starting it, an Intent for the cloud game screen from a hot_games link. history
 * is fixed at 0, and show_type comes from the type query.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.CloudGameActivity

class HotGamesRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "hot_games"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val i = Intent(context, CloudGameActivity::class.java)
        i.putExtra("history", 0)

        val uri = Uri.parse(url)
        var type = "0"

        // A missing type throws on !! and keeps "0", so show_type becomes 0. An empty or
        // non-numeric type gives 1.
        try {
            type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A numeric type passes straight through, so type=2 gives show_type 2.
        val showType = if (!TextUtils.isEmpty(type)) type.toIntOrNull() ?: 1 else 1

        i.putExtra("show_type", showType)
        return i
    }
}
