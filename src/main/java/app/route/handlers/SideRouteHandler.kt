/*
 * Turns a side link into the detail Intent from AppNavigator.createPaiDetailIntent. That Intent is
 * built from the sid, reply_id, scenario, pagettitle and toComment query values, each null when
 * absent.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.util.AppNavigator
import com.wangjing.utilslibrary.LogUtil

class SideRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "side"
    }
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        LogUtil.e("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val reply_id = uri.getQueryParameter("reply_id")
        val queryPrameters = uri.queryParameterNames
        var isScenario = false
        // isScenario records only whether the scenario key is present. A link with scenario= still
        // gives true while its value is empty.
        if (queryPrameters.size > 0) {
            isScenario = queryPrameters.contains("scenario")
        }
        // The Intent is returned to the caller rather than started here.
        return AppNavigator.createPaiDetailIntent(
            sid,
            reply_id,
            uri.getQueryParameter("scenario"),
            isScenario,
            uri.getQueryParameter("pagettitle"),
            uri.getQueryParameter("toComment")
        )
    }
}
