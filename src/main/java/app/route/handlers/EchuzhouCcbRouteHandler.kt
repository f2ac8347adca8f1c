/*
 * Handles the echuzhou_ccb host. A logged-in user gets the ServiceLocator service initialised with
 * the application context and then started for their uid. Anyone else is sent to login in a new
 * task. Both branches return null.
 */
package app.route.handlers

import account.UserManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.MyApplication
import com.pelmevex.app164890.util.AppNavigator
import service.ServiceLocator

class EchuzhouCcbRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserManager.getInstance().isLogin) {
            // init runs before start on every call, and MyApplication.mContext must be an
            // Application or the cast throws.
            ServiceLocator.getInstance().init(MyApplication.mContext as Application)
            ServiceLocator.getInstance().start(context, UserManager.getInstance().uid)
        } else {
            AppNavigator.openLoginInNewTask()
        }

        return null
    }
}
