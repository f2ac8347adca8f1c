/*
 * Maps a "thread" link to a post screen, choosing the screen by a feature flag.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app164890.util.AppNavigator
import com.wangjing.utilslibrary.LogUtil
import features.FeatureFlags

/**
 * 帖子
 */
class PostThreadHandler : HostHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        var intent: Intent?

        if (FeatureFlags.isPostActivityEnabled) {
            // With the flag on, only tid is forwarded, as a string built by concatenation; replyid
            // and toComment are dropped.
            intent = Intent(context, BaseFunctionPostActivity::class.java)
            val tid = "" + uri.getQueryParameter("tid")
            intent!!.putExtra("tid", tid)
        } else {
            LogUtil.e("UtilsUtils", "执行了thread")
            val postTid = uri.getQueryParameter("tid")
            val replyId = uri.getQueryParameter("replyid")
            val toComment = uri.getQueryParameter("toComment")
            // With the flag off, tid, replyid and toComment are passed unchanged to AppNavigator,
            // which builds the intent. Each of them may be null when it is missing from the link.
            intent = AppNavigator.createSystemPostIntent(
                postTid,
                replyId, toComment
            )
        }

        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "thread"
    }
}
