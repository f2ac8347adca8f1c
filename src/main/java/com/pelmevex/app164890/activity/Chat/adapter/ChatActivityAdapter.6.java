package com.pelmevex.app164890.activity.Chat.adapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;
import api.ExpressionApi;
import callback.ApiCallback;
import location.AddressResultCallback;
import media.VideoPlayerHolder;
import network.ApiManager;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.activity.Pai.VideoPlayActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app164890.util.SmileUtils;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.util.MessageTextUtils;
import com.pelmevex.app164890.wedgit.dialog.DisplayTextDialog;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.util.ImageSaveUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;
import com.wangjing.utilslibrary.LogUtil;

import transfer.ImageSendListener;
import transfer.ImageSender;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Custom2btnDialog confirmDialog;

    public static Context appContext;
    /**
     * View-type ids are compared as plain ints, so each must stay distinct from the others. 22 is
     * taken by the group hint.
     */
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_20 = 20;
    public static final int MESSAGE_TYPE_21 = 21;
    public static final int GROUP_HINT = 22;
    public static final int MESSAGE_TYPE_23 = 23;

    public static final int MESSAGE_TYPE_31 = 31;
    public final LayoutInflater inflater;

    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatId2;
    public final String nickname;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String chatTitle;
    public final float baseSize;
    public boolean isGroupChat;

    public final Handler handler;
    /**
     * Hashtable synchronizes each single call, but check-then-act sequences on it still need
     * outside locking.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    /**
     * The placeholder drawable is loaded once, from the application context, when the adapter is
     * built.
     */
    public final Drawable placeholderDrawable = com.wangjing.utilslibrary.AppContextHolder.getContext()
            .getDrawable(R.drawable.corner_3_c3c3c3);

    public final ClipboardManager clipboardManager;

    //添加到表情菜单
    public class AddEmojiMenuItem implements ChatLongClickPopupWindow.MenuItem {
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
            // Collection goes through accessCollectExpression with the expression string held by
            // this item.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accessCollectExpression(ChatActivityAdapter.this, expression);
                }
            };
        }
    }

    //保存图片菜单
    public class SaveImageMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final String content;

        public SaveImageMenuItem(String content) {
            this.content = content;
        }

        @Override
        public @NonNull String getText() {
            return "保存";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            // Saving uses the string given at construction, which showMessageMenu fills with the
            // expression.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accessSaveImage(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    //引用菜单
    public class QuoteMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public QuoteMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "引用";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            // The input menu is closed before the listener is told. With no message listener set,
            // quoting only closes the menu.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeInputMenu();
                    if (getMessageListener(ChatActivityAdapter.this) != null) {
                        getMessageListener(ChatActivityAdapter.this).onMessageAction(message);
                    }
                }
            };
        }
    }

    //撤回菜单
    public class RecallMenuItem implements ChatLongClickPopupWindow.MenuItem {
        public final QfMessage message;

        public RecallMenuItem(QfMessage message) {
            this.message = message;
        }

        @Override
        public @NonNull String getText() {
            return "撤回";
        }

        @Override
        public @NonNull View.OnClickListener getClickListener() {
            // Conversation type 1 recalls as a private message and every other type as a group
            // message. With no conversation, nothing is recalled.
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getConversation(ChatActivityAdapter.this)!=null){
                        if(getConversation(ChatActivityAdapter.this).getType()==1){
                            ChatMessageManager.INSTANCE.recallPrivateMessage(message);
                        }else{
                            ChatMessageManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    /**
     * No menu appears until the collection state comes back. A null payload, a non-success return
     * or a failed request leaves the long press with no menu at all.
     */
    public final void showMessageMenu(View view, String expression, QfMessage message) {
        ApiManager.getInstance().create(ExpressionApi.class).getCollectionState(expression).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {
            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> data) {
                List<String> menuItemStrings = new ArrayList<>();
                if (data.getData() != null) {
                    //未收藏
                    if (data.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.create(getContext12()).setType(1)
                                .addItem(new AddEmojiMenuItem(expression)).addItem(new QuoteMenuItem(message))
                                .addItem(new SaveImageMenuItem(expression)).addItem(new CopyMenuItem(message)).show(view);
                    } else {//已收藏
                        ChatLongClickPopupWindow.create(getContext12()).setType(1)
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
     * View holder for hint rows. bindSensitiveHint fills its title and content.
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
        // Every failure in this method, including a holder of the wrong class, is swallowed by the
        // outer catch. The row is then left with whatever was bound before the failure.
        try {
            SentPacketViewHolder realHolder = (SentPacketViewHolder) holder;

            bindTimeText(realHolder.timeText, position);
            bindAvatar(realHolder.avatarView);
            bindSendStatus(position, realHolder.progressBar, realHolder.statusView);


            // Defaults used when the ext holds no values: an empty message and status 0, which
            // falls to the "查看红包" branch with the full-colour tint.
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
            // Statuses 2, 3 and 4 (claimed, all taken, expired) share the faded _40 tint and
            // differ only in text. Any other value, 0 included, shows the active look.
            switch (redPacketStatus) {
                case 2: {
                    realHolder.statusText.setText("已领取");
                    //已领取
                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                }
                case 3: {
                    realHolder.statusText.setText("红包已领完");
                    //红包已领完
                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                }
                case 4: {
                    //已失效
                    realHolder.statusText.setText("红包已失效");

                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                }
                default: {
                    realHolder.statusText.setText("查看红包");

                    realHolder.pictureLayout.setBackgroundTintList(ColorStateList.valueOf(
                            appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
                }
            }
            realHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRedPacketClick(ChatActivityAdapter.this, message);
                }
            });
            // Returning true consumes the long press, so the click listener above does not also
            // fire.
            realHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.create(getContext12()).setType(2)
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
     * One dialog is created lazily and reused. Both button listeners are replaced on every call,
     * so OK always resends the message and position from the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(appContext);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the resend starts.
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(ChatActivityAdapter.this, message, position);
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
     * Rows are recycled, so both branches must run. A row without "reference_message" hides the
     * quote box that a previous binding may have left visible.
     */
    public final void bindReference(ViewGroup root, QfMessage message) {
        if (message.containsKey("reference_message")) {
            String referenceData = message.getStringExt("reference_message");
            QfMessage reference = JSON.parseObject(referenceData, QfMessage.class);
            root.setVisibility(View.VISIBLE);
            TextView referenceText = root.findViewById(R.id.tv_reference);
            // The quote line reads as sender nickname, a full-width colon, then the message text.
            // For example, nickname "A" and text "hi" gives "A：hi".
            String referenceContent = reference.getStringExt("from_nickname") + "：";
            referenceContent = referenceContent + MessageTextUtils.getMessageText(reference);
            referenceText.setText(SmileUtils.getSmiledText(appContext, referenceContent, referenceText, R.color.color_15bfff));
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 2, 4 and 5 cast the content object to image, video and location
                    // content. Any type not listed here makes the tap do nothing.
                    switch (reference.getType()) {
                        case 1:
                            // Type 1 references are checked in a fixed order: classify_info, then
                            // shareInfo. Only when neither key exists is the plain content shown
                            // in a text dialog.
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
                                            ChannelJumpUtils.jump(getContext12(), shareURL, false);
                                        }
                                    } catch (JSONException e) {
                                        // JSON errors while reading the share fields surface as
                                        // unchecked exceptions from the click handler.
                                        throw new RuntimeException(e);
                                    }
                                }
                            } else if (reference.containsKey("shareInfo")) {
                                com.alibaba.fastjson.JSONObject jsonContent = reference.getFastJsonObjectExt("shareInfo");
                                // Share type 5 jumps straight to shareDirect. Every other share
                                // type prefers shareDirect and falls back to shareURL when it is
                                // empty. For example, shareDirect "" and shareURL "x" jumps to
                                // "x".
                                int shareType = jsonContent.getInteger("shareType");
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
                                                    ChannelJumpUtils.jump(getContext12(), shareURL.equals("") ? linkURL : shareURL, false);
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
                                            ChannelJumpUtils.jump(getContext12(), shareURL, false);

                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }

                            } else {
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
                            // The preview list holds just the quoted image and opens at index 0.
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext12(), photoPreviewEntities, 0, true);
                            break;
                        case 3:
                            // If a voice listener is already registered under the quoted message's
                            // id, it is reused and flagged as a reference playback. Otherwise the
                            // audio is downloaded and played by a one-off player.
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
                                        // Any video playback is stopped first so the two sources
                                        // do not sound at once.
                                        VideoPlayerHolder.INSTANCE.stopPlaying(com.wangjing.utilslibrary.AppContextHolder.getContext());
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            mediaPlayer.setDataSource(imagePath);
                                            // prepare() is synchronous, so this blocks the
                                            // callback's thread until the player is ready. The
                                            // player is released only on completion.
                                            mediaPlayer.prepare();

                                            mediaPlayer.start();

                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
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
                            // The video opens without the long-click dialog and with no_loop set
                            // to false.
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
                            // The location opens in the map with latitude passed before longitude,
                            // both turned into text. A lat of 30.5 becomes "30.5". The address
                            // result callback is ignored.
                            MapLauncher.openMap(getContext12(), lat + "", lng + "", address, true, "聊天发送位置信息", new AddressResultCallback<MapAddressResultData>() {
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

    /**
     * Sorts in place, oldest first by send time. Collections.sort is stable, so messages with
     * equal send times keep their current relative order.
     */
    public void sortMessages(List<QfMessage> messageList) {
        Collections.sort(messageList, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage a, QfMessage b) {
                // Explicit comparisons stand in for subtracting the two times, which could
                // overflow when squeezed into an int result.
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
     * Voice click listeners keyed by message id. bindReference looks a quoted voice message up
     * here to replay it through its existing listener.
     */
    public Map<String, VoicePlayClickListener> listeners = new HashMap<>();

    /**
     * The "" + prefix turns a null avatarUrl2 into the text "null" instead of handing null to
     * Uri.parse. Tapping the avatar opens PersonHomeActivity for UserManager's current uid,
     * whatever row this is.
     */
    public final void bindAvatar(ImageView avatarView) {
        AvatarLoadUtil.INSTANCE.loadAvatar(avatarView, Uri.parse("" + avatarUrl2));
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext12(), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                getContext12().startActivity(intent);
            }
        });
    }


    /**
     * Only success gives feedback, a short toast. Other returns and failures stay silent.
     */
    public final void collectExpression(String eid) {
        ApiManager.getInstance().create(ExpressionApi.class).collect(eid).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {
            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
                Toast.makeText(getContext12(), "收藏成功", Toast.LENGTH_SHORT).show();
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
     * Reads the "sensitive_hint" ext as a JSON string and shows its "title" and "des" fields.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        var jsonObject = JSON.parseObject(message.getStringExt("sensitive_hint"));
        var hintViewHolder = (HintViewHolder) holder;
        hintViewHolder.title.setText(jsonObject.getString("title"));
        hintViewHolder.content.setText(jsonObject.getString("des"));
    }

    /**
     * Both outcomes show a long toast. On failure the toast shows the error text from
     * ImageSaveUtils.
     */
    public final void saveImage(String url){
        ImageSaveUtils.save(url, new ImageSaveUtils.SaveCallback() {
            @Override
            public void onSuccess(String displayName) {
                Toast.makeText(getContext12(), "保存成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getContext12(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
