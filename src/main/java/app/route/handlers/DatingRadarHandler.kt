/*
 * Answers the meetradar host with an Intent for DatingRadarActivity, ignoring the URL, its
 * parameters and the options, with no login check.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.DatingRadarActivity

/**
 * 探探页面url跳转
 */
class DatingRadarHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "meetradar" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? = Intent(context, DatingRadarActivity::class.java)
}
