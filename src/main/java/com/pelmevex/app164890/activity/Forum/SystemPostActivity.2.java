package com.pelmevex.app164890.activity.Forum;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.pelmevex.app164890.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.share.ShareCallback;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.LogUtil;

import config.AppConfig;

import extra.PostExtension;

import share.ShareDialog;

import user.UserManager;

public class SystemPostActivity extends BaseActivity {

    public int threadStatus;
    public String postId;
    public String commentCountText;
    public String title;
    public String forumId;
    public String forumName;
    public ShareDialog shareDialog;
    public String authorName;
    public MenuDialog menuDialog;
    public ImageView imageView;
    public FrameLayout fullscreenContainer;
    public WapAppInterface wapAppInterface;
    public ActionDialog actionDialog;
    public String message;
    public String channelName;
    public View customView;
    public int replyCount;

    @BindView(R.id.imv_collect)
    ImageView imvCollect;

    public int replyGroupId;
    public String sortOrder;
    public int readPermission;
    public int pageIndex2;
    public int pageIndex3;
    public String bbsName;
    public int collectStatus;
    public int anonymousFlag;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    public String commentText;
    public String messageAttachments;
    public JsReplyView jsReplyView;
    public String shareContent;
    public String shareDescription;
    public int userLevel;
    public WxParams wxParams;
    public PostExtension postExtension;
    public String defaultSortKey = "0";
    public boolean isLoading = false;
    public int hideCount = 0;
    public int curSortKey = 0;
    public boolean isLoadError = false;
    public String replyContent = "";
    public boolean canSend = false;
    public boolean showMenu = true;
    public boolean isFullScreen = false;
    public long startTime = 0L;
    public boolean canShare = false;
    public boolean hasLoaded = false;

    private void buildShareDialog() {
        // Comment support follows commentCountText, so null or "" gives false. Anonymous mode
        // applies only when anonymousFlag is exactly 1, and sharing is enabled for any nonzero
        // switch value.
        ShareDialog.ShareDialogBuilder builder = new ShareDialog.ShareDialogBuilder(mContext, 0)
                .setShareEnabled(AppConfig.getInstance().getShareSwitch() != 0)
                .setAnonymous(anonymousFlag == 1)
                .setHasComment(!TextUtils.isEmpty(commentCountText));
        // While loading, every menu entry is switched off and the simple form of the dialog is
        // built. Once loading has finished, the full dialog is built with entries that depend on
        // the post state.
        if (!isLoading) {
            // Edit is offered only when all of these hold: nothing is hidden (hideCount <= 0), the
            // current uid equals pageIndex3, the edit switch is exactly 1, canShare is true and
            // pageIndex2 is 0.
            builder.setShowEdit(hideCount <= 0 && UserManager.getInstance().getUid() == pageIndex3 && AppConfig.getInstance().getEditSwitch() == 1 && canShare && pageIndex2 == 0)
                    .setHasHidden(hideCount > 0)
                    .setNoReply(replyCount == 0);

            shareDialog = builder.build();
        } else {
            builder
                    .setShowEdit(false)
                    .setHasHidden(false)
                    .setNoReply(false)
                    .setShowJumpPage(false)
                    .setShowRefresh(false)
                    .setShowSort(false)
                    .setShowReverse(false)
                    .setShowViewAuthor(false)
                    .setShowReport(false)
                    .setShowCollect(false)
                    .setShowCopyLink(false);
            shareDialog = builder.buildSimple(true);
        }
        // This runs after both branches, so the web view is attached whichever dialog was built.
        shareDialog.setWebview(getIWebview());
        shareDialog.setShareCallback(new ShareCallback() {
            @Override
            public void onCollectChanged(int status) {
                super.onCollectChanged(status);
                SystemPostActivity.setCollectStatus(SystemPostActivity.this, status);
                // The icon follows the status stored just above, not the callback argument
                // directly. A value of 1 shows the selected icon tinted with the main colour, and
                // any other value shows the grey unselected icon.
                if (SystemPostActivity.getCollectStatus(SystemPostActivity.this) == 1) {
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForSelectedIcon(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected),
                                    ConfigHelper.getColorMainInt(SystemPostActivity.getContextForColor(SystemPostActivity.this)))
                    );
                } else {
                    imvCollect.setImageDrawable(
                            DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForUnselectedIcon(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected),
                                    ContextCompat.getColor(SystemPostActivity.getContextForTint(SystemPostActivity.this), R.color.color_666666))
                    );
                }
            }

            @Override
            public void onFinishPage() {
                super.onFinishPage();
                finish();
            }

            @Override
            public void onJumpPage() {
                super.onJumpPage();
                // Clears the previous entry so the page dialog opens with an empty input.
                SystemPostActivity.getPhotoDialog(SystemPostActivity.this).getEditText().setText(null);
                // For example, a display mode of 3 and a column count of 10 give "当前3/10页".
                String text = "当前" + SystemPostActivity.getDisplayMode(SystemPostActivity.this) + "/" + SystemPostActivity.getColumnCount(SystemPostActivity.this) + "页";
                SystemPostActivity.getPhotoDialog(SystemPostActivity.this).getTipView().setText(text);

                // Requests the soft keyboard together with the dialog, so input can start without
                // an extra tap.
                SystemPostActivity.getPhotoDialog(SystemPostActivity.this).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                SystemPostActivity.getPhotoDialog(SystemPostActivity.this).show();
            }

            @Override
            public void onSortChanged(int sortType) {
                super.onSortChanged(sortType);
                SystemPostActivity.setSortType(SystemPostActivity.this, sortType);
                // After a sort change, order type 1 is moved to 2, and any other order type is
                // kept.
                if (SystemPostActivity.getOrderType(SystemPostActivity.this) == 1) {
                    SystemPostActivity.setOrderType(SystemPostActivity.this, 2);
                }
                // Resets the column count to 1 so the new sort starts from the beginning.
                SystemPostActivity.setColumnCount(SystemPostActivity.this, 1);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }

            @Override
            public void onReload() {
                super.onReload();
                SystemPostActivity.saveDraft(SystemPostActivity.this);
                SystemPostActivity.submitPost(SystemPostActivity.this);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }

            @Override
            public void onToggleMode() {
                super.onToggleMode();
                // switches between 0 and 1
                if (SystemPostActivity.getRetryCount(SystemPostActivity.this) == 0) {
                    SystemPostActivity.setRetryCount(SystemPostActivity.this, 1);
                } else {
                    SystemPostActivity.setRetryCount(SystemPostActivity.this, 0);
                }
                // Same save, submit and refresh sequence as onReload, run after the toggle so the
                // new value is used.
                SystemPostActivity.saveDraft(SystemPostActivity.this);
                SystemPostActivity.submitPost(SystemPostActivity.this);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }

            @Override
            public void onShare() {
                super.onShare();
                // Logs the current epoch time in milliseconds as a timestamp.
                LogUtil.e("cost_time_load", System.currentTimeMillis() + "");
                // Shares the fixed thread URL when the default is requested, otherwise the page
                // title is passed to loadShareWeb.
                if (SystemPostActivity.useDefaultShareUrl(SystemPostActivity.this)) {
                    loadShareWeb("https://forum.example/wap/thread/view-thread/tid/211583/share_user_id/1730");
                } else {
                    loadShareWeb(SystemPostActivity.getPageTitle(SystemPostActivity.this));
                }
            }

            @Override
            public void onViewModeChanged(int viewType) {
                super.onViewModeChanged(viewType);
                SystemPostActivity.setViewType(SystemPostActivity.this, viewType);

                // The view mode change also resets the column count to 1 before the menu is
                // refreshed.
                SystemPostActivity.setColumnCount(SystemPostActivity.this, 1);
                SystemPostActivity.refreshMenu(SystemPostActivity.this);
            }
        });
    }

    /**
     * These static accessors take the activity explicitly, so a null argument throws
     * NullPointerException.
     */
    public static int getUserLevel(SystemPostActivity activity) {
        return activity.userLevel;
    }

    public static boolean callAfterShouldOverrideUrlLoading(SystemPostActivity activity, android.webkit.WebResourceRequest request) {
        return activity.afterShouldOverrideUrlLoading(request);
    }

    public static Context getActivityContext(SystemPostActivity activity) {
        return activity.mContext;
    }

}
