/*
 * Shows share targets as a list of text rows and turns a tap into a ShareHelper call plus a
 * message on the owner's handler. The owner calls setData, optionally setCropMode, then
 * refreshItems to rebuild the list; onBindViewHolder binds each row's target id into its click
 * handler, which either only signals the handler to save the image or runs share() first.
 */
package com.qianfanyun.base.wedgit.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of share targets (WeChat, Moments, QQ, Weibo, copy link, save image). A tap shares the
 * entity (or, in crop mode, the image) and then sends a message to the handler: what
 * {@link #MSG_SAVE_IMAGE} for "save image", {@link #MSG_DONE} after any other target.
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ShareDialogAdapter.ItemHolder> {
    /**
     * Values the owner's Handler receives as the message's what.
     */
    public static final int MSG_DONE = 0;
    public static final int MSG_SAVE_IMAGE = 16;

    /**
     * Row ids stored in items; the order refreshItems adds them in is the order of the row.
     */
    private static final int WECHAT = 1;
    private static final int MOMENTS = 2;
    private static final int QQ = 3;
    private static final int WEIBO = 4;
    private static final int COPY_LINK = 5;
    private static final int SAVE_IMAGE = 6;

    private final Context context;
    private final Handler handler;
    private final List<Integer> items = new ArrayList<>();
    private ShareEntity shareEntity;
    private Bitmap image;
    private boolean showCopyLink;
    private boolean showInnerShare;
    private boolean showSaveImage;
    private boolean cropMode;

    public ShareDialogAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * @param image          a screenshot to share, may be null
     * @param showCopyLink   offer "copy link"
     * @param showInnerShare reserved for sharing inside the app; not offered by this row
     * @param showSaveImage  offer "save image"
     */
    public void setData(ShareEntity shareEntity, Bitmap image, boolean showCopyLink, boolean showInnerShare, boolean showSaveImage) {
        // Only stored; the row does not change until refreshItems runs.
        this.shareEntity = shareEntity;
        this.image = image;
        this.showCopyLink = showCopyLink;
        this.showInnerShare = showInnerShare;
        this.showSaveImage = showSaveImage;
    }

    /**
     * In crop mode the image is shared instead of the link.
     */
    public void setCropMode(boolean cropMode) {
        this.cropMode = cropMode;
    }

    public void refreshItems() {
        // The four fixed targets always come first; with both flags set the row has six entries,
        // with neither it has four.
        items.clear();
        items.add(WECHAT);
        items.add(MOMENTS);
        items.add(QQ);
        items.add(WEIBO);
        if (showCopyLink) {
            items.add(COPY_LINK);
        }
        if (showSaveImage) {
            items.add(SAVE_IMAGE);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 12dp in pixels: at density 3 this is 36.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Captured at each bind so a recycled holder's click uses the target it now shows.
        final int item = items.get(position);
        holder.textView.setText(label(item));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save-image tap skips share() and MSG_DONE; the handler receives only
                // MSG_SAVE_IMAGE.
                if (item == SAVE_IMAGE) {
                    handler.sendEmptyMessage(MSG_SAVE_IMAGE);
                    return;
                }
                share(item);
                // Sent after share() returns, for every target other than saving the image.
                handler.sendEmptyMessage(MSG_DONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void share(int item) {
        // The context must be a FragmentActivity, and setData must have supplied a non-null entity
        // before any tap.
        ShareHelper helper = new ShareHelper(context, ((FragmentActivity) context).getSupportFragmentManager(),
                shareEntity.getTid() + "", shareEntity.getTitle() + "", shareEntity.getLink() + "", shareEntity.getContent() + "",
                shareEntity.getImageUrl() + "", 0, shareEntity.getShareType(), shareEntity.getWxParams(), shareEntity.getShareWord());
        // The screenshot is attached in crop mode, or whenever an image was supplied.
        if (cropMode || image != null) {
            helper.setScreenshot(image);
        }
        switch (item) {
            case WECHAT:
                helper.shareToWechat();
                break;
            case MOMENTS:
                helper.shareToWechatMoments();
                break;
            case QQ:
                helper.shareToQQ();
                break;
            case WEIBO:
                helper.shareToWeibo();
                break;
            // Only COPY_LINK reaches here, since a SAVE_IMAGE tap returns before share() is
            // called.
            default:
                helper.copyLink();
                break;
        }
    }

    private static String label(int item) {
        switch (item) {
            case WECHAT:
                return "微信";
            case MOMENTS:
                return "朋友圈";
            case QQ:
                return "QQ";
            case WEIBO:
                return "微博";
            case COPY_LINK:
                return "复制链接";
            // Covers SAVE_IMAGE, the only other id refreshItems adds.
            default:
                return "保存图片";
        }
    }

    /**
     * Holds the single TextView each row consists of.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ItemHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
