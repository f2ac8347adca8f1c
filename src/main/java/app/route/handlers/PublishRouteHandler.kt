/*
 * Handles the "paipublish" host once login, publish permission, face-auth limit and a top activity
 * all pass. With those met it either opens PaiPublishActivity in text-only mode, or launches
 * PhotoSelector for up to nine items and opens PaiPublishActivity with whatever comes back. A
 * failed login check also opens the login screen, and handle returns null on every path.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.pelmevex.app164890.activity.Pai.PaiPublishActivity
import com.pelmevex.app164890.util.AppNavigator
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.util.CameraUseUtil
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.PublishPermissionUtil
import com.wangjing.utilslibrary.AppContextHolder
import account.UserManager
import java.io.Serializable
import album.PhotoSelector

/**
 * 发布拍路由处理器
 */
class PublishRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun handle(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        val uri = Uri.parse(url)
        if (!UserManager.getInstance().isLogin) {
            AppNavigator.openLogin(context)
            return null
        }

        if (!PublishPermissionUtil.canPublish(context, 2)) {
            return null
        }

        if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
            return null
        }

        if (AppContextHolder.getTopActivity() == null) {
            return null
        }

        // isHierarchical is tested first because getBooleanQueryParameter throws on opaque URIs;
        // with is_text_only true no picker is shown and only the content parameter is passed.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("is_text_only", false)) {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("long_click_publish_text", true)
            intent.putExtra("content", AppNavigator.getContentParam(uri))
            context.startActivity(intent)
            return null
        }

        // show_take_photo defaults to true; the picker offers the camera only when it is true and
        // the PAI camera check passes, so show_take_photo=false hides it even with a working
        // camera.
        val showTakePhoto = uri.getBooleanQueryParameter("show_take_photo", true)
        // 相机可用时为 -1，否则为 0
        var cameraMode = 0
        if (CameraUseUtil.checkAvailable(CameraConfig.CAMERA_USE_MODE.PAI)) {
            cameraMode = -1
        }
        PhotoSelector.getInstance().setMaxCount(9).setMediaType(0).setAllowCamera(showTakePhoto && cameraMode == -1)
            .start(context) {
                openPublishWithSelection(context, uri, it)
            }
        return null
    }

    companion object {
        private fun openPublishWithSelection(
            context: Context,
            uri: Uri,
            fileEntities: List<*>
        ) {
            // An empty selection opens nothing; otherwise the list is cast to Serializable and
            // passed as BEFORESELECTLIST along with the URL's content parameter.
            if (fileEntities.size > 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("content", AppNavigator.getContentParam(uri))
                intent.putExtra("BEFORESELECTLIST", fileEntities as Serializable)
                context.startActivity(intent)
            }
        }
    }
}
