/*
 * Opens a forum post editor, a type picker or a channel from a forumpublish link. handle first
 * checks login and publish permission, then parses tid, fid, is_sort and sid from the query. It
 * picks exactly one target in this order: editing by tid, a new post in board fid, a type picker
 * for sorted boards, or the channel for sid.
 */
package app.route.handlers

import account.UserManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity
import com.pelmevex.app164890.activity.Forum.SelectTypeActivity
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity
import com.pelmevex.app164890.util.AppNavigator
import com.qianfanyun.base.util.PublishPermissionUtil
import com.wangjing.utilslibrary.StringUtils
import config.AppConfig
import schemes.RouteDispatcher

class ForumPublishRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }

    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Login is checked before permission, so a guest only sees the login screen and gets null.
        if (!UserManager.getInstance().isLogin) {
            AppNavigator.openLogin(context)
            return null
        }

        // Permission is asked with type 1; when it is refused, nothing opens and null is returned.
        if (!PublishPermissionUtil.canPublish(context, 1)) {
            return null
        }

        val fid = uri.getQueryParameter("fid")

        var isSort = 0
        if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
            try {
                // A non-numeric value throws NumberFormatException, which is caught and leaves
                // isSort at 0, so is_sort=abc publishes a normal post.
                isSort = uri.getQueryParameter("is_sort")?.toInt()!!
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }

        var tid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                // Any parse failure keeps tid at 0, which skips the edit branch below.
                tid = uri.getQueryParameter("tid")?.toInt()!!
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (e: Exception) {
        }

        // sid defaults to 0. It is the channel opened when fid is missing.
        var sid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = uri.getQueryParameter("sid")?.toInt()!!
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // A positive tid wins over every other parameter: tid=12&fid=3 edits post 12 and ignores
        // fid.
        if (tid > 0) {
            // 编辑帖子
            NewForumPublishActivity.navToActivityWithTid(context, tid)
            return null
        }

        if (!TextUtils.isEmpty(fid)) {
            // isSort 0 means a normal post. Any other value, such as is_sort=1, opens
            // SelectTypeActivity with fid and the raw sortid string.
            if (isSort == 0) {
                // 发布普通帖子
                if (AppConfig.getInstance().forumPublishType == 0) {
                    val intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                    return intent
                } else if (AppConfig.getInstance().forumPublishType == 1) {
                    // 新的发帖样式
                    NewForumPublishActivity.navToActivityWithFid(context, Integer.valueOf(fid))
                    return null
                }
                // Any other forumPublishType hands the whole url to RouteDispatcher.
                return RouteDispatcher.dispatch(context, url, bundle)
            } else {
                val i = Intent(context, SelectTypeActivity::class.java)
                i.putExtra("fid", fid)
                i.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(i)
            }
            return null
        } else {
            // sid is passed as a string, so sid=7 gives "7". The channel screen is started here
            // and null is returned.
            context.startActivity(AppNavigator.createChannelIntent(context, "" + sid, null))
            return null
        }
    }
}
