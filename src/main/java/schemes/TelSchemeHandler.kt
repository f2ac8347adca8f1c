package schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.SchemeHandler

/**
 * tel: links open the dialer with the number filled in.
 */
class TelSchemeHandler : SchemeHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean = scheme == "tel"

    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        Intent(Intent.ACTION_DIAL, Uri.parse(url))
}
