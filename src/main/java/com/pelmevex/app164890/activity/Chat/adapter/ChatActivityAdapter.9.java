package com.pelmevex.app164890.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import db.ChatDbManager;
import timeformat.TimeFormatUtils;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Pai.VideoPlayActivity;
import com.pelmevex.app164890.wedgit.MaxWidthRecyclerView;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyListener;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import filesize.FileSizeUtils;
import pathutil.PathUtils;

/**
 * RecyclerView adapter for one chat screen. It binds sent and received video and voice rows, and
 * attaches long-click menus whose items act on the bound QfMessage.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String chatId;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public final ClipboardManager clipboardManager;
    public final Handler handler;
    public boolean isGroupChat;
    public final QfConversation conversation;
    public final ChatMessageManager.ImCoreDataCallback dataCallback;
    public final float bubbleMinWidth;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int GROUP_HINT = 22;
    public static final int DEFAULT_STATE = 0;
    public final float minBubbleWidth;
    public final String nickname;
    public final String chatId2;
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();
    public final String avatarUrl2;
    public final String avatarUrl;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public static final int MESSAGE_TYPE_33 = 33;
    public static final int LOCAL_CLASSIFY_INFO = 34;
    public static final int MESSAGE_TYPE_35 = 35;
    public static final int MESSAGE_TYPE_36 = 36;
    public static final int MESSAGE_TYPE_41 = 41;
    public String chatId3;
    public final String userId;
    /**
     * Both statics are shared by every adapter instance, not owned by one screen.
     */
    public static Context appContext;
    public static List<FreeCopyListener> copyItems = new ArrayList<FreeCopyListener>();

    /**
     * Copy entry. It holds no content; what gets copied is decided by copyTextToClipboard from
     * adapter state.
     */
    public class CopyMenuItem implements ChatLongClickPopupWindow.MenuItem {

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
                   ChatActivityAdapter.copyTextToClipboard(ChatActivityAdapter.this);
                }
            };
        }
    }

    /**
     * Save entry for images; the string given at construction is passed to saveImage on click.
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
                    ChatActivityAdapter.saveImage(ChatActivityAdapter.this, SaveImageMenuItem.this.content);
                }
            };
        }
    }

    /**
     * Add-to-emoji entry; the string given at construction is passed to addToEmoji on click.
     */
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {

        public final String content;

        public AddEmojiMenuItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.addToEmoji(ChatActivityAdapter.this, AddEmojiMenuItem.this.content);
                }
            };
        }
    }

    /**
     * Save entry for a video message; the file is named when clicked, not when the menu is built.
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
                   // The message must carry video content. Any other content type throws
                   // ClassCastException when the item is clicked.
                   QfVideoMessageContent content1 = (QfVideoMessageContent) message.getContentObject();
                   String url = content1.getUrl();
                    // The current time in milliseconds makes the file name, so two saves at least
                    // one millisecond apart never share a name.
                    String name = "qf_im_video_" + System.currentTimeMillis();
                    ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, url, name);
                }
            };
        }
    }

    /**
     * Recall entry, offered only in the menus of sent messages.
     */
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {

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
                public void onClick(View v) {
                    // With no conversation the click does nothing. Type 1 goes to the group recall
                    // call, and every other type goes to the one-to-one recall.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ChatMessageManager.INSTANCE.recallGroupMessage(message);
                        } else {
                            ChatMessageManager.INSTANCE.recallMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * Delete entry. A null message skips the removal but still posts the handler messages.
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
                            // The in-memory list is changed before the database delete, so the row
                            // leaves the conversation even if the delete then throws.
                            ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(message);
                            ChatDbManager.INSTANCE.deleteMessage(message);
                        }
                        // These two posts only happen when nothing above throws. An exception from
                        // the list removal or the database delete skips both and is only printed.
                        // arg1 is computed after the removal; with no items left it is -1.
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
     * Quote entry; it forwards the message to the message listener.
     */
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {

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
                public void onClick(View v) {
                    // The input menu is closed before the listener is told, and the listener call
                    // is skipped when none is set.
                    closeInputMenu();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onMessageAction(message);
                    }
                }
            };
        }
    }

    /**
     * Loaded once per adapter from the application context. It serves as the error, fallback and
     * placeholder image for video covers.
     */
    public final Drawable placeholderDrawable = AppContextHolder.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public Custom2btnDialog confirmDialog;
    public ProgressDialog progressDialog;
    public TextListener textListener;
    /**
     * Alpha 0, fully transparent.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public interface MessageActionListener {
        void onMessageAction(QfMessage message);
    }

    public class ImageSize {
        public float width;
        public float height;
    }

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

        /**
         * Field initializers run right after super(itemView), so keywordList is already looked up
         * by the time the constructor body sets its layout manager and adapter. Each holder gets
         * its own nested manager and adapter once, at creation.
         */
        public KeyWordViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutManager = new LinearLayoutManager(getAppContext());
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(getAppContext());
            keywordList.setAdapter(keywordAdapter);
        }
    }

    public interface ChatMessageListener{
        void onTextAction(String key, String value);
    }

    public static class HintViewHolder extends BaseView {
        public TextView title;
        public TextView content;

        public HintViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_hint_title);
            content = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    public static class TipsViewHolder extends BaseView {
        public TextView tipsText;

        public TipsViewHolder(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Clicking does nothing. The span keeps the link colour and only drops the underline.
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

    public class RecallViewHolder extends BaseView{

        public TextView time;
        public TextView recallText;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

    /* 发送视频消息 */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVideoViewHolder viewHolder = (SentVideoViewHolder) holder;

        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.headImage);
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

        ImageLoader.INSTANCE.load(viewHolder.coverImage, coverImagePath,
                ImageOptions.BUILDER.error(placeholderDrawable)
                        .fallback(placeholderDrawable)
                        .cornerRadius(3)
                        .build());

        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoPath;
                String coverUrl;

                // Playback uses the local file and local cover whenever they are set, and
                // otherwise the remote URL and cover. The choice uses values captured at bind
                // time.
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

        if (length > 0) {
            // The float length is truncated, not rounded, before formatting: 12.9 becomes 12. Zero
            // or negative lengths write nothing.
            String time = TimeFormatUtils.formatDuration((int) length);
            viewHolder.lengthText.setText(time);
        }

        if (size > 0) {
            String sizeStr = FileSizeUtils.formatSize(size);
            viewHolder.sizeText.setText(sizeStr);
        }

        // Sent video menu: quote, delete, recall.
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .showAt(viewHolder.contentImage);
                return true;
            }
        });

        // The generic sending state is applied before the upload listener, so the listener only
        // sees later changes.
        bindSendingStatus(position, viewHolder.progressBar, viewHolder.statusIcon);

        // While status is 1 the percentage starts at 0% on every bind. The callbacks can arrive
        // off the main thread, so each one hops through runOnUiThread before touching views.
        if (message.getSend_status() == 1) { // 上传中
            viewHolder.percentage.setVisibility(View.VISIBLE);
            viewHolder.percentage.setText("0%");


            message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                // On failure the spinner and percentage are hidden and the status icon is shown.
                // The progress value passed in is ignored.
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
        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        bindNickname(message, viewHolder.receiveName);

        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Type 1 is used for received rows and type 2 for sent ones, across both video and
                // voice.
                ChatLongClickPopupWindow.with(getAppContext())
                        .setType(1)
                        .addItem(new SaveVideoMenuItem(message))
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .showAt(viewHolder.contentImage);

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

        // Received videos always use the remote cover and URL; the local fields are never
        // consulted for display or playback.
        Uri coverImagePath = Uri.parse(cover);

        ImageLoader.INSTANCE.load(viewHolder.coverImage, coverImagePath,
                ImageOptions.BUILDER.placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .cornerRadius(3)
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

                // The open hook runs before the player starts, so it still runs if startActivity
                // throws.
                ChatActivityAdapter.onReceivedVideoOpened(ChatActivityAdapter.this, message);
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }


    /**
     * Binds a sent voice message, including its playing animation and send status.
     */
    public final void bindSentVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;

        bindTimestamp(viewHolder.time, position);
        bindSelfAvatar(viewHolder.headImage);
        bindQuoteText(viewHolder.ackText, viewHolder.deliveredText, message);

        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        if (length > 0) {
            // A 5 becomes the label 5" (a number followed by a double quote).
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the bubble keeps its position
            // when there is no length.
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }

        // Bubble width follows the voice length.
        setLocationWidth(length, viewHolder.voiceLayout);

        VoicePlayClickListener listener = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.statusIcon, this, false);
        // One click listener per message id. A later bind of the same id replaces the earlier
        // entry.
        listeners.put(message.getId(), listener);
        viewHolder.voiceLayout.setOnClickListener(listener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(getAppContext())
                        .setType(2)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .addItem(new RecallMenuItem(message))
                        .showAt(viewHolder.voiceLayout);

                return true;
            }
        });

        // Only the message whose id equals the playing id animates. Every other row shows the
        // static frame, which resets recycled rows.
        if (getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_to_icon));
            // The cast needs voice_to_icon to be an animation-list drawable; any other drawable
            // type throws ClassCastException here.
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animationDrawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }

        bindSendingStatus(position, viewHolder.progressBar, viewHolder.statusIcon);

        // Error, progress and success all just trigger refreshSendStatus. The voice row has no
        // percentage text of its own.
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
     * Binds a received voice message, its unread dot and its download state.
     */
    public final void bindReceivedVoice(RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        final ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;

        if(!voiceHolders.containsValue(message.getId())) voiceHolders.put(message.getId(), viewHolder);

        bindTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.avatarView);
        bindNickname(message, viewHolder.nameText);

        // 根据是否有昵称调整头像位置
        if (viewHolder.nameText.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams)viewHolder.avatarView.getLayoutParams()).topMargin = DensityUtils.dp2px(appContext, 7.0F);
        } else {
            ((RelativeLayout.LayoutParams)viewHolder.avatarView.getLayoutParams()).topMargin = DensityUtils.dp2px(appContext, 0.0F);
        }

        final QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        int length = content.getLength();

        if (length > 0) {
            viewHolder.lengthText.setText(length + "\"");
            viewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lengthText.setVisibility(View.INVISIBLE);
        }

        boolean isListened = content.getListened();
        // The last argument is true only for unheard messages, and the unread dot is handed to the
        // listener.
        VoicePlayClickListener playClickListener = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.unreadLayout, this, !isListened);
        listeners.remove(message.getId()); // 移除旧监听
        listeners.put(message.getId(), playClickListener); // 添加新监听
        viewHolder.voiceLayout.setOnClickListener(playClickListener);
        viewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(getAppContext())
                        .setType(1)
                        .addItem(new QuoteMenuItem(message))
                        .addItem(new DeleteMenuItem(message))
                        .showAt(viewHolder.voiceLayout);

                return true;
            }
        });

        if (getPlayingMessageId() != null && getPlayingMessageId().equals(message.getId())) {
            viewHolder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.voice_from_icon));
            // Same rule as the sent side: voice_from_icon must be an animation-list drawable for
            // this cast.
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.voiceIcon.getDrawable();
            animationDrawable.start();
        } else {
            viewHolder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // The unread dot stays INVISIBLE rather than GONE once heard, so the row width does not
        // change.
        if (content.getListened()) {
            viewHolder.unreadLayout.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unreadLayout.setVisibility(View.VISIBLE);
        }

        // Status 0 and 3 start a download while binding. 1 shows the download icon, and 2 hides
        // it. Any other value leaves downloadIcon at whatever visibility the recycled view last
        // had.
        switch (content.getDownload_status()) {
            case 0:
            case 3:
                viewHolder.downloadIcon.setVisibility(View.GONE);
                downloadVoice(message, position);
                break;
            case 1:
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.downloadIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both maps are keyed by message id and filled during binding.
     */
    public Map<String, VoicePlayClickListener> listeners = new HashMap<String, VoicePlayClickListener>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
}
