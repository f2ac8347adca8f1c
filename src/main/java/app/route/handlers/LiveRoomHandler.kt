/*
 * Turns a "live" link into an intent for the live viewer. If a floating-window stream is already
 * playing, it shows a toast and returns null instead. live_id defaults to "-1" when absent, while
 * the id parameter is forwarded as roomId unchanged, even when it is null.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.live.LookLiveActivity
import com.pelmevex.app164890.service.FloatViewService
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.AppContextHolder

/**
 * 直播
 */
class LiveRoomHandler : HostHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        var liveId = uri.getQueryParameter("live_id")
        when (liveId) {
            null -> {
                liveId = "-1"
            }
        }
        val roomId = uri.getQueryParameter("id")

        //判断是否在播放小窗直播
        if (!FloatViewService.isFloatPlaying) {
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            intent.putExtra("liveId", liveId)
            // When the top activity is a web view whose url ends with the live list path, the
            // intent gets isFromLiveList=true. From any other screen the extra is left out.
            if (AppContextHolder.getTopActivity() is SystemWebviewActivity) {
                //如果栈顶是直播间列表则加上标记
                val mActivity = AppContextHolder.getTopActivity() as SystemWebviewActivity
                if (mActivity.url.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
            return intent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
            return null
        }

    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "live"
    }
}
