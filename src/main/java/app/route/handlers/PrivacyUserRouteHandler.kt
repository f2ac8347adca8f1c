/*
 * Opens the anonymous person home screen from a privacyuser link, copying the username, avatar and
 * gender query values as strings.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.My.AnonymousPersonHomeActivity

class PrivacyUserRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)

        // String concatenation turns a missing value into the text "null".
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        // gender gets a leading 0, so gender=1 becomes "01" and a missing gender becomes "0null".
        intent.putExtra("gender", "0" + uri.getQueryParameter("gender"))
        context.startActivity(intent)
        return null
    }
}
