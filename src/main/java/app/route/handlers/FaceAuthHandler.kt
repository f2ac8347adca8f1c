/*
 * Handles the "user_face_authentication" host by asking the server for the face-auth result rather
 * than building an intent. handle checks login, enqueues getFaceAuthResult(0) with a
 * FaceAuthCallback and returns null at once, so the router launches nothing. Any navigation
 * happens later in onSuc, using the context captured by the callback. Failures and other return
 * codes are ignored, so the user sees nothing in those cases.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.route.api.HostHandler
import callback.ApiCallback
import api.CashApi
import com.pelmevex.app164890.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app164890.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app164890.util.AppNavigator
import com.pelmevex.app164890.wedgit.dialog.CommonDialog
import com.pelmevex.app164890.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.wangjing.utilslibrary.AppContextHolder
import network.ApiManager
import retrofit2.Call
import account.UserManager

/**
 * 刷脸
 */
class FaceAuthHandler : HostHandler() {
    override fun handle(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.openLogin(context)
            // Returning null after opening login stops the router from starting any other screen.
            return null
        }

        // The request is asynchronous: its result reaches FaceAuthCallback after handle has
        // already returned.
        ApiManager.getInstance().create(CashApi::class.java).getFaceAuthResult(0)
            .enqueue(FaceAuthCallback(context))
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "user_face_authentication"
    }

    /**
     * Keeps the caller's context so it can start activities once the response arrives.
     */
    class FaceAuthCallback(private val context: Context) :
        ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
        override fun onAfter() {}
        override fun onFail(
            call: Call<BaseEntity<FaceAuthResultEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {
        }

        override fun onOtherRet(
            data: BaseEntity<FaceAuthResultEntity>?,
            ret: Int
        ) {

        }

        /**
         * A status of -1 opens the identification form and 1 shows a confirmation dialog. Any
         * other value, including a null body or null data, opens the result screen.
         */
        override fun onSuc(data: BaseEntity<FaceAuthResultEntity>?) {
            // 刷脸鉴定
            // 判断有没有这个类型的记录
            if (data?.data?.status == -1) {
                context.startActivity(
                    Intent(
                        context,
                        IdentificationInfoActivity::class.java
                    )
                )
            } else if (data?.data?.status == 1) {
                // 认证成功
                val dialog = CommonDialog.create(AppContextHolder.getTopActivity())
                // The dialog is attached to the current top activity, while the confirm colour
                // comes from the callback's context resources.
                dialog.withTitle("提醒").withMessage("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                    .withConfirmText("好的").withConfirmColor(context.resources.getColor(R.color.color_4B8DFF))
                    .withConfirmListener { view: View ->
                        dismissDialog(
                            dialog,
                            view
                        )
                    }
                dialog.show()
            } else {
                context.startActivity(
                    Intent(
                        context,
                        VerifiedResultActivity::class.java
                    )
                )
            }
        }

        companion object {
            /**
             * Called only by the confirm listener; the view argument is not read.
             */
            private fun dismissDialog(dialog: CommonDialog, view: View) {
                dialog.dismiss()
            }
        }
    }
}
