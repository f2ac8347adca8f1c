/*
 * Claims only the weixin scheme and returns a view intent for the unchanged URL, for whichever
 * installed app registers that scheme.
 */
package schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.SchemeHandler

/**
 * weixin: links are handed to the WeChat app.
 */
class WxSchemeHandler : SchemeHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean = scheme == "weixin"

    /**
     * Options are ignored.
     */
    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
