/*
 * Renders a chat conversation in a RecyclerView, giving each message a row type that depends on
 * its message type, its direction and the keys in its ext data. getItemViewType picks a numeric
 * view type, onCreateViewHolder inflates the matching holder, and onBindViewHolder hands each
 * holder class to its own bind method. All reloading goes through uiHandler: what 0 reloads, sorts
 * and re-indexes the conversation's messages, what 1 scrolls to the end, and what 2 scrolls to
 * arg1. Long-press menus are built from the MenuItem inner classes. Sending, resending, recalling,
 * deleting, downloads and red packets go through ChatMessageManager, ChatDbManager and helper
 * singletons. The bind methods share state: messageList indexed by adapter position, imageUrls for
 * the photo gallery, per-message voice listeners, and the static sContext and freeCopyListeners.
 */
package com.pelmevex.app164890.activity.Chat.adapter;

import account.UserManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import api.ExpressionApi;
import chatdb.ChatDbManager;
import callback.ApiCallback;
import callback.AddressResultCallback;
import checker.LimitedMessageChecker;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.activity.Pai.VideoPlayActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app164890.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.util.LatLng;
import com.pelmevex.app164890.util.MessageTextUtils;
import com.pelmevex.app164890.util.SmileUtils;
import com.pelmevex.app164890.util.TimeFormatUtils;
import com.pelmevex.app164890.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app164890.wedgit.MaxWidthRecyclerView;
import com.pelmevex.app164890.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.util.ContentSpanUtil;
import com.qianfanyun.base.util.ImageSaveUtil;
import com.qianfanyun.base.util.RedPacketUtils;
import com.qianfanyun.base.util.VideoSaver;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyListener;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.DimenUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.video.VideoUtils;
import config.AppConfig;
import fileprovider.FileUriUtils;
import filesize.FileSizeUtils;
import transfer.ImageSendListener;
import transfer.ImageSender;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import imageurl.ImageUrlUtils;
import dialog.ProgressDialogs;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import listener.NoDoubleClickListener;
import player.VideoPlayerHolder;
import download.DownloadListener2;
import download.DownloadManager;
import network.ApiManager;
import okhttp3.Call;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pathutil.PathUtils;
import timeutil.TimeUtils;
import imageurl.ImageUrlUtils;

/**
 * Every bind method indexes messageList with the adapter position it is given, and so do
 * bindTimeLabel and bindSendStatus. Any change to messageList must therefore be followed by a
 * notify, which the refresh in uiHandler does, before positions are trusted again.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the message chosen with the quote menu item. QuoteMenuItem calls it after closing
     * any text selection, and it is registered through setMessageActionListener.
     */
    public interface MessageActionListener {
        void onMessageAction(QfMessage message);
    }

    /**
     * Called from an avatar long-press in a non-private chat with the sender's nickname and uid
     * taken from the message ext. It is registered through setTextActionListener.
     */
    public interface ChatMessageListener {
        void onTextAction(String text, String userId);
    }

    /**
     * A mutable width and height pair in pixels. getImageSize overwrites both fields in place and
     * returns the same instance, so callers may ignore the return value.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Receives the text of a tapped keyword-reply entry through dispatchText. It is registered
     * with setUrlClickListener.
     */
    public interface TextListener {
        void onTextReady(String text);
    }

    /**
     * View type codes 37 to 42, as returned by getItemViewType: 37 service push template, 38 mixed
     * push list, 39 keyword reply, 40 recalled message, 41 meet-tips banner, 42 sensitive-content
     * hint.
     */
    public static final int MESSAGE_TYPE_37 = 37;
    public static final int MESSAGE_TYPE_38 = 38;
    public static final int MESSAGE_TYPE_39 = 39;
    public static final int MESSAGE_TYPE_40 = 40;
    public static final int MESSAGE_TYPE_41 = 41;
    public static final int MESSAGE_TYPE_42 = 42;
    /**
     * These aliases have the same values as MESSAGE_TYPE_0 to 2. onCreateViewHolder uses the first
     * two as case labels for the received and sent plain text rows.
     */
    public static final int MESSAGE_TYPE_0_ALT = 0;
    public static final int MESSAGE_TYPE_1_ALT = 1;
    public static final int MESSAGE_TYPE_2_ALT = 2;
    /**
     * Static, and assigned in every constructor call, so it holds the context of the most recently
     * built adapter. Inner classes, menus and toasts read it through getStaticContext.
     */
    public static Context sContext;
    public static final String TAG = "ChatActivityAdapter";
    /**
     * View type codes. Received rows are mostly even codes with sent rows beside them: 0/1 text,
     * 3/2 image, 5/4 location, 7/6 voice, 9/8 video, 18/19 encounter, 20/21 greeting, 23/24 card,
     * 25/26 red packet, 28/29 share, 30/31 share card, 33/32 classify. sendMessageByType also
     * reuses 2 to 5 as raw message type numbers.
     */
    public static final int MESSAGE_TYPE_0 = 0;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;
    public static final int MESSAGE_TYPE_6 = 6;
    public static final int MESSAGE_TYPE_7 = 7;
    public static final int MESSAGE_TYPE_8 = 8;
    public static final int MESSAGE_TYPE_9 = 9;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_11 = 11;
    public static final int MESSAGE_TYPE_12 = 12;
    public static final int MESSAGE_TYPE_13 = 13;
    public static final int MESSAGE_TYPE_14 = 14;
    public static final int MESSAGE_TYPE_15 = 15;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int MESSAGE_TYPE_17 = 17;
    public static final int MESSAGE_TYPE_18 = 18;
    public static final int MESSAGE_TYPE_19 = 19;
    public static final int MESSAGE_TYPE_20 = 20;
    public static final int MESSAGE_TYPE_21 = 21;
    public static final int MESSAGE_TYPE_22 = 22;
    public static final int MESSAGE_TYPE_23 = 23;
    public static final int MESSAGE_TYPE_24 = 24;
    public static final int MESSAGE_TYPE_25 = 25;
    public static final int MESSAGE_TYPE_26 = 26;
    public static final int MESSAGE_TYPE_27 = 27;
    public static final int MESSAGE_TYPE_28 = 28;
    public static final int MESSAGE_TYPE_29 = 29;
    public static final int MESSAGE_TYPE_30 = 30;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public static final int MESSAGE_TYPE_33 = 33;
    public static final int MESSAGE_TYPE_34 = 34;
    public static final int MESSAGE_TYPE_35 = 35;
    public static final int MESSAGE_TYPE_36 = 36;
    /**
     * Static list of the FreeCopyListener instances added on text long-press. closeInputMenu
     * notifies every entry, and onReset or clearFreeCopyListeners empties it. Because the list is
     * static, it is shared by every adapter instance.
     */
    public static List<FreeCopyListener> freeCopyListeners = new ArrayList<>();
    public MessageActionListener messageActionListener;
    public ChatMessageListener actionListener;
    /**
     * Created lazily by showResendDialog and reused for every later resend prompt.
     */
    public Custom2btnDialog confirmDialog;
    public String currentText;
    /**
     * Created on the first downloadVideo call and kept. Later downloads reset its message to 0%
     * and reuse it.
     */
    public ProgressDialog progressDialog;
    /**
     * Id of the voice message whose audio is playing. The voice bind methods compare it with each
     * message id to decide whether to start the animated icon.
     */
    public String playingMessageId;
    /**
     * Rebuilt on every refresh. It holds received voice messages whose content is not yet marked
     * listened, in sorted send order.
     */
    public List<QfMessage> unlistenedVoiceMessages;
    public TextListener textListener;
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> messageIds = new ArrayList<>();
    /**
     * Flat list of every image in the conversation, in sorted order. Each image message stores its
     * index here with setImagePosition, so openImagePreview can open the gallery at the tapped
     * picture.
     */
    public final List<String> imageUrls = new ArrayList<>();
    public int currentPosition = -1;
    public boolean isVoicePlaying = false;
    public VoicePlayClickListener currentPlayer = null;
    /**
     * Voice click listeners keyed by message id, replaced on every bind of a voice row.
     * bindReference looks up a quoted voice message here to replay it through the same listener.
     */
    public Map<String, VoicePlayClickListener> listeners = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    /**
     * The list that is rendered. The refresh assigns the conversation's own list to it, so sorting
     * and removals act on the same object the conversation holds.
     */
    public List<QfMessage> messageList = new ArrayList<>();
    /**
     * Placeholder used by the Glide request in bindSendPicture when a sent image has no local file
     * and is loaded from its remote cover.
     */
    public final Drawable placeholderDrawable = AppContextHolder.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    /**
     * A Handler built without an explicit Looper is tied to the thread that constructs the
     * adapter, which is the activity's main thread here. Posting 0, 1 or 2 to it therefore
     * serialises reloads and scrolls on the UI thread.
     */
    public Handler uiHandler = new Handler() {

        // Reload steps, run for what 0. The url lists are cleared first and rebuilt only after
        // sorting and the meet tip insertion, so each stored image position matches the final
        // order. notifyDataSetChanged comes last, after every index is consistent.
        public final void refreshMessages() {
            try {
                ChatActivityAdapter.this.messageIds.clear();
                ChatActivityAdapter.this.imageUrls.clear();
                ChatActivityAdapter.this.unlistenedVoiceMessages = new ArrayList<>();
                if (ChatActivityAdapter.this.conversation != null) {
                    // The list comes straight from the conversation, so sortMessages reorders the
                    // conversation's own list in place.
                    ChatActivityAdapter.this.messageList = ChatActivityAdapter.this.conversation.getMessageList();
                    ChatActivityAdapter chatActivityAdapter = ChatActivityAdapter.this;
                    chatActivityAdapter.sortMessages(chatActivityAdapter.messageList);
                    // Marking messages read is skipped once the activity is destroyed. Sorting and
                    // rebinding still happen.
                    if (!ChatActivityAdapter.this.activity.isDestroyed()) {
                        ChatActivityAdapter.this.conversation.markAllMessageRead(ChatDbManager.INSTANCE.getLoginUserId());
                    }
                }
                ChatActivityAdapter chatActivityAdapter2 = ChatActivityAdapter.this;
                // The tip marker is inserted after sorting, so the sort cannot move it away from
                // the index addMeetTips chose.
                chatActivityAdapter2.addMeetTips(chatActivityAdapter2.messageList);
                for (QfMessage qfMessage : ChatActivityAdapter.this.messageList) {
                    // Image messages contribute one gallery entry each. Received images (direct 0)
                    // and sent images with send_status 2 use the remote url. Any other sent image
                    // uses its local_path, so an image still uploading is previewed from the
                    // device file.
                    if (qfMessage.getType() == 2) {
                        QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) qfMessage.getContentObject();
                        if (qfMessage.getDirect() == 0 || (qfMessage.getDirect() == 1 && qfMessage.getSend_status() == 2)) {
                            ChatActivityAdapter.this.imageUrls.add(qfImageMessageContent.getUrl());
                        } else {
                            ChatActivityAdapter.this.imageUrls.add(qfImageMessageContent.getLocal_path());
                        }
                        // The index is the size minus one right after the append. For example, the
                        // third image appended gets position 2.
                        qfMessage.setImagePosition(ChatActivityAdapter.this.imageUrls.size() - 1);
                    }
                    // Service-push image messages (showType 200) add their icon url to the same
                    // gallery list, so they appear in the preview alongside ordinary images.
                    if (qfMessage.getType() == 1) {
                        if (qfMessage.containsKey("showType") && qfMessage.getIntExt("showType") == 200) {
                            String stringExt = qfMessage.getStringExt("showData");
                            ServicePushImageEntity servicePushImageEntity = JSON.parseObject(stringExt, ServicePushImageEntity.class);
                            ChatActivityAdapter.this.imageUrls.add(servicePushImageEntity.getIcon());
                        }
                        qfMessage.setImagePosition(ChatActivityAdapter.this.imageUrls.size() - 1);
                    }
                    // Collects received voice messages that have not been listened to yet.
                    if (qfMessage.getType() == 3 && qfMessage.getDirect() == 0 && !((QfVoiceMessageContent) qfMessage.getContentObject()).getListened()) {
                        ChatActivityAdapter.this.unlistenedVoiceMessages.add(qfMessage);
                    }
                }
                ChatActivityAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Codes 1 and 2 only scroll and then return. Any other value, including 0, falls through
        // to refreshMessages. Scrolling needs a ChatActivity host because the layout manager comes
        // from it.
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                if (msg.what == 1) {
                    try {
                        if (ChatActivityAdapter.this.activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) ChatActivityAdapter.this.activity).getListView();
                            if (ChatActivityAdapter.this.messageList.size() > 0) {
                                // Scrolls to the last item. It is skipped for an empty list, where
                                // the index would be -1.
                                layoutManager.scrollToPositionWithOffset(ChatActivityAdapter.this.messageList.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    try {
                        // arg1 carries the target adapter position. deleteMessage,
                        // sendUpdateMessage and the delete actions put it there.
                        int position = msg.arg1;
                        if (ChatActivityAdapter.this.activity instanceof ChatActivity) {
                            ((ChatActivity) ChatActivityAdapter.this.activity).getListView().scrollToPosition(position);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            }
            // Any message code other than 1 or 2 reloads.
            refreshMessages();
        }
    };
    /**
     * The text most recently selected with free-copy, stored by the onSelectText callback.
     * copyText places it on the clipboard.
     */
    public String copyText = "";
    public final LayoutInflater mInflater;
    public final AppCompatActivity activity;
    public final String chatId;
    public final String userId;
    public final String avatarUrl;
    public final String avatarUrl2;
    /**
     * The host's handler. requestRefresh posts NOTIFY_DATA (2) to it, and handleRedPacket posts 4
     * before opening a red packet.
     */
    public final Handler handler;
    public final String nickname;
    public final String chatTitle;
    public final QfConversation conversation;
    /**
     * When true, addMeetTips and removeMeetTips insert or remove the meet-tips marker row. When
     * false, both do nothing.
     */
    public boolean isGroupChat;
    public final ChatMessageManager.ImCoreDataCallback dataCallback;
    public final ClipboardManager clipboardManager;
    /**
     * Image bubble sizing bounds in pixels. baseSize is 145dp, maxWideWidth is 1.094 of it,
     * maxTallHeight is 1.25 of it, and each minimum is its maximum divided by 2.5. At density 2:
     * base 290, maxWide 317.26, maxTall 362.5, minWideHeight 126.9, minTallWidth 145.
     */
    public final float baseSize;
    public final float maxWideWidth;
    public final float maxTallHeight;
    public final float minWideHeight;
    public final float minTallWidth;
    /**
     * Size of the conversation's list at construction. addMeetTips uses it as the insertion index,
     * so the marker goes right after the messages present at that moment.
     */
    public int countSize;

    /**
     * The context must be an AppCompatActivity because it is cast without a check. The constructor
     * marks existing messages read, fixes the image sizing constants, and places the meet tip
     * marker. messageList stays empty until the first what 0 refresh assigns the conversation's
     * list.
     */
    public ChatActivityAdapter(Context context, String chatId, String userId, String nickname, String avatarUrl, String avatarUrl2, int chatType, String chatTitle, Handler handler, ChatMessageManager.ImCoreDataCallback dataCallback, boolean isGroupChat) {
        mInflater = LayoutInflater.from(context);
        sContext = context;
        this.activity = (AppCompatActivity) context;
        this.chatId = chatId;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.avatarUrl2 = avatarUrl2;
        this.handler = handler;
        this.nickname = nickname;
        this.chatTitle = chatTitle;
        this.chatAvatar = avatarUrl;
        // Fetches the conversation for chatId and chatType, or creates it. Every later read, send
        // and recall goes through this instance.
        this.conversation = ChatCore.INSTANCE.getOrCreateConversation(chatId, chatType);
        this.isGroupChat = isGroupChat;
        if (this.conversation != null) {
            this.conversation.markAllMessageRead(ChatDbManager.INSTANCE.getLoginUserId());
        }
        this.dataCallback = dataCallback;
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        this.clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        this.baseSize = DensityUtils.dp2px(context, 145.0f);
        this.maxWideWidth = 1.094f * this.baseSize;
        this.maxTallHeight = this.baseSize * 1.25f;
        this.minWideHeight = this.maxWideWidth / 2.5f;
        this.minTallWidth = this.maxTallHeight / 2.5f;
        // countSize is recorded before addMeetTips runs, so the marker lands at index countSize,
        // after all existing messages. A null list gives count 0 and a fresh local list.
        List<QfMessage> arrayList = this.conversation.getMessageList();
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            this.countSize = 0;
        } else {
            this.countSize = arrayList.size();
        }
        addMeetTips(arrayList);
    }

    /**
     * Static forwarding helpers. Anonymous listeners and inner classes call these with the adapter
     * to reach its instance methods and fields.
     */
    public static void invokeSendIfPending(ChatActivityAdapter chatActivityAdapter, QfMessage qfMessage) {
        chatActivityAdapter.sendIfPending(qfMessage);
    }

    public static void invokeSendMessageByType(ChatActivityAdapter chatActivityAdapter, QfMessage qfMessage, int position) {
        chatActivityAdapter.sendMessageByType(qfMessage, position);
    }

    public static void invokeRequestRefresh(ChatActivityAdapter chatActivityAdapter) {
        chatActivityAdapter.requestRefresh();
    }

    public static void invokeHandleRedPacket(ChatActivityAdapter chatActivityAdapter, QfMessage qfMessage) {
        chatActivityAdapter.handleRedPacket(qfMessage);
    }

    public static void invokeShowMessageMenu(ChatActivityAdapter chatActivityAdapter, View view, String text, QfMessage qfMessage) {
        chatActivityAdapter.showMessageMenu(view, text, qfMessage);
    }

    public static void invokeShowResendDialog(ChatActivityAdapter chatActivityAdapter, QfMessage qfMessage, int position) {
        chatActivityAdapter.showResendDialog(qfMessage, position);
    }

    public static void invokeCollectExpression(ChatActivityAdapter chatActivityAdapter, String text) {
        chatActivityAdapter.collectExpression(text);
    }

    public static void invokeSaveImage(ChatActivityAdapter chatActivityAdapter, String text) {
        chatActivityAdapter.saveImage(text);
    }

    /**
     * Returns the static context set by the newest constructor call, which is not necessarily the
     * context of this adapter's own activity.
     */
    public static Context getStaticContext() {
        return sContext;
    }

    public static List getFreeCopyListeners() {
        return freeCopyListeners;
    }

    public static AppCompatActivity getActivity(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.activity;
    }

    public static ChatMessageListener getTextListener(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.actionListener;
    }

    public static ClipboardManager getClipboard(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.clipboardManager;
    }

    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.confirmDialog;
    }

    public static String getUserId(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.userId;
    }

    public static List getMessageIds(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.messageIds;
    }

    public static MessageActionListener getMessageListener(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.messageActionListener;
    }

    public static QfConversation getConversation(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.conversation;
    }

    public static List getMessages(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.messageList;
    }

    public static int getCurrentPosition(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.currentPosition;
    }

    public static ProgressDialog getProgressDialog(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.progressDialog;
    }

    public static List getImageUrls(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.imageUrls;
    }

    /**
     * Replaces the rendered list without notifying RecyclerView. A refresh or notify must follow
     * before positions are used.
     */
    public static void setMessages(ChatActivityAdapter chatActivityAdapter, List list) {
        chatActivityAdapter.messageList = list;
    }

    public static void setCopyText(ChatActivityAdapter chatActivityAdapter, String text) {
        chatActivityAdapter.copyText = text;
    }

    /**
     * Forwards to addMeetTips so callers outside the adapter can insert the marker into a list
     * they prepared.
     */
    public static void applyMeetTips(ChatActivityAdapter chatActivityAdapter, List list) {
        chatActivityAdapter.addMeetTips(list);
    }

    public static void invokeBindQuoteText(ChatActivityAdapter chatActivityAdapter, TextView tvSendTime, TextView tvSendState, QfMessage qfMessage) {
        chatActivityAdapter.bindQuoteText(tvSendTime, tvSendState, qfMessage);
    }

    public static void invokeCopyText(ChatActivityAdapter chatActivityAdapter) {
        chatActivityAdapter.copyText();
    }

    public static void invokeDownloadVideo(ChatActivityAdapter chatActivityAdapter, String url, String name) {
        chatActivityAdapter.downloadVideo(url, name);
    }

    public static void invokeOpenImagePreview(ChatActivityAdapter chatActivityAdapter, String text, QfMessage qfMessage) {
        chatActivityAdapter.openImagePreview(text, qfMessage);
    }

    /**
     * Empties the shared static selection listener list, which affects every adapter instance.
     */
    public void clearFreeCopyListeners() {
        if (!freeCopyListeners.isEmpty()) {
            freeCopyListeners.clear();
        }
    }

    /**
     * Copies the last free-copy selection, not a message's content. Concatenating with "" hands a
     * non-null string to the clip. Closing the input menu afterwards clears the active selection
     * handles.
     */
    public final void copyText() {
        ClipboardManager clipboard = this.clipboardManager;
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, "" + copyText));
            Toast.makeText(sContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        closeInputMenu();
    }

    /**
     * The position must index the conversation's list, which after a refresh is the same object as
     * messageList. A null message skips removal but still triggers the refresh. The order of steps
     * is: remove from memory, delete from the database, queue a reload, then queue a scroll.
     */
    public final void deleteMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                this.conversation.getMessageList().remove(position);
                ChatDbManager.INSTANCE.deleteMessage(message);
            }
            uiHandler.sendEmptyMessage(0);
            // The queued scroll runs after the queued reload because a Handler delivers messages
            // in order. getItemCount already reflects the removal, so arg1 is the new last index.
            Message m = uiHandler.obtainMessage(2);
            m.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(m);
            closeInputMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a remote video to AppConfig.VIDEO_PATH + name + ".mp4". If that file already exists,
     * success is reported at once and nothing is downloaded. Download callbacks hop to the UI
     * thread before touching the dialog or showing toasts.
     */
    public final void downloadVideo(String url, String name) {
        String path = AppConfig.VIDEO_PATH + name + ".mp4";
        File file = new File(path);
        if (file.exists()) {
            Toast.makeText(sContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created once with spinner style and reused by later downloads.
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogs.create(sContext);
            this.progressDialog.setProgressStyle(0);
        }
        this.progressDialog.setMessage("正在下载中0%");
        DownloadManager.getInstance().download(url, new DownloadListener2() {
            @Override
            public void onDownloadFailure(String errorMessage) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                            ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                        }
                        Toast.makeText(ChatActivityAdapter.getStaticContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onStartDownload(Call call) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is not shown once the activity is finishing, because showing
                        // a dialog then could fail.
                        if (ChatActivityAdapter.getActivity(ChatActivityAdapter.this).isFinishing()) {
                            return;
                        }
                        ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).show();
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final String filePath) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file is passed to VideoSaver. The dialog is dismissed in
                        // both its failure and success callbacks, each followed by a toast.
                        VideoSaver.save(ChatActivityAdapter.getStaticContext(), filePath, new VideoUtils.VideoSaveCallback() {
                            @Override
                            public void onFail() {
                                if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(ChatActivityAdapter.getStaticContext(), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(ChatActivityAdapter.getStaticContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDownloadProgress(final long downloaded, final long total, boolean done) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percentage is downloaded/total×100 truncated to an int. For example,
                        // 3,500,000 of 7,000,000 bytes gives 50. With total 0 and some bytes
                        // received, the float is infinity and the int cast yields
                        // Integer.MAX_VALUE.
                        ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).setMessage("正在下载中" + ((int) ((downloaded * 1.0f) / total * 100.0f)) + "%");
                    }
                });
            }
        });
    }

    /**
     * Fetches a received voice file through ImageSender. On success only that row is rebound so
     * its download status is read again. Failure and progress are not shown.
     */
    public final void downloadVoice(QfMessage qfMessage, final int position) {
        ImageSender.INSTANCE.download(qfMessage, new ImageSendListener() {
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                ChatActivityAdapter.this.notifyItemChanged(position);
            }
        });
    }

    /**
     * Throws IndexOutOfBoundsException when messageList is empty.
     */
    public QfMessage getFirstMessage() {
        return this.messageList.get(0);
    }

    public String getPlayingMessageId() {
        return this.playingMessageId;
    }

    public QfConversation getChatConversation() {
        return this.conversation;
    }

    // Scales an image to bubble size: wide and tall images are capped at a maximum side
    // and their short side is kept above a minimum.
    public ImageSize getImageSize(ImageSize imageSize) {
        // A zero dimension is replaced with baseSize. A 0×0 image therefore becomes a square and
        // takes the else branch with ratio 1, giving baseSize on both sides.
        float width = imageSize.width;
        float height = imageSize.height;
        if (width == 0.0f) {
            width = this.baseSize;
        }
        if (height == 0.0f) {
            height = this.baseSize;
        }
        float newWidth;
        float newHeight;
        // Strictly wider images use the landscape branch. Equal sides go to the portrait branch,
        // where ratio 1 yields baseSize×baseSize.
        if (width > height) {
            float ratio = width / height;
            // A landscape ratio up to and including 2 keeps width at baseSize. With base 290,
            // 800×600 (ratio 1.33) becomes 290×217.5, and 800×400 (ratio exactly 2) becomes
            // 290×145.
            if (ratio <= 2.0f) {
                newWidth = this.baseSize;
                newHeight = newWidth / ratio;
            } else {
                // Wider than 2:1 uses the larger maxWideWidth, and the height is raised to
                // minWideHeight if it falls below. For 1200×300 (ratio 4): 317.26/4 = 79.3, so the
                // height is clamped to 126.9.
                newWidth = this.maxWideWidth;
                newHeight = newWidth / ratio;
                if (newHeight < this.minWideHeight) {
                    newHeight = this.minWideHeight;
                }
            }
        } else {
            float ratio = height / width;
            // The portrait test uses strict less-than, so exactly 2:1 tall takes the capped
            // branch. For example, 400×800 becomes 181.25 wide by 362.5 tall, while 600×800
            // becomes 217.5×290.
            if (ratio < 2.0f) {
                newHeight = this.baseSize;
                newWidth = newHeight / ratio;
            } else {
                // Tall images use maxTallHeight, and the width is raised to minTallWidth if
                // needed. For 200×1000 (ratio 5): 362.5/5 = 72.5, clamped to 145.
                newHeight = this.maxTallHeight;
                newWidth = newHeight / ratio;
                if (newWidth < this.minTallWidth) {
                    newWidth = this.minTallWidth;
                }
            }
        }
        // The input object is overwritten. bindSendPicture's remote branch relies on this because
        // it ignores the return value.
        imageSize.height = newHeight;
        imageSize.width = newWidth;
        return imageSize;
    }

    public VoicePlayClickListener getCurrentPlayer() {
        return this.currentPlayer;
    }

    /**
     * Locks both the adapter and the list so a refresh cannot mutate the list during insertion.
     * Only group chats get the marker. An index beyond the list end makes add throw, and the catch
     * leaves the list unchanged.
     */
    public final synchronized void addMeetTips(List<QfMessage> list) {
        synchronized (list) {
            try {
                if (isGroupChat) {
                    // The marker is an empty message whose only distinguishing data is the
                    // meet_tips ext. getItemViewType maps that ext to view type 41.
                    QfMessage qfMessage = new QfMessage();
                    qfMessage.putExt("meet_tips", "tips");
                    // contains and remove use QfMessage.equals against a fresh marker, so whether
                    // an earlier marker is found depends on how that method compares ext data.
                    if (list.contains(qfMessage)) {
                        list.remove(qfMessage);
                    }
                    list.add(countSize, qfMessage);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Tells every registered free-copy listener that the selection state changed, which clears
     * open selection handles before menus or actions proceed. Exceptions from listeners are
     * printed and ignored.
     */
    public void closeInputMenu() {
        try {
            if (!freeCopyListeners.isEmpty() && freeCopyListeners.size() > 0) {
                for (FreeCopyListener freeCopyListener : freeCopyListeners) {
                    freeCopyListener.onFreeCopyChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only forwards to updateReadStatus. The first view is the label for a message sent but not
     * yet acknowledged, and the second is the label for status 1.
     */
    public final void bindQuoteText(@Nullable TextView tvSendTime, @Nullable TextView tvSendState, QfMessage qfMessage) {
        updateReadStatus(tvSendTime, tvSendState, qfMessage);
    }

    /**
     * Private chats (chat_type 1) hide the nickname. Other chats show from_nickname. A null
     * message leaves the view as the recycled holder had it.
     */
    public final void bindNickname(QfMessage qfMessage, TextView textView) {
        if (qfMessage != null && qfMessage.getChat_type() == 1) {
            textView.setVisibility(View.GONE);
        } else if (qfMessage != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(qfMessage.getStringExt("from_nickname"));
        }
    }
    public static final int GROUP_HINT = 22;

    public final boolean isVipUser() {
        return AppConfig.getInstance().getVipStatus() == 1;
    }

    /**
     * Binds view type 33. classify_info is a JSON object whose content, image and direct keys each
     * default to "" when absent. An empty image shows a bundled placeholder resource. The tap
     * jumps to the direct url, and long-press offers quote and copy aligned to the received side
     * (1).
     */
    public final void bindReceivedClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedClassifyViewHolder classifyViewHolder = (ReceivedClassifyViewHolder) holder;

            bindTimestamp(classifyViewHolder.timeText, position);
            bindAvatar(message, classifyViewHolder.headImage);
            try {
                JSONObject jsonObject = null;
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                if (jsonObject != null) {

                    String content = jsonObject.has("classify_info_content") ? jsonObject.getString("classify_info_content") : "";
                    String image = jsonObject.has("classify_info_image") ? jsonObject.getString("classify_info_image") : "";
                    String url = jsonObject.has("classify_info_direct") ? jsonObject.getString("classify_info_direct") : "";

                    classifyViewHolder.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadImage(classifyViewHolder.classifyImage, image, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadImageResource(classifyViewHolder.classifyImage, R.mipmap.bg_classify_noimage);
                    }
                    // The click listener is set only when classify_info parsed. The url is
                    // captured per bind so a recycled row jumps to its current message.
                    classifyViewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelJumpUtils.jump(getStaticContext(), url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            classifyViewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ChatLongClickPopupWindow.create(getStaticContext())
                            .setAlign(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .show(classifyViewHolder.classifyLayout);

                    return true;

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds view type 32, the sent version of the classify card. It adds read labels, the sending
     * spinner or fail icon, and a recall entry in the long-press menu aligned to the sent side
     * (2).
     */
    public final void bindSentClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentClassifyViewHolder classifyHolder = (SentClassifyViewHolder) holder;

            bindTimestamp(classifyHolder.timestamp, position);
            bindAvatar(classifyHolder.userHead);
            bindQuoteText(classifyHolder.ackText, classifyHolder.deliveredText, message);
            bindSendingStatus(position, classifyHolder.progressBar, classifyHolder.statusIcon);

            try {
                JSONObject jsonObject = null;
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                if (jsonObject != null) {

                    String content = jsonObject.has("classify_info_content") ? jsonObject.getString("classify_info_content") : "";
                    String image = jsonObject.has("classify_info_image") ? jsonObject.getString("classify_info_image") : "";
                    String url = jsonObject.has("classify_info_direct") ? jsonObject.getString("classify_info_direct") : "";

                    classifyHolder.contentText.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadImage(classifyHolder.classifyImage, image, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());

                    } else {
                        ImageLoader.INSTANCE.loadImageResource(classifyHolder.classifyImage, R.mipmap.bg_classify_noimage);
                    }
                    classifyHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelJumpUtils.jump(getStaticContext(), url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Opens the logged-in user's own profile, using the uid from UserManager.
            classifyHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getStaticContext().startActivity(intent);
                }
            });
            classifyHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ChatLongClickPopupWindow.create(getStaticContext())
                            .setAlign(2)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(classifyHolder.classifyLayout);

                    return true;

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasPendingUid() {
        return currentText != null;
    }

    /**
     * Binds view type 23 from the "card" ext: icon is the picture, title the name, desc the
     * secondary line, right the value, bottom the optional detail, url the tap target, and type
     * controls the buy button. Every field defaults to "" or 0 when its key is absent.
     */
    public final void bindReceivedCard(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceiveGiftViewHolder giftViewHolder = (ReceiveGiftViewHolder) holder;
            bindTimestamp(giftViewHolder.timeText, position);
            bindAvatar(message, giftViewHolder.avatarView);

            String giftName = "";
            String giftNum = "";
            String giftImage = "";
            String giftTips = "";
            String giftRight = "";
            String giftUrl = "";
            int giftType = 0;

            try {
                JSONObject jsonObject = message.getJsonObjectExt("card");
                giftImage = jsonObject.has("icon") ? jsonObject.getString("icon") : "";
                giftName = jsonObject.has("title") ? jsonObject.getString("title") : "";
                giftNum = jsonObject.has("desc") ? jsonObject.getString("desc") : "";
                giftRight = jsonObject.has("right") ? jsonObject.getString("right") : "";
                giftTips = jsonObject.has("bottom") ? jsonObject.getString("bottom") : "";
                giftUrl = jsonObject.has("url") ? jsonObject.getString("url") : "";
                giftType = jsonObject.has("type") ? jsonObject.getInt("type") : 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadImage(giftViewHolder.pictureView, giftImage, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            giftViewHolder.giftNameText.setText(giftName);
            giftViewHolder.giftHotText.setText(giftNum);
            giftViewHolder.giftValueText.setText(giftRight);
            // The detail text and its divider line are shown or hidden together, depending on
            // whether bottom is empty.
            if (!TextUtils.isEmpty(giftTips)) {
                giftViewHolder.detailText.setVisibility(View.VISIBLE);
                giftViewHolder.detailText.setText(giftTips);
                giftViewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                giftViewHolder.detailText.setVisibility(View.GONE);
                giftViewHolder.detailLine.setVisibility(View.GONE);
            }
            String finalGiftUrl = giftUrl;
            giftViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelJumpUtils.jump(getStaticContext(), finalGiftUrl, false);
                }
            });

            // Only card type 1 shows the buy button, and it jumps to the same url as the picture
            // tap.
            int finalGiftType = giftType;
            if (finalGiftType == 1) {
                giftViewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                giftViewHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelJumpUtils.jump(getStaticContext(), finalGiftUrl, false);
                    }
                });
            } else {
                giftViewHolder.buyGiftLayout.setVisibility(View.GONE);
            }


            // Received cards offer only copy on long-press.
            giftViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatLongClickPopupWindow.create(getStaticContext())
                            .setAlign(1)
                            .addItem(new CopyMenuItem(message))
                            .show(giftViewHolder.pictureLayout);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gallery opens only after a refresh has filled imageUrls and set the message's image
     * position. If either is missing (empty list or a negative position), nothing opens. Every url
     * in the conversation becomes a preview entry, and the message's stored index selects the
     * starting page.
     */
    public final void openImagePreview(String url, QfMessage message) {
        if (imageUrls.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> result = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = imageUrls.get(i);
                result.add(entity);
            }
            if (result.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(sContext, result, message.getImagePosition(), true);
            }
        }

    }

    /**
     * Binds view type 24, the sent version of the card row. Unlike the received version it shows
     * no buy button, and its long-press menu has copy and recall.
     */
    public final void bindSentCard(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentGiftViewHolder giftViewHolder = (SentGiftViewHolder) holder;

            bindTimestamp(giftViewHolder.timeText, position);
            bindAvatar(giftViewHolder.avatarView);
            bindSendingStatus(position, giftViewHolder.progressBar, giftViewHolder.statusView);

            String giftName = "";
            String giftNum = "";
            String giftImage = "";
            String giftTips = "";
            String giftRight = "";
            String giftUrl = "";

            try {
                JSONObject jsonObject = message.getJsonObjectExt("card");
                giftImage = jsonObject.has("icon") ? jsonObject.getString("icon") : "";
                giftName = jsonObject.has("title") ? jsonObject.getString("title") : "";
                giftNum = jsonObject.has("desc") ? jsonObject.getString("desc") : "";
                giftRight = jsonObject.has("right") ? jsonObject.getString("right") : "";
                giftTips = jsonObject.has("bottom") ? jsonObject.getString("bottom") : "";
                giftUrl = jsonObject.has("url") ? jsonObject.getString("url") : "";
                if (jsonObject.has("type")) {
                    jsonObject.getInt("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ImageLoader.INSTANCE.loadImage(giftViewHolder.pictureView, giftImage, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
            giftViewHolder.giftNameText.setText(giftName);
            giftViewHolder.giftHotText.setText(giftNum);
            giftViewHolder.giftValueText.setText(giftRight);
            if (!TextUtils.isEmpty(giftTips)) {
                giftViewHolder.moreText.setVisibility(View.VISIBLE);
                giftViewHolder.detailLine.setVisibility(View.VISIBLE);
                giftViewHolder.moreText.setText(giftTips);
            } else {
                giftViewHolder.moreText.setVisibility(View.GONE);
                giftViewHolder.detailLine.setVisibility(View.GONE);
            }
            String finalGiftUrl = giftUrl;
            giftViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelJumpUtils.jump(getStaticContext(), finalGiftUrl, false);
                }
            });

            giftViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ChatLongClickPopupWindow.create(getStaticContext())
                            .setAlign(2)
                            .addItem(new CopyMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(giftViewHolder.pictureLayout);
                    return true;

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the text to textListener only when one is registered.
     */
    public final void dispatchText(String text) {
        TextListener listener = textListener;
        if (listener != null)
            listener.onTextReady(text);
    }

    /**
     * Binds view type 20. The "sayHi" JSON must carry age, distance, height, image and msg,
     * because org.json getString throws on a missing key and the catch then skips the rest of the
     * bind. redirect_url is optional.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedPictureViewHolder receivedViewHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTimestamp(receivedViewHolder.timestamp, position);
            bindAvatar(message, receivedViewHolder.userHead);
            JSONObject sayHiObj = message.getJsonObjectExt("sayHi");
            message.getStringExt("from_nickname");
            String picUrl = "";
            String tips = "";
            String redirect_url = "";
            if (sayHiObj != null) {
                sayHiObj.getString("age");
                sayHiObj.getString("distance");
                sayHiObj.getString("height");
                picUrl = sayHiObj.getString("image");
                tips = sayHiObj.getString("msg");
                if (sayHiObj.has("redirect_url")) {
                    redirect_url = sayHiObj.getString("redirect_url");
                }

                if (picUrl == null) {
                    picUrl = "";
                }
                if (tips == null) {
                    tips = "";
                }
            }
            ImageLoader.INSTANCE.loadImage(receivedViewHolder.receivePicture, ImageUrlUtils.resolve(picUrl), ImageOptions.Companion.builder().placeholder(android.R.color.transparent).error(R.mipmap.icon_pai_friend_failure).build());

            String finalRedirect_url = redirect_url;
            // A tap with no redirect_url opens the chat partner's profile (userId) with enter_type
            // "enter_jiayou". Otherwise the redirect url is followed.
            receivedViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        if (StringUtils.isEmpty(finalRedirect_url)) {

                            Intent intent = new Intent(getStaticContext(),
                                    PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getStaticContext().startActivity(intent);
                        } else {
                            ChannelJumpUtils.jump(getStaticContext(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            receivedViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getStaticContext(),
                            PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                    getStaticContext().startActivity(intent);
                }
            });

            receivedViewHolder.progressBar.setTag(position);

            receivedViewHolder.contentText.setText(tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only acts on private-chat messages (chat_type 1) whose status is not 2. It asks
     * ChatMessageManager to update that status. Called after binding received rows, so seeing a
     * message triggers the update once.
     */
    public final void sendIfPending(final QfMessage message) {
        if (message == null) {
            return;
        }
        if (message.getStatus() != 2 && message.getChat_type() == 1) {
            ChatMessageManager.INSTANCE.updateMessageStatus(message);
        }
    }

    /**
     * Holder for view type 33, inflated from row_recv_classify_item.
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
     * Menu entry that closes any text selection and hands its message to messageActionListener, if
     * one is registered.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeInputMenu();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null)
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onMessageAction(message);
                }
            };
        }
    }

    /**
     * Recalls its message through the private-chat path when the conversation type is 1 and
     * through the group path otherwise. Nothing happens if the conversation is null.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
    }
    public static final int MESSAGE_TYPE_ALT_2 = 2;
    public static final int DEFAULT_ITEM_PADDING = 37;

    public final ColorDrawable transparentHolder = new ColorDrawable(Color.parseColor("#00000000"));


    /**
     * Menu entry that saves the image at the url it holds, through saveImage.
     */
    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;

        public SaveImageMenuItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invokeSaveImage(getOuterAdapter(), content);

                }
            };
        }
        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

    /**
     * Holder for view types 3 (received image) and 36 (service-push image).
     */
    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {
        public ImageView   pictureView;
        public TextView    nameText;
        public ImageView   avatarView;
        public ProgressBar progressBar;
        public TextView    timeText;
        public TextView    percentText;

        public ReceivePictureHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            nameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userhead);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentText = (TextView) itemView.findViewById(R.id.percentage);
        }

    }

    /**
     * Holder for view type 22, group hint rows, bound by bindGroupNotice.
     */
    public static class GroupNoticeAltViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNotice;

        public GroupNoticeAltViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Binds view type 21. It requires the same five sayHi keys as bindSayHi. It differs in that a
     * tap without redirect_url opens the logged-in user's own profile rather than the partner's,
     * and the avatar comes from avatarUrl2.
     */
    public final void bindSentSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SentPictureViewHolder sayHiHolder = (SentPictureViewHolder) holder;
        try {
            bindTimestamp(sayHiHolder.timestamp, position);
            bindSendingStatus(position, sayHiHolder.progressBar, sayHiHolder.statusIcon);
            bindQuoteText(sayHiHolder.ackText, sayHiHolder.deliveredText, message);

            String age = "";
            String distance = "";
            String height = "";
            String image = "";
            String msg = "";
            String redirectUrl = "";
            JSONObject extJson = message.getJsonObjectExt("sayHi");
            if (extJson != null) {
                age = extJson.getString("age");
                distance = extJson.getString("distance");
                height = extJson.getString("height");
                image = extJson.getString("image");
                msg = extJson.getString("msg");
                if(extJson.has("redirect_url")){
                    redirectUrl = extJson.getString("redirect_url");
                }
                if (image == null) image = "";
            }
            AvatarLoadUtil.INSTANCE.loadImage(sayHiHolder.userHead, Uri.parse(avatarUrl2 + ""));
            // 图片加载
            ImageLoader.INSTANCE.loadImage(sayHiHolder.sendPicture, ImageUrlUtils.resolve(image),ImageOptions.Companion.builder().placeholder(android.R.color.transparent).error(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            sayHiHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (!StringUtils.isEmpty(url)) {
                            ChannelJumpUtils.jump(getStaticContext(), url, false);
                        } else {
                            Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                            final String uid = String.valueOf(UserManager.getInstance().getUid());
                            intent.putExtra("uid", uid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            getStaticContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                    final String uid = String.valueOf(UserManager.getInstance().getUid());
                    intent.putExtra("uid", uid);
                    getStaticContext().startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public final void bindEmpty(QfMessage message) {

    }

    /**
     * Shows the message content as plain text under the time label.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeAltViewHolder h = (GroupNoticeAltViewHolder) holder;
            bindTimestamp(h.timeText, position);
            String noticeContent = message.getContent();
            h.groupNotice.setText(noticeContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Coalesces reload requests. While a what 0 message is already queued, further calls do
     * nothing, so a burst of upload callbacks produces a single reload.
     */
    public void refreshSendStatus() {
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }


    /**
     * Binds view types 3 and 36. Type 3 takes size, cover and url from the image content, with the
     * cover falling back to the url. Type 36 reads width, height and icon from the showData JSON.
     * The bubble is sized with getImageSize before loading.
     */
    public final void bindReceivePicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ChatActivityAdapter.ReceivePictureHolder pictureHolder = (ChatActivityAdapter.ReceivePictureHolder) holder;
        try {
            int w = 0;
            int h = 0;
            bindTimestamp(pictureHolder.timeText, position);
            bindAvatar(message, pictureHolder.avatarView);
            bindNickname(message, pictureHolder.nameText);

            pictureHolder.progressBar.setTag(position);
            String url = "";
            String thumb = "";
            if (getItemViewType(position) == MESSAGE_TYPE_3) {
                QfImageMessageContent iv = (QfImageMessageContent) message.getContentObject();
                w = iv.getWidth();
                h = iv.getHeight();
                thumb = iv.getCover();
                url = iv.getUrl();
                if (StringUtils.isEmpty(thumb)) {
                    thumb = url;
                }
            } else {

                // 解析content
                ServicePushImageEntity jsonObject = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);

                // For push images, the same icon serves as both the thumbnail and the full-size
                // url.
                w = jsonObject.getWidth();
                h = jsonObject.getHeight();
                thumb = jsonObject.getIcon();
                url = jsonObject.getIcon();
            }

            ImageSize imageSize = new ImageSize();
            imageSize.width = w;
            imageSize.height = h;

            imageSize = getImageSize(imageSize);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            // The layout params are replaced on every bind, so a recycled row never keeps the
            // previous image's size.
            pictureHolder.pictureView.setLayoutParams(layoutParams);
            Uri uri = Uri.parse(thumb + "");
            ImageLoader.INSTANCE.loadImage(pictureHolder.pictureView, "" + uri, ImageOptions.Companion.builder()
                    .placeholder(R.drawable.corner_3_c3c3c3)
                    .error(R.color.color_c3c3c3)
                    .build());
            String imgUrl = url;
            pictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImagePreview(imgUrl,message);
                }
            });

            // Urls containing "bigface" are custom stickers. These go to showMessageMenu, which
            // asks the server whether the sticker is already collected. Other images get save,
            // quote and copy at once.
            pictureHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    //自定义表情不支持长按保存
                    if (!imgUrl.contains("bigface")) {
                        // 长按 菜单
                        ChatLongClickPopupWindow.create(getStaticContext())
                                .setAlign(1)
                                .addItem(new SaveImageMenuItem(imgUrl))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new CopyMenuItem(message))
                                .show(pictureHolder.pictureView);
                    } else {
                        showMessageMenu(pictureHolder.pictureView,imgUrl,message);
                    }
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Queues a reload and then a scroll to index. Handler ordering guarantees the list is rebound
     * before the scroll runs.
     */
    public void sendUpdateMessage(int index) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message msg = uiHandler.obtainMessage(2);
        msg.arg1 = index;
        uiHandler.sendMessage(msg);
    }


    /**
     * Binds view type 2. When the local file exists, its dimensions are read from the file and it
     * is loaded through a content uri. Otherwise the stored size and remote cover are used through
     * Glide. The long-press menu and upload progress are attached in both cases.
     */
    public final void bindSendPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        try {
            SentPictureHolder sendPictureHolder = (SentPictureHolder) holder;
            bindTimestamp(sendPictureHolder.timeText, position);
            bindAvatar( sendPictureHolder.avatarView);


            bindQuoteText(sendPictureHolder.ackText, sendPictureHolder.deliveredText, message);

            QfImageMessageContent iv = (QfImageMessageContent) message.getContentObject();
            final String info = iv.getLocal_path();

            if (info != null && new File(info).exists()) {
                LogUtil.e("图片", "文件存在");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding with inJustDecodeBounds fills outWidth and outHeight without allocating
                // pixels, so sizing a large photo costs no bitmap memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(info, options);

                ImageSize imageSize = new ImageSize();
                imageSize.width = (float) options.outWidth;
                imageSize.height = (float) options.outHeight;
                LogUtil.e("bitmap", "bitmapWidth==>" + imageSize.width);
                LogUtil.e("bitmap", "bitmapHeight==>" + imageSize.height);
                // A file that could not be decoded reports non-positive dimensions. It gets a
                // fixed 200×200 pixel box instead of getImageSize.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    imageSize = getImageSize(imageSize);
                } else {
                    imageSize.width = 200f;
                    imageSize.height = 200f;
                }


                sendPictureHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                sendPictureHolder.pictureView.setLayoutParams(layoutParams);
                Uri uri = FileUriUtils.getUri(sContext, info);
                ImageLoader.INSTANCE.loadImage(sendPictureHolder.pictureView, "" + uri, ImageOptions.Companion.builder()
                        .error(R.color.color_c3c3c3)
                        .placeholder(R.drawable.corner_3_c3c3c3)
                        .build());
                sendPictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(info,message);
                    }
                });

                bindQuoteText(sendPictureHolder.ackText, sendPictureHolder.deliveredText, message);
            } else {
                String url = iv.getUrl();
                String thumb = iv.getCover();
                if (StringUtils.isEmpty(thumb)) {
                    thumb = url;
                }
                ImageSize imageSize = new ImageSize();
                imageSize.width = (float) iv.getWidth();
                imageSize.height = (float) iv.getHeight();

                // The return value is not needed because getImageSize rewrites imageSize in place.
                getImageSize(imageSize);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                sendPictureHolder.pictureView.setLayoutParams(layoutParams);

                // The Glide request crops to fill the box and rounds the corners by 3dp. Its
                // listener re-applies the read labels once the image is ready and returns false so
                // Glide still sets the drawable.
                Glide.with(sendPictureHolder.pictureView)
                        .load(Uri.parse(thumb))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                bindQuoteText(sendPictureHolder.ackText, sendPictureHolder.deliveredText, message);
                                return false;
                            }
                        })
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(sContext, 3.0F))))
                        .into(sendPictureHolder.pictureView);

                sendPictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePreview(url,message);
                    }
                });

            }

            sendPictureHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按 菜单
                    ChatLongClickPopupWindow.create(getStaticContext())
                            .addItem(new CopyMenuItem(message))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .setAlign(2)
                            .show(sendPictureHolder.pictureView);
                    return true;
                }
            });

            // 对消息状态的判断
            bindSendingStatus(position, sendPictureHolder.progressBar, sendPictureHolder.statusView);

            // send_status 1 marks an upload in progress. The percent label starts at 0%, and the
            // listener attached to the message updates it on the UI thread until success or error
            // hides it.
            if (message.getSend_status() == 1) {
                sendPictureHolder.percentText.setVisibility(View.VISIBLE);
                sendPictureHolder.percentText.setText("0%");

                // The listener captures this holder, so the callbacks update whichever row the
                // holder shows at that moment.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureHolder.progressBar.setVisibility(View.GONE);
                                sendPictureHolder.percentText.setVisibility(View.GONE);

                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureHolder.progressBar.setVisibility(View.GONE);
                                sendPictureHolder.percentText.setVisibility(View.GONE);
                                sendPictureHolder.statusView.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress) {
                        getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictureHolder.percentText.setText(progress + "%");
                            }
                        });
                    }
                });
            } else {
                sendPictureHolder.percentText.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops any queued reload or scroll and queues both again 50 ms later, so calls in quick
     * succession collapse into one. Both share the same delay and are queued in order, so the
     * reload still runs before the scroll.
     */
    public void resetRefreshMessages() {
        uiHandler.removeMessages(0);
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(0,
                50);
        uiHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * 关键字回复
     */
    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Binds view type 39. showData is a JSON array of KeyWordReplyEntity. When it is
        // non-empty, the nested adapter gets the entries and each tapped keyword is passed on
        // through dispatchText.
        KeyWordViewHolder keyWordViewHolder = (KeyWordViewHolder) holder;
        String showData = message.getStringExt("showData");

        List<KeyWordReplyEntity> dataList = JSON.parseArray(showData, KeyWordReplyEntity.class);

        bindTimestamp(keyWordViewHolder.timeText, position);
        bindAvatar(message, keyWordViewHolder.avatarView);
        bindNickname(message, keyWordViewHolder.nameText);
        if (dataList != null && dataList.size() > 0) {
            keyWordViewHolder.keywordAdapter.setData(dataList);
            keyWordViewHolder.keywordAdapter.setOnKeywordClickListener(v -> dispatchText(v));
        }
    }

    /**
     * Removes the meet-tips marker by equality with a freshly built marker. It does not notify
     * RecyclerView, and private chats return at once.
     */
    public void removeMeetTips() {
        if(!isGroupChat){
            return;
        }
        QfMessage emptyMessage = new QfMessage();
        emptyMessage.putExt("meet_tips", "tips");
        if (messageList != null && messageList.contains(emptyMessage)) {
            messageList.remove(emptyMessage);
        }
    }


    /**
     * Binds view type 34 from the "classify_temp" ext. The send button posts a SendClassifyEvent
     * on the app bus. ClickUtils.isFastClick filters rapid repeated taps.
     */
    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyHolder classifyHolder = (ClassifyHolder) holder;
        bindTimestamp(classifyHolder.timestamp, position);
        try {

            JSONObject classifyInfo = null;
            if(message.containsKey("classify_temp")){
                classifyInfo = message.getJsonObjectExt("classify_temp");
            }

            if (classifyInfo != null) {

                String content = classifyInfo.has("classify_info_content") ? classifyInfo.getString("classify_info_content") : "";
                String image = classifyInfo.has("classify_info_image") ? classifyInfo.getString("classify_info_image") : "";
                String direct = "";
                if (classifyInfo.has("classify_info_direct")) {
                    direct = classifyInfo.getString("classify_info_direct");
                }
                classifyHolder.contentText.setText(content + "");

                ImageLoader.INSTANCE.loadImage(classifyHolder.attachmentImage, image, ImageOptions.Companion.builder().placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).build());

                classifyHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void sendMessageByType( QfMessage msg,int position) {
        // The message is marked sending (1) before dispatch, so the upcoming refresh shows the
        // spinner instead of the fail icon.
        msg.setSend_status(1);

        // Dispatches on the raw message type: 1 text, 2 image, 3 voice, 4 video, 5 file. Each send
        // uses the conversation type and the shared dataCallback. Any other type is only marked
        // sending and refreshed.
        switch (msg.getType()) {
            case MESSAGE_TYPE_2:
                ChatMessageManager.INSTANCE.sendImageMessage(conversation.getType(), msg,dataCallback);
                break;
            case MESSAGE_TYPE_3:
                ChatMessageManager.INSTANCE.sendVoiceMessage(conversation.getType(), msg,dataCallback);
                break;
            case MESSAGE_TYPE_4:
                ChatMessageManager.INSTANCE.sendVideoMessage(conversation.getType(), msg,dataCallback);
                break;
            case MESSAGE_TYPE_5:
                ChatMessageManager.INSTANCE.sendFileMessage(conversation.getType(), msg,dataCallback);
                break;
            case 1:
                ChatMessageManager.INSTANCE.sendTextMessage(conversation.getType(), msg,dataCallback);
                break;
        }
        // Reloads the list and scrolls to the resent message's position.
        sendUpdateMessage(position);
    }
    public String currentUserId;
    public int selectedPosition = -1;
    public int selectedCount;

    public void setCurrentUserId(String id) {
        this.currentUserId = id;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Holder for view type 5, received location rows.
     */
    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveName;
        public TextView locationText;
        public ImageView avatar;
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(@NonNull View itemView) {
            super(itemView);
            receiveName = (TextView) itemView
                    .findViewById(R.id.tv_receive_name);
            timeText = (TextView) itemView
                    .findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Unlike CopyMenuItem it holds no message. It copies the current free-copy selection through
     * copyText.
     */
    public class CopyItem implements ChatLongClickPopupWindow.MenuItem {
        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copyText();
                }
            };
        }
    }

    public void setTextActionListener(ChatMessageListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMessageActionListener(MessageActionListener messageActionListener) {
        this.messageActionListener = messageActionListener;
    }

    /**
     * Opens the map screen for a coordinate pair. The map result callback does nothing here.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }


        @Override
        public void onClick(View view) {
            // ClickUtils.isFastClick filters rapid repeated taps, so the map is not opened twice.
            if (ClickUtils.isFastClick()) return;
            // Latitude and longitude are passed as strings built by concatenation.
            MapLauncher.launch(getStaticContext(), address, "" + latLng.latitude, "" + latLng.longitude, true, "聊天发送位置信息",
                    new AddressResultCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData resultData) {

                        }
                    });

        }
    }

    public void setUrlClickListener(TextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * Makes a text bubble selectable with FreeCopyListener: select-all, click-select and scroll
     * reset are off, and a custom popup is on. When that popup is requested, a
     * ChatLongClickPopupWindow is shown with copy, quote and forward, plus recall when isMe,
     * aligned to the sender's side.
     */
    public void showTextPopup(QfMessage item, TextView mTextView, int position, boolean isMe) {

        try {
            int textColor = ContextCompat.getColor(sContext, R.color.color_ff5964);
            int linkColor = ContextCompat.getColor(sContext, R.color.label_unselected);
            new FreeCopyListener.FreeCopyBuilder(mTextView)
                    .setCursorColor(textColor)
                    .setCursorSize(12.0f)
                    .setSelectedBgColor(linkColor)
                    .setCustomPopEnabled(true)
                    .setSelectAllEnabled(false)
                    .setScrollResetEnabled(false)
                    .setClickSelectEnabled(false)
                    .setPopMode(2)
                    .build()
                    .setCallback(new FreeCopyListener.FreeCopyCallback() {
                        @Override
                        public void onShowCustomPop() {
                            ChatLongClickPopupWindow window = ChatLongClickPopupWindow.create(getStaticContext())
                                    .setAlign(isMe ? 2 : 1)
                                    .addItem(new CopyItem())
                                    .addItem(new QuoteMenuItem(item))
                                    .addItem(new ForwardMenuItem(item));
                            if (isMe) {
                                window.addItem(new RecallMenuItem(item));
                            }
                            window.show(mTextView);
                        }

                        @Override
                        public void onDismissCustomPop() {
                            LogUtil.debug("====", "onDismissCustomPop--" + getFreeCopyListeners().size());
                        }

                        @Override
                        public void onClickUrl(@Nullable String url) {
                            LogUtil.debug("====", "onClickUrl--" + getFreeCopyListeners().size());
                        }

                        @Override
                        public void onSelectText(@Nullable String urlTitle) {
                            // Stores the selected text so copyText and CopyItem can put it on the
                            // clipboard. A null selection becomes the string "null".
                            setCopyText(ChatActivityAdapter.this, "" + urlTitle);
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            LogUtil.debug("====", "onSelectAllShowCustomPop--" + getFreeCopyListeners().size());
                        }

                        @Override
                        public void onLongClick(@Nullable View longClickView, FreeCopyListener selectListener) {
                            LogUtil.debug("====", "onLongClick--" + getFreeCopyListeners().size());

                            // Each long-pressed bubble registers its selection listener in the
                            // shared static list so closeInputMenu can reach it later.
                            getFreeCopyListeners().add(selectListener);
                        }

                        @Override
                        public void onScrolling() {
                            LogUtil.debug("====", "onScrolling--" + getFreeCopyListeners().size());
                        }

                        @Override
                        public void onReset() {
                            LogUtil.debug("====", "onReset--" + getFreeCopyListeners().size());
                            // A reset clears the whole shared list, not only this bubble's entry.
                            getFreeCopyListeners().clear();
                        }

                        @Override
                        public void onClick(@Nullable View clickView, @Nullable String url) {
                            LogUtil.debug("====", "onClick--" + getFreeCopyListeners().size());
                        }

                        @Override
                        public void onDismiss() {
                            LogUtil.debug("====", "onDismiss--" + getFreeCopyListeners().size());

                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Binds view type 5. It shows the address and opens the map on tap. Long-press offers quote
     * and forward aligned to the received side.
     */
    public final void bindReceivedLocation(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {

        ReceiveLocationViewHolder viewHolder = (ReceiveLocationViewHolder) viewHolder2;
        bindTimestamp(viewHolder.timeText, position);
        bindAvatar(item, viewHolder.avatar);
        bindNickname(item, viewHolder.receiveName);

        QfLocationMessageContent content =
                (QfLocationMessageContent) item.getContentObject();

        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();

        viewHolder.locationText.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getStaticContext())
                        .setAlign(1)
                        .addItem(new QuoteMenuItem(item))
                        .addItem(new ForwardMenuItem(item))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
    }

    /**
     * Binds view type 4, the sent location. It adds read labels, send status and a recall entry in
     * the long-press menu.
     */
    public final void bindSentLocation(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {

        LocationViewHolder viewHolder = (LocationViewHolder) viewHolder2;
        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindQuoteText(viewHolder.ackText, viewHolder.deliveredText, item);


        QfLocationMessageContent content =
                (QfLocationMessageContent) item.getContentObject();
        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();
        viewHolder.locationText.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getStaticContext())
                        .setAlign(2)
                        .addItem(new QuoteMenuItem(item))
                        .addItem(new ForwardMenuItem(item))
                        .addItem(new RecallMenuItem(item))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });
        bindSendingStatus(position, viewHolder.progressBar,
                viewHolder.statusIcon);
    }

    /**
     * Sets the width of the given layout from a length: 60dp for a length of 2 or less, 60dp plus
     * 2dp per unit for 3 to 60, and 180dp above 60. For example, 10 gives 80dp and 60 gives 180dp,
     * so the width grows continuously up to the cap. bindSentVoice calls it with the voice length
     * in seconds.
     */
    public final void setLocationWidth(int length, RelativeLayout linearLayout) {
        int minWidth = DensityUtils.dp2px(sContext, 60);
        int grow = DensityUtils.dp2px(sContext, 2);
        int width = minWidth;
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        if (length > 2 && length <= 60) {
            width += length * grow;
        } else if (length > 60) {
            width = DensityUtils.dp2px(sContext, 180);
        }
        rlp.width = width;
        linearLayout.setLayoutParams(rlp);
    }

    /**
     * Decides which of two labels a sent row shows. Callers pass the holder's ackText as
     * referenceText and deliveredText as ackText. INVISIBLE is used instead of GONE so the bubble
     * layout keeps its space.
     */
    public final void updateReadStatus(TextView referenceText, TextView ackText, QfMessage message) {
        // Both labels stay hidden unless the app config's show-read-status flag equals 1.
        if (AppConfig.getInstance().getShowReadStatus() == 1) {
            // Only private chats (chat_type 1) show read labels. Group messages hide both.
            if (message.getChat_type() != 1) {
                if (referenceText != null) {
                    referenceText.setVisibility(View.INVISIBLE);
                }
                if (ackText != null) {
                    ackText.setVisibility(View.INVISIBLE);
                }
                return;
            }
            // Until send_status is 2, meaning the send finished, neither label is shown.
            if (message.getSend_status() != 2) {
                if (referenceText != null) {
                    referenceText.setVisibility(View.INVISIBLE);
                }
                if (ackText != null) {
                    ackText.setVisibility(View.INVISIBLE);
                }
                return;
            }
            // With status 1 the second label is shown. Any other status shows the first. So a sent
            // private message with status 0 shows the holder's ackText view, and status 1 shows
            // its deliveredText view.
            if (message.getStatus() != 1) {
                if (ackText != null) {
                    ackText.setVisibility(View.INVISIBLE);
                }
                if (referenceText != null) {
                    referenceText.setVisibility(View.VISIBLE);
                }
            } else {
                if (referenceText != null) {
                    referenceText.setVisibility(View.INVISIBLE);
                }
                if (ackText != null) {
                    ackText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (referenceText != null) {
                referenceText.setVisibility(View.INVISIBLE);
            }
            if (ackText != null) {
                ackText.setVisibility(View.INVISIBLE);
            }
        }
    }


    public final void bindSendingStatus(int position, ProgressBar progressBar, ImageView statusIcon) {
        bindSendStatus(position, progressBar, statusIcon);
    }


    /**
     * Binds view type 38. showData is a JSON array of ServicePushMixedEntity. The first entry
     * becomes the header image and title, and the remaining entries fill the nested list. Every
     * tap first records a click event with the entry id and the service message id, then jumps to
     * the entry's direct url.
     */
    public final void bindServicePush(RecyclerView.ViewHolder viewHolder2, final int position, final QfMessage item) {

        MixedItemsViewHolder viewHolder = (MixedItemsViewHolder) viewHolder2;

        List<ServicePushMixedEntity> showList = JSON.parseArray(item.getStringExt("showData"), ServicePushMixedEntity.class);

        bindTimestamp(viewHolder.timestamp, position);
        final String serviceMessageId = item.getStringExt("service_message_id");
        // Each entry is stamped with the message's service_message_id so the click tracking call
        // has it.
        for (ServicePushMixedEntity entity : showList) {
            entity.setService_message_id(serviceMessageId);
        }


        // An empty array updates nothing, so the holder keeps whatever it showed before.
        if (showList.size() > 0) {
            final ServicePushMixedEntity firstEntity = showList.get(0);
            ImageLoader.INSTANCE.loadImage(viewHolder.topImage, firstEntity.getIcon(),
                    ImageOptions.Companion.builder()
                            .placeholder(R.color.color_c3c3c3)
                            .error(R.color.color_c3c3c3)
                            .build()
            );


            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                    ChannelJumpUtils.jump(getStaticContext(), firstEntity.getDirect(), false);
                }
            });

            // A single entry uses the outer title and hides the nested list. Several entries use
            // the title inside the image and show entries 1 onward in the list.
            if (showList.size() == 1) {
                viewHolder.topInnerTitle.setVisibility(View.GONE);
                viewHolder.topOuterTitle.setVisibility(View.VISIBLE);
                viewHolder.topOuterTitle.setText(firstEntity.getTitle());
                viewHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                        ChannelJumpUtils.jump(getStaticContext(), firstEntity.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.topOuterTitle.setVisibility(View.GONE);
                viewHolder.topInnerTitle.setVisibility(View.VISIBLE);
                viewHolder.topInnerTitle.setText(firstEntity.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                viewHolder.getAdapter().setData(showList.subList(1, showList.size()));
            }
        }
    }

    /**
     * Binds view type 18. The "encounter" JSON must have age, distance and height. Optional keys
     * override the partner's nickname, avatar and redirect. Three avatars are loaded: userHead and
     * myHeader from the stored urls, and heHeader from the partner's avatar.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {
        try {
            MatchCardViewHolder viewHolder = (MatchCardViewHolder) viewHolder2;
            // Defaults come from the adapter's nickname and from the message's own from_avatar
            // ext. The encounter JSON may override both.
            String nickname = this.nickname;
            String fromAvatar;
            JSONObject encounter;
            bindTimestamp(viewHolder.timestamp, position);
            encounter = item.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirectUrl = "";

            fromAvatar = item.getStringExt("from_avatar");

            if (encounter != null) {
                age = encounter.getString("age");
                // read only so that a missing field fails like the others
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    nickname = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    fromAvatar = encounter.getString("from_avatar");
                }
                if (encounter.has("redirect_url")) {
                    redirectUrl = encounter.getString("redirect_url");
                }

                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            String finalNickname = nickname;


            AvatarLoadUtil.INSTANCE.loadImage(viewHolder.userHead, Uri.parse("" + avatarUrl2));
            AvatarLoadUtil.INSTANCE.loadImage(viewHolder.heHeader, Uri.parse("" + fromAvatar));
            AvatarLoadUtil.INSTANCE.loadImage(viewHolder.myHeader, Uri.parse("" + avatarUrl));
            viewHolder.myHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getUserId(ChatActivityAdapter.this));
                    getStaticContext().startActivity(intent);
                }
            });
            String finalRedirectUrl = redirectUrl;
            // A tap without a redirect opens the partner's profile with enter_type "enter_jiayou".
            // Otherwise the redirect url is followed.
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getStaticContext().startActivity(intent);
                        } else {
                            ChannelJumpUtils.jump(getStaticContext(), finalRedirectUrl, false);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // An age of "0岁" or an empty age hides both the age label and its divider line.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            }


            // The description is built as HTML with the nickname inside bold tags, so it renders
            // in bold.
            Spanned spannedString = Html.fromHtml("你和 <b><font>" + finalNickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesc.setText(spannedString);
            viewHolder.height.setText(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds view type 19, the sent encounter card. Both the row avatar and myHeader use
     * avatarUrl2, and the partner's picture comes from the to_avatar ext. The description uses the
     * adapter's nickname.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {
        try {
            SentMatchViewHolder viewHolder = (SentMatchViewHolder) viewHolder2;
            bindTimestamp(viewHolder.timestamp, position);
            bindQuoteText(viewHolder.ackText, viewHolder.deliveredText, item);
            bindSendingStatus(position, viewHolder.progressBar, viewHolder.statusIcon);
            JSONObject encounter = item.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirectUrl = "";
            if (encounter != null) {
                age = encounter.getString("age");
                // read only so that a missing field fails like the others
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("redirect_url")) {
                    redirectUrl = encounter.getString("redirect_url");
                }
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            }

            String toAvatar = item.getStringExt("to_avatar");

            AvatarLoadUtil.INSTANCE.loadImage(viewHolder.myHeader, Uri.parse("" + avatarUrl2));
            AvatarLoadUtil.INSTANCE.loadImage(viewHolder.userHead, Uri.parse("" + avatarUrl2));
            AvatarLoadUtil.INSTANCE.loadImage(viewHolder.heHeader, Uri.parse("" + toAvatar));

            // myHeader opens the logged-in user's own profile here, whereas the received version
            // opens the partner's.
            viewHolder.myHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getStaticContext().startActivity(intent);
                }
            });

            String finalRedirectUrl = redirectUrl;
            viewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getStaticContext().startActivity(intent);
                        } else {
                            ChannelJumpUtils.jump(getStaticContext(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            }


            Spanned spannedString = Html.fromHtml("你和 <b><font>" + nickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesc.setText(spannedString);
            viewHolder.height.setText(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Message code posted to the host handler by requestRefresh. It shares the value 2 with
     * uiHandler's scroll code, but the two go to different handlers.
     */
    public static final int NOTIFY_DATA = 2;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int ENCOUNTER_RECEIVE_18 = 18;
    public static final int ENCOUNTER_SEND_19 = 19;
    public static final int NEW_THEME_SHARE_1 = 31;
    public static final int TYPE_CLASSIFY_1 = 32;
    public static List<FreeCopyListener> copyItems = new ArrayList<>();

    /**
     * 显示自己发出消息的发送状态，发送失败时点击可重发
     */
    public final void bindSendStatus(int position, ProgressBar progressBar, ImageView failView) {
        // Reads the message by position, so the position must match messageList as currently
        // bound. Received messages (direct not 1) leave both views untouched.
        QfMessage item = messageList.get(position);
        if (1 == item.getDirect()) {
            int sendStatus = item.getSend_status();
            // send_status 2 means sent: neither the spinner nor the fail icon is shown.
            if (sendStatus == 2) {
                progressBar.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);
            } else if (sendStatus == 3) {
                progressBar.setVisibility(View.GONE);
                failView.setVisibility(View.VISIBLE);
                failView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.invokeShowResendDialog(ChatActivityAdapter.this, item, position);
                    }
                });
            } else {
                // Any other status, such as 1 while sending, shows the spinner.
                progressBar.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the given voice listener as currentPlayer, which getCurrentPlayer returns.
     */
    public void setOnMessageListener(VoicePlayClickListener listener) {
        currentPlayer = listener;
    }

    /**
     * 显示聊天时间，把毫秒形式拼成的时间显示在页面上
     *
     * @param timeText 时间view
     * @param position 位置
     */
    public final void bindTimeLabel(TextView timeText, int position) {
        // The first row always shows its time. A later row shows its time only when its send
        // minute differs from the previous row's, according to TimeUtils.isSameMinute. For
        // example, 10:01:05 after 10:01:50 of the same day hides the label.
        QfMessage conversationItem = messageList.get(position);
        long lastMessageTime = conversationItem.getSend_time();
        String time = TimeFormatUtils.format(new Date(lastMessageTime));
        if (position == 0) {
            timeText.setText(time);
            timeText.setVisibility(View.VISIBLE);
        } else {
            QfMessage preConversationItem = messageList.get(position - 1);
            // A null previous entry is treated as a break, and the time is shown.
            if (preConversationItem != null) {
                if (TimeUtils.isSameMinute(lastMessageTime, preConversationItem.getSend_time())) {
                    timeText.setVisibility(View.GONE);
                } else {
                    timeText.setText(time);
                    timeText.setVisibility(View.VISIBLE);
                }
            } else {
                timeText.setText(time);
                timeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the host, through its handler, to handle NOTIFY_DATA.
     */
    public final void requestRefresh() {
        handler.sendEmptyMessage(NOTIFY_DATA);
    }

    /**
     * Binds view type 40. A recall by the logged-in user shows the send_recall string resource. A
     * recall by someone else shows the message content.
     */
    public final void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        RecallViewHolder recallViewHolder = (RecallViewHolder) holder;
        bindTimestamp(recallViewHolder.time, position);
        if (item.getDirect() == 1) { // 自己
            recallViewHolder.recallText.setText(sContext.getString(com.pelmevex.app164890.R.string.send_recall));
        } else {
            String content = item.getContent();
            recallViewHolder.recallText.setText(content);
        }
    }

    public final void handleRedPacket(QfMessage item) {
        // The host handler gets code 4 on every call, even for a rapid repeat tap that returns on
        // the next line.
        handler.sendEmptyMessage(4);
        if (ClickUtils.isFastClick()) {
            return;
        }
        try {
            org.json.JSONObject redpacket = null;
            if (item.containsKey("red_packet")) {
                redpacket = item.getJsonObjectExt("red_packet");
            }
            // Messages without red_packet data, or whose data fails to parse, do nothing.
            if (redpacket == null) {
                return;
            }

            int redPacketId = 0;
            if (redpacket.has("red_packet_id")) {
                redPacketId = redpacket.getInt("red_packet_id");
            }

            String redPacketMsg = "";
            if (redpacket.has("red_packet_msg")) {
                redPacketMsg = redpacket.getString("red_packet_msg");
            }

            int redPacketStatus = 0;
            if (redpacket.has("red_packet_status")) {
                redPacketStatus = redpacket.getInt("red_packet_status");
            }

            String failureMsg = "";
            if (redpacket.has("red_packet_failure_msg")) {
                failureMsg = redpacket.getString("red_packet_failure_msg");
            }
            // Gathers what RedPacketUtils needs. eid is the chat title and emMessageId is the
            // message id. The uid, name and avatar identify the packet's sender.
            final ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity();
            chatRedPacketEntity.setEmMessageId(item.getId());
            chatRedPacketEntity.setEid(chatTitle);
            // In a private chat, a packet not sent by the logged-in user belongs to the partner,
            // whose uid comes from ChatActivity.toUserUid. In a group it comes from the message's
            // from_uid. A non-numeric uid throws NumberFormatException, which is caught, so
            // nothing is sent.
            if (item.getChat_type() == 1) {// 单聊
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (item.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl2);
                } else {
                    chatRedPacketEntity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    chatRedPacketEntity.setUserName(nickname);
                    chatRedPacketEntity.setUserAvatar(avatarUrl);
                }
            } else {
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if (item.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl2);
                } else {
                    chatRedPacketEntity.setUid(Integer.parseInt(item.getStringExt("from_uid")));
                    chatRedPacketEntity.setUserName(item.getStringExt("from_nickname"));
                    chatRedPacketEntity.setUserAvatar(item.getStringExt("from_avatar"));
                }
            }
            chatRedPacketEntity.setPid(redPacketId);
            chatRedPacketEntity.setStatus(redPacketStatus);
            chatRedPacketEntity.setMsg(redPacketMsg);
            chatRedPacketEntity.setFailureMsg(failureMsg);
            // Red packet id, status, message and failure message default to 0 or "" when their
            // keys are absent.
            RedPacketUtils.send(chatRedPacketEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messageList == null ? 0 : messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row type is decided by a fixed priority: the meet marker, then limited messages, then
        // the message type, then ext keys in the order below. The first match wins. A null entry
        // yields -1, for which onCreateViewHolder has no case.
        QfMessage item = messageList.get(position);
        if (null == item) {
            return -1;
        }
        try {
            // The marker built by addMeetTips carries the meet_tips ext, which maps to the banner
            // type 41.
            if (!StringUtils.isEmpty(item.getStringExt("meet_tips"))) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Messages LimitedMessageChecker flags are drawn as plain text rows whatever their real
        // type. The text bind methods then show limitedStr or a fallback tip.
        if (LimitedMessageChecker.isLimited(item)) {
            return item.getDirect() == 0 ? 0 : 1;
        }
        // Types 2 to 5 map directly by direction: received (direct 0) first, then sent. For
        // example, a received voice (type 3) is 7 and a sent one is 6. Type -1 is a recall (40).
        // Types 0 and 1 go on to the ext checks, and any other type becomes plain text.
        switch (item.getType()) {
            case -1:
                return 40;
            // Type 0 with sys_msg returns 27 here. Other type 0 messages continue to the ext
            // checks.
            case 0:
                if (item.containsKey("sys_msg")) {
                    return 27;
                }
                break;
            case 1:
                break;
            case 2:
                return item.getDirect() == 0 ? 3 : 2;
            case 3:
                return item.getDirect() == 0 ? 7 : 6;
            case 4:
                return item.getDirect() == 0 ? 9 : 8;
            case 5:
                return item.getDirect() == 0 ? 5 : 4;
            default:
                return item.getDirect() == 0 ? 0 : 1;
        }
        // Ext checks for types 0 and 1, in priority order. A message that has both red_packet and
        // card, for example, becomes a red packet row because red_packet is tested first.
        if (item.containsKey("sensitive_hint")) {
            return 42;
        }
        if (item.containsKey("red_packet")) {
            return item.getDirect() == 0 ? 25 : 26;
        }
        if (item.containsKey("card")) {//"card"卡片类型
            return item.getDirect() == 0 ? 23 : 24;
        }
        // A sayHi key that is present but empty does not count.
        if (item.containsKey("sayHi") && !TextUtils.isEmpty(item.getStringExt("sayHi"))) {
            return item.getDirect() == 0 ? 20 : 21;
        }
        // The encounter must be a non-empty JSON object to produce an encounter row.
        if (item.containsKey("encounter") && item.getJsonObjectExt("encounter") != null && item.getJsonObjectExt("encounter").length() > 0) {
            return item.getDirect() == 0 ? ENCOUNTER_RECEIVE_18 : ENCOUNTER_SEND_19;
        }
        if (item.containsKey("sys_msg")) {
            return 27;
        }
        // A group message with no sender uid is a system message and becomes the group hint row
        // 22. This check comes before the showType checks.
        if (item.getChat_type() == 2 && TextUtils.isEmpty(item.getStringExt("from_uid"))) {// 系统群消息
            return 22;
        }
        // showType values map to service rows: 100 text (35), 101 template (37), 200 image (36),
        // 201 mixed list (38), 300 keyword reply (39). Any other showType continues to the
        // remaining checks.
        if (item.containsKey("showType")) {
            int showType = item.getIntExt("showType");
            if (showType == 100) {
                return 35;
            }
            if (showType == 101) {
                return 37;
            }
            if (showType == 200) {
                return 36;
            }
            if (showType == 201) {
                return 38;
            }
            if (showType == 300) {
                return 39;
            }
        }
        if (item.containsKey("classify_temp")) {
            return 34;
        }
        if (item.containsKey("classify_info")) {
            return item.getDirect() == 0 ? 33 : TYPE_CLASSIFY_1;
        }
        // shareType 5 selects the share card rows 30/31. Any other shareType selects the share
        // rows 28/29.
        if (item.containsKey("shareInfo")) {
            com.alibaba.fastjson.JSONObject shareInfo = item.getFastJsonObjectExt("shareInfo");
            if (shareInfo.getInteger("shareType") == 5) {
                return item.getDirect() == 0 ? 30 : NEW_THEME_SHARE_1;
            } else {
                return item.getDirect() == 0 ? 28 : 29;
            }
        }
        // A group message with group_notice 1 also becomes the hint row 22.
        if (item.getChat_type() == 2) {// 群聊
            int groupNotice = item.getIntExt("group_notice");
            if (groupNotice == 1) {
                return 22;
            }
        }
        // Everything else is plain text: 0 when received, 1 when sent.
        return item.getDirect() == 0 ? 0 : 1;
    }

    /**
     * Binds view type 27. sys_msg supplies a type and the text, which replaces the message
     * content. Type 0 shows no icon and type 1 shows a red packet icon. Entries of the "redirct"
     * array turn matching words into clickable links. Any exception leaves the row as it is.
     */
    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            GroupNoticeViewHolder groupNoticeViewHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(groupNoticeViewHolder.timeText, position);
            String content = message.getContent();
            int type = 0;
            try {
                if (message.containsKey("sys_msg")) {
                    org.json.JSONObject j = message.getJsonObjectExt("sys_msg");
                    type = j.getInt("type");
                    content = j.getString("text");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A type other than 0 or 1 leaves the compound drawables as the recycled row had them.
            if (type == 0) {
                groupNoticeViewHolder.noticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = sContext.getResources().getDrawable(com.pelmevex.app164890.R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeViewHolder.noticeText.setCompoundDrawables(drawable, null, null, null);
                groupNoticeViewHolder.noticeText.setCompoundDrawablePadding(14);
            }

            SpannableStringBuilder sb = SmileUtils.getSmiledText(sContext, content, groupNoticeViewHolder.noticeText, com.pelmevex.app164890.R.color.color_15bfff);
            JSONArray redIrectArr = null;
            if (message.containsKey("redirct")) {
                try {
                    redIrectArr = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each redirect entry adds a click span for its name pointing to its url on the
            // already smiley-converted text.
            if (redIrectArr != null) {
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(redIrectArr.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntities) {
                    ContentSpanUtil.addClickSpan(sContext, groupNoticeViewHolder.noticeText, sb, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), com.pelmevex.app164890.R.color.color_15bfff);
                }
            }
            groupNoticeViewHolder.noticeText.setText(sb);
        } catch (Exception e) {

        }
    }

    /**
     * 长按消息弹出操作菜单（复制、保存、删除、撤回等）
     */
    public final void showOperationPopup(View anchor, String content, int menuType, int position) {
        // Builds a full-width popup from chat_popwindow_choose. The first action depends on
        // menuType, recall is offered only for own messages, and delete is always present. Any
        // open text selection is closed first.
        closeInputMenu();
        // The position must be valid in messageList. The message looked up here is also the one
        // the delete action removes.
        QfMessage item = messageList.get(position);
        View popupView = LayoutInflater.from(sContext).inflate(com.pelmevex.app164890.R.layout.chat_popwindow_choose, null);
        TextView actionText = popupView.findViewById(com.pelmevex.app164890.R.id.tv_copy);
        TextView deleteText = popupView.findViewById(com.pelmevex.app164890.R.id.tv_delete);
        TextView addSmileText = popupView.findViewById(com.pelmevex.app164890.R.id.tv_add_smile);
        popupView.findViewById(com.pelmevex.app164890.R.id.add_smile_divier);
        addSmileText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
        View divider = popupView.findViewById(com.pelmevex.app164890.R.id.divier);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // menuType picks the first action: 1 copy content, 2 cancel, 3 add sticker or save image,
        // 4 save video, 5 and 6 no action. Any other value shows cancel.
        switch (menuType) {
            case 1:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ChatActivityAdapter.getClipboard(ChatActivityAdapter.this) != null) {
                            try {
                                if (item != null) {
                                    ChatActivityAdapter.getClipboard(ChatActivityAdapter.this)
                                            .setPrimaryClip(ClipData.newPlainText(null, "" + item.getContent()));
                                    Toast.makeText(actionText.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            case 2:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                actionText.setText("取消");
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
            // With type 3, content containing "bigface" is a sticker and offers collecting it. Any
            // other image offers saving it.
            case 3:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                if (content.contains("bigface")) {
                    actionText.setText("添加到表情");
                    actionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            collectExpression(content);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    actionText.setText("保存");
                    actionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveImage(content);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            // The video is saved under a name built from the current time, so each save gets a
            // fresh name.
            case 4:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                actionText.setText("保存");
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        String url = ((QfVideoMessageContent) item.getContentObject()).getUrl();
                        String fileName = "qf_im_video_" + System.currentTimeMillis();
                        downloadVideo(url, fileName);
                    }
                });
                break;
            case 5:
                actionText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            case 6:
                actionText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            default:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                actionText.setText("取消");
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
        View recallDivider = popupView.findViewById(com.pelmevex.app164890.R.id.divier_recall);
        TextView recallText = popupView.findViewById(com.pelmevex.app164890.R.id.tv_recall);
        // Only messages sent by the logged-in user (direct 1) show recall. The recall uses the
        // private path for conversation type 1 and the group path otherwise.
        if (item.getDirect() == 1) { // 自己发出的消息可撤回
            recallDivider.setVisibility(View.VISIBLE);
            recallText.setVisibility(View.VISIBLE);
            recallText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ChatMessageManager.INSTANCE.recallPrivateMessage(item);
                    } else {
                        ChatMessageManager.INSTANCE.recallGroupMessage(item);
                    }
                    popupWindow.dismiss();
                }
            });
        } else {
            recallDivider.setVisibility(View.GONE);
            recallText.setVisibility(View.GONE);
        }
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (item != null) {
                        // Removal by position mirrors deleteMessage: remove from memory, delete
                        // from the database, queue a reload, then queue a scroll to the new last
                        // index.
                        ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        ChatDbManager.INSTANCE.deleteMessage(item);
                    }
                    ChatActivityAdapter.this.uiHandler.sendEmptyMessage(0);
                    Message scrollMessage = ChatActivityAdapter.this.uiHandler.obtainMessage(2);
                    scrollMessage.arg1 = ChatActivityAdapter.this.getItemCount() - 1;
                    ChatActivityAdapter.this.uiHandler.sendMessage(scrollMessage);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The popup is placed at the anchor's screen x, offset vertically by the popup's height.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * Binds view type 25 from the fastjson red_packet object. The label and tint follow
     * red_packet_status: 2, 3 and 4 use the faded colour with their own labels, and every other
     * value (0 when absent) uses the full colour and the "查看红包" label.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        try {
            ReceivePacketViewHolder finalHolder = (ReceivePacketViewHolder) holder;
            bindTimestamp(finalHolder.timeText, position);
            bindAvatar(item, finalHolder.avatarView);
            bindNickname(item, finalHolder.nameText);
            com.alibaba.fastjson.JSONObject redpacket = item.getFastJsonObjectExt("red_packet");
            String red_packet_msg = redpacket.getString("red_packet_msg");
            int red_packet_status = 0;
            if (redpacket.containsKey("red_packet_status")) {
                red_packet_status = redpacket.getIntValue("red_packet_status");
            }
            final int red_packet_id = red_packet_status;
            finalHolder.messageText.setText(red_packet_msg);
            switch (red_packet_id) {
                case 0:
                case 1:
                default:
                    finalHolder.statusText.setText("查看红包");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(sContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f)));
                    break;
                case 2:
                    finalHolder.statusText.setText("已领取");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(sContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    finalHolder.statusText.setText("红包已领完");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(sContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    finalHolder.statusText.setText("红包已失效");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(sContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f_40)));
            }

            // Tapping the packet runs handleRedPacket for this message.
            finalHolder.packetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRedPacket(item);
                }
            });

            finalHolder.packetView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getStaticContext()).setAlign(1).addItem(new CopyMenuItem(item)).show(finalHolder.packetView);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holder for view type 40, recalled messages.
     */
    public class RecallViewHolder extends BaseView {
        public TextView recallText;
        public TextView time;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(com.pelmevex.app164890.R.id.tv_time);
            recallText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_recall);
        }
    }

    /**
     * Holder for view type 27, system messages bound by bindSystemMessage.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView noticeText;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(com.pelmevex.app164890.R.id.timestamp);
            noticeText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_group_notice);
        }
    }

    //添加到表情菜单
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
        /**
         * The sticker reference that collectExpression sends to the server when this entry is
         * tapped.
         */
        public final String expression;

        public AddEmojiMenuItem(String expression) {
            this.expression = expression;
        }

        @Override
        public @NonNull String getText() {
            return "添加到表情";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectExpression(expression);
                }
            };
        }
    }

    /**
     * The menu appears only after the server answers with data. Status 0 means not yet collected
     * and adds the add-to-stickers entry. Other statuses omit it. Failures and other return codes
     * show nothing.
     */
    public final void showMessageMenu(View view, String expression, QfMessage message) {
        ApiManager.getInstance().create(ExpressionApi.class).getCollectionState(expression).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                List<String> menuItemStrings = new ArrayList<>();
                if (data.getData() != null) {
                    //未收藏
                    if (data.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(getStaticContext()).setAlign(1)
                                .addItem(new AddEmojiMenuItem(expression)).addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(expression)).addItem(new CopyMenuItem(message)).show(view);
                    } else {//已收藏
                        ChatLongClickPopupWindow.create(getStaticContext()).setAlign(1)
                                .addItem(new QuoteMenuItem(message)).addItem(new SaveImageMenuItem(expression))
                                .addItem(new CopyMenuItem(message)).show(view);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> data, int errorCode) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Holder for view type 42, sensitive-content hints.
     */
    public static class HintViewHolder extends BaseView {
        public TextView title, content;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_hint_title);
            content = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * 绑定红包消息
     */
    public final void bindRedPacket2(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Binds view type 26, the sent red packet. The status labels and tint match bindRedPacket.
        // Exceptions are swallowed without logging.
        try {
            SentPacketViewHolder realHolder = (SentPacketViewHolder) holder;

            bindTimeLabel(realHolder.timeText, position);
            bindAvatar(realHolder.avatarView);
            bindSendStatus(position, realHolder.progressBar, realHolder.statusView);


            String redPacketMsg = "";
            int redPacketStatus = 0;
            try {
                JSONObject redPacketJson = null;
                if (message.containsKey("red_packet")) {
                    redPacketJson = message.getJsonObjectExt("red_packet");
                }
                if (redPacketJson.has("red_packet_msg")) {
                    redPacketMsg = redPacketJson.getString("red_packet_msg");
                }
                if (redPacketJson.has("red_packet_status")) {
                    redPacketStatus = redPacketJson.getInt("red_packet_status");
                }
                LogUtil.log("绑定红包状态 -->" + redPacketJson.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            realHolder.messageText.setText(redPacketMsg);
            // Statuses 2, 3 and 4 fade the bubble. Any other value, including the default 0, keeps
            // the full colour.
            switch (redPacketStatus) {
                case 2: {
                    realHolder.statusText.setText("已领取");
                    //已领取
                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            sContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                }
                case 3: {
                    realHolder.statusText.setText("红包已领完");
                    //红包已领完
                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            sContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                }
                case 4: {
                    //已失效
                    realHolder.statusText.setText("红包已失效");

                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            sContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                }
                default: {
                    realHolder.statusText.setText("查看红包");

                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            sContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                }
            }
            realHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRedPacket(message);
                }
            });
            realHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getStaticContext()).setAlign(2)
                            .addItem(new CopyMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .show(realHolder.pictureLayout);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * One dialog instance is reused. Its button listeners are set again on each call, so they act
     * on the message and position of the latest failed row.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(sContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        // Confirming dismisses first and then resends, which marks the message sending and
        // refreshes the list.
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                sendMessageByType(message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    /**
     * When the message quotes another, reference_message holds the quoted message as JSON. It is
     * shown as "nickname：summary" with smileys, and tapping it opens the quoted content according
     * to its type. Without the key, the reference area is hidden.
     */
    public final void bindReference(ViewGroup root, QfMessage message) {
        if (message.containsKey("reference_message")) {
            String referenceData = message.getStringExt("reference_message");
            QfMessage reference = JSON.parseObject(referenceData, QfMessage.class);
            root.setVisibility(View.VISIBLE);
            TextView referenceText = root.findViewById(R.id.tv_reference);
            String referenceContent = reference.getStringExt("from_nickname") + "：";
            referenceContent = referenceContent + MessageTextUtils.getMessageText(reference);
            referenceText.setText(SmileUtils.getSmiledText(sContext, referenceContent, referenceText, R.color.color_15bfff));
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quoted type 1 opens a classify or share target, or shows the plain text in a
                    // dialog. Type 2 previews the one image. Type 3 plays the voice. Type 4 opens
                    // the player. Type 5 opens the map. Other types do nothing on tap.
                    switch (reference.getType()) {
                        case 1:
                            if (reference.containsKey("classify_info")) {
                                if (reference.containsKey("classify_info")) {
                                    JSONObject shareJson = reference.getJsonObjectExt("classify_info");
                                    try {
                                        String content = "";
                                        String image = "";
                                        if (shareJson != null) {
                                            if (shareJson.has("classify_info_content")) {
                                                content = shareJson.getString("classify_info_content");
                                            }
                                            if (shareJson.has("classify_info_image")) {
                                                image = shareJson.getString("classify_info_image");
                                            }
                                            String shareURL = "";
                                            if (shareJson.has("classify_info_direct")) {
                                                shareURL = shareJson.getString("classify_info_direct");
                                            }
                                            ChannelJumpUtils.jump(getStaticContext(), shareURL, false);
                                        }
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            } else if (reference.containsKey("shareInfo")) {
                                com.alibaba.fastjson.JSONObject jsonContent = reference.getFastJsonObjectExt("shareInfo");
                                int shareType = jsonContent.getInteger("shareType");
                                // A share other than type 5 jumps to shareDirect, or to shareURL
                                // when shareDirect is empty. Type 5 uses shareDirect alone.
                                if (shareType != 5) {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject shareJson = reference.getJsonObjectExt("shareInfo");
                                        if (shareJson != null) {
                                            try {
                                                String title = "";
                                                String content = "";
                                                String shareURL = "";
                                                String shareImageURL = "";
                                                String linkURL = "";
                                                if (shareJson != null) {
                                                    if (shareJson.has("shareTitle")) {
                                                        title = shareJson.getString("shareTitle");
                                                    }
                                                    if (shareJson.has("shareContent")) {
                                                        content = shareJson.getString("shareContent");
                                                    }
                                                    if (shareJson.has("shareImageURL")) {
                                                        shareImageURL = shareJson.getString("shareImageURL");
                                                    }
                                                    if (shareJson.has("shareDirect")) {
                                                        shareURL = shareJson.getString("shareDirect");
                                                    }
                                                    if (shareJson.has("shareURL")) {
                                                        linkURL = shareJson.getString("shareURL");
                                                    }
                                                    if (content.equals("")) {
                                                        content = "";
                                                    }
                                                    ChannelJumpUtils.jump(getStaticContext(), shareURL.equals("") ? linkURL : shareURL, false);
                                                }
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                } else {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject shareJson = reference.getJsonObjectExt("shareInfo");
                                        try {
                                            String shareURL = "";
                                            if (shareJson.has("shareDirect")) {
                                                shareURL = shareJson.getString("shareDirect");
                                            }
                                            ChannelJumpUtils.jump(getStaticContext(), shareURL, false);

                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }

                            } else {
                                // Plain quoted text is shown in full in a dialog.
                                DisplayTextDialog dialog = new DisplayTextDialog();
                                dialog.setText2(reference.getContent());
                                dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        case 2:
                            QfImageMessageContent contentObject = (QfImageMessageContent) reference.getContentObject();
                            String url = contentObject.getUrl();
                            List<PhotoPreviewEntity> photoPreviewEntities = new ArrayList<>();
                            PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                            photoPreviewEntity.src = url;
                            photoPreviewEntities.add(photoPreviewEntity);
                            PhotoSeeAndSaveChatActivity.navToActivity(getStaticContext(), photoPreviewEntities, 0, true);
                            break;
                        case 3:
                            // If the quoted voice is on screen, its registered listener replays
                            // it, flagged as played from a reference. Otherwise the file is
                            // downloaded and played with a new MediaPlayer.
                            if (listeners.containsKey(reference.getId())) {
                                VoicePlayClickListener voicePlayClickListener = listeners.get(reference.getId());
                                voicePlayClickListener.setFromReference(true);
                                voicePlayClickListener.play();
                            } else {
                                ImageSender.INSTANCE.download(reference, new ImageSendListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(@NonNull String imagePath) {
                                        // The shared video player is reset before the new audio
                                        // starts.
                                        VideoPlayerHolder.instance.reset();
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            mediaPlayer.setDataSource(imagePath);
                                            // prepare() is synchronous, so this blocks the
                                            // callback's thread until the player is ready. The
                                            // player is released on completion or on failure.
                                            mediaPlayer.prepare();

                                            mediaPlayer.start();

                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            mediaPlayer.release();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull String message) {

                                    }
                                });
                            }
                            break;
                        case 4:
                            QfVideoMessageContent videoMessageContent = (QfVideoMessageContent) reference.getContentObject();
                            String coverUrl = videoMessageContent.getCover();
                            Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                            intent.putExtra("video_path", videoMessageContent.getUrl());
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", coverUrl);
                            intent.putExtra("width", videoMessageContent.getWidth());
                            intent.putExtra("height", videoMessageContent.getHeight());
                            intent.putExtra("no_loop", false);
                            getActivity(ChatActivityAdapter.this).startActivity(intent);
                            break;
                        case 5:
                            QfLocationMessageContent locationMessageContent = (QfLocationMessageContent) reference.getContentObject();
                            String address = locationMessageContent.getAddress();
                            double lng = locationMessageContent.getLng();
                            double lat = locationMessageContent.getLat();
                            MapLauncher.launch(getStaticContext(), address, lat + "", lng + "", true, "聊天发送位置信息", new AddressResultCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData mapAddressEntity) {

                                }
                            });
                            break;
                    }
                }
            });
        } else {
            root.setVisibility(View.GONE);
        }
    }

    public void sortMessages(List<QfMessage> messageList) {
        // Orders messages by send_time, oldest first. Collections.sort is stable, so messages with
        // equal times keep their relative order.
        Collections.sort(messageList, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage a, QfMessage b) {
                if (a.getSend_time() > b.getSend_time())
                    return 1;
                else if (a.getSend_time() == b.getSend_time())
                    return 0;
                else
                    return -1;
            }
        });
    }

    /**
     * Shows the logged-in user's avatar from avatarUrl2. A tap opens that user's own profile.
     */
    public final void bindAvatar(ImageView avatarView) {
        AvatarLoadUtil.INSTANCE.loadImage(avatarView, Uri.parse("" + avatarUrl2));
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getStaticContext().startActivity(intent);
            }
        });
    }


    /**
     * Adds the sticker to the user's collection on the server. Success shows a toast, and failures
     * are silent.
     */
    public final void collectExpression(String eid) {
        ApiManager.getInstance().create(ExpressionApi.class).collect(eid).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(getStaticContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int errorCode) {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Binds view type 42. sensitive_hint is JSON whose title and des keys fill the two labels.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        var jsonObject = JSON.parseObject(message.getStringExt("sensitive_hint"));
        var hintViewHolder = (HintViewHolder) holder;
        hintViewHolder.title.setText(jsonObject.getString("title"));
        hintViewHolder.content.setText(jsonObject.getString("des"));
    }

    /**
     * Saves the image at the url. Both outcomes show a long toast: a fixed success text, or the
     * error text ImageSaveUtil passes back.
     */
    public final void saveImage(String url){
        ImageSaveUtil.saveImage(url, new ImageSaveUtil.SaveImageListener() {
            @Override
            public void onSuccess(String displayName) {
                Toast.makeText(getStaticContext(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getStaticContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * View type for system messages, returned for any sys_msg ext.
     */
    public final static int HINT_RED_PACKET = 27;

    /**
     * View type 34 for local classify rows, inflated from raw_local_classify_info.
     */
    public final static int LOCAL_CLASSIFY_INFO = 34;


    /**
     * Binds view type 28 from shareInfo. Each key defaults to "". An empty content shows "点击查看详情",
     * and an empty image shows the launcher icon. A tap prefers shareDirect and falls back to
     * shareURL.
     */
    public final void bindReceiveShare(final RecyclerView.ViewHolder h2, final int position, final QfMessage message) {
        try {
            final ReceiveShareViewHolder holder = (ReceiveShareViewHolder) h2;
            bindTimestamp(holder.timeText, position);
            bindAvatar(message, holder.avatar);
            bindNickname(message, holder.nameText);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject messageExt = message.getJsonObjectExt("shareInfo");
                    if (messageExt != null) {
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
                        if (messageExt.has("shareURL")) {
                            shareUrl = messageExt.getString("shareURL");
                        }
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }

                        holder.shareTitle.setText(shareTitle);
                        holder.shareContent.setText(shareContent);

                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadImage(holder.shareImage, shareImageUrl, ImageOptions.Companion
                                    .builder()
                                    .placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3)
                                    .build());
                        } else {
                            ImageLoader.INSTANCE.loadImageResource(holder.shareImage, R.mipmap.ic_launcher);
                        }

                        final String direct = shareDirect;
                        final String url = shareUrl;

                        holder.picLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ChannelJumpUtils.jump(getStaticContext(), !TextUtils.isEmpty(direct) ? direct : url, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final ReceiveShareViewHolder finalHolder = holder;
            // Received shares offer quote and copy on long-press.
            holder.picLayout.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(final View v) {
                    ChatLongClickPopupWindow.create(getStaticContext())
                            .setAlign(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .show(finalHolder.picLayout);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds view type 29, the sent share. It reads the same fields and applies the same fallbacks
     * as bindReceiveShare, adds read labels and send status, and includes recall in the long-press
     * menu.
     */
    public final void bindSentShare(final RecyclerView.ViewHolder h2, final int position, final QfMessage message) {
        try {
            final SentShareViewHolder holder = (SentShareViewHolder) h2;
            bindTimestamp(holder.timeText, position);
            bindAvatar(holder.avatarView);
            bindQuoteText(holder.ackText, holder.deliveredText, message);
            bindSendingStatus(position, holder.progressBar, holder.statusView);
            try {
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

                    if (messageExt.has("shareURL")) {
                        shareUrl = messageExt.getString("shareURL");
                    }
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }
                    holder.shareTitleText.setText(shareTitle);
                    holder.shareContentText.setText(shareContent);
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        ImageLoader.INSTANCE.loadImage(holder.shareImageView, shareImageUrl, ImageOptions.Companion
                                .builder()
                                .error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3)
                                .build());
                    } else {
                        ImageLoader.INSTANCE.loadImageResource(holder.shareImageView, R.mipmap.ic_launcher);
                    }

                    final String direct = shareDirect;
                    final String url = shareUrl;

                    holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelJumpUtils.jump(getStaticContext(), !TextUtils.isEmpty(direct) ? direct : url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Opens the logged-in user's own profile.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    getStaticContext().startActivity(intent);
                }
            });
            final SentShareViewHolder finalHolder = holder;
            holder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(final View v) {
                    ChatLongClickPopupWindow.create(getStaticContext())
                            .setAlign(2)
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The meet banner check is separate from the chain below, because the banner's holder
        // matches none of the other classes.
        QfMessage message = messageList.get(position);
        if (holder instanceof MeetTipsHolder) {
            MeetTipsHolder tipsHolder = (MeetTipsHolder) holder;

            // The banner text is three HTML font runs: grey, red for the key phrase, then grey
            // again.
            Spanned str = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font>" +
                    "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            tipsHolder.tips.setText(str);
        }
        // Dispatches on the holder class. Every received row with content also calls sendIfPending
        // after binding. Holders with no branch here, such as the call and file rows, keep their
        // inflated layout.
        if (holder instanceof SentReferenceViewHolder) {
            bindSentTextMessage(holder, position, message);
        } else if (holder instanceof ReceiveReferenceViewHolder) {
            bindTextMessage(holder, position, message);    //收到消息
            sendIfPending(message);
        } else if (holder instanceof SentPictureHolder) {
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
        } else if (holder instanceof SentPictureViewHolder) {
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
            bindShareCardSent(holder, position, message);
        } else if (holder instanceof ClassifyHolder) {
            bindClassify(holder, position, message);
        } else if (holder instanceof ReceivedClassifyViewHolder) {
            bindReceivedClassify(holder, position, message);
            sendIfPending(message);
        } else if (holder instanceof SentClassifyViewHolder) {
            bindSentClassify(holder, position, message);
        } else if (holder instanceof ServicePushViewHolder) {
            bindServicePushTextReceive(holder, position, message);
        } else if (holder instanceof MixedItemsViewHolder) {
            bindServicePush(holder, position, message);
        } else if (holder instanceof KeyWordViewHolder) {
            bindKeywordReply(holder, position, message);
        } else if (holder instanceof HintViewHolder) {
            bindSensitiveHint(holder, position, message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout for each view type. Types with no case, such as 16, 17 and -1, reach
        // the null return.
        switch (viewType) {
            case MESSAGE_TYPE_0_ALT:
            case MESSAGE_TYPE_35:
                return new ReceiveReferenceViewHolder(mInflater.inflate(R.layout.row_received_message, parent, false));
            case MESSAGE_TYPE_1_ALT:
                return new SentReferenceViewHolder(mInflater.inflate(R.layout.row_sent_message, parent, false));
            case MESSAGE_TYPE_2:
                return new SentPictureHolder(mInflater.inflate(R.layout.row_sent_picture, parent, false));
            case MESSAGE_TYPE_3:
            case MESSAGE_TYPE_36:
                return new ReceivePictureHolder(mInflater.inflate(R.layout.row_received_picture, parent, false));
            case MESSAGE_TYPE_4:
                return new LocationViewHolder(mInflater.inflate(R.layout.row_sent_location, parent, false));
            case MESSAGE_TYPE_5:
                return new ReceiveLocationViewHolder(mInflater.inflate(R.layout.row_received_location, parent, false));
            case MESSAGE_TYPE_6:
                return new SentVoiceViewHolder(mInflater.inflate(R.layout.row_sent_voice, parent, false));
            case MESSAGE_TYPE_7:
                return new ItemVoice_ReceivedViewHolder(mInflater.inflate(R.layout.row_received_voice, parent, false));
            case MESSAGE_TYPE_8:
                return new SentVideoViewHolder(mInflater.inflate(R.layout.row_sent_video, parent, false));
            case MESSAGE_TYPE_9:
                return new ReceivedVideoViewHolder(mInflater.inflate(R.layout.row_received_video, parent, false));
            case MESSAGE_TYPE_10:
                return new SentFileViewHolder(mInflater.inflate(R.layout.row_sent_file, parent, false));
            case MESSAGE_TYPE_11:
                return new FileReceivedHolder(mInflater.inflate(R.layout.row_received_file, parent, false));
            case MESSAGE_TYPE_12:   //发送的语音通话
                return new SentTextStatusViewHolder(mInflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case MESSAGE_TYPE_13:   //收到的语音通话
                return new ReceiveTextPlainViewHolder(mInflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:    //发送的视频通话
                return new SentTextViewHolder(mInflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:    //收到的视频通话
                return new ReceiveTextViewHolder(mInflater.inflate(R.layout.row_received_video_call, parent, false));
            case MESSAGE_TYPE_18:
                return new MatchCardViewHolder(mInflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case MESSAGE_TYPE_19:
                return new SentMatchViewHolder(mInflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case MESSAGE_TYPE_20:
                return new ReceivedPictureViewHolder(mInflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SentPictureViewHolder(mInflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case GROUP_HINT:
                return new GroupNoticeAltViewHolder(mInflater.inflate(R.layout.row_group_hint, parent, false));
            case MESSAGE_TYPE_23:
                return new ReceiveGiftViewHolder(mInflater.inflate(R.layout.row_received_gift, parent, false));
            case MESSAGE_TYPE_24:
                return new SentGiftViewHolder(mInflater.inflate(R.layout.row_sent_gift, parent, false));
            case MESSAGE_TYPE_25:
                return new ReceivePacketViewHolder(mInflater.inflate(R.layout.row_received_packet, parent, false));
            case 26:
                return new SentPacketViewHolder(mInflater.inflate(R.layout.row_sent_packet, parent, false));
            case HINT_RED_PACKET:
                return new GroupNoticeViewHolder(mInflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case MESSAGE_TYPE_28:
                return new ReceiveShareViewHolder(mInflater.inflate(R.layout.row_received_chat_share, parent, false));
            case MESSAGE_TYPE_29:
                return new SentShareViewHolder(mInflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case MESSAGE_TYPE_30:
                return new GroupReceivedMessageViewHolder(mInflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case MESSAGE_TYPE_31:
                return new GroupSentMessageViewHolder(mInflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case MESSAGE_TYPE_32:
                return new SentClassifyViewHolder(mInflater.inflate(R.layout.row_send_classify_item, parent, false));
            case MESSAGE_TYPE_33:
                return new ReceivedClassifyViewHolder(mInflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case LOCAL_CLASSIFY_INFO:
                return new ClassifyHolder(mInflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new ServicePushViewHolder(mInflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedItemsViewHolder(mInflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeyWordViewHolder(mInflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallViewHolder(mInflater.inflate(R.layout.row_recall, parent, false));
            case 41:
                return new MeetTipsHolder(mInflater.inflate(R.layout.row_meet_tips, parent, false));
            case 42:
                return new HintViewHolder(mInflater.inflate(R.layout.row_sensitive_hint, parent, false));
        }
        return null;
    }

    /**
     * Holder for view type 41, the meet-tips banner.
     */
    public static class MeetTipsHolder extends BaseView {
        public TextView tips;

        public MeetTipsHolder(@NonNull View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.tv_tips1);
        }
    }


    /**
     * Holder for view type 28, received shares.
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
    public static final int VIEW_TYPE_BASE = 2;
    /**
     * While negative, avatar taps open person profiles. When zero or more, they open
     * ServiceDetailActivity with this id.
     */
    public int serviceId = -1;
    /**
     * Set from avatarUrl in the constructor. In private chats it takes precedence over each
     * message's from_avatar.
     */
    public final String chatAvatar;

    /**
     * 共享卡片-接受者布局
     */
    public static class GroupReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holder for view type 30, received share cards.
         */
        public ImageView avatarImage;
        public TextView timeText;
        public ImageView smvAvatarImage;
        public TextView nameText;
        public TextView userNameText;
        public LinearLayout pictureLayout;
        public TextView messageText;

        public GroupReceivedMessageViewHolder(View itemView) {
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
        // Binds view type 30. An is_user value other than 1 labels the card as a company card. A
        // missing is_user or a value of 1 labels it as a personal card. A tap opens shareDirect
        // through ChannelJumpUtils.openUrl.
        try {
            GroupReceivedMessageViewHolder cardHolder = (GroupReceivedMessageViewHolder) holder;
            bindTimestamp(cardHolder.timeText, pos);
            bindAvatar(message, cardHolder.avatarImage);
            bindNickname(message, cardHolder.nameText);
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
                            ImageLoader.INSTANCE.loadImage(cardHolder.smvAvatarImage, shareImageUrl,
                                    ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3)
                                    .error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadImageResource(cardHolder.smvAvatarImage, R.mipmap.ic_launcher);
                        }
                        String direct = shareDirect;
                        cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChannelJumpUtils.openUrl(getStaticContext(), direct, false);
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
                    ChatLongClickPopupWindow.create(getStaticContext()).setAlign(1)
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new CopyMenuItem(message))
                            .show(cardHolder.pictureLayout);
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
        // Binds view type 31, the sent share card, with the same fields and labels as the received
        // one plus send status and a recall entry.
        try {
            GroupSentMessageViewHolder cardHolder = (GroupSentMessageViewHolder) holder;
            bindTimestamp(cardHolder.timeText, pos);
            bindAvatar(cardHolder.avatarView);
            bindSendStatus(pos, cardHolder.progressBar, cardHolder.statusView);
            try {
                if (message.containsKey("shareInfo")) {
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
                        ImageLoader.INSTANCE.loadImage(cardHolder.userAvatarView, shareImageUrl,
                                ImageOptions.Companion.builder().error(R.color.color_c3c3c3)
                                .placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadImageResource(cardHolder.userAvatarView, R.mipmap.ic_launcher);
                    }
                    String direct = shareDirect;
                    cardHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChannelJumpUtils.openUrl(getStaticContext(), direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cardHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getStaticContext()).setAlign(2)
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
        // Binds view type 37 from showData as a ServicePushTemplateEntity. It shows title, date,
        // an optional setting list, optional content and an optional detail link.
        ServicePushViewHolder servicePushViewHolder = (ServicePushViewHolder) holder;
        bindTimestamp(servicePushViewHolder.timestamp, pos);
        //显示信息设置
        final ServicePushTemplateEntity servicePush = JSON.parseObject(message.getStringExt("showData"),ServicePushTemplateEntity.class);
        servicePushViewHolder.title.setText(servicePush.getTitle());
        servicePushViewHolder.date.setText(servicePush.getDate());
        // The setting list is shown only when it has entries.
        if(servicePush.getSetting()!=null&&servicePush.getSetting().size()>0){
            servicePushViewHolder.recyclerView.setVisibility(View.VISIBLE);
            servicePushViewHolder.getAdapter().setData(servicePush.getSetting());
        }else{
            servicePushViewHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(servicePush.getContent())) {
            servicePushViewHolder.content.setVisibility(View.VISIBLE);
            servicePushViewHolder.content.setText(servicePush.getContent());
            // The content sits flush at the top when the list is hidden, and uses the template
            // margin below the list when it is shown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) servicePushViewHolder.content.getLayoutParams();
            if (servicePushViewHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = (int) DimenUtil.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            servicePushViewHolder.content.setVisibility(View.GONE);
        }
        // With a url, the detail row and divider show and the whole row opens the url. Without one
        // they hide.
        if (!TextUtils.isEmpty(servicePush.getUrl())) {
            servicePushViewHolder.detailLayout.setVisibility(View.VISIBLE);
            servicePushViewHolder.divider.setVisibility(View.VISIBLE);
            servicePushViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelJumpUtils.openUrl(getStaticContext(),servicePush.getUrl(),false);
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
        // Binds view types 0 and 35. Type 0 reads text from the message content, and type 35 reads
        // it from showData JSON. Limited messages show limitedStr or a fixed tip instead. Redirect
        // links, selection and the quote block are then attached.
        try {
            ReceiveReferenceViewHolder holder1 = (ReceiveReferenceViewHolder) holder;
            bindTimestamp(holder1.timeText, pos);
            bindAvatar(message, holder1.avatarView);
            bindNickname(message, holder1.nameText);
            // 聊天内容正文
            String text = "";
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // Type 35 rows are service-push text, so their text comes from showData.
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
                // A limited message with no limitedStr falls back to a local tip.
                String limitedTipString = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(limitedTipString)) {
                    //本地兜底消息
                    limitedTipString = "暂不支持此类型消息";
                }
                spannable = SmileUtils.getSmiledText(sContext, limitedTipString);
            } else {
                spannable = SmileUtils.getSmiledText(sContext, text, holder1.contentText, R.color.color_15bfff);
            }
            // Each "redirct" entry turns its name inside the text into a link. A missing or
            // unparsable array leaves the text plain.
            try {
                JSONArray actionArray = null;
                try {
                    actionArray = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (actionArray != null) {
                    List<ChatAdminDirectEntity> directList = JSON.parseArray(actionArray.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity action : directList) {
                        ContentSpanUtil.addClickSpan(sContext, holder1.contentText, spannable, action.getRedirect_name(), action.getRedirct_url(),R.color.color_15bfff);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // 设置内容到view
            holder1.contentText.setText(spannable, TextView.BufferType.SPANNABLE);
            // isMe false leaves recall out of the selection menu.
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
        // Binds view type 1. It shows own avatar, read labels, send status and quote block before
        // setting the text. The text is drawn with the sent-side link colour.
        try {
            SentReferenceViewHolder holder1 = (SentReferenceViewHolder) holder;
            bindTimestamp(holder1.timeText, pos);
            bindAvatar(holder1.avatarView);
            bindQuoteText(holder1.ackText, holder1.deliveredText, message);
            bindSendStatus(pos, holder1.progressBar, holder1.failView);
            bindReference(holder1.referenceLayout, message);
            String messageText = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            SpannableStringBuilder spannable;
            String errorText = sContext.getResources().getString(R.string.replace_chat_error);
            // A message that is only a placeholder is shown as the error text. These placeholder
            // checks run before the limited-message check, so a matching placeholder wins over the
            // limited tip.
            if (messageText.equals(sContext.getResources().getString(R.string.chat_file))) {
                String replaced = messageText.replace(sContext.getResources().getString(R.string.chat_file),
                        sContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(sContext, replaced);
            } else if (messageText.equals(sContext.getResources().getString(R.string.chat_map))) {
                String replaced = messageText.replace(sContext.getResources().getString(R.string.chat_map),
                        sContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(sContext, replaced);
            } else if (messageText.equals(sContext.getResources().getString(R.string.chat_picture))) {
                String replaced = messageText.replace(sContext.getResources().getString(R.string.chat_picture),
                        sContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(sContext, replaced);
            } else if (messageText.equals(sContext.getResources().getString(R.string.chat_voice))) {
                String replaced = messageText.replace(sContext.getResources().getString(R.string.chat_voice),
                        sContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(sContext, replaced);
            } else if (messageText.equals(sContext.getResources().getString(R.string.chat_video))) {
                String replaced = messageText.replace(sContext.getResources().getString(R.string.chat_video),
                        sContext.getResources().getString(R.string.replace_chat_error));
                spannable = SmileUtils.getSmiledText(sContext, replaced);
            } else if (LimitedMessageChecker.isLimited(message)) {
                String limitedTipString = message.getStringExt("limitedStr");
                String tip = TextUtils.isEmpty(limitedTipString) ? "暂不支持此类型消息" : limitedTipString;
                spannable = SmileUtils.getSmiledText(sContext, tip);
            } else {
                // Sent text uses colour b0edff for highlighted parts, where received text uses
                // 15bfff.
                spannable = SmileUtils.getSmiledText(sContext, messageText, holder1.contentText,
                        R.color.color_b0edff);
            }
            holder1.contentText.setText(spannable, TextView.BufferType.SPANNABLE);
            // isMe true adds recall to the selection menu.
            showTextPopup(message, holder1.contentText, pos, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to bindTimeLabel.
     */
    public final void bindTimestamp(TextView view, int pos) {
        bindTimeLabel(view, pos);
    }

    /**
     * 绑定头像，点击进入主页，长按回调昵称
     */
    public final void bindAvatar(QfMessage message, ImageView view) {
        // A private chat with a known chatAvatar shows that avatar for every received message.
        // Other chats use each message's from_avatar.
        String fromAvatar = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(chatAvatar) && message.getChat_type() == 1) {
            AvatarLoadUtil.INSTANCE.loadImage(view, Uri.parse("" + chatAvatar));
        } else {
            AvatarLoadUtil.INSTANCE.loadImage(view, Uri.parse("" + fromAvatar));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // serviceId decides the destination: a person profile for from_uid while it is
                // negative, otherwise the service detail screen.
                if (ChatActivityAdapter.getServiceId(ChatActivityAdapter.this) < 0) {
                    Intent intent = new Intent(getStaticContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    getStaticContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getStaticContext(), ServiceDetailActivity.class);
                    intent.putExtra("service_id", ChatActivityAdapter.getServiceId(ChatActivityAdapter.this));
                    getStaticContext().startActivity(intent);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only non-private chats report the long-pressed sender to actionListener. The
                // long-press is consumed in every case.
                if (message.getChat_type() != 1) {
                    String fromNickname = message.getStringExt("from_nickname");
                    String fromUid = message.getStringExt("from_uid");
                    if (ChatActivityAdapter.getTextListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getTextListener(ChatActivityAdapter.this).onTextAction(fromNickname, fromUid);
                    }
                }
                return true;
            }
        });
    }
    public static final int DEFAULT_STATE = 0;

    /**
     * Copies the adapter's copyText, the last free-copy selection, not the content of the message
     * it holds.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public CopyMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {

            return new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                   copyText();
                }
            };
        }
    }

    /**
     * Downloads its video message's url under a fresh time-based name through downloadVideo.
     */
    public class SaveVideoMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public SaveVideoMenuItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   QfVideoMessageContent content1 = (QfVideoMessageContent) message.getContentObject();
                   String url = content1.getUrl();
                    String name = "qf_im_video_" + System.currentTimeMillis();
                    downloadVideo(url, name);
                }
            };
        }
    }

    /**
     * Removes by object rather than by position, so it still works after positions have shifted.
     * It then queues the reload and a scroll to the last row.
     */
    public class DeleteMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public DeleteMenuItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        if (message != null) {
                            ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            ChatDbManager.INSTANCE.deleteMessage(message);
                        }
                        uiHandler.sendEmptyMessage(0);
                        Message m = uiHandler.obtainMessage(2);
                        m.arg1 = getItemCount() - 1;
                        uiHandler.sendMessage(m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }

    /**
     * Holder for view type 39. Field initializers run after the BaseView constructor returns, so
     * getView can already find child views. The constructor body then wires the nested keyword
     * list.
     */
    public class KeyWordViewHolder extends BaseView {

        //时间
        public TextView timeText = getView(R.id.timestamp);
        //发送人头像
        public ImageView avatarView = getView(R.id.iv_userhead);
        //用户昵称
        public TextView nameText = getView(R.id.tv_receive_name);
        //图片条目
        public RelativeLayout picRow = getView(R.id.row_recv_pic);
        // 消息体文本布局
        public LinearLayout messageLayout = getView(R.id.ll_received_message);

        //关键词布局
        public MaxWidthRecyclerView keywordList = getView(R.id.rlv_keyword_list);
        public LinearLayoutManager layoutManager ;
        public KeyWordReplyAdapter keywordAdapter;

        public KeyWordViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutManager = new LinearLayoutManager(getStaticContext());
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(getStaticContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }

    /**
     * Holder wrapping the tv_tips1 text view.
     */
    public static class TipsViewHolder extends BaseView {
        public TextView tipsText;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * A click span that keeps the paint's link colour but drops the underline. Its click does
     * nothing.
     */
    public class NoUnderlineClickableSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /* 发送视频消息 */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Binds view type 8. The cover prefers the local cover file and otherwise the network
        // cover. A tap plays the local video if present, else the url. Duration and size labels
        // are set only when positive. Upload progress is tracked while sending.
        final SentVideoViewHolder viewHolder = (SentVideoViewHolder) holder;

        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindQuoteText(viewHolder.ackText, viewHolder.deliveredText, message);

        QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();

        final String localPath = content.getLocal_path();
        final String localCover = content.getLocal_cover();

        final String url = content.getUrl();
        final String cover = content.getCover();

        final float length = content.getLength();
        final long size = content.getSize();

        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);

        Uri coverImagePath;
        if (!TextUtils.isEmpty(localCover)) {
            coverImagePath = Uri.parse("file://" + PathUtils.toLocalPath(localCover));
        } else {
            // 网络图片
            coverImagePath = Uri.parse(cover);
        }

        ImageLoader.INSTANCE.loadImage(viewHolder.coverImage, "" + coverImagePath,
                ImageOptions.Companion.builder().error(R.drawable.corner_3_c3c3c3)
                        .build());

        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoPath;
                String coverUrl;

                if (!TextUtils.isEmpty(localPath)) {
                    videoPath = localPath;
                } else {
                    videoPath = url;
                }

                if (!TextUtils.isEmpty(localCover)) {
                    coverUrl = localCover;
                } else {
                    coverUrl = cover;
                }

                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("show_long_click_dialog",false);
                intent.putExtra("cover_url", coverUrl);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);

                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });

        // A length of 0 leaves the duration label untouched, as does a size of 0 for the size
        // label.
        if (length > 0) {
            String time = TimeFormatUtils.formatDuration((int) length);
            viewHolder.lengthText.setText(time);
        }

        if (size > 0) {
            String sizeStr = FileSizeUtils.formatSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }

        // Long-press offers quote, delete and recall, aligned to the sent side.
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getStaticContext())
                        .setAlign(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.contentImage);
                return true;
            }
        });

        bindSendingStatus(position, viewHolder.progressBar, viewHolder.statusIcon);

        // While sending, the listener updates the percent label. On error it also shows the fail
        // icon.
        if (message.getSend_status() == 1) { // 上传中
            viewHolder.percentage.setVisibility(View.VISIBLE);
            viewHolder.percentage.setText("0%");


            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(final int progress, final String error) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                            viewHolder.statusIcon.setVisibility(View.VISIBLE);
                        }
                    });

                }

                @Override
                public void onProgress(final int progress) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.percentage.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.progressBar.setVisibility(View.GONE);
                            viewHolder.percentage.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            viewHolder.percentage.setVisibility(View.GONE);
        }
    }

    /* 接收视频 */
    public final void bindReceivedVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        // Binds view type 9. The cover always comes from the network url. Long-press offers save,
        // quote and delete. Tapping also runs sendIfPending before opening the player.
        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);

        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getStaticContext())
                        .setAlign(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.contentImage);

                return true;
            }
        });

        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        content.getLocal_path();
        content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();

        if (length > 0) {
            String time = TimeFormatUtils.formatDuration((int) length);
            viewHolder.lengthText.setText("" + time);
        }

        if (size > 0) {
            String sizeStr = FileSizeUtils.formatSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }

        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);

        Uri coverImagePath = Uri.parse(cover);

        ImageLoader.INSTANCE.loadImage(viewHolder.coverImage, "" + coverImagePath,
                ImageOptions.Companion.builder().placeholder(R.drawable.corner_3_c3c3c3)
                        .error(R.drawable.corner_3_c3c3c3)
                        .build());

        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", url);
                intent.putExtra("show_long_click_dialog",false);
                intent.putExtra("cover_url", cover);
                intent.putExtra("width", content.getWidth());
                intent.putExtra("height", content.getHeight());
                intent.putExtra("no_loop", false);

                ChatActivityAdapter.invokeSendIfPending(ChatActivityAdapter.this, message);
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }


    /**
     * Binds view type 6. The bubble width follows the length through setLocationWidth. A fresh
     * play listener is stored in listeners by message id, and the icon animates when this message
     * is the one playing.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;

        bindTimestamp(viewHolder.time, position);
        bindAvatar(viewHolder.headImage);
        bindQuoteText(viewHolder.ackText, viewHolder.deliveredText, message);

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        if (length > 0) {
            // The length shows as seconds followed by a double quote, for example 12". A zero
            // length hides the label but keeps its space.
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }

        setLocationWidth(length, viewHolder.voiceLayout);

        VoicePlayClickListener listener = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        listeners.put(message.getId(), listener);
        viewHolder.voiceLayout.setOnClickListener(listener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getStaticContext())
                        .setAlign(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .show(viewHolder.voiceLayout);

                return true;
            }
        });

        if (getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(sContext, R.drawable.voice_to_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animationDrawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        bindSendingStatus(position, viewHolder.progressBar, viewHolder.statusIcon);

        // While sending, every callback calls refreshSendStatus, which merges them into one queued
        // reload.
        if (message.getSend_status() == 1) { // 上传中
            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int progress, String error) {
                    refreshSendStatus();
                }

                @Override
                public void onProgress(int progress) {
                    refreshSendStatus();
                }

                @Override
                public void onSuccess() {
                    refreshSendStatus();
                }
            });
        }
    }

    /**
     * Binds view type 7. It records the holder by message id, adjusts the avatar margin to the
     * nickname, shows the unread dot, registers the play listener, and starts a download when the
     * file is missing.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;

        if(!voiceHolders.containsValue(message.getId())) voiceHolders.put(message.getId(), viewHolder);

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);

        // 根据是否有昵称调整头像位置
        if (viewHolder.receiveName.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams)viewHolder.userHead.getLayoutParams()).topMargin = DensityUtils.dp2px(sContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams)viewHolder.userHead.getLayoutParams()).topMargin = DensityUtils.dp2px(sContext, 0.0F);
        }

        // The avatar gets a 7dp top margin when the nickname shows and none when it is hidden.
        final QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        if (length > 0) {
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }

        boolean isListened = content.getListened();
        // The last argument is true for an unheard message, so the listener receives the unread
        // state and the unread icon.
        VoicePlayClickListener playClickListener = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.unreadIcon, this, !isListened);
        // Any listener from an earlier bind of this message is replaced by the new one.
        listeners.remove(message.getId()); // 移除旧监听
        listeners.put(message.getId(), playClickListener); // 添加新监听
        viewHolder.voiceLayout.setOnClickListener(playClickListener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.create(getStaticContext())
                        .setAlign(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .show(viewHolder.voiceLayout);

                return true;
            }
        });

        if (getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(sContext, R.drawable.voice_from_icon));
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animationDrawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        if (content.getListened()) {
            viewHolder.unreadIcon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadIcon.setVisibility(View.VISIBLE);
        }

        // Download status 0 or 3 starts a download and hides the spinner. Status 1 shows it, and
        // status 2 hides it. A finished download rebinds the row through notifyItemChanged.
        switch (content.getDownload_status()) {
            case 0:
            case 3:
                viewHolder.progressBar.setVisibility(View.GONE);
                downloadVoice(message, position);
                break;
            case 1:
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Holder for view type 19, the sent encounter card.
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
     * Holder for view type 18, the received encounter card.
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
     * Holder for view type 21, the sent greeting card.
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
            picLayout = (RelativeLayout) convertView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Holder for view type 20, the received greeting card.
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
     * Holder for view type 38. It builds its nested list once per holder with a divider and nested
     * scrolling off, so the list lays out inside the chat row.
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
            timestamp = (TextView) itemView.findViewById(R.id.tv_timestamp);
            topImage = (ImageView) itemView.findViewById(R.id.sdv_top);
            topInnerTitle = (TextView) itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = (TextView) itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getStaticContext()));
            adapter = new MixedItemAdapter(getStaticContext());
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getStaticContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getAdapter() {
            return adapter;
        }

    }

    /**
     * Holder for view type 37. It uses FullyLinearLayoutManager with nested scrolling off so the
     * setting list measures all its rows inside the chat row.
     */
    public class ServicePushViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;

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
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getStaticContext()));
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new TemplateItemAdapter(getStaticContext());
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Holder for view type 34, local classify rows with a send button.
     */
    public static class ClassifyHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
        public ImageView attachmentImage;
        public TextView contentText;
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
     * Holder for view type 32, sent classify cards.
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
     * Holder for view type 11. onBindViewHolder has no branch for it.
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
         * Fields of the holder for view type 10, sent files. onBindViewHolder has no branch for
         * it.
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
            gifLayout = (LinearLayout) convertView.findViewById(R.id.fl_gif);
            gifImage = (ImageView) convertView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * Holder for view type 8, sent videos.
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

            progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            percentage = (TextView) convertView.findViewById(R.id.percentage);
            statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
            ackText = (TextView) convertView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) convertView.findViewById(R.id.tv_delivered);
            coverImage = (ImageView) convertView.findViewById(R.id.sdv_cover);
        }
    }


    /**
     * Holder for view type 9, received videos.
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
     * Holder for view type 6, sent voice.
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
     * Holder for view type 7, received voice.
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
        /**
         * Fields of the holder for view type 4, sent locations.
         */
        public TextView time;
        public ImageView headImage;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;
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

    /**
     * Holder for view type 15, inflated from the received video call layout. It is not bound.
     */
    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView avatarView;

        public ReceiveTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder for view type 13, inflated from the received voice call layout. It is not bound.
     */
    public static class ReceiveTextPlainViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView avatarView;

        public ReceiveTextPlainViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Holder for view type 14, inflated from the sent video call layout. It is not bound.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView statusView;
        public ImageView avatarView;
        public TextView ackText;

        public SentTextViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
        }
    }

    //礼物
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields of the holder for view type 24, sent cards.
         */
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
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureView = itemView.findViewById(R.id.iv_send_Picture);
            giftNameText = itemView.findViewById(R.id.tv_gift_name);
            giftHotText = itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = itemView.findViewById(R.id.tv_gift_value);
            moreText = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    //礼物
    public static class ReceiveGiftViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields of the holder for view type 23, received cards with the optional buy button.
         */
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
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);

            pictureView = itemView.findViewById(R.id.iv_receive_Picture);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            giftNameText = itemView.findViewById(R.id.tv_gift_name);
            giftHotText = itemView.findViewById(R.id.tv_gift_hot);
            giftValueText = itemView.findViewById(R.id.tv_gift_value);
            detailText = itemView.findViewById(R.id.tv_detail);
            buyGiftText = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);
        }
    }

    /**
     * Holder for view type 12, inflated from the sent voice call layout. It is not bound.
     */
    public static class SentTextStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView contentText;
        public ImageView statusView;
        public ImageView avatarView;
        public TextView ackText;

        public SentTextStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Holder for view type 2, sent images.
     */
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
            messageLayout = itemView.findViewById(R.id.ll_sent_message);
            timeText = itemView.findViewById(R.id.tv_time);
            avatarView = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            pictureView = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentText = itemView.findViewById(R.id.percentage);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Holder for view type 26, sent red packets. The bind tints pictureLayout.
     */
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
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            messageText = itemView.findViewById(R.id.tv_msg);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for view type 25, received red packets. The bind tints packetView.
     */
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
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            messageText = itemView.findViewById(R.id.tv_msg);
            packetView = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);

        }
    }

    /**
     * Holder for view type 29, sent shares.
     */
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
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            shareTitleText = itemView.findViewById(R.id.tv_share_title);
            shareContentText = itemView.findViewById(R.id.tv_share_content);
            shareImageView = itemView.findViewById(R.id.smv_image);
        }
    }

    //群聊发送
    public static class GroupSentMessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields of the holder for view type 31, sent share cards.
         */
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

        public GroupSentMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tv_msg);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            statusView = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            //群聊
            pictureLayout = itemView.findViewById(R.id.row_sent_pic);
            userAvatarView = itemView.findViewById(R.id.smv_avatar);
            userNameText = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Holder for view types 0 and 35, received text with an optional quote block.
     */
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
            timeText = itemView.findViewById(R.id.timestamp);
            avatarView = itemView.findViewById(R.id.iv_userhead);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            pictureLayout = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Holder for view type 1, sent text with a fail icon and an optional quote block.
     */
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
            timeText = itemView.findViewById(R.id.tv_time);
            avatarView = itemView.findViewById(R.id.sdv_head);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            failView = itemView.findViewById(R.id.imv_send_fail);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Static accessor the avatar click listener uses to read serviceId.
     */
    public static int getServiceId(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.serviceId;
    }

    /** Forwards a message: picks the contacts to send it to. */
    public class ForwardMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final QfMessage message;

        public ForwardMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public String getText() {
            return "转发";
        }

        @Override
        public View.OnClickListener getClickListener() {
            // Closes any text selection first, then opens the contact selector with mode "forward"
            // and 0.
            return v -> {
                closeInputMenu();
                com.pelmevex.app164890.util.AppNavigator.openContactSelector(getStaticContext(), "forward", 0);
            };
        }
    }
}
