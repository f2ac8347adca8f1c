/*
 * For the videoDetail host, passes the videoId query value, or null if absent, to
 * PayContentVideoDetailActivity.naveToActivity and returns null, so the caller starts nothing
 * itself.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.fragment.video.PayContentVideoDetailActivity

class PayVideoDetailHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "videoDetail" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        val uri = Uri.parse(url)
        PayContentVideoDetailActivity.naveToActivity(context, uri.getQueryParameter("videoId"))
        return null
    }
}
