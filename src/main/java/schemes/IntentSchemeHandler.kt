package schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.SchemeHandler
import java.net.URISyntaxException

/**
 * intent: links carry a whole Intent; one that cannot be parsed opens nothing. Like a browser, it
 * keeps only what a link may ask for: no named screen, selector or flags, and only browsable
 * targets.
 */
class IntentSchemeHandler : SchemeHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean = scheme == "intent"

    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
                flags = 0
            }
        } catch (e: URISyntaxException) {
            null
        }
}
