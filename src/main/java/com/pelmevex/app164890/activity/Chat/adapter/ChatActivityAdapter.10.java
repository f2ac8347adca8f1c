package com.pelmevex.app164890.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Holder types for the chat list's rows. Each holder looks up its views once, in its constructor,
 * so binding does not search the view tree again. A field stays null when the inflated layout has
 * no view with that id, and a cast throws ClassCastException when the view there is a different
 * type.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int DEFAULT_STATE = 2;
    public boolean isGroupChat;

    /**
     * Inner, non-static class, so an instance can only be created through an adapter instance. Its
     * status views (msg_status, tv_ack, tv_delivered, pb_sending) use the same ids as the other
     * sent-row holders.
     */
    public class SentMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public TextView height;
        public TextView pairDesc;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public View line;
        public RelativeLayout picLayout;

        public SentMatchViewHolder(View convertView) {
            super(convertView);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            // 用户图像
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            // The generic findViewById needs no written cast, but assigning to a RelativeLayout
            // field still throws ClassCastException if row_sent_pic is another view type.
            picLayout = convertView.findViewById(R.id.row_sent_pic);
            myHeader = convertView.findViewById(R.id.smv_my_header);
            heHeader = convertView.findViewById(R.id.smv_he_header);
            age = convertView.findViewById(R.id.tv_age);
            height = convertView.findViewById(R.id.tv_height);
            pairDesc = convertView.findViewById(R.id.tv_pair_des);
            statusIcon = convertView.findViewById(R.id.msg_status);
            ackText = convertView.findViewById(R.id.tv_ack);
            deliveredText = convertView.findViewById(R.id.tv_delivered);
            progressBar = convertView.findViewById(R.id.pb_sending);
            line = convertView.findViewById(R.id.line1);
        }
    }

    /**
     * Same ids as SentMatchViewHolder, without the status, ack, delivered and progress views, so
     * this row shows no sending state.
     */
    public class MatchCardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public TextView age;
        public TextView height;
        public TextView pairDesc;
        public View line;
        public RelativeLayout picLayout;

        public MatchCardViewHolder(View convertView) {
            super(convertView);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            // 用户图像
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            picLayout = convertView.findViewById(R.id.row_sent_pic);
            myHeader = convertView.findViewById(R.id.smv_my_header);
            heHeader = convertView.findViewById(R.id.smv_he_header);
            age = convertView.findViewById(R.id.tv_age);
            line = convertView.findViewById(R.id.line1);
            height = convertView.findViewById(R.id.tv_height);
            pairDesc = convertView.findViewById(R.id.tv_pair_des);
        }
    }

    /**
     * Picture row for sent messages. progressBar and percentage use the ids progressBar and
     * percentage, not pb_sending.
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView sendPicture;
        public TextView contentText;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public RelativeLayout picLayout;

        public SentPictureViewHolder(View convertView) {
            super(convertView);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            sendPicture = (ImageView) convertView.findViewById(R.id.iv_send_Picture);
            contentText = (TextView) convertView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) convertView.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            percentage = (TextView) convertView.findViewById(R.id.percentage);
            statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            ackText = (TextView) convertView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) convertView.findViewById(R.id.tv_delivered);
            // The layout must put a RelativeLayout at row_sent_pic, or this cast fails when the
            // holder is created.
            picLayout = (RelativeLayout) convertView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * The received picture row has no status, ack or delivered views. Its container id is
     * row_recv_pic, not row_sent_pic.
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView receivePicture;
        public TextView nameText;
        public TextView contentText;
        public VariableStateButton viewButton;
        public ProgressBar progressBar;
        public TextView percentage;
        public RelativeLayout picLayout;

        public ReceivedPictureViewHolder(View convertView) {
            super(convertView);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            receivePicture = (ImageView) convertView.findViewById(R.id.iv_receive_Picture);
            nameText = (TextView) convertView.findViewById(R.id.tv_name);
            contentText = (TextView) convertView.findViewById(R.id.tv_content);
            viewButton = (VariableStateButton) convertView.findViewById(R.id.bt_view);
            progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            percentage = (TextView) convertView.findViewById(R.id.percentage);
            picLayout = (RelativeLayout) convertView.findViewById(R.id.row_recv_pic);
        }
    }

    /**
     * Inner, non-static class. getContext() is not a ViewHolder method, so here it is resolved on
     * the enclosing adapter instance.
     */
    public class MixedItemsViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView topImage;
        public TextView topOuterTitle;
        public TextView topInnerTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter adapter;

        public MixedItemsViewHolder(@NonNull View itemView) {
            super(itemView);
            // This row reads its time from tv_timestamp, not the timestamp id used by most other
            // rows.
            timestamp = (TextView) itemView.findViewById(R.id.tv_timestamp);
            topImage = (ImageView) itemView.findViewById(R.id.sdv_top);
            topInnerTitle = (TextView) itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = (TextView) itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // A RecyclerView with no layout manager lays out no items, so it is set once here.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // One nested adapter per holder, kept for the holder's whole life. Bind code reaches
            // it through getAdapter() and feeds it new data.
            adapter = new MixedItemAdapter(getContext());
            // Added only in the constructor. Adding it on each bind would stack one more divider
            // every time the holder is reused.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getContext()));
            // With nested scrolling off, the inner list does not scroll by itself and drags reach
            // the outer chat list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getAdapter() {
            return adapter;
        }

    }

    /**
     * Inner, non-static class for the same reason as MixedItemsViewHolder: getContext() comes from
     * the enclosing adapter.
     */
    public class ServicePushViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;

        /**
         * Final, so it is always the adapter that was set on recyclerView in the constructor.
         */
        public final TemplateItemAdapter adapter;

        public ServicePushViewHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.tv_timestamp);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            detailLayout = (RelativeLayout) itemView.findViewById(R.id.rl_detail);
            divider = (View) itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
            // The inner list does not scroll by itself; the outer list takes the drag.
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(getContext());
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Static holder, so no adapter instance is needed to create it. It has no user head view.
     */
    public static class ClassifyHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public ImageView attachmentImage;
        public TextView contentText;
        /**
         * Looked up as a plain Button. The view at btn_send must be a Button or a subclass of it.
         */
        public Button sendButton;

        public ClassifyHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
            attachmentImage = (ImageView) itemView.findViewById(R.id.imageView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            sendButton = (Button) itemView.findViewById(R.id.btn_send);
        }
    }

    /**
     * The time view is stored as timeText but is found by the timestamp id. This row has no
     * status, ack or progress views.
     */
    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView headImage;
        public ImageView classifyImage;
        public TextView contentText;
        public LinearLayout classifyLayout;

        public ReceivedClassifyViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            headImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Same status ids as the other sent rows. classifyLayout must be a LinearLayout at
     * row_sent_classify.
     */
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyLayout;
        public ImageView classifyImage;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;

        public SentClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            userHead = (ImageView) itemView.findViewById(R.id.iv_userhead);
            classifyLayout = (LinearLayout) itemView.findViewById(R.id.row_sent_classify);
            classifyImage = (ImageView) itemView.findViewById(R.id.sdv_classify);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Received file row. It still looks up pb_sending for its progress. It has gifImage but no
     * gifLayout, unlike SentFileViewHolder.
     */
    public static class FileReceivedHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar progressBar;
        public ImageView gifImage;

        public FileReceivedHolder(View convertView) {
            super(convertView);
            // 时间戳
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            // 接收名字
            receiveName = (TextView) convertView.findViewById(R.id.tv_receive_name);
            // 用户图像
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            // 文件类型文字容器
            fileContainer = (LinearLayout) convertView.findViewById(R.id.ll_file_container);
            // 文件名文本
            fileName = (TextView) convertView.findViewById(R.id.tv_file_name);
            // 文件大小文本
            fileSize = (TextView) convertView.findViewById(R.id.tv_file_size);
            // 文件状态文本
            fileState = (TextView) convertView.findViewById(R.id.tv_file_state);
            // 接收进度条
            progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);

            gifImage = (ImageView) convertView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * 发送的文件
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Sent file row. Besides the shared status ids, it has a percentage text and a gif
         * container.
         */
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public TextView percentage;
        public LinearLayout gifLayout;
        public ImageView gifImage;

        public SentFileViewHolder(View convertView) {
            super(convertView);
            // 时间戳
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            // 用户图像
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            // 文件类型文字容器
            fileContainer = (LinearLayout) convertView.findViewById(R.id.ll_file_container);
            // 文件名文本
            fileName = (TextView) convertView.findViewById(R.id.tv_file_name);
            // 文件大小文本
            fileSize = (TextView) convertView.findViewById(R.id.tv_file_size);
            // 文件状态文本
            fileState = (TextView) convertView.findViewById(R.id.tv_file_state);
            statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            ackText = (TextView) convertView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) convertView.findViewById(R.id.tv_delivered);
            progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
            percentage = (TextView) convertView.findViewById(R.id.percentage);
            // The view at fl_gif must be a LinearLayout, whatever its id prefix, or this cast
            // fails.
            gifLayout = (LinearLayout) convertView.findViewById(R.id.fl_gif);
            gifImage = (ImageView) convertView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Sent video row. Its time and head views use tv_time and sdv_head, like the sent voice and
     * location rows, not timestamp and iv_userhead.
     */
    public static class SentVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView headImage;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ImageView coverImage;

        public SentVideoViewHolder(View convertView) {
            super(convertView);
            time = (TextView) convertView.findViewById(R.id.tv_time);
            headImage = (ImageView) convertView.findViewById(R.id.sdv_head);
            contentImage = (ImageView) convertView.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) convertView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) convertView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) convertView.findViewById(R.id.chatting_status_btn);

            // Picture-style progress: the progressBar id plus a percentage text, not pb_sending.
            progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            percentage = (TextView) convertView.findViewById(R.id.percentage);
            statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            ackText = (TextView) convertView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) convertView.findViewById(R.id.tv_delivered);
            coverImage = (ImageView) convertView.findViewById(R.id.sdv_cover);
        }
    }


    /**
     * The received video row uses the timestamp and iv_userhead ids and has no progress,
     * percentage or status views. The cover id sdv_cover is shared with the sent video row.
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ImageView coverImage;

        public ReceivedVideoViewHolder(View convertView) {
            super(convertView);
            receiveName = (TextView) convertView.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            contentImage = (ImageView) convertView.findViewById(R.id.chatting_content_iv);
            sizeText = (TextView) convertView.findViewById(R.id.chatting_size_iv);
            lengthText = (TextView) convertView.findViewById(R.id.chatting_length_iv);
            statusButton = (ImageView) convertView.findViewById(R.id.chatting_status_btn);
            coverImage = (ImageView) convertView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * Sent voice row. It uses tv_time and sdv_head like SentVideoViewHolder, and the usual
     * sent-row status ids.
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;

        public SentVoiceViewHolder(View convertView) {
            super(convertView);
            time = (TextView) convertView.findViewById(R.id.tv_time);
            headImage = (ImageView) convertView.findViewById(R.id.sdv_head);
            // 语音友元
            voiceLayout = (RelativeLayout) convertView.findViewById(R.id.ll_voice);
            // 语音图标
            voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
            // 语音长度
            lengthText = (TextView) convertView.findViewById(R.id.tv_length);

            // 发送状态
            statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            // ack
            ackText = (TextView) convertView.findViewById(R.id.tv_ack);
            // 送达
            deliveredText = (TextView) convertView.findViewById(R.id.tv_delivered);
            // 发送进度条
            progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * Received voice row. It adds iv_unread_voice on top of the voice views shared with
     * SentVoiceViewHolder.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView unreadIcon;
        public ProgressBar progressBar;

        public ItemVoice_ReceivedViewHolder(View convertView) {
            super(convertView);
            // 时间戳
            timestamp = (TextView) convertView.findViewById(R.id.timestamp);
            // 接收用户姓名
            receiveName = (TextView) convertView.findViewById(R.id.tv_receive_name);
            // 用户图像
            userHead = (ImageView) convertView.findViewById(R.id.iv_userhead);
            // 语音友元
            voiceLayout = (RelativeLayout) convertView.findViewById(R.id.ll_voice);
            // 语音图标
            voiceIcon = (ImageView) convertView.findViewById(R.id.iv_voice);
            // 语音长度
            lengthText = (TextView) convertView.findViewById(R.id.tv_length);
            // 未读小图标
            unreadIcon = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
            // 如果是接收的消息
            progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);

        }
    }

    /**
     * 发送位置
     */
    public static class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView headImage;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        /**
         * The view at rel_location must be a RelativeLayout, or this cast fails.
         */
        public RelativeLayout locationLayout;

        public LocationViewHolder(View convertView) {
            super(convertView);

            // 时间戳
            time = (TextView) convertView.findViewById(R.id.tv_time);
            // 用户图像
            headImage = (ImageView) convertView.findViewById(R.id.sdv_head);
            // 地址
            locationText = (TextView) convertView.findViewById(R.id.tv_location);
            // 发送状态
            statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            // ack
            ackText = (TextView) convertView.findViewById(R.id.tv_ack);
            // 送达
            deliveredText = (TextView) convertView.findViewById(R.id.tv_delivered);
            // 发送进度条
            progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
            // 点击发送位置
            locationLayout = (RelativeLayout) convertView.findViewById(R.id.rel_location);
        }
    }


}
