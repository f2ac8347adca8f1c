/*
 * Turns the forum, usercenter and localhome hosts into a channel URL with a numeric cid and passes
 * it to ChannelJumpUtils, returning null.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.R
import com.pelmevex.app164890.util.ChannelJumpUtils

/**
 * 底部tab跳转
 *
 * 论坛   -> forum
 * 首页   -> localhome
 * 我的   -> usercenter
 */
class ChannelHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean = "forum" == host || "localhome" == host || "usercenter" == host

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val host = uri.host
        var type = 0
        if (host != null) {
            // forum maps to 5, usercenter to 4 and localhome to 1; any other host keeps 0, though
            // canHandle admits only these three.
            when (host) {
                "forum" -> {
                    type = 5
                }
                "usercenter" -> {
                    type = 4
                }
                "localhome" -> {
                    type = 1
                }
            }
        }

        // For host forum this builds the app_name_pinyin string followed by ://channel?cid=5.
        val jumpUrl = (context.getString(R.string.app_name_pinyin) + "://channel" + "?cid=" + type)
        ChannelJumpUtils.jump(context, jumpUrl, false)
        return null
    }
}
