package schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import app.route.api.SchemeHandler
import app.route.handlers.AllForumHandler
import app.route.handlers.ContentWorksRouteHandler
import app.route.handlers.CcbHandler
import app.route.handlers.CcbRouteHandler
import app.route.handlers.CouponDetailRouteHandler
import app.route.handlers.GoldRechargeRouteHandler
import app.route.handlers.HotGamesRouteHandler
import app.route.handlers.MyTopicRouteHandler
import app.route.handlers.NovelReadRecordRouteHandler
import app.route.handlers.NovelRouteHandler
import app.route.handlers.PayVideoDetailHandler
import app.route.handlers.PlayedGamesRouteHandler
import app.route.handlers.PostThreadHandler
import app.route.handlers.RegisterRouteHandler
import app.route.handlers.SideRouteHandler
import app.route.handlers.TabsYunInfoRouteHandler
import app.route.handlers.WebViewHandler
import app.route.handlers.YunInfoHandler
import com.pelmevex.app164890.R

/**
 * The app's own scheme (R.string.app_name_pinyin): the first registered HostHandler that claims
 * the link's host handles it.
 */
class RouteDispatcher : SchemeHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean =
        scheme == context.getString(R.string.app_name_pinyin)

    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        route(context, url, options)

    companion object {
        /** The registered host handlers, in the order they are asked. */
        @JvmField
        val hostHandlers = arrayListOf<HostHandler>(
            AllForumHandler(),
            CcbHandler(),
            CcbRouteHandler(),
            ContentWorksRouteHandler(),
            CouponDetailRouteHandler(),
            GoldRechargeRouteHandler(),
            HotGamesRouteHandler(),
            MyTopicRouteHandler(),
            NovelReadRecordRouteHandler(),
            NovelRouteHandler(),
            PayVideoDetailHandler(),
            PlayedGamesRouteHandler(),
            PostThreadHandler(),
            RegisterRouteHandler(),
            SideRouteHandler(),
            TabsYunInfoRouteHandler(),
            WebViewHandler(),
            YunInfoHandler(),
        )

        @JvmStatic
        fun route(context: Context, url: String, options: Bundle?): Intent? {
            val host = Uri.parse(url).host ?: return null
            return hostHandlers.firstOrNull { it.canHandle(context, host) }?.handle(context, url, options)
        }
    }
}
