/*
 * Launches a mini program from a gominiprogram link, or stores the link for later when the push or
 * start screen is on top. openMiniProgram rebuilds the target path by appending every extra query
 * parameter to path. It then hands pid and that path to MiniProgramUtil.
 */
package app.route.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.MiPushActivity
import com.pelmevex.app164890.activity.StartActivity
import com.qianfanyun.base.util.MiniProgramUtil
import com.wangjing.utilslibrary.AppContextHolder
import com.wangjing.utilslibrary.LogUtil
import prefs.PrefsStore

class MiniProgramRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "gominiprogram"
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val activity: Activity = AppContextHolder.getTopActivity()
        // While MiPushActivity or StartActivity is on top, the launch is deferred. A gominiprogram
        // flag and the full url are saved in PrefsStore instead.
        if (activity !is MiPushActivity && activity !is StartActivity) {
            openMiniProgram(uri)
        } else {
            PrefsStore.getInstance().putBoolean("gominiprogram", true)
            PrefsStore.getInstance().putString("miniprogram", url)
        }
        return null
    }


    fun openMiniProgram(uri: Uri) {
        val queryNames = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        val path = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtil.d("parseMiniProgram", "path before-->$path")
        for (key in queryNames) {
            LogUtil.d("parseMiniProgram", "params name:$key")
            // pid, path and appid are consumed by the launch itself and are not copied into the
            // path.
            if (("pid" == key || "path" == key || "appid" == key)) {
                continue
            }
            // The first extra gets ? and later ones get &, and an existing ? in path is respected.
            // For example, path=pages/a&x=1&y=2 gives pages/a?x=1&y=2, with values appended as
            // decoded.
            path.append(if (path.contains('?')) "&" else "?").append(key).append("=").append(uri.getQueryParameter(key))
        }
        LogUtil.d("parseMiniProgram", "pid-->$pid")
        LogUtil.d("parseMiniProgram", "path-->$path")
        MiniProgramUtil.launch(pid, path.toString())
    }
}
