/*
 * Chooses between the matchmaker screen and a direct chat with the configured matchmaker, based on
 * a view type read from AppConfig.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.Chat.ChatActivity
import com.pelmevex.app164890.activity.MatchmakerActivity
import com.pelmevex.app164890.util.AppNavigator
import config.AppConfig
import account.UserManager

/**
 * 红娘
 */
class MatchmakerHandler : HostHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val matchmakerIntent: Intent?
        val viewType = AppConfig.getInstance().getMatchmakerViewType()
        // View type 1 opens the matchmaker screen without a login check. Any other value requires
        // login and opens a chat with the configured uid, nickname and avatar.
        if (viewType == 1) {
            matchmakerIntent = Intent(context, MatchmakerActivity::class.java)
        } else {
            if (UserManager.getInstance().isLogin()) {
                matchmakerIntent = Intent(context, ChatActivity::class.java)
                matchmakerIntent.putExtra("uid", "" + AppConfig.getInstance().getMatchmakerUid())
                matchmakerIntent.putExtra("nickname", AppConfig.getInstance().getMatchmakerNickname())
                matchmakerIntent.putExtra("headimagename", AppConfig.getInstance().getMatchmakerAvatar())
            } else {
                // When not logged in, login is opened and null is returned, so nothing else is
                // launched.
                AppNavigator.openLogin(context)
                return null
            }

        }
        return matchmakerIntent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

}
