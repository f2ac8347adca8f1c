/*
 * Handles the "paipublishvideo" host by routing to a publish screen after the login, publish
 * permission and face-auth limit checks. A URL carrying an images JSON array or a video value
 * opens PaiPublishActivity with a PaiNetFileEntity. Otherwise PhotoSelector is launched, and its
 * selection goes through onAlbumSelected to dispatchSelectedFiles. That method picks
 * PaiPublishActivity, NewForumPublishActivity or, via openForumPublish, ForumPublishActivity from
 * the type and fid query values and AppConfig's pubType. handle returns null on every path.
 */
package app.route.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.route.api.HostHandler
import com.alibaba.fastjson.JSON
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity
import com.pelmevex.app164890.activity.Pai.PaiPublishActivity
import com.pelmevex.app164890.entity.PaiNetFileEntity
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity
import config.AppConfig
import com.pelmevex.app164890.util.AppNavigator
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.CameraUseUtil
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.PublishPermissionUtil
import com.wangjing.utilslibrary.StringUtils
import account.UserManager
import java.io.Serializable
import album.PhotoSelector

/**
 * 发布视频路由处理器
 */
class PublishVideoRouteHandler : HostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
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
        if (!PublishPermissionUtil.canPublish(context, 1)) {
            return null
        }
        // This checks isLimited(2); openForumPublish checks isLimited(0) again before the forum
        // screen opens.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) {
            return null
        }
        val photoFirst = uri.getBooleanQueryParameter("photo_first", true)
        // album defaults to false; album=true removes the camera option from the picker further
        // down.
        val albumOnly = uri.getBooleanQueryParameter("album", false)
        // images is parsed as a JSON array of strings, so ["a.jpg","b.jpg"] yields two file names.
        val images = JSON.parseArray(uri.getQueryParameter("images"), String::class.java)
        val video = uri.getQueryParameter("video")

        // Images take precedence over video: when both are present only the images are published.
        // Any type other than 0 matches no when branch, opens nothing and still returns null.
        if (images != null && images.size > 0) {
            // A missing or non-numeric type counts as 0.
            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
            when (type) {
                0 -> {
                    val intent2 = Intent(context, PaiPublishActivity::class.java)
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.files = images
                    // The entity's type is 0 here and 2 in the video branch, the only difference
                    // besides files versus video.
                    paiNetFileEntity.type = 0
                    intent2.putExtra("content", AppNavigator.getContentParam(uri))
                    intent2.putExtra("NETFILEDATA", paiNetFileEntity)
                    context.startActivity(intent2)
                }
            }
            return null
        }
        // Reached only when no images were given; a non-empty video with type 0 opens
        // PaiPublishActivity, and any other type opens nothing.
        if (!StringUtils.isEmpty(video)) {
            val type = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
            when (type) {
                0 -> {
                    val intent2 = Intent(context, PaiPublishActivity::class.java)
                    val paiNetFileEntity = PaiNetFileEntity()
                    paiNetFileEntity.video = video
                    paiNetFileEntity.type = 2
                    intent2.putExtra("content", AppNavigator.getContentParam(uri))
                    intent2.putExtra("NETFILEDATA", paiNetFileEntity)
                    context.startActivity(intent2)
                }
            }
            return null
        }
        // 相机可用时为 -1，否则为 0
        var cameraMode: Int
        // The default is nine items. Only a non-zero type switches to AppConfig's photo max count
        // and the FORUM camera check. For example, type=1 uses the config count, while type=0,
        // type=abc or no type keeps 9 and the PAI check.
        var maxCount = 9
        val type = uri.getQueryParameter("type")
        if (type != null) {
            val typeInt = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
            if (typeInt != 0) {
                maxCount = AppConfig.getInstance().getPhotoMaxCount()
                cameraMode = if (CameraUseUtil.checkAvailable(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                    -1
                } else {
                    0
                }
            } else {
                cameraMode = if (CameraUseUtil.checkAvailable(CameraConfig.CAMERA_USE_MODE.PAI)) {
                    -1
                } else {
                    0
                }
            }
        } else {
            cameraMode = if (CameraUseUtil.checkAvailable(CameraConfig.CAMERA_USE_MODE.PAI)) {
                -1
            } else {
                0
            }
        }
        // The camera is offered only when album is false and the chosen camera check passed; the
        // selection is handed on through onAlbumSelected.
        PhotoSelector.getInstance().setMaxCount(maxCount).setMediaType(0).setAllowCamera(!albumOnly && cameraMode == -1)
            .start(context) { fileEntities ->
                onAlbumSelected(uri, context, fileEntities)
            }
        return null
    }

    private fun onAlbumSelected(
        uri: Uri,
        context: Context,
        fileEntities: List<FileEntity>
    ) {
        dispatchSelectedFiles(fileEntities, uri, context)
    }

    // type 为 0 时发布到拍，否则发布到论坛
    fun dispatchSelectedFiles(
        fileEntities: List<FileEntity>,
        uri: Uri,
        context: Context
    ) {
        // With no type parameter the files go to PaiPublishActivity without a content extra. A
        // non-numeric type counts as 0, so it also reaches PaiPublishActivity, this time with
        // content.
        val type = uri.getQueryParameter("type")
        if (type != null) {
            val typeInt = uri.getQueryParameter("type")?.toIntOrNull() ?: 0
            if (typeInt != 0) {
                // With pubType 1, NewForumPublishActivity gets an Int fid. Otherwise
                // ForumPublishActivity receives it.
                if (AppConfig.getInstance().pubType == 1) {
                    // The URL's fid replaces the default only when non-empty, and a non-numeric
                    // fid becomes 0, so fid=abc opens with fid 0 rather than the default.
                    var fid = AppConfig.getInstance().getDefaultFid()
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        fid = uri.getQueryParameter("fid")?.toIntOrNull() ?: 0
                    }
                    // The selected files are not passed on in this branch; only the fid reaches
                    // NewForumPublishActivity.
                    NewForumPublishActivity.navToActivityWithFid(context, fid)
                } else {
                    openForumPublish(fileEntities, uri, context)
                }
            } else {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("BEFORESELECTLIST", fileEntities as Serializable)
                intent.putExtra("content", AppNavigator.getContentParam(uri))
                context.startActivity(intent)
            }
        } else {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", fileEntities as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * The face-auth check runs in both branches before any screen opens. The fid is put as a
     * String.
     */
    fun openForumPublish(
        fileEntities: List<FileEntity>,
        uri: Uri,
        context: Context
    ) {
        // A non-empty fid from the URL is used verbatim, so fid=abc passes through unchanged; an
        // absent or empty one falls back to AppConfig's default fid.
        val fid = uri.getQueryParameter("fid")
        if (!StringUtils.isEmpty(fid)) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            // The extra key here is lowercase beforeselectlist, unlike the BEFORESELECTLIST key
            // used for PaiPublishActivity.
            intent.putExtra("beforeselectlist", fileEntities as Serializable)
            intent.putExtra("fid", fid)
            context.startActivity(intent)
        } else {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                return
            }
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", fileEntities as Serializable)
            val fid2 = AppConfig.getInstance().getDefaultFid()
            intent.putExtra("fid", fid2.toString())
            context.startActivity(intent)
        }
    }
}
