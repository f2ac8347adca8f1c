/*
 * Resolves links in the app's own scheme to intents. route takes the host of the parsed URL and
 * walks hostHandlers in list order, letting the first handler whose canHandle accepts the host
 * build the intent; when none accepts, dispatch builds a default intent from the screens table or
 * the channel helper. Both route and dispatch are static, so Java callers reach them without an
 * instance, and a null result goes back to the caller unchanged. A new handler must sit in
 * hostHandlers ahead of any handler that claims the same host.
 */
package schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import app.route.api.SchemeHandler


import app.route.handlers.AllForumHandler
import app.route.handlers.BlackListHandler

import app.route.handlers.ContentWorksRouteHandler
import app.route.handlers.CcbHandler
import app.route.handlers.CcbRouteHandler
import app.route.handlers.ChannelHandler
import app.route.handlers.CharmRankHandler
import app.route.handlers.ChatRouteHandler
import app.route.handlers.ClearChatRecordsHandler
import app.route.handlers.CollectVideoRouteHandler
import app.route.handlers.CouponDetailRouteHandler
import app.route.handlers.DatingFootprintHandler
import app.route.handlers.DatingProfileHandler
import app.route.handlers.DatingRadarHandler
import app.route.handlers.EchuzhouCcbRouteHandler
import app.route.handlers.EncounterRouteHandler
import app.route.handlers.FaceAuthHandler
import app.route.handlers.ForumPublishRouteHandler
import app.route.handlers.ForumSearchRouteHandler

import app.route.handlers.CreateLiveRouteHandler
import app.route.handlers.GoldRechargeRouteHandler
import app.route.handlers.HotGamesRouteHandler
import app.route.handlers.JoinForumRouteHandler
import app.route.handlers.MatchmakerHandler
import app.route.handlers.MiniProgramRouteHandler
import app.route.handlers.MyCouponRouteHandler
import app.route.handlers.MyGroupHandler
import app.route.handlers.MyMeetGiftHandler
import app.route.handlers.MyMeetHandler

import app.route.handlers.LiveRoomHandler
import app.route.handlers.MyTopicRouteHandler
import app.route.handlers.NewGroupHandler
import app.route.handlers.NovelReadRecordRouteHandler
import app.route.handlers.NovelRouteHandler
import app.route.handlers.PangolinFullVideoHandler
import app.route.handlers.PangolinGridVideoHandler
import app.route.handlers.PayVideoDetailHandler
import app.route.handlers.PlayedGamesRouteHandler
import app.route.handlers.PostThreadHandler
import app.route.handlers.PowerfulSearchRouteHandler
import app.route.handlers.PrivacyUserRouteHandler
import app.route.handlers.RegisterRouteHandler
import app.route.handlers.SideRouteHandler
import app.route.handlers.SmallVideoRouteHandler
import app.route.handlers.TabsYunInfoRouteHandler
import app.route.handlers.TagFeedRouteHandler
import app.route.handlers.TakeoutSchemeHandler
import app.route.handlers.VideoListRouteHandler
import app.route.handlers.WebViewHandler
import app.route.handlers.YunInfoHandler
import app.route.handlers.PublishRouteHandler
import app.route.handlers.PublishVideoRouteHandler
import com.pelmevex.app164890.R
import com.pelmevex.app164890.activity.Chat.ChatActivity
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity
import com.pelmevex.app164890.activity.Forum.ForumSearchActivity
import com.pelmevex.app164890.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app164890.util.AppNavigator

/**
 * The app's own scheme (R.string.app_name_pinyin): the first registered HostHandler that claims
 * the link's host handles it.
 */
class RouteDispatcher : SchemeHandler() {
    /**
     * Compares against a string resource at run time, so the scheme follows
     * R.string.app_name_pinyin and the match is case-sensitive.
     */
    override fun canHandle(context: Context, scheme: String): Boolean =
        scheme == context.getString(R.string.app_name_pinyin)

    /**
     * Delegates to the static route, so instance and static callers share one path.
     */
    override fun handle(context: Context, url: String, options: Bundle?): Intent? =
        route(context, url, options)

    /**
     * arrayListOf builds a mutable list exposed as a plain field, so other code can add handlers
     * to it; the list order is the order in which handlers are asked.
     */
    companion object {
        /** The registered host handlers, in the order they are asked (MyMeetHandler before
         * EncounterRouteHandler: both claim "myencounter", the my-meets link). */
        @JvmField
        val hostHandlers = arrayListOf<HostHandler>(
            AllForumHandler(),
            BlackListHandler(),
            CcbHandler(),
            CcbRouteHandler(),
            ChannelHandler(),
            CharmRankHandler(),
            ChatRouteHandler(),
            ClearChatRecordsHandler(),
            CollectVideoRouteHandler(),

            ContentWorksRouteHandler(),
            CouponDetailRouteHandler(),
            DatingFootprintHandler(),
            DatingProfileHandler(),
            DatingRadarHandler(),
            EchuzhouCcbRouteHandler(),
            MyMeetHandler(),
            EncounterRouteHandler(),
            FaceAuthHandler(),
            ForumPublishRouteHandler(),
            ForumSearchRouteHandler(),
            GoldRechargeRouteHandler(),
            HotGamesRouteHandler(),
            JoinForumRouteHandler(),
            MatchmakerHandler(),
            MiniProgramRouteHandler(),
            MyCouponRouteHandler(),
            MyGroupHandler(),
            MyMeetGiftHandler(),
            MyTopicRouteHandler(),
            NewGroupHandler(),
            NovelReadRecordRouteHandler(),
            NovelRouteHandler(),
            PangolinFullVideoHandler(),
            PangolinGridVideoHandler(),
            PayVideoDetailHandler(),
            PlayedGamesRouteHandler(),
            PostThreadHandler(),
            PowerfulSearchRouteHandler(),
            PrivacyUserRouteHandler(),
            RegisterRouteHandler(),
            SideRouteHandler(),
            SmallVideoRouteHandler(),
            TabsYunInfoRouteHandler(),
            TagFeedRouteHandler(),
            TakeoutSchemeHandler(),
            VideoListRouteHandler(),
            WebViewHandler(),
            YunInfoHandler(),
            CreateLiveRouteHandler(),
            LiveRoomHandler(),

            PublishRouteHandler(),
            PublishVideoRouteHandler(),
        )

        // Example: a link with host chat and query uid=5 that no handler claims goes to dispatch,
        // which opens ChatActivity with the String extra uid set to "5".
        @JvmStatic
        fun route(context: Context, url: String, options: Bundle?): Intent? {
            // An opaque or hostless URL gives null here, before any handler or the default path is
            // tried.
            val host = Uri.parse(url).host ?: return null
            // canHandle sees only the host, not the path or query, so handlers that share a host
            // are told apart only by their place in the list.
            val handler = hostHandlers.firstOrNull { it.canHandle(context, host) } ?: return dispatch(context, url, options)
            // Whatever the chosen handler returns, null included, is final here; route falls back
            // to dispatch only when no handler claims the host.
            return handler.handle(context, url, options)
        }

        /** The screens the default path opens, by host. */
        private val screens = mapOf(
            "chat" to ChatActivity::class.java,
            "forumpublish" to ForumPublishActivity::class.java,
            "forumsearch" to ForumSearchActivity::class.java,
            "powerfulsearch" to PowerfulSearchActivity::class.java,
        )

        /**
         * The default path, for a host that no handler claims or that its handler passes on: a
         * channel link opens its channel, a host in [screens] its screen with the link's query as
         * extras. The host handlers are not asked again.
         */
        @JvmStatic
        fun dispatch(context: Context, url: String, options: Bundle?): Intent? {
            // The URL is parsed again because dispatch can also be called directly, not only from
            // route.
            val uri = Uri.parse(url)
            // Channel links are checked before the screens table; a missing cid is passed on as
            // null to createChannelIntent.
            if (uri.host == "channel") {
                return AppNavigator.createChannelIntent(context, uri.getQueryParameter("cid"), options)
            }
            // The elvis return gives no intent for an unknown or null host instead of throwing.
            val intent = Intent(context, screens[uri.host] ?: return null)
            // Caller options are added first, so a query parameter with the same key overwrites
            // that option's value.
            options?.let { intent.putExtras(it) }
            // Every query value is put as a String extra; a key repeated in the query keeps only
            // its first value, because getQueryParameter returns the first.
            uri.queryParameterNames.forEach { intent.putExtra(it, uri.getQueryParameter(it)) }
            return intent
        }
    }
}
