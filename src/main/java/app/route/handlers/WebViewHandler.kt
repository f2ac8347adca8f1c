/*
 * Builds a web view Intent from the parsed URL through AppNavigator and returns it to the caller;
 * the host may be either webview or webview/.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.util.AppNavigator

/**
 * webview
 */
class WebViewHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "webview" == host || "webview/" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        return AppNavigator.createWebViewIntentFromUri(Uri.parse(url))
    }
}
