/*
 * Builds an intent for the dating home screen from a "meetprofile" link by copying the link's uid
 * query parameter into the "user_id" extra. No login check is made here.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.DatingHomeActivity

/**
 * 相亲资料
 */
class DatingProfileHandler : HostHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        val datingUid = uri.getQueryParameter("uid")
        val datingProfileIntent = Intent(context, DatingHomeActivity::class.java)
        // Concatenating with an empty string stores the extra as a String, whatever type the
        // parameter has.
        datingProfileIntent.putExtra("user_id", "" + datingUid)
        return datingProfileIntent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetprofile"
    }

}
