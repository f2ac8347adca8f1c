/*
 * Claims only the market scheme and returns a plain view intent for the unchanged URL.
 */
package schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.SchemeHandler

/**
 * market: links open the app store.
 */
class MarketSchemeHandler : SchemeHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean = scheme == "market"

    /**
     * The new-task flag lets a non-activity context start it; options are not used.
     */
    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
