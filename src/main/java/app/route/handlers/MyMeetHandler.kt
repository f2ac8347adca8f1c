/*
 * Handles myencounter: guests are sent to login with a null result, and logged-in users get an
 * Intent for MyMeetActivity carrying the type query value.
 */
package app.route.handlers

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.My.MyMeetActivity
import com.pelmevex.app164890.util.AppNavigator

/**
 * 我的约会
 */
class MyMeetHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "myencounter" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin) {
            AppNavigator.openLogin(context)
            return null
        }
        val uri = Uri.parse(url)
        val type = uri.getQueryParameter("type")
        val intent = Intent(context, MyMeetActivity::class.java)
        // type stays a String and is null when the URL has no type parameter, e.g.
        // myencounter?type=2 passes "2".
        intent.putExtra("type", type)
        return intent
    }
}
