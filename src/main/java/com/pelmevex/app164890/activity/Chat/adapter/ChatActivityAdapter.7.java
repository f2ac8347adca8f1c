package com.pelmevex.app164890.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the chat message list. onCreateViewHolder maps each view type to a row layout and
 * holder class. onBindViewHolder picks the bind method by holder class, not by view type.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final static String TAG = "ChatActivityAdapter";

    /**
     * View type ids for message rows. Some types used in onCreateViewHolder have no named constant
     * and appear only as literals (14, 15, 21, 26, 37 to 42), so searching by constant name will
     * not find every type.
     */
    public final static int MESSAGE_TYPE_0_ALT = 0;
    public final static int MESSAGE_TYPE_1_ALT = 1;
    public final static int MESSAGE_TYPE_2 = 2;
    public final static int MESSAGE_TYPE_3 = 3;
    public final static int MESSAGE_TYPE_4 = 4;
    public final static int MESSAGE_TYPE_5 = 5;
    public final static int MESSAGE_TYPE_6 = 6;
    public final static int MESSAGE_TYPE_7 = 7;
    public final static int MESSAGE_TYPE_8 = 8;
    public final static int MESSAGE_TYPE_9 = 9;
    public final static int MESSAGE_TYPE_10 = 10;
    public final static int MESSAGE_TYPE_11 = 11;
    public final static int MESSAGE_TYPE_12 = 12;
    public final static int MESSAGE_TYPE_13 = 13;
    public final static int MESSAGE_TYPE_17 = 17;
    public final static int MESSAGE_TYPE_18 = 18;
    public final static int MESSAGE_TYPE_19 = 19;
    public final static int MESSAGE_TYPE_20 = 20;
    public final static int GROUP_HINT = 22;
    public final static int MESSAGE_TYPE_23 = 23;
    public final static int MESSAGE_TYPE_24 = 24;
    public final static int MESSAGE_TYPE_25 = 25;
    public final static int HINT_RED_PACKET = 27;
    public final static int MESSAGE_TYPE_28 = 28;
    public final static int MESSAGE_TYPE_29 = 29;
    public final static int MESSAGE_TYPE_30 = 30;
    public final static int MESSAGE_TYPE_31 = 31;
    public final static int MESSAGE_TYPE_32 = 32;
    public final static int MESSAGE_TYPE_33 = 33;

    public final static int LOCAL_CLASSIFY_INFO = 34;

    public final static int MESSAGE_TYPE_35 = 35;
    public final static int MESSAGE_TYPE_36 = 36;


    public final LayoutInflater inflater;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String nickname;
    public final String chatId;
    public final String chatId2;
    public boolean isGroupChat;
    public final AppCompatActivity activity;
    public final Handler handler;
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();
    public List<QfMessage> messages = new ArrayList<>();
    public ProgressDialog progressDialog;
    public String copyText = "";
    public ChatMessageListener actionListener;
    public Custom2btnDialog confirmDialog;

    /**
     * Long-press menu entry labelled "撤回" that recalls the given message.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.PopupItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no conversation the click does nothing, and no recall is sent.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        // Conversation type 1 goes through recallMessage. Every other type goes
                        // through recallGroupMessage.
                        if (getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ChatMessageManager.INSTANCE.recallMessage(message);
                        } else {
                            ChatMessageManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }


    /**
     * Long-press menu entry labelled "引用" that hands the message to the adapter's listener for
     * quoting.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The input menu is closed even when there is no listener, so the click is
                    // never completely silent.
                    closeInputMenu();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onMessageAction(message);
                    }
                }
            };
        }
    }


    /**
     * Binds a received share card: timestamp, sender avatar and nickname, then the card content
     * from the "shareInfo" extension, then the long-press menu.
     */
    public final void bindReceiveShare(final RecyclerView.ViewHolder h2, final int position, final QfMessage message) {
        // The outer catch takes any failure, including a holder of the wrong class, so one bad row
        // only prints a trace instead of breaking the whole list bind.
        try {
            final ReceiveShareViewHolder holder = (ReceiveShareViewHolder) h2;
            bindTimestamp(holder.timeText, position);
            bindAvatar(message, holder.avatar);
            bindNickname(message, holder.nameText);
            // JSON errors are caught separately so that a malformed shareInfo still lets the
            // long-press listener below be attached.
            try {
                // When shareInfo is absent or null, none of the share views and no click listener
                // are set here, so the row keeps what the holder last showed.
                if (message.containsKey("shareInfo")) {
                    JSONObject messageExt = message.getJsonObjectExt("shareInfo");
                    if (messageExt != null) {
                        String shareTitle = "";
                        String shareContent = "";
                        String shareImageUrl = "";
                        String shareDirect = "";
                        String shareUrl = "";
                        // Each field starts as "" and is replaced only if its key is present, so a
                        // missing key yields an empty string rather than an exception.
                        if (messageExt.has("shareTitle")) {
                            shareTitle = messageExt.getString("shareTitle");
                        }
                        if (messageExt.has("shareContent")) {
                            shareContent = messageExt.getString("shareContent");
                        }
                        if (messageExt.has("shareImageURL")) {
                            shareImageUrl = messageExt.getString("shareImageURL");
                        }
                        if (messageExt.has("shareDirect")) {
                            shareDirect = messageExt.getString("shareDirect");
                        }
                        if (messageExt.has("shareURL")) {
                            shareUrl = messageExt.getString("shareURL");
                        }
                        // Empty content is replaced by the fixed "点击查看详情" text, so the content
                        // line is never blank.
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }

                        holder.shareTitle.setText(shareTitle);
                        holder.shareContent.setText(shareContent);

                        // With no image URL the launcher icon is shown. Both branches use the grey
                        // colour as placeholder and error image.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadUrl(holder.shareImage, shareImageUrl, ImageOptions.Companion
                                    .builder()
                                    .placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3)
                                    .build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(holder.shareImage, R.mipmap.ic_launcher, ImageOptions.Companion
                                    .builder()
                                    .placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3)
                                    .build());
                        }

                        // shareDirect and shareUrl are reassigned above, so they are not
                        // effectively final. These copies let the anonymous listener capture them.
                        final String direct = shareDirect;
                        final String url = shareUrl;

                        holder.picLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A non-empty shareDirect wins over shareURL. If both are empty,
                                // jump receives "".
                                ChannelJumpUtils.jump(getContext12(), !TextUtils.isEmpty(direct) ? direct : url, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The long-press is attached outside the JSON try block, so it works even when parsing
            // the card failed.
            final ReceiveShareViewHolder finalHolder = holder;
            holder.picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(final View v) {
                    // Received rows use mode 1 and offer only quote and copy. Recall is offered
                    // only on sent rows.
                    ChatLongClickPopupWindow.with(getContext12())
                            .setMode(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .show(finalHolder.picLayout);
                    // Returning true consumes the long-press, so the click listener does not also
                    // fire and open the share target.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a sent share card. It has the same card parsing as the received variant, plus quote
     * text, sending status, own avatar and a recall entry in the menu.
     */
    public final void bindSentShare(final RecyclerView.ViewHolder h2, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder holder = (SentShareViewHolder) h2;
            bindTimestamp(holder.timeText, position);
            bindMyAvatar(holder.avatarView);
            bindQuoteText(holder.ackText, holder.deliveredText, message);
            // The position is passed so the progress bar and status icon reflect the send state of
            // this row.
            bindSendingStatus(position, holder.progressBar, holder.statusView);
            try {
                // Unlike the received variant, this one attaches no click listener when shareInfo
                // is missing, and likewise leaves the card views untouched.
                JSONObject messageExt = null;
                if (message.containsKey("shareInfo")) {
                    messageExt = message.getJsonObjectExt("shareInfo");
                }
                if (null != messageExt) {
                    String shareTitle = "";
                    String shareContent = "";
                    String shareImageUrl = "";
                    String shareDirect = "";
                    String shareUrl = "";
                    if (messageExt.has("shareTitle")) {
                        shareTitle = messageExt.getString("shareTitle");
                    }
                    if (messageExt.has("shareContent")) {
                        shareContent = messageExt.getString("shareContent");
                    }
                    if (messageExt.has("shareImageURL")) {
                        shareImageUrl = messageExt.getString("shareImageURL");
                    }
                    if (messageExt.has("shareDirect")) {
                        shareDirect = messageExt.getString("shareDirect");
                    }

                    // Same precedence as on received cards: shareDirect is used for the jump when
                    // non-empty, otherwise shareURL.
                    if (messageExt.has("shareURL")) {
                        shareUrl = messageExt.getString("shareURL");
                    }
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    holder.shareTitleText.setText(shareTitle);
                    holder.shareContentText.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoader.INSTANCE.loadUrl(holder.shareImageView, shareImageUrl, ImageOptions.Companion
                                .builder()
                                .error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3)
                                .build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(holder.shareImageView, R.mipmap.ic_launcher, ImageOptions.Companion
                                .builder()
                                .error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3)
                                .build());
                    }

                    final String direct = shareDirect;
                    final String url = shareUrl;

                    holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelJumpUtils.jump(getContext12(), !TextUtils.isEmpty(direct) ? direct : url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The avatar on a sent row is always the current user, so the profile opens with the
            // logged-in uid as a string.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext12(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    getContext12().startActivity(intent);
                }
            });
            final SentShareViewHolder finalHolder = holder;
            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(final View v) {
                    // Sent rows use mode 2 and add recall after quote and copy.
                    ChatLongClickPopupWindow.with(getContext12())
                            .setMode(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(finalHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds by holder class. The first matching instanceof wins, so if one holder class ever
     * extends another, the subclass must be tested before its parent.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QfMessage message = messages.get(position);
        // This check is a separate if and not part of the chain below, so a tips row gets its text
        // here and then matches nothing else.
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder tipsHolder = (MeetTipsHolder) holder;

            // Fixed safety warning in grey with the key phrase in red. It is rebuilt on every bind
            // and does not depend on the message.
            Spanned str = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font>" +
                    "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipsHolder.tips.setText(str);
        }
        // Holders created in onCreateViewHolder but absent from this chain (file, call and some
        // text rows) get no binding here.
        if (holder instanceof SentReferenceViewHolder) {
            bindSpecialMessage(holder, position, message);
        } else if (holder instanceof ReceiveReferenceViewHolder) {
            bindTextMessage(holder, position, message);    //收到消息
            // Only received rows call sendIfPending, and always after their bind method has run.
            sendIfPending(message);
        } else if (holder instanceof SendPictureHolder) {
            bindSendPicture(holder, position, message); //发送图片
        } else if (holder instanceof ReceivePictureHolder) {
            bindReceivePicture(holder, position, message);  //接收图片
            sendIfPending(message);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, message);  //发送音频
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, message);  //接收音频
        } else if (holder instanceof SentVideoViewHolder) {
            bindSentVideo(holder, position, message);  //发送视频
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, message);  //接收视频
        } else if (holder instanceof LocationViewHolder) {
            bindSentLocation(holder, position, message);  //发送位置
        } else if (holder instanceof ReceiveLocationViewHolder) {
            bindReceivedLocation(holder, position, message);  //接收位置
            sendIfPending(message);
        } else if (holder instanceof RecallViewHolder) {
            bindRecall(holder, position, message);
        } else if (holder instanceof ReceivePacketViewHolder) {
            bindRedPacket(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof SentPacketViewHolder) {
            bindRedPacket2(holder, position, message);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindSayHi(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof SayHiHolder) {
            bindSentSayHi(holder, position, message);
        } else if (holder instanceof MatchCardViewHolder) {
            bindEncounterReceived(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof SentMatchViewHolder) {
            bindEncounterSent(holder, position, message);
        } else if (holder instanceof GroupNoticeAltViewHolder) {
            bindGroupNotice(holder, position, message);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindSystemMessage(holder, position, message);
        } else if (holder instanceof ReceiveGiftViewHolder) {
            bindReceivedCard(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof SentGiftViewHolder) {
            bindSentCard(holder, position, message);
        } else if (holder instanceof ReceiveShareViewHolder) {
            bindReceiveShare(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, message);
        } else if (holder instanceof GroupReceivedMessageViewHolder) {
            bindShareCardReceive(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof GroupSentMessageViewHolder) {
            bindShareCardSend(holder, position, message);
        } else if (holder instanceof ClassifyHolder) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ReceivedClassifyViewHolder) {
            bindReceivedClassify(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof ServicePushViewHolder) {
            bindServicePush2(holder, position, message);
        } else if (holder instanceof MixedItemsViewHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeyWordViewHolder) {
            bindKeywordReply(holder, position, message);
        } else if (holder instanceof HintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    /**
     * Builds the holder for a view type. Several types share one layout and holder: 0 and 35 both
     * give a received text row, and 3 and 36 both give a received picture row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_0_ALT:
            case MESSAGE_TYPE_35:
                return new ReceiveReferenceViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case MESSAGE_TYPE_1_ALT:
                return new SentReferenceViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case MESSAGE_TYPE_2:
                return new SendPictureHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case MESSAGE_TYPE_3:
            case MESSAGE_TYPE_36:
                return new ReceivePictureHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case MESSAGE_TYPE_4:
                return new LocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case MESSAGE_TYPE_5:
                return new ReceiveLocationViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case MESSAGE_TYPE_6:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case MESSAGE_TYPE_7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case MESSAGE_TYPE_8:
                return new SentVideoViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case MESSAGE_TYPE_9:
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case MESSAGE_TYPE_10:
                return new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case MESSAGE_TYPE_11:
                return new FileReceivedHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case MESSAGE_TYPE_12:   //发送的语音通话
                return new SentTextStatusViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case MESSAGE_TYPE_13:   //收到的语音通话
                return new ReceiveTextPlainViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:    //发送的视频通话
                return new SentTextViewHolder(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:    //收到的视频通话
                return new ReceiveTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case MESSAGE_TYPE_18:
                return new MatchCardViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case MESSAGE_TYPE_19:
                return new SentMatchViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case MESSAGE_TYPE_20:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SayHiHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case GROUP_HINT:
                return new GroupNoticeAltViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case MESSAGE_TYPE_23:
                return new ReceiveGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case MESSAGE_TYPE_24:
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case MESSAGE_TYPE_25:
                return new ReceivePacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            case 26:
                return new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            case HINT_RED_PACKET:
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case MESSAGE_TYPE_28:
                return new ReceiveShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            case MESSAGE_TYPE_29:
                return new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case MESSAGE_TYPE_30:
                return new GroupReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case MESSAGE_TYPE_31:
                return new GroupSentMessageViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case MESSAGE_TYPE_32:
                return new SentClassifyViewHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            case MESSAGE_TYPE_33:
                return new ReceivedClassifyViewHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case LOCAL_CLASSIFY_INFO:
                return new ClassifyHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new ServicePushViewHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedItemsViewHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeyWordViewHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallViewHolder(inflater.inflate(R.layout.row_recall, parent, false));
            case 41:
                return new MeetTipsHolder(inflater.inflate(R.layout.row_meet_tips, parent, false));
            case 42:
                return new HintViewHolder(inflater.inflate(R.layout.row_sensitive_hint, parent, false));
        }
        // Any view type without a case here yields null, so item types must stay within the listed
        // values.
        return null;
    }

    /**
     * Row holding the fixed safety warning text set in onBindViewHolder.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tips;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.tv_tips1);
        }
    }


    /**
     * Row with a title and content for the hint shown by bindSensitiveHint.
     */
    public static class HintViewHolder extends BaseView {
        public TextView content;
        public TextView title;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_hint_title);
            content = itemView.findViewById(R.id.tv_hint_content);
        }
    }


    /**
     * Non-static inner class, so every instance keeps a reference to the adapter, unlike the
     * static holders around it.
     */
    public class RecallViewHolder extends BaseView {
        public TextView time;
        public TextView recallText;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }


    /**
     * Views of a received share card. picLayout carries both the click to open the share and the
     * long-press menu.
     */
    public static class ReceiveShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;

        public TextView nameText;

        public LinearLayout picLayout;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;

        public ReceiveShareViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            picLayout = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            shareImage = itemView.findViewById(R.id.smv_image);
        }
    }

}
