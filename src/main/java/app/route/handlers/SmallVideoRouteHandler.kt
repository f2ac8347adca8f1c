/*
 * Starts the video detail screen for a smallvideos link, closing any open VideoDetailActivity
 * first. The mode, target_type, target_id and relate_id query values become extras, with defaults
 * when absent. The cursor extra is set to "0".
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.AppContextHolder

class SmallVideoRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "smallvideos"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            // The existing video detail screen is closed before the new one is built and started.
            AppContextHolder.finishActivity(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java)
            // mode defaults to 3, while target_type and relate_id default to 0.
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                // A non-numeric value makes toInt throw. The catch below then skips startActivity,
                // so nothing opens.
                intent.putExtra("mode", uri.getQueryParameter("mode")?.toInt())
            } else {
                intent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra("first_target_type", uri.getQueryParameter("target_type")?.toInt())
            } else {
                intent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // target_id stays a String when given but falls back to the Int 0, so the extra's
                // type depends on whether the query has it.
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id", uri.getQueryParameter("relate_id")?.toInt())
            } else {
                intent.putExtra("first_relate_id", 0)
            }
            intent.putExtra("mCursor", "0")
            // The scenario is put as given, or null when absent.
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
