/*
 * Claims the http and https schemes and builds the in-app web view intent for the whole URL with
 * the caller's options.
 */
package schemes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.SchemeHandler
import com.pelmevex.app164890.util.AppNavigator

/**
 * Web links (http, https) open in the app's web view.
 */
class HttpSchemeHandler : SchemeHandler() {
    /**
     * Exact, case-sensitive match, so "HTTPS" is not claimed.
     */
    override fun canHandle(context: Context, scheme: String): Boolean =
        scheme == "http" || scheme == "https"

    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        AppNavigator.createWebViewIntent(context, url, options)
}
