/*
 * Sends a register link to the registration screen through AppNavigator, ignoring the url and
 * bundle. It returns null, so the caller gets no Intent.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.util.AppNavigator

class RegisterRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "register"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        AppNavigator.openRegistration(context)
        return null
    }
}
