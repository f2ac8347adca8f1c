/*
 * Switches the running MainTabActivity to the bottom tab given by the type query parameter and
 * always returns null, showing a toast when that activity is not found.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.route.api.HostHandler
import com.pelmevex.app164890.MainTabActivity
import com.pelmevex.app164890.util.TabJumpUtils
import com.wangjing.utilslibrary.AppContextHolder

/**
 * 跳转 MainTabActivity 的底部tab
 */
class CcbRouteHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "ccb_route" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        var type = 1 //解析失败时默认为 1
        try {
            val uri = Uri.parse(url)
            val t = uri.getQueryParameter("type")
            // A missing type makes the !! throw and a non-numeric one makes toInt throw; both are
            // caught below, so type stays 1, e.g. type=abc jumps to tab 1.
            type = (t?.toInt())!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val activity = AppContextHolder.getActivity(MainTabActivity::class.java)
        if (activity != null) {
            TabJumpUtils.jumpToTab(activity, type)
        } else {
            Toast.makeText(AppContextHolder.getContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }
}
