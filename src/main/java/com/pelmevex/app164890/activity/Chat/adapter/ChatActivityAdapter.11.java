package com.pelmevex.app164890.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callback.AddressResultCallback;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtils;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * 聊天适配器
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Hashtable synchronizes each call, so a single put, get or remove is consistent even if a
     * Timer thread and the main thread both touch the map. It rejects null keys and null values
     * with a NullPointerException, so every Timer needs a non-null String key. A second put under
     * the same key replaces the earlier Timer in the map but does not cancel it.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final AppCompatActivity activity;

    public boolean isGroupChat;

    /**
     * Non-static inner class, so each listener keeps a reference to its adapter. The coordinates
     * and address are fixed when the listener is built, so a recycled row that shows another
     * location needs a new listener or updated public fields.
     */
    public class LocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng _latLng, String _address) {
            latLng = _latLng;
            address = _address;
        }

        @Override
        public void onClick(View v) {
            // ignore repeated quick taps
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Each coordinate becomes text by string concatenation before it is handed to openMap.
            // A null latLng throws a NullPointerException here, before any map is opened.
            MapLauncher.openMap(getContext(), latLng.latitude + "", latLng.longitude + "", address, true, "聊天发送位置信息", new AddressResultCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {

                }
            });
        }
    }

    /**
     * Single-method interface, so a lambda can implement it.
     */
    public interface TextListener {
        void onTextReady(String text);
    }

    /**
     * Views are looked up once, when the row is inflated, so binding does not search the view tree
     * again. findViewById returns null for an id the inflated layout lacks, so this holder must
     * only wrap a layout that has all three ids. Otherwise the null surfaces later, at bind time.
     */
    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView avatarView;

        public ReceiveTextViewHolder(@NonNull View itemView) {
            super(itemView);
            // The search covers only this row's itemView, so other row layouts can reuse the same
            // ids without clashing.
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            contentText = itemView.findViewById(R.IdResources.tv_chatcontent);
        }
    }

    /**
     * Same lookups as ReceiveTextViewHolder. Being a separate class, an instanceof check can still
     * tell the two row kinds apart even though their fields match.
     */
    public static class ReceiveTextPlainViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView avatarView;

        public ReceiveTextPlainViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            contentText = itemView.findViewById(R.IdResources.tv_chatcontent);
        }
    }

    /**
     * Sent rows add statusView and ackText on top of the received text fields. The layout must
     * carry msg_status and tv_ack or these fields stay null.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView statusView;
        public ImageView avatarView;
        public TextView ackText;

        public SentTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            contentText = itemView.findViewById(R.IdResources.tv_chatcontent);
            statusView = itemView.findViewById(R.IdResources.msg_status);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
        }
    }

    //礼物
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public TextView ackText;
        public TextView deliveredText;

        public View detailLine;
        public TextView giftNameText;
        public TextView giftHotText;
        public TextView giftValueText;
        public TextView moreText;
        public TextView timeText;
        public ImageView pictureView;
        public ImageView avatarView;
        public ImageView statusView;

        public SentGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            statusView = itemView.findViewById(R.IdResources.msg_status);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
            deliveredText = itemView.findViewById(R.IdResources.tv_delivered);
            progressBar = itemView.findViewById(R.IdResources.pb_sending);
            pictureView = itemView.findViewById(R.IdResources.iv_send_Picture);
            giftNameText = itemView.findViewById(R.IdResources.tv_gift_name);
            giftHotText = itemView.findViewById(R.IdResources.tv_gift_hot);
            giftValueText = itemView.findViewById(R.IdResources.tv_gift_value);
            moreText = itemView.findViewById(R.IdResources.tv_send_more);
            detailLine = itemView.findViewById(R.IdResources.detail_line);
            pictureLayout = itemView.findViewById(R.IdResources.row_sent_pic);
        }
    }

    //礼物
    public static class ReceiveGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarView;
        public TextView nameText;
        public TextView contentText;
        public LinearLayout messageLayout;

        public ImageView pictureView;
        public LinearLayout pictureLayout;
        public TextView giftNameText;
        public TextView giftHotText;
        public TextView giftValueText;
        public TextView detailText;

        public TextView buyGiftText;
        public View detailLine;
        public FrameLayout buyGiftLayout;

        public ReceiveGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            nameText = itemView.findViewById(R.IdResources.tv_receive_name);
            contentText = itemView.findViewById(R.IdResources.tv_chatcontent);
            messageLayout = itemView.findViewById(R.IdResources.ll_received_message);

            pictureView = itemView.findViewById(R.IdResources.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.IdResources.row_recv_pic);
            giftNameText = itemView.findViewById(R.IdResources.tv_gift_name);
            giftHotText = itemView.findViewById(R.IdResources.tv_gift_hot);
            giftValueText = itemView.findViewById(R.IdResources.tv_gift_value);
            detailText = itemView.findViewById(R.IdResources.tv_detail);
            buyGiftText = itemView.findViewById(R.IdResources.tv_buy_gift);
            detailLine = itemView.findViewById(R.IdResources.detail_line);
            buyGiftLayout = itemView.findViewById(R.IdResources.fl_buy_gift);
        }
    }

    /**
     * Same lookups as SentTextViewHolder, kept as a distinct type so the two rows stay
     * distinguishable by holder class.
     */
    public static class SentTextStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView statusView;
        public ImageView avatarView;
        public TextView ackText;

        public SentTextStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            contentText = itemView.findViewById(R.IdResources.tv_chatcontent);
            statusView = itemView.findViewById(R.IdResources.msg_status);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
        }
    }

    public static class SentPictureHolder extends RecyclerView.ViewHolder {
        public LinearLayout messageLayout;
        public TextView timeText;
        public ImageView pictureView;
        public ImageView avatarView;
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public TextView percentText;
        public ImageView statusView;
        public TextView ackText;
        public TextView deliveredText;

        public SentPictureHolder(@NonNull View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.IdResources.ll_sent_message);
            // This holder reads its time and avatar from tv_time and sdv_head, not from timestamp
            // and iv_userhead as most holders here do. Its layout must therefore use these ids.
            timeText = itemView.findViewById(R.IdResources.tv_time);
            avatarView = itemView.findViewById(R.IdResources.sdv_head);
            pictureLayout = itemView.findViewById(R.IdResources.rl_picture);
            pictureView = itemView.findViewById(R.IdResources.iv_sendPicture);
            progressBar = itemView.findViewById(R.IdResources.progressBar);
            // The percentage text sits beside progressBar, so both come from the same picture
            // layout.
            percentText = itemView.findViewById(R.IdResources.percentage);
            statusView = itemView.findViewById(R.IdResources.msg_status);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
            deliveredText = itemView.findViewById(R.IdResources.tv_delivered);
        }
    }

    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public ImageView avatarView;
        public ImageView pictureView;
        public ProgressBar progressBar;
        public TextView percentText;

        public ReceivePictureHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            nameText = itemView.findViewById(R.IdResources.tv_receive_name);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            pictureView = itemView.findViewById(R.IdResources.iv_receive_Picture);
            // Received pictures use the same progressBar and percentage ids as sent ones. One
            // progress-binding routine can serve both holders only while the ids stay aligned.
            progressBar = itemView.findViewById(R.IdResources.progressBar);
            percentText = itemView.findViewById(R.IdResources.percentage);
        }
    }

    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView ackText;
        public TextView messageText;
        public TextView statusText;
        public TextView timeText;
        public TextView deliveredText;
        public ImageView statusView;
        public ImageView avatarView;
        public LinearLayout pictureLayout;
        public ConstraintLayout packetLayout;

        public SentPacketViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            statusView = itemView.findViewById(R.IdResources.msg_status);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
            deliveredText = itemView.findViewById(R.IdResources.tv_delivered);
            progressBar = itemView.findViewById(R.IdResources.pb_sending);
            messageText = itemView.findViewById(R.IdResources.tv_msg);
            pictureLayout = itemView.findViewById(R.IdResources.row_sent_pic);
            statusText = itemView.findViewById(R.IdResources.tv_status);
            // packetLayout is a ConstraintLayout, so the cl_bg_packet view in the layout must be
            // one; otherwise the assignment fails with a ClassCastException.
            packetLayout = itemView.findViewById(R.IdResources.cl_bg_packet);
        }
    }

    public static class ReceivePacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatarView;
        public TextView nameText;
        public TextView statusText;
        public TextView messageText;
        public LinearLayout packetView;
        public ConstraintLayout packetLayout;

        public ReceivePacketViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            nameText = itemView.findViewById(R.IdResources.tv_receive_name);
            messageText = itemView.findViewById(R.IdResources.tv_msg);
            // packetView reads row_rec_pic, the same id ReceiveShareViewHolder stores as
            // picLayout. The id is shared, but each holder sees only its own row.
            packetView = itemView.findViewById(R.IdResources.row_rec_pic);
            statusText = itemView.findViewById(R.IdResources.tv_status);
            packetLayout = itemView.findViewById(R.IdResources.cl_bg_packet);

        }
    }

    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView receiveName;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.IdResources.tv_receive_name);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatar = itemView.findViewById(R.IdResources.iv_userhead);
            locationText = itemView.findViewById(R.IdResources.tv_location);
            // locationLayout is a RelativeLayout and must match the type of rel_location in the
            // layout.
            locationLayout = itemView.findViewById(R.IdResources.rel_location);
        }
    }

    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout pictureLayout;
        public ProgressBar progressBar;
        public TextView ackText;
        public TextView deliveredText;
        public TextView timeText;
        public ImageView avatarView;
        public ImageView statusView;
        public TextView shareTitleText;
        public TextView shareContentText;
        public ImageView shareImageView;

        public SentShareViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            statusView = itemView.findViewById(R.IdResources.msg_status);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
            deliveredText = itemView.findViewById(R.IdResources.tv_delivered);
            progressBar = itemView.findViewById(R.IdResources.pb_sending);
            pictureLayout = itemView.findViewById(R.IdResources.row_sent_pic);
            shareTitleText = itemView.findViewById(R.IdResources.tv_share_title);
            shareContentText = itemView.findViewById(R.IdResources.tv_share_content);
            // shareImageView is typed as ImageView, so any view subclass under smv_image fits.
            shareImageView = itemView.findViewById(R.IdResources.smv_image);
        }
    }

    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView nameText;
        public LinearLayout picLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;

        public ReceiveShareViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatar = itemView.findViewById(R.IdResources.iv_userhead);
            nameText = itemView.findViewById(R.IdResources.tv_receive_name);
            picLayout = itemView.findViewById(R.IdResources.row_rec_pic);
            shareTitle = itemView.findViewById(R.IdResources.tv_share_title);
            shareContent = itemView.findViewById(R.IdResources.tv_share_content);
            shareImage = itemView.findViewById(R.IdResources.smv_image);
        }
    }

    //群聊发送
    public static class GroupSentMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView messageText;
        public ImageView statusView;
        public ImageView avatarView;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public LinearLayout pictureLayout;
        public TextView userNameText;
        public ImageView userAvatarView;

        /**
         * Group rows look up smv_avatar and tv_user_name in addition to iv_userhead, so a group
         * layout carries two avatar views and a separate user name.
         */
        public GroupSentMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.IdResources.tv_msg);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            statusView = itemView.findViewById(R.IdResources.msg_status);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
            deliveredText = itemView.findViewById(R.IdResources.tv_delivered);
            progressBar = itemView.findViewById(R.IdResources.pb_sending);
            //群聊
            pictureLayout = itemView.findViewById(R.IdResources.row_sent_pic);
            userAvatarView = itemView.findViewById(R.IdResources.smv_avatar);
            userNameText = itemView.findViewById(R.IdResources.tv_user_name);
        }
    }

    //群聊接收
    public static class GroupReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView smvAvatarImage;
        public ImageView avatarImage;
        public TextView messageText;
        public LinearLayout picRow;
        public TextView nameText;
        public TextView userNameText;

        /**
         * Both avatar ids are read here too. A layout lacking either leaves the matching field
         * null.
         */
        public GroupReceivedMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.IdResources.iv_userhead);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            smvAvatarImage = itemView.findViewById(R.IdResources.smv_avatar);
            nameText = itemView.findViewById(R.IdResources.tv_receive_name);

            userNameText = itemView.findViewById(R.IdResources.tv_user_name);
            picRow = itemView.findViewById(R.IdResources.row_recv_pic);
            messageText = itemView.findViewById(R.IdResources.tv_msg);
        }
    }

    public static class ReceiveReferenceViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;

        public ImageView avatarView;

        public LinearLayout messageLayout;

        public TextView nameText;

        public TextView contentText;

        public RelativeLayout pictureLayout;

        public FrameLayout referenceLayout;

        public ReceiveReferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            avatarView = itemView.findViewById(R.IdResources.iv_userhead);
            nameText = itemView.findViewById(R.IdResources.tv_receive_name);
            contentText = itemView.findViewById(R.IdResources.tv_chatcontent);
            // pictureLayout is a RelativeLayout here, while row_recv_pic is held as a LinearLayout
            // in ReceiveGiftViewHolder. Each layout's view must match the type its own holder
            // declares.
            pictureLayout = itemView.findViewById(R.IdResources.row_recv_pic);
            messageLayout = itemView.findViewById(R.IdResources.ll_received_message);
            referenceLayout = itemView.findViewById(R.IdResources.fl_chat_reference);
        }
    }

    public static class SentReferenceViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;

        public ImageView avatarView;

        public TextView contentText;

        public ImageView failView;

        public FrameLayout referenceLayout;

        public TextView ackText;

        public TextView deliveredText;

        public ProgressBar progressBar;

        public SentReferenceViewHolder(@NonNull View itemView) {
            super(itemView);
            // Like SentPictureHolder, this reads tv_time and sdv_head. Its failure marker comes
            // from imv_send_fail rather than msg_status.
            timeText = itemView.findViewById(R.IdResources.tv_time);
            avatarView = itemView.findViewById(R.IdResources.sdv_head);
            contentText = itemView.findViewById(R.IdResources.tv_chatcontent);
            failView = itemView.findViewById(R.IdResources.imv_send_fail);
            ackText = itemView.findViewById(R.IdResources.tv_ack);
            deliveredText = itemView.findViewById(R.IdResources.tv_delivered);
            progressBar = itemView.findViewById(R.IdResources.pb_sending);
            referenceLayout = itemView.findViewById(R.IdResources.fl_chat_reference);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView noticeText;
        public TextView timeText;

        public GroupNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            noticeText = itemView.findViewById(R.IdResources.tv_group_notice);
        }
    }

    /**
     * Same ids as GroupNoticeViewHolder; only the holder type differs, so the two notice rows can
     * be told apart by class.
     */
    public static class GroupNoticeAltViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNotice;

        public GroupNoticeAltViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.IdResources.timestamp);
            groupNotice = itemView.findViewById(R.IdResources.tv_group_notice);
        }
    }

}
