/*
 * Maps a URL string to an Intent by its scheme. route trims and parses the URL, may divert to
 * login, then asks the scheme handlers in a fixed order and lets the first match handle it.
 */
package app.route.api

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app164890.util.AppNavigator
import schemes.AppSchemeHandler
import schemes.HttpSchemeHandler
import schemes.IntentSchemeHandler
import schemes.MarketSchemeHandler
import schemes.RouteDispatcher
import schemes.TelSchemeHandler
import schemes.WxSchemeHandler

object UrlRouter {

    private val handlers: ArrayList<SchemeHandler>

    /**
     * The first handler whose canHandle accepts the scheme wins and later ones are never asked, so
     * moving an entry changes which handler receives a scheme that two handlers both accept.
     */
    init {
        handlers = ArrayList()
        // 需要按正确的处理顺序添加
        handlers.add(HttpSchemeHandler())
        handlers.add(AppSchemeHandler())
        handlers.add(IntentSchemeHandler())
        handlers.add(WxSchemeHandler())
        handlers.add(TelSchemeHandler())
        handlers.add(RouteDispatcher())
        handlers.add(MarketSchemeHandler())
    }

    fun route(context: Context, url: String?, options: Bundle?): Intent? {
        if (url == null || url.isEmpty()) {
            return null
        }
        val trimmedUrl = url.trim()
        val uri = Uri.parse(trimmedUrl)
        // Query parameters are read only from hierarchical URIs, so an opaque one such as tel:123
        // skips the login check. need_login=true or need_login=1 while logged out opens login and
        // routes nothing.
        if (uri.isHierarchical) {
            val needLogin = uri.getBooleanQueryParameter("need_login", false)
            if (needLogin && !UserManager.getInstance().isLogin) {
                AppNavigator.openLogin(context)
                return null
            }
        }
        val scheme = uri.scheme
        if (scheme != null) {
            for (handler in handlers) {
                if (handler.canHandle(context, scheme)) {
                    return handler.handle(context, trimmedUrl, options)
                }
            }
        }
        return null
    }
}
