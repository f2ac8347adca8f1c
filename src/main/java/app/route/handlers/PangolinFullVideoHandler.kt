/*
 * Answers the mini_video host with an Intent for PangolinFullVideoActivity; the URL, its
 * parameters and the options are ignored, and no login is checked.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.pangolin.PangolinFullVideoActivity

/**
 * 全屏视频流
 */
class PangolinFullVideoHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "mini_video" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? = Intent(context, PangolinFullVideoActivity::class.java)
}
