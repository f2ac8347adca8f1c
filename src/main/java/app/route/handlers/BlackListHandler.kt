/*
 * For the blackList host, starts BlackListActivity itself and returns null, so the caller has no
 * Intent to start; the host match is case-sensitive.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.My.BlackListActivity

/**
 * 黑名单管理
 */
class BlackListHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "blackList" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }
}
