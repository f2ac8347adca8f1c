package com.pelmevex.app164890.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app164890.util.SmileUtils;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.util.ContentSpanUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.wangjing.utilslibrary.DimenUtil;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import imageloader.ImageLoader;
import imageloader.ImageOptions;
import messagelimit.LimitedMessageChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This RecyclerView adapter for chat rows binds each message type into its holder and attaches
 * long-press popups for quote, copy and recall.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is static and shared by every adapter instance, and the binders use it for resources
     * and smiley rendering. It must be set before any row is bound.
     */
    public static Context appContext;
    public static final int VIEW_TYPE_BASE = 2;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_21 = 21;
    public static final int GROUP_HINT = 22;
    public static final int HINT_RED_PACKET = 27;
    public static final int MESSAGE_TYPE_28 = 28;
    public static final int MESSAGE_TYPE_29 = 29;
    public static final int MESSAGE_TYPE_30 = 30;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public ProgressDialog progressDialog;
    /**
     * Hashtable is synchronized and rejects null keys and values, so message ids must be non-null
     * before a timer is stored.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * A value of -1 means no service. Avatar clicks check for a negative value to choose the
     * personal page over the service page.
     */
    public int serviceId = -1;
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatNickname;
    public final String chatAvatar;
    public final String chatUid;
    public final Handler handler;
    public final String userAvatar;
    public boolean isGroupChat;

    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage qfMessage) {
            message = qfMessage;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recall is skipped when there is no conversation. Type 1 recalls as a private
                    // message, and any other type recalls as a group message.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ChatMessageManager.INSTANCE.recallPrivateMessage(message);
                        } else {
                            ChatMessageManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage qfMessage) {
            message = qfMessage;
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input menu is closed even when no quote listener is registered.
                    closeInputMenu();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuote(message);
                    }
                }
            };
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }
    }

    /**
     * 共享卡片-接受者布局
     */
    public static class ShareCardReceiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView timeText;
        public ImageView smvAvatarImage;
        public TextView nameText;
        public TextView userNameText;
        public LinearLayout pictureLayout;
        public TextView messageText;

        public ShareCardReceiveViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_userhead);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            smvAvatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            nameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            pictureLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            messageText = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * 绑定共享卡片-接受者
     */
    public final void bindShareCardReceive(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        // The outer catch stops a wrong holder type or a runtime error in one row from escaping
        // onBind. The row keeps whatever was bound before the failure.
        try {
            ShareCardReceiveViewHolder cardHolder = (ShareCardReceiveViewHolder) holder;
            bindTimestamp(cardHolder.timeText, pos);
            bindAvatar(message, cardHolder.avatarImage);
            bindNickname(message, cardHolder.nameText);
            // Only JSON errors are caught here, so the long-click menu below is still attached
            // when the share payload fails to parse.
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        boolean hasTitle = shareInfo.has("shareTitle");
                        String shareDirect = "";
                        String shareTitle = hasTitle ? shareInfo.getString("shareTitle") : "";
                        String shareImageUrl;
                        if (shareInfo.has("shareImageURL")) {
                            shareImageUrl = shareInfo.getString("shareImageURL");
                        } else {
                            shareImageUrl = "";
                        }
                        // The card is enterprise only when is_user is present and not 1. For
                        // example, is_user 0 gives "企业名片", while is_user 1 or a missing key gives
                        // "个人名片".
                        if (shareInfo.has("is_user") && shareInfo.getInt("is_user") != 1) {
                            cardHolder.messageText.setText("企业名片");
                        } else {
                            cardHolder.messageText.setText("个人名片");
                        }
                        if (shareInfo.has("shareDirect")) {
                            shareDirect = shareInfo.getString("shareDirect");
                        }
                        cardHolder.userNameText.setText(shareTitle);
                        // An empty image URL falls back to the launcher icon. Both paths show the
                        // grey colour while loading and on error.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadUrl(cardHolder.smvAvatarImage, shareImageUrl,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(cardHolder.smvAvatarImage, R.mipmap.ic_launcher,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3).build());
                        }
                        // shareDirect is reassigned above, so the anonymous listener can only
                        // capture this effectively final copy. An empty value is passed to openUrl
                        // unchanged when the payload has no shareDirect.
                        String direct = shareDirect;
                        cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChannelJumpUtils.openUrl(getContext(), direct, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Received cards offer quote and copy, and use popup type 1.
                    ChatLongClickPopupWindow.create(getContext()).setType(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .show(cardHolder.pictureLayout);
                    // Returning true consumes the long press, so the click listener does not also
                    // open the card.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定共享卡片-发送者
     */
    public final void bindShareCardSent(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        try {
            ShareCardSentViewHolder cardHolder = (ShareCardSentViewHolder) holder;
            bindTimestamp(cardHolder.timestamp, pos);
            bindSelfAvatar(cardHolder.avatarImage);
            bindSendProgress(pos, cardHolder.progressBar, cardHolder.statusView);
            try {
                if (message.containsKey("shareInfo")) {
                    // Unlike the receiving side, this branch has no null check on shareInfo before
                    // reading its fields.
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    boolean hasTitle = shareInfo.has("shareTitle");
                    String shareDirect = "";
                    String shareTitle = hasTitle ? shareInfo.getString("shareTitle") : "";
                    String shareImageUrl;
                    if (shareInfo.has("shareImageURL")) {
                        shareImageUrl = shareInfo.getString("shareImageURL");
                    } else {
                        shareImageUrl = "";
                    }
                    if (shareInfo.has("is_user") && shareInfo.getInt("is_user") != 1) {
                        cardHolder.messageText.setText("企业名片");
                    } else {
                        cardHolder.messageText.setText("个人名片");
                    }
                    if (shareInfo.has("shareDirect")) {
                        shareDirect = shareInfo.getString("shareDirect");
                    }
                    cardHolder.userNameText.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoader.INSTANCE.loadUrl(cardHolder.shareImageView, shareImageUrl,
                                ImageOptions.Companion.builder().error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(cardHolder.shareImageView, R.mipmap.ic_launcher,
                                ImageOptions.Companion.builder().error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3).build());
                    }
                    String direct = shareDirect;
                    cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChannelJumpUtils.openUrl(getContext(), direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent cards add recall to quote and copy, and use popup type 2.
                    ChatLongClickPopupWindow.create(getContext()).setType(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(cardHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定服务推送
     */
    public final void bindServicePushTextReceive(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        // This binder has no try/catch, so an exception from parsing showData or reading its
        // fields reaches the caller.
        ServicePushViewHolder servicePushViewHolder = (ServicePushViewHolder) holder;
        bindTimestamp(servicePushViewHolder.timestamp, pos);
        //显示信息设置
        final ServicePushTemplateEntity servicePush = JSON.parseObject(message.getStringExt("showData"),ServicePushTemplateEntity.class);
        servicePushViewHolder.title.setText(servicePush.getTitle());
        servicePushViewHolder.date.setText(servicePush.getDate());
        // A null or empty setting list hides the list entirely rather than showing an empty one.
        if(servicePush.getSetting()!=null&&servicePush.getSetting().size()>0){
            servicePushViewHolder.recyclerView.setVisibility(View.VISIBLE);
            servicePushViewHolder.getAdapter().setData(servicePush.getSetting());
        }else{
            servicePushViewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(servicePush.getContent())) {
            servicePushViewHolder.content.setVisibility(View.VISIBLE);
            servicePushViewHolder.content.setText(servicePush.getContent());
            // Relies on the list's visibility having been set just above, so the list block must
            // stay before this one. Without the list the content sits flush at the top; with it,
            // it gets template_content_margin_top.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) servicePushViewHolder.content.getLayoutParams();
            if (servicePushViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) DimenUtil.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            servicePushViewHolder.content.setVisibility(View.GONE);
        }
        // The detail row, the divider and the whole-item click exist only when the push carries a
        // URL.
        if (!TextUtils.isEmpty(servicePush.getUrl())) {
            servicePushViewHolder.detailLayout.setVisibility(View.VISIBLE);
            servicePushViewHolder.divider.setVisibility(View.VISIBLE);
            servicePushViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelJumpUtils.openUrl(getContext(),servicePush.getUrl(),false);
                }
            });
        } else {
            servicePushViewHolder.detailLayout.setVisibility(View.GONE);
            servicePushViewHolder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * 文本接受者
     */
    public final void bindTextMessage(RecyclerView.ViewHolder holder, final int pos, final QfMessage message) {
        try {
            ReceiveReferenceViewHolder holder1 = (ReceiveReferenceViewHolder) holder;
            bindTimestamp(holder1.timeText, pos);
            bindAvatar(message, holder1.avatarView);
            bindNickname(message, holder1.nameText);
            // 聊天内容正文
            String text = "";
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // View type 0 shows the text of a QfTextMessageContent, and any other content object
            // leaves the text empty. Every other view type reads the text from the showData JSON
            // instead.
            if (getItemViewType(pos) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    text = ((QfTextMessageContent) message.getContentObject()).getMessageText();

                }
            } else {
                ServicePushTextEntity entity = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class);
                text = entity.getContent();
            }
            //处理限制消息
            if (LimitedMessageChecker.isLimited(message)) {
                String limitedTipString = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedTipString)) {
                    //本地兜底消息
                    limitedTipString = "暂不支持此类型消息";
                }
                spannable = SmileUtils.getSmiledText(appContext, limitedTipString);
            } else {
                spannable = SmileUtils.getSmiledText(appContext, text, holder1.contentText, R.color.color_15bfff);
            }
            try {
                JSONArray actionArray = null;
                try {
                    // The key is read as "redirct". A read failure is swallowed, so the text still
                    // shows without links.
                    actionArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (actionArray != null) {
                    List<ChatAdminDirectEntity> directList = JSON.parseArray(actionArray.toString(), ChatAdminDirectEntity.class);
                    // Each entry turns its redirect name inside the text into a clickable span
                    // that opens its URL, in the same colour as the receiver's text.
                    for (ChatAdminDirectEntity action : directList) {
                        ContentSpanUtil.addClickSpan(appContext, holder1.contentText, spannable, action.getRedirect_name(), action.getRedirct_url(),R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // 设置内容到view
            holder1.contentText.setText(spannable, TextView.BufferType.SPANNABLE);
            // This is bound after the text is set, and the reference block is bound last.
            showTextPopup(message, holder1.contentText, pos,false);
            //绑定引用内容
            bindReference(holder1.referenceLayout, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文本发送者
     */
    public final void bindSentTextMessage(RecyclerView.ViewHolder holder, int pos, QfMessage message) {
        try {
            SentReferenceViewHolder holder1 = (SentReferenceViewHolder) holder;
            bindTimestamp(holder1.timeText, pos);
            bindSelfAvatar(holder1.avatarView);
            bindSendStatus(holder1.ackText, holder1.deliveredText, message);
            bindSendProgress(pos, holder1.progressBar, holder1.failView);
            bindReference(holder1.referenceLayout, message);
            // The content is cast to QfTextMessageContent without a check. Any other content type
            // throws, and the catch below leaves the row as it was.
            String messageText = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            SpannableStringBuilder spannable;
            String errorText = appContext.getResources().getString(R.string.replace_chat_error);
            // matches() reads the resource string as a regular expression over the whole message,
            // while replace() below treats it as literal text. These placeholder checks run before
            // the limited-message check, so a matching placeholder wins over the limited tip.
            if (messageText.matches(appContext.getResources().getString(R.string.chat_file))) {
                String replaced = messageText.replace(appContext.getResources().getString(R.string.chat_file),
                        appContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(appContext, replaced);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_map))) {
                String replaced = messageText.replace(appContext.getResources().getString(R.string.chat_map),
                        appContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(appContext, replaced);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String replaced = messageText.replace(appContext.getResources().getString(R.string.chat_picture),
                        appContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(appContext, replaced);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String replaced = messageText.replace(appContext.getResources().getString(R.string.chat_voice),
                        appContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(appContext, replaced);
            } else if (messageText.matches(appContext.getResources().getString(R.string.chat_video))) {
                String replaced = messageText.replace(appContext.getResources().getString(R.string.chat_video),
                        appContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(appContext, replaced);
            } else if (LimitedMessageChecker.isLimited(message)) {
                String limitedTipString = message.getStringExt("limitedStr");
                String tip = TextUtils.isEmpty(limitedTipString) ? "暂不支持此类型消息" : limitedTipString;
                spannable = SmileUtils.getSmiledText(appContext, tip);
            } else {
                // Ordinary sent text is rendered with color_b0edff, and received text with
                // color_15bfff.
                spannable = SmileUtils.getSmiledText(appContext, messageText, holder1.contentText,
                        R.color.color_b0edff);
            }
            holder1.contentText.setText(spannable, TextView.BufferType.SPANNABLE);
            // The last argument is true for sent messages and false for received ones.
            showTextPopup(message, holder1.contentText, pos, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This delegates to showTimestamp, which decides from the position whether the time is shown.
     */
    public final void bindTimestamp(TextView view, int pos) {
        showTimestamp(view, pos);
    }

    /**
     * 绑定头像，点击进入主页，长按回调昵称
     */
    public final void bindAvatar(QfMessage message, ImageView view) {
        String fromAvatar = message.getStringExt("from_avatar");
        // In a chat of type 1 the chat partner's avatar wins when set, and otherwise the sender's
        // from_avatar is used. Concatenating with "" turns a null value into the text "null"
        // instead of passing null to Uri.parse.
        if (!TextUtils.isEmpty(chatAvatar) && message.getChat_type() == 1) {
            AvatarLoadUtil.INSTANCE.loadAvatar(view, Uri.parse("" + chatAvatar));
        } else {
            AvatarLoadUtil.INSTANCE.loadAvatar(view, Uri.parse("" + fromAvatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative serviceId, such as the default of -1, opens the sender's personal
                // page by from_uid. Any other value opens the service detail for that id.
                if (ChatActivityAdapter.getServiceId(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", ChatActivityAdapter.getServiceId(ChatActivityAdapter.this));
                    getContext().startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only chats whose type is not 1 report the sender's uid and nickname on long
                // press. The press is consumed in every case, so no click follows.
                if (message.getChat_type() != 1) {
                    String fromNickname = message.getStringExt("from_nickname");
                    String fromUid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getAvatarLongClickListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getAvatarLongClickListener(ChatActivityAdapter.this).onAvatarLongClick(fromUid, fromNickname);
                    }
                }
                return true;
            }
        });
    }
}
