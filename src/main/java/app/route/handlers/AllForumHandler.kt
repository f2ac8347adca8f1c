/*
 * Handles the allforum host by logging and returning the forum Intent built by AppNavigator,
 * titled with the pagettitle query value.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.util.AppNavigator
import com.wangjing.utilslibrary.LogUtil

/**
 * 跳转到全部板块页面
 */
class AllForumHandler : HostHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return "allforum" == host
    }

    override fun handle(context: Context, url: String, options: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtil.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        // getQueryParameter yields null when pagettitle is absent, and that null is passed on to
        // createForumIntent.
        return AppNavigator.createForumIntent(uri.getQueryParameter("pagettitle"))
    }
}
