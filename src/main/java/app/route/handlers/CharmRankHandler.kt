/*
 * Routes the "meetcharmrank" host to the charm list screen for the logged-in user. When no one is
 * logged in, it opens login and returns null, so the router launches nothing else.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.DatingCharmListActivity
import com.pelmevex.app164890.util.AppNavigator
import account.UserManager

/**
 * 魅力榜
 */
class CharmRankHandler : HostHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.openLogin(context)
            return null
        }
        val charmRankIntent = Intent(context, DatingCharmListActivity::class.java)
        // The "uid" extra carries the current user's id, read at the moment of routing.
        charmRankIntent.putExtra("uid", UserManager.getInstance().getUid())
        return charmRankIntent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetcharmrank"
    }
}
