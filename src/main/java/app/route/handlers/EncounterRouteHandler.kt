/*
 * Routes the encounter, friend and myencounter hosts to the general dispatcher unless the app is
 * in enterprise mode.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.route.api.HostHandler
import com.pelmevex.app164890.R
import config.AppConfig
import schemes.RouteDispatcher

class EncounterRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "encounter" || host == "friend" || host == "myencounter"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        // Only an enterpriseStatus of exactly 1 blocks the route: a long toast shows the
        // enterprise message and null is returned. Any other value, including 0, passes the url
        // and bundle to RouteDispatcher unchanged.
        if (AppConfig.getInstance().enterpriseStatus == 1) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.is_enterprise_message),
                Toast.LENGTH_LONG
            ).show()
            return null
        }
        return RouteDispatcher.dispatch(context, url, bundle)
    }
}
