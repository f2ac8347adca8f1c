/*
 * Builds a bottom sheet whose single vertical layout is cleared and refilled on every show call. A
 * show call adds up to three things in order: a horizontal row of share targets, then (for a page
 * with a LocalShareEntity when not simple) a five-column grid of page-option cells with text rows
 * under it, and finally a cancel row. Flags set through the nested builder or the setters decide
 * which rows and cells appear. Taps come back as main-looper Handler messages or click listeners;
 * each one dismisses the sheet and is forwarded to the ShareCallback. The authorOnly state
 * survives between shows, so a reopened sheet shows the mode last chosen.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareCallback;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;
import com.pelmevex.app164890.wedgit.share.adapter.ShareManagerAdapter;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import jscallback.JsCallbackHelper;
import webview.IWebview;

/**
 * Bottom sheet with the share targets and, for a post, a row of page options (jump page,
 * refresh, reverse order, author only, copy link, open in browser). Options are reported
 * through the ShareCallback. type tells the caller's kind (0/1 post, 3 column, 6 forum,
 * 8 paid video).
 */
public class ShareDialog {
    private final Context context;
    private final int type;
    /**
     * Created once in the constructor; content is the sheet's only view and every show method
     * refills it, so one instance can be shown many times.
     */
    private final BottomSheetDialog dialog;
    private final LinearLayout content;
    private boolean shareEnabled = true;
    private boolean anonymous;
    private boolean hasComment;
    private boolean showEdit;
    private boolean hasHidden;
    private boolean noReply;
    private boolean showJumpPage = true;
    private boolean showRefresh = true;
    private boolean showSort = true;
    private boolean showReverse = true;
    private boolean showViewAuthor = true;
    private boolean showReport = true;
    private boolean showCollect = true;
    private boolean showCopyLink = true;
    private boolean simple;
    private boolean sharableHidden;
    private boolean outOpenHidden;
    /**
     * Set from the author-only cell's message (arg1 == 1) and copied into the LocalShareEntity
     * with setViewMaster before the next grid is built, so the cell matches the current mode.
     */
    private boolean authorOnly;
    private boolean showUnfollow;
    private boolean showComplaint;
    private boolean showBlacklist = true;
    private IWebview webview;
    /**
     * A default instance, so the handlers have a target even if setShareCallback is never called.
     */
    private ShareCallback shareCallback = new ShareCallback();
    /**
     * Starts empty, so showOn before setShareEntities lists only the cancel row; setShareEntities
     * keeps the caller's list object itself.
     */
    private List<CusShareEntity> shareEntities = new ArrayList<>();
    private PaiPublishZhuanFaEntity zhuanFaEntity;

    public ShareDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        this.dialog = new BottomSheetDialog(context);
        this.content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(content);
    }

    public void setWebview(IWebview webview) {
        this.webview = webview;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * true hides the share targets (the page asked for it).
     */
    public void setSharable(boolean hide) {
        this.sharableHidden = hide;
    }

    /**
     * true hides "open in browser".
     */
    public void setOutOpen(boolean hide) {
        this.outOpenHidden = hide;
    }

    /**
     * Custom share items a page supplies; showOn lists them.
     */
    public void setShareEntities(List<CusShareEntity> shareEntities) {
        this.shareEntities = shareEntities;
    }

    /**
     * Lists the page's custom share items; a tap calls the item's JS callback in that page.
     */
    public void showOn(final IWebview webview) {
        // The content layout is reused, so without clearing, a second show would stack new rows
        // under the old ones.
        content.removeAllViews();
        for (final CusShareEntity entity : shareEntities) {
            addOption(entity.getTitle(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the webview passed to showOn, not the one stored by setWebview,
                    // together with the tapped item's callback name.
                    JsCallbackHelper.callback(webview, 1, "", entity.getJsCallbackName());
                    dismiss();
                }
            });
        }
        addCancel();
        dialog.show();
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap screenshot) {
        content.removeAllViews();
        // Both switches must agree: shareEnabled comes from the builder and sharableHidden from
        // setSharable; either one alone hides the whole target row.
        if (shareEnabled && !sharableHidden) {
            // Copy link is requested in the target row only when no option grid follows. The grid
            // carries its own copy-link cell (2), so the link is offered once: with simple false
            // and a non-null local entity this flag is false and the grid gets cell 2.
            addTargets(shareEntity, screenshot, simple || localShareEntity == null);
        }
        if (!simple && localShareEntity != null) {
            addPostOptions(shareEntity, localShareEntity);
        }
        // Always last, after whatever rows the flags allowed, so even an otherwise empty sheet can
        // be closed.
        addCancel();
        dialog.show();
    }

    /**
     * As showShare, with the jump-page and refresh options given here instead of by the builder.
     */
    public void showWithOptions(boolean showJumpPage, boolean showRefresh, ShareEntity shareEntity, LocalShareEntity localShareEntity,
            Bitmap screenshot) {
        // These assignments overwrite the builder's values for good, so later showShare calls keep
        // them.
        this.showJumpPage = showJumpPage;
        this.showRefresh = showRefresh;
        showShare(shareEntity, localShareEntity, screenshot);
    }

    /**
     * Share targets only; the forward entity is kept for sharing inside the app.
     */
    public void show(ShareEntity shareEntity, PaiPublishZhuanFaEntity zhuanFaEntity) {
        // Always targets only with copy link requested and no screenshot; the page-option grid is
        // never added here.
        this.zhuanFaEntity = zhuanFaEntity;
        content.removeAllViews();
        addTargets(shareEntity, null, true);
        addCancel();
        dialog.show();
    }

    /**
     * false drops the black-list option (e.g. once the user is on the list).
     */
    public void setShowBlacklist(boolean showBlacklist) {
        this.showBlacklist = showBlacklist;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Each call makes a new list and adapter. Every message the adapter sends counts as a finished
     * share: onShare, then dismiss. Returning false lets Handler's own handleMessage run after
     * this callback.
     */
    private void addTargets(ShareEntity shareEntity, Bitmap screenshot, boolean copyLink) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ShareDialogAdapter adapter = new ShareDialogAdapter(context, new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                shareCallback.onShare();
                dismiss();
                return false;
            }
        }));
        adapter.setData(shareEntity, screenshot, showCopyLink && copyLink, false, false);
        // Must follow setData so the items are built from the entity and screenshot just given.
        adapter.refreshItems();
        recyclerView.setAdapter(adapter);
        content.addView(recyclerView);
    }

    /**
     * The page options as the share menu's cells (ShareManagerAdapter): what a cell reports comes
     * back as a handler message and goes on to the ShareCallback.
     */
    private void addPostOptions(final ShareEntity shareEntity, LocalShareEntity localShareEntity) {
        // Cell codes in display order; the adapter sends the same code back as msg.what. Example:
        // from 0, defaults, not anonymous, replies allowed, no edit URL, own post, no blacklist
        // info gives [1, 14, 12, 13, 7, 2, 9, 4], so eight cells on two rows of the five-column
        // grid.
        List<Integer> types = new ArrayList<>();
        int from = localShareEntity.getFrom();
        // Refresh, jump page, author only and sort are only offered for from 0.
        if (from == 0) {
            if (showRefresh) {
                types.add(1);
            }
            if (showJumpPage) {
                types.add(14);
            }
            // Anonymous posts never get the author-only cell, whatever showViewAuthor says.
            if (showViewAuthor && !anonymous) {
                localShareEntity.setViewMaster(authorOnly);
                types.add(12);
            }
            if (showSort && !noReply) {
                types.add(13);
            }
        }
        // Collect is limited to from 0, 1 and 6.
        if (showCollect && (from == 0 || from == 1 || from == 6)) {
            types.add(7);
        }
        if (showCopyLink) {
            types.add(2);
        }
        // TextUtils.isEmpty is true for null and for an empty string, so either one hides edit.
        if (showEdit && !TextUtils.isEmpty(localShareEntity.getAllowEditUrl())) {
            types.add(15);
        }
        // from 6 never gets report.
        if (showReport && from != 6) {
            types.add(9);
        }
        // The finish cell (4) needs from 0 or 1 and an author id equal to the logged-in user's
        // uid.
        if ((from == 0 || from == 1) && localShareEntity.getAuthorId() == UserManager.getInstance().getUid()) {
            types.add(4);
        }
        // A null getInBlacklist means no blacklist state is known, and then the cell is left out.
        if (showBlacklist && localShareEntity.getInBlacklist() != null) {
            types.add(10);
        }
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        ShareManagerAdapter adapter = new ShareManagerAdapter(context, new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Dismisses first, so the sheet closes for every code; codes with no branch below
                // (such as 2, 9 or 15) only close it. Returning true marks the message handled.
                dismiss();
                if (msg.what == 1) {
                    shareCallback.onReload();
                } else if (msg.what == 4) {
                    shareCallback.onFinishPage();
                } else if (msg.what == 7) {
                    shareCallback.onCollectChanged(msg.arg1);
                } else if (msg.what == 12) {
                    // Stored before forwarding so the next showShare hands the new mode to
                    // setViewMaster.
                    authorOnly = msg.arg1 == 1;
                    shareCallback.onViewModeChanged(msg.arg1);
                } else if (msg.what == 13) {
                    shareCallback.onSortChanged(msg.arg1);
                } else if (msg.what == 14) {
                    shareCallback.onJumpPage();
                } else if (msg.what == 10) {
                    shareCallback.onAddBlacklist();
                } else if (msg.what == 11) {
                    shareCallback.onRemoveBlacklist();
                }
                return true;
            }
        }), types);
        adapter.setShareEntity(localShareEntity);
        recyclerView.setAdapter(adapter);
        content.addView(recyclerView);
        // Uses the same noReply rule as the sort cell: a thread without replies gets neither.
        if (showReverse && !noReply) {
            addOption("倒序查看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    shareCallback.onToggleMode();
                }
            });
        }
        if (!outOpenHidden) {
            addOption("在浏览器打开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // resolveActivity checks that some app can open the link; if none can, the tap
                    // only closes the sheet.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareEntity.getLink()));
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    private void addOption(String text, View.OnClickListener listener) {
        TextView option = new TextView(context);
        // Converts 14 dp to pixels; on a screen with density 3, applyDimension gives 42.0, which
        // is cast to 42 px on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        option.setPadding(padding, padding, padding, padding);
        option.setText(text);
        option.setOnClickListener(listener);
        content.addView(option);
    }

    /**
     * Only closes the sheet; no ShareCallback method is called.
     */
    private void addCancel() {
        addOption("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Builds a ShareDialog; every option is offered unless switched off.
     */
    public static class ShareDialogBuilder {
        /**
         * Created in the builder's constructor and returned as the same object by build and
         * buildSimple; each setter writes the dialog's private fields directly.
         */
        private final ShareDialog dialog;

        public ShareDialogBuilder(Context context, int type) {
            dialog = new ShareDialog(context, type);
        }

        public ShareDialogBuilder setShareEnabled(boolean shareEnabled) {
            dialog.shareEnabled = shareEnabled;
            return this;
        }

        public ShareDialogBuilder setAnonymous(boolean anonymous) {
            dialog.anonymous = anonymous;
            return this;
        }

        public ShareDialogBuilder setHasComment(boolean hasComment) {
            dialog.hasComment = hasComment;
            return this;
        }

        public ShareDialogBuilder setShowEdit(boolean showEdit) {
            dialog.showEdit = showEdit;
            return this;
        }

        public ShareDialogBuilder setHasHidden(boolean hasHidden) {
            dialog.hasHidden = hasHidden;
            return this;
        }

        public ShareDialogBuilder setNoReply(boolean noReply) {
            dialog.noReply = noReply;
            return this;
        }

        public ShareDialogBuilder setShowJumpPage(boolean showJumpPage) {
            dialog.showJumpPage = showJumpPage;
            return this;
        }

        public ShareDialogBuilder setShowRefresh(boolean showRefresh) {
            dialog.showRefresh = showRefresh;
            return this;
        }

        public ShareDialogBuilder setShowSort(boolean showSort) {
            dialog.showSort = showSort;
            return this;
        }

        public ShareDialogBuilder setShowReverse(boolean showReverse) {
            dialog.showReverse = showReverse;
            return this;
        }

        public ShareDialogBuilder setShowViewAuthor(boolean showViewAuthor) {
            dialog.showViewAuthor = showViewAuthor;
            return this;
        }

        public ShareDialogBuilder setShowReport(boolean showReport) {
            dialog.showReport = showReport;
            return this;
        }

        public ShareDialogBuilder setShowCollect(boolean showCollect) {
            dialog.showCollect = showCollect;
            return this;
        }

        public ShareDialogBuilder setShowCopyLink(boolean showCopyLink) {
            dialog.showCopyLink = showCopyLink;
            return this;
        }

        public ShareDialogBuilder setShowUnfollow(boolean showUnfollow) {
            dialog.showUnfollow = showUnfollow;
            return this;
        }

        public ShareDialogBuilder setShowComplaint(boolean showComplaint) {
            dialog.showComplaint = showComplaint;
            return this;
        }

        public ShareDialog build() {
            return dialog;
        }

        /**
         * A dialog with share targets only, without the page options when simple is true.
         */
        public ShareDialog buildSimple(boolean simple) {
            // With true, showShare skips the option grid and asks for copy link in the target row
            // instead.
            dialog.simple = simple;
            return dialog;
        }
    }
}
