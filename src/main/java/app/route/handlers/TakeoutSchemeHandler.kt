/*
 * Handles "tbk-takeout" links by resolving a platform code, checking server-side authorization for
 * it and, only when the account is bound, fetching a link and jumping to it. handle parses the
 * url, starts this chain and returns null, so the router launches nothing itself. Two chained
 * asynchronous requests do the work: AuthCheckCallback carries the platform number into the second
 * call, and WechatLinkCallback jumps from the top activity. Failures and other return codes end
 * the chain silently.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import callback.ApiCallback
import com.pelmevex.app164890.entity.WaiMaiAuthorizationEntity
import com.pelmevex.app164890.entity.WaiMaiLinkEntity
import com.pelmevex.app164890.util.ChannelJumpUtils
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.AppContextHolder
import network.ApiManager
import retrofit2.Call
import takeout.WaiMaiApi

/**
 * 外卖
 */
class TakeoutSchemeHandler : HostHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        routeByPlatform(uri)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tbk-takeout"
    }

    /**
     * 根据外卖类型进行授权判断
     */
    fun routeByPlatform(uri: Uri) {
        /**
         * 跳转到外卖小程序
         * platform 外卖平台：mt为1，elm为3，其他为2
         */
        var platform = 2
        // The "platform" value "mt" maps to 1 and "elm" to 3; anything else, including a missing
        // parameter, stays 2. For example, platform=elm sends 3 to both requests.
        val takeout = uri.getQueryParameter("platform")
        if ("mt" == takeout) {
            platform = 1
        }
        if ("elm" == takeout) {
            platform = 3
        }

        // 判断有没有进行授权
        ApiManager.getInstance().create(WaiMaiApi::class.java).getAuthorization(platform)
            .enqueue(AuthCheckCallback(platform))
    }

    /**
     * Keeps the platform so the link request uses the same code as the authorization check.
     */
    class AuthCheckCallback(private val platform: Int) :
        ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {
        override fun onAfter() {}

        override fun onFail(
            call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onOtherRet(
            data: BaseEntity<WaiMaiAuthorizationEntity>?,
            ret: Int
        ) {
        }

        /**
         * Only bind == 1 triggers the link request; a null body, null data, null bind or any other
         * value stops the chain here.
         */
        override fun onSuc(data: BaseEntity<WaiMaiAuthorizationEntity>?) {
            // 查询授权结果
            data?.data?.let { dataBean ->

                // 已绑定时调用外卖接口
                dataBean.bind?.let { bindStatus ->
                    if (bindStatus == 1) {
                        ApiManager.getInstance().create(WaiMaiApi::class.java)
                            .getWechatLink(platform)
                            .enqueue(WechatLinkCallback())
                    }
                }
            }
        }

        class WechatLinkCallback :
            ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {
            override fun onAfter() {}

            override fun onFail(
                call: Call<BaseEntity<WaiMaiLinkEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
            }

            override fun onOtherRet(
                data: BaseEntity<WaiMaiLinkEntity>?,
                ret: Int
            ) {

            }

            override fun onSuc(data: BaseEntity<WaiMaiLinkEntity>?) {
                val activity = AppContextHolder.getTopActivity()
                val miniDirect = data?.data?.wechat?.mini_direct
                // mini_direct is read through null-safe calls, so a missing data or wechat object
                // passes null to the jump helper.
                ChannelJumpUtils.jump(activity, miniDirect, true)
            }
        }

    }
}
