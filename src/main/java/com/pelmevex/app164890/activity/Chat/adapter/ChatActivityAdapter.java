package com.pelmevex.app164890.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b8.ChatDbManager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.util.VideoSaver;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyListener;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.video.VideoUtils;

import g8.ImageSendListener;
import g8.ImageSender;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import na.DownloadListener2;
import na.DownloadManager;

import ja.ProgressDialogs;

import config.AppConfig;

import xl.NonNull2;

import okhttp3.Call;

/**
 * Adapter for one chat screen. The views read its state through the static accessors below.
 * Message list changes take effect only once uiHandler gets a what=0 refresh.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface MessageActionListener {
        void onMessageAction(QfMessage message);
    }

    public interface ChatMessageListener {
        void onTextAction(String text, String userId);
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    public interface TextListener {
        void onTextReady(String text);
    }

    public static final int MESSAGE_TYPE_37 = 37;
    public static final int MESSAGE_TYPE_38 = 38;
    public static final int MESSAGE_TYPE_39 = 39;
    public static final int MESSAGE_TYPE_40 = 40;
    public static final int MESSAGE_TYPE_41 = 41;
    public static final int MESSAGE_TYPE_42 = 42;
    public static final int MESSAGE_TYPE_0_ALT = 0;
    public static final int MESSAGE_TYPE_1_ALT = 1;
    public static final int MESSAGE_TYPE_2_ALT = 2;
    /**
     * Static, so it holds the context of the most recently constructed adapter. Toasts and dialogs
     * from any instance use it.
     */
    public static Context sContext;
    public static final String TAG = "ChatActivityAdapter";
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
     * Static and shared by every adapter instance. closeInputMenu notifies every listener in it,
     * and clearFreeCopyListeners empties it for all instances.
     */
    public static List<FreeCopyListener> freeCopyListeners = new ArrayList<>();
    public MessageActionListener messageActionListener;
    public ChatMessageListener actionListener;
    public Custom2btnDialog confirmDialog;
    public String currentText;
    public ProgressDialog progressDialog;
    public String playingMessageId;
    public List<QfMessage> unlistenedVoiceMessages;
    public TextListener textListener;
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> messageIds = new ArrayList<>();
    public final List<String> imageUrls = new ArrayList<>();
    /**
     * -1 means no position has been set yet.
     */
    public int currentPosition = -1;
    public boolean isVoicePlaying = false;
    public VoicePlayClickListener currentPlayer = null;
    public Map<String, VoicePlayClickListener> listeners = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messageList = new ArrayList<>();
    public final Drawable placeholderDrawable = AppContextHolder.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    /**
     * Handler codes: 0 rebuilds the list from the conversation, 1 scrolls to the last item, and 2
     * scrolls to the position in arg1. Any other code does nothing.
     */
    public Handler uiHandler = new Handler() {

        // Rebuilds the derived indexes from scratch on each refresh. imageUrls must follow message
        // order, because each message stores its own index into it.
        public final void refreshMessages() {
            try {
                ChatActivityAdapter.this.messageIds.clear();
                ChatActivityAdapter.this.imageUrls.clear();
                ChatActivityAdapter.this.unlistenedVoiceMessages = new ArrayList<>();
                if (ChatActivityAdapter.this.conversation != null) {
                    // From here on messageList is the conversation's own list. Later insertions,
                    // such as the meet tip, and removals by position act on the same list the
                    // conversation holds.
                    ChatActivityAdapter.this.messageList = ChatActivityAdapter.this.conversation.getMessageList();
                    ChatActivityAdapter chatActivityAdapter = ChatActivityAdapter.this;
                    // Sorting must come before addMeetTips. Otherwise the tip's index would be
                    // taken against the unsorted order.
                    chatActivityAdapter.sortMessages(chatActivityAdapter.messageList);
                    // Skips marking messages read once the activity has been destroyed.
                    if (!ChatActivityAdapter.this.activity.isDestroyed()) {
                        ChatActivityAdapter.this.conversation.markAllMessageRead(ChatDbManager.instance.getLoginUserId());
                    }
                }
                ChatActivityAdapter chatActivityAdapter2 = ChatActivityAdapter.this;
                chatActivityAdapter2.addMeetTips(chatActivityAdapter2.messageList);
                for (QfMessage qfMessage : ChatActivityAdapter.this.messageList) {
                    if (qfMessage.getType() == 2) {
                        QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) qfMessage.getContentObject();
                        // Direction 0, or direction 1 with send status 2, uses the remote URL.
                        // Every other image uses its local path.
                        if (qfMessage.getDirect() == 0 || (qfMessage.getDirect() == 1 && qfMessage.getSend_status() == 2)) {
                            ChatActivityAdapter.this.imageUrls.add(qfImageMessageContent.getUrl());
                        } else {
                            ChatActivityAdapter.this.imageUrls.add(qfImageMessageContent.getLocal_path());
                        }
                        // Example: with images as the 1st and 4th messages, they get positions 0
                        // and 1.
                        qfMessage.setImagePosition(ChatActivityAdapter.this.imageUrls.size() - 1);
                    }
                    if (qfMessage.getType() == 1) {
                        if (qfMessage.containsKey("showType") && qfMessage.getIntExt("showType") == 200) {
                            String stringExt = qfMessage.getStringExt("showData");
                            ServicePushImageEntity servicePushImageEntity = JSON.parseObject(stringExt, ServicePushImageEntity.class);
                            ChatActivityAdapter.this.imageUrls.add(servicePushImageEntity.getIcon());
                        }
                        // Set even when no URL was added, so it takes the index of the last image
                        // so far. It is -1 if there is none yet.
                        qfMessage.setImagePosition(ChatActivityAdapter.this.imageUrls.size() - 1);
                    }
                    // Only direction-0 voice messages whose content is not marked listened are
                    // collected. The list is replaced on every refresh.
                    if (qfMessage.getType() == 3 && qfMessage.getDirect() == 0 && !((QfVoiceMessageContent) qfMessage.getContentObject()).getListened()) {
                        ChatActivityAdapter.this.unlistenedVoiceMessages.add(qfMessage);
                    }
                }
                // Any exception while rebuilding is printed and the list is left partly rebuilt.
                ChatActivityAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                if (msg.what == 1) {
                    try {
                        if (ChatActivityAdapter.this.activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) ChatActivityAdapter.this.activity).getListView();
                            if (ChatActivityAdapter.this.messageList.size() > 0) {
                                // Scrolls with offset 0 so the last item is aligned to the top
                                // edge of its position. It is skipped on an empty list.
                                layoutManager.scrollToPositionWithOffset(ChatActivityAdapter.this.messageList.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (msg.what == 2) {
                    try {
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
            refreshMessages();
        }
    };
    public String copyText = "";
    public final LayoutInflater mInflater;
    public final AppCompatActivity activity;
    public final String chatId;
    public final String userId;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final Handler handler;
    public final String nickname;
    public final String chatTitle;
    public final QfConversation conversation;
    public boolean isGroupChat;
    public final ChatMessageManager.ImCoreDataCallback dataCallback;
    public final ClipboardManager clipboardManager;
    public final float baseSize;
    public final float maxWideWidth;
    public final float maxTallHeight;
    public final float minWideHeight;
    public final float minTallWidth;
    public int countSize;

    /**
     * Sizes derived from a 145dp base: wide max width 158.6dp, tall max height 181.25dp, wide min
     * height 63.4dp, tall min width 72.5dp.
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
        this.conversation = ChatCore.instance.getOrCreateConversation(chatId, chatType);
        this.isGroupChat = isGroupChat;
        if (this.conversation != null) {
            // The read-marking is guarded against a null conversation, but the getMessageList call
            // below is not.
            this.conversation.markAllMessageRead(ChatDbManager.instance.getLoginUserId());
        }
        this.dataCallback = dataCallback;
        this.clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        this.baseSize = DensityUtils.dp2px(context, 145.0f);
        this.maxWideWidth = 1.094f * this.baseSize;
        this.maxTallHeight = this.baseSize * 1.25f;
        this.minWideHeight = this.maxWideWidth / 2.5f;
        this.minTallWidth = this.maxTallHeight / 2.5f;
        List<QfMessage> arrayList = this.conversation.getMessageList();
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            this.countSize = 0;
        } else {
            // countSize is fixed here, as the number of messages present when the chat opened.
            // addMeetTips always inserts the tip at this index.
            this.countSize = arrayList.size();
        }
        // Applied to the conversation's list. messageList stays empty until the first what=0
        // refresh.
        addMeetTips(arrayList);
    }

    /**
     * The static invoke and get helpers below let the holder and listener classes reach
     * private-style members of an adapter instance.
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

    public static void setMessages(ChatActivityAdapter chatActivityAdapter, List list) {
        chatActivityAdapter.messageList = list;
    }

    public static void setCopyText(ChatActivityAdapter chatActivityAdapter, String text) {
        chatActivityAdapter.copyText = text;
    }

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

    public void clearFreeCopyListeners() {
        if (!freeCopyListeners.isEmpty()) {
            freeCopyListeners.clear();
        }
    }

    public final void copyText() {
        ClipboardManager clipboard = this.clipboardManager;
        if (clipboard != null) {
            // The concatenation always passes a String to the clipboard.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, "" + copyText));
            Toast.makeText(sContext, "内容已复制", Toast.LENGTH_SHORT).show();
        }
        // The copy menu is closed even when no clipboard service was available.
        closeInputMenu();
    }

    /**
     * position must be an index into the conversation's list, which after a refresh is also the
     * adapter list, meet tip included. A null message still refreshes and scrolls.
     */
    public final void deleteMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                this.conversation.getMessageList().remove(position);
                ChatDbManager.instance.delete(message);
            }
            // Queued in order: the refresh (0) runs before the scroll (2). Because the item count
            // is read now, before the refresh, arg1 is based on the pre-delete count.
            uiHandler.sendEmptyMessage(0);
            Message m = uiHandler.obtainMessage(2);
            m.arg1 = getItemCount() - 1;
            uiHandler.sendMessage(m);
            closeInputMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves to VIDEO_PATH/<name>.mp4. If that file already exists, success is reported and nothing
     * is downloaded.
     */
    public final void downloadVideo(String url, String name) {
        String path = AppConfig.VIDEO_PATH + name + ".mp4";
        File file = new File(path);
        if (file.exists()) {
            Toast.makeText(sContext, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // Created once and reused across downloads. Progress style 0 is the spinner style.
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogs.create(sContext);
            this.progressDialog.setProgressStyle(0);
        }
        this.progressDialog.setMessage("正在下载中0%");
        DownloadManager.getInstance().download(url, new DownloadListener2() {
            @Override
            public void onDownloadFailure(String errorMessage) {
                // Download callbacks may arrive off the main thread, so every UI update is posted
                // to the activity's UI thread.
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
                        // Does not show the dialog once the activity is finishing.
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
                        // Float division, so a zero total does not throw. Example: 512 of 2048
                        // bytes gives "25%".
                        ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).setMessage("正在下载中" + ((int) ((downloaded * 1.0f) / total * 100.0f)) + "%");
                    }
                });
            }
        });
    }

    /**
     * Only success has an effect, which is to redraw the item at position. Failure and progress
     * are ignored.
     */
    public final void downloadVoice(QfMessage qfMessage, final int position) {
        ImageSender.instance.send(qfMessage, new ImageSendListener() {
            @Override
            public void onFailure(@NonNull2 String error) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(@NonNull2 String result) {
                ChatActivityAdapter.this.notifyItemChanged(position);
            }
        });
    }

    public QfMessage getFirstMessage() {
        // Throws on an empty list.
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
        // Mutates and returns the passed object. A zero side is first replaced by the base size.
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
        // Example with the 145dp base: 400x300 has ratio 1.33, so it becomes 145 x 108.75dp.
        // 1000x200 has ratio 5, so it becomes 158.6dp wide with height 31.7dp raised to 63.4dp.
        if (width > height) {
            float ratio = width / height;
            if (ratio <= 2.0f) {
                newWidth = this.baseSize;
                newHeight = newWidth / ratio;
            } else {
                newWidth = this.maxWideWidth;
                newHeight = newWidth / ratio;
                if (newHeight < this.minWideHeight) {
                    newHeight = this.minWideHeight;
                }
            }
        } else {
            // Square images land here with ratio 1 and become 145 x 145dp. A wide ratio of exactly
            // 2 stays at the base width, but a tall ratio of exactly 2 takes the max-height
            // branch.
            float ratio = height / width;
            if (ratio < 2.0f) {
                newHeight = this.baseSize;
                newWidth = newHeight / ratio;
            } else {
                // Example: 200x1000 has ratio 5, so height is 181.25dp and width is 36.25dp,
                // raised to 72.5dp.
                newHeight = this.maxTallHeight;
                newWidth = newHeight / ratio;
                if (newWidth < this.minTallWidth) {
                    newWidth = this.minTallWidth;
                }
            }
        }
        imageSize.height = newHeight;
        imageSize.width = newWidth;
        return imageSize;
    }

    public VoicePlayClickListener getCurrentPlayer() {
        return this.currentPlayer;
    }

    /**
     * Locks both the adapter and the list so the tip is not inserted while another thread changes
     * the same list. Non-group chats get no tip.
     */
    public final synchronized void addMeetTips(List<QfMessage> list) {
        synchronized (list) {
            try {
                if (isGroupChat) {
                    QfMessage qfMessage = new QfMessage();
                    qfMessage.putExt("meet_tips", "tips");
                    // Removing an existing tip first keeps repeated refreshes from stacking tips.
                    // The match goes through QfMessage equality.
                    if (list.contains(qfMessage)) {
                        list.remove(qfMessage);
                    }
                    // Throws IndexOutOfBounds when the list has become shorter than countSize, for
                    // example after deletions. The exception is caught below, so the tip is then
                    // left out.
                    list.add(countSize, qfMessage);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    public void closeInputMenu() {
        try {
            // Notifies every shared listener to close its copy menu. Exceptions from a listener
            // are caught and printed.
            if (!freeCopyListeners.isEmpty() && freeCopyListeners.size() > 0) {
                for (FreeCopyListener freeCopyListener : freeCopyListeners) {
                    freeCopyListener.onFreeCopyChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindQuoteText(@Nullable TextView tvSendTime, @Nullable TextView tvSendState, QfMessage qfMessage) {
        updateReadStatus(tvSendTime, tvSendState, qfMessage);
    }

    public final void bindNickname(QfMessage qfMessage, TextView textView) {
        // Chat type 1 hides the nickname. A null message leaves the view as it was.
        if (qfMessage != null && qfMessage.getChat_type() == 1) {
            textView.setVisibility(View.GONE);
        } else if (qfMessage != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(qfMessage.getStringExt("from_nickname"));
        }
    }
}
