package com.pelmevex.app164890.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.i0_2;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import fileprovider.FileUriUtils;

import image.ImageLoader;
import image.ImageOptions;

import imageurl.ImageUrlUtils;

import account.UserDataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public static final int MESSAGE_TYPE_2        = 2;
    public static final int MESSAGE_TYPE_3      = 3;
    public static final int MESSAGE_TYPE_4   = 4;
    public static final int MESSAGE_TYPE_5    = 5;
    public static final int MESSAGE_TYPE_6    = 6;
    public static final int MESSAGE_TYPE_7    = 7;
    /**
     * This shares the value 2 with MESSAGE_TYPE_2, so the two cannot both be case labels in one
     * switch.
     */
    public static final int MESSAGE_TYPE_ALT_2 = 2;


    public static final int MESSAGE_TYPE_10     = 10;
    public static final int MESSAGE_TYPE_31      = 31;
    public static final int MESSAGE_TYPE_32       = 32;
    public static final int DEFAULT_ITEM_PADDING = 37;
    public static final int GROUP_HINT = 22;

    public String chatId3;
    public final String chatId;

    public final String chatId2;
    public final String nickname;
    public final String avatarUrl;
    public final String chatTitle;
    public final String avatarUrl2;
    public List<QfMessage> messageList;
    public final QfConversation conversation;
    public final AppCompatActivity activity;
    public static       Context          appContext;
    public final List<String> pendingIds = new ArrayList<String>();
    public final List<String> failedIds = new ArrayList<String>();



    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public final LayoutInflater inflater;

    public final float bubbleMinWidth;
    public final float bubbleMaxWidth;

    public final Handler handler;
    /**
     * This drawable is loaded once from the application context when the adapter is built, and
     * every bound picture uses it as its placeholder.
     */
    public final Drawable placeholderDrawable = AppContextHolder.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    /**
     * Alpha 00 makes this fully transparent, so nothing shows while the say-hi image loads.
     */
    public final ColorDrawable transparentHolder = new ColorDrawable(Color.parseColor("#00000000"));

    public final ChatMessageManager.ImCoreDataCallback dataCallback;
    public ProgressDialog progressDialog;

    public final ClipboardManager clipboardManager;

    public List<QfMessage> messages = new ArrayList<>();

    public Custom2btnDialog confirmDialog;


    public boolean isGroupChat;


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
                    saveImage(getOuterAdapter(),content);

                }
            };
        }
        final ChatActivityAdapter getOuterAdapter() {
            return ChatActivityAdapter.this;
        }
    }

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
                    // Without a conversation nothing is recalled. Type 1 uses the one-to-one
                    // recall and any other type uses the group recall.
                    if(getConversation(ChatActivityAdapter.this)!=null){
                        if(getConversation(ChatActivityAdapter.this).getType() == 1){
                            ChatMessageManager.Companion.recallChatMessage(message);
                        } else {
                            ChatMessageManager.Companion.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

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
                    closeInputMenu();
                    // The quote is forwarded only when a listener is registered; the input menu is
                    // closed either way.
                    if(getMessageListener(ChatActivityAdapter.this) !=null){
                        getMessageListener(ChatActivityAdapter.this).onMessageAction(message);
                    }

                }
            };
        }
    }

    /**
     * Sizes are in pixels held as floats. Callers cast them to int when building layout params,
     * which truncates the fraction.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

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

    public static class GroupNoticeAltViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNotice;

        public GroupNoticeAltViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            groupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        SayHiHolder sayHiHolder = (SayHiHolder) holder;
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
                // org.json getString throws when a key is absent. A sayHi object missing age,
                // distance, height, image or msg drops to the catch at the end, so the avatar,
                // picture and click handlers stay unbound. Only redirect_url is optional.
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
            // This is the same null guard as for the picture URI: a null avatarUrl2 becomes the
            // text "null". avatarUrl2 is a field of the adapter and is not read from the message.
            AvatarLoadUtil.INSTANCE.loadAvatar(sayHiHolder.userHead, Uri.parse(avatarUrl2 + ""));
            // 图片加载
            ImageLoader.INSTANCE.loadUrl(sayHiHolder.sendPicture, ImageUrlUtils.resolve(image),ImageOptions.Companion.create().placeholder(transparentHolder).error(R.mipmap.icon_pai_friend_failure).build());
            final String url = redirectUrl;
            sayHiHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A redirect URL takes priority. Otherwise the tap opens
                        // PersonHomeActivity for the uid from UserDataManager, with enter_type
                        // "enter_jiayou". Any failure is only printed.
                        if (!StringUtils.isEmpty(url)) {
                            ChannelJumpUtils.jump(getAppContext(), url, false);
                        } else {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            final String uid = String.valueOf(UserDataManager.getInstance().getUid());
                            intent.putExtra("uid", uid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar also opens the uid from UserDataManager, not an id read from the
                    // message, and it sets no enter_type.
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    final String uid = String.valueOf(UserDataManager.getInstance().getUid());
                    intent.putExtra("uid", uid);
                    getAppContext().startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public final void bindEmpty(QfMessage message) {

    }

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


    public void refreshSendStatus() {
        // While a what-0 message is still queued, further calls add nothing, so a burst of status
        // changes costs a single refresh.
        if (uiHandler.hasMessages(0)) {
            return;
        }
        Message msg = uiHandler.obtainMessage(0);
        uiHandler.sendMessage(msg);
    }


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
            // View type 3 carries a regular image message. Every other view type routed here reads
            // a pushed image from the showData ext, where icon serves as both thumbnail and full
            // URL. A missing or malformed showData ends in the catch below with the picture
            // unbound.
            if (getItemViewType(position) == MESSAGE_TYPE_3) {
                QfImageMessageContent iv = (QfImageMessageContent) message.getContentObject();
                w = iv.getWidth();
                h = iv.getHeight();
                thumb = iv.getCover();
                url = iv.getUrl();
                // With no cover, the full image is used as the thumbnail.
                if (StringUtils.isEmpty(thumb)) {
                    thumb = url;
                }
            } else {

                // 解析content
                ServicePushImageEntity jsonObject = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);

                w = jsonObject.getWidth();
                h = jsonObject.getHeight();
                thumb = jsonObject.getIcon();
                url = jsonObject.getIcon();
            }

            ImageSize imageSize = new ImageSize();
            imageSize.width = w;
            imageSize.height = h;

            imageSize = fitImageSize(imageSize);
            // The params class has to match the parent's type, so this assumes the picture sits
            // inside a RelativeLayout. The send side uses LinearLayout params. Sizes are
            // truncated, so 199.7 becomes 199.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
            pictureHolder.pictureView.setLayoutParams(layoutParams);
            // Concatenating with an empty string keeps null out of Uri.parse; a null thumb becomes
            // the text "null".
            Uri uri = Uri.parse(thumb + "");
            ImageLoader.INSTANCE.loadUri(pictureHolder.pictureView, uri, ImageOptions.Companion.create()
                    .cornerRadius(3)
                    .placeholder(placeholderDrawable)
                    .error(R.color.color_c3c3c3)
                    .build());
            String imgUrl = url;
            pictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewImage(ChatActivityAdapter.this,imgUrl,message);
                }
            });

            pictureHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    //自定义表情不支持长按保存
                    if (!imgUrl.contains("bigface")) {
                        // 长按 菜单
                        ChatLongClickPopupWindow.with(getAppContext())
                                .setStyle(1)
                                .addItem(new SaveImageMenuItem(imgUrl))
                                .addItem(new QuoteMenuItem(message))
                                .addItem(new CopyMenuItem(message))
                                .show(pictureHolder.pictureView);
                    } else {
                        // Stickers skip the save menu and take their own long-press path.
                        onBigFaceLongClick(ChatActivityAdapter.this,pictureHolder.pictureView,imgUrl,message);
                    }
                    // Returning true consumes the long press, so the preview click listener does
                    // not also fire.
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both messages go to the same handler with no delay, so what 0 is handled before what 2. arg1
     * carries the list index for the second message.
     */
    public void sendUpdateMessage(int index) {
        uiHandler.sendMessage(uiHandler.obtainMessage(0));
        Message msg = uiHandler.obtainMessage(2);
        msg.arg1 = index;
        uiHandler.sendMessage(msg);
    }


    public final void bindSendPicture(RecyclerView.ViewHolder holder, int position, QfMessage message) {

        try {
            SendPictureHolder sendPictureHolder = (SendPictureHolder) holder;
            bindTimestamp(sendPictureHolder.timeText, position);
            bindMyAvatar( sendPictureHolder.avatarView);


            bindQuoteText(sendPictureHolder.ackText, sendPictureHolder.deliveredText, message);

            QfImageMessageContent iv = (QfImageMessageContent) message.getContentObject();
            final String info = iv.getLocal_path();

            if (info != null && new File(info).exists()) {
                LogUtil.e("图片", "文件存在");
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the file header is read here. No pixels are allocated, and outWidth and
                // outHeight receive the stored size.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(info, options);

                ImageSize imageSize = new ImageSize();
                imageSize.width = (float) options.outWidth;
                imageSize.height = (float) options.outHeight;
                LogUtil.e("bitmap", "bitmapWidth==>" + imageSize.width);
                LogUtil.e("bitmap", "bitmapHeight==>" + imageSize.height);
                // With inJustDecodeBounds, a file that cannot be decoded leaves outWidth and
                // outHeight at -1. An unreadable local file therefore gets a fixed 200 by 200
                // pixel box instead of being scaled.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    imageSize = fitImageSize(imageSize);
                } else {
                    imageSize.width = 200f;
                    imageSize.height = 200f;
                }


                // Sent pictures sit on the right edge of their row.
                sendPictureHolder.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                sendPictureHolder.pictureView.setLayoutParams(layoutParams);
                Uri uri = FileUriUtils.getUri(appContext, info);
                ImageLoader.INSTANCE.loadUri(sendPictureHolder.pictureView, uri, ImageOptions.Companion.create()
                        .error(R.color.color_c3c3c3)
                        .cornerRadius(3)
                        .placeholder(placeholderDrawable)
                        .build());
                sendPictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage(ChatActivityAdapter.this,info,message);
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

                fitImageSize(imageSize);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                sendPictureHolder.pictureView.setLayoutParams(layoutParams);

                Glide.with(sendPictureHolder.pictureView)
                        .load(Uri.parse(thumb))
                        .A0(placeholderDrawable)
                        .z(R.color.color_c3c3c3)
                        .t1(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves Glide to show the error drawable as
                                // usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // This runs once the thumbnail has loaded. Returning false still
                                // lets Glide put the drawable into the view.
                                updateMessageView(ChatActivityAdapter.this,sendPictureHolder.ackText, sendPictureHolder.deliveredText, message);
                                return false;
                            }
                        })
                        .Q0(new MultiTransformation<>(new n_2(), new i0_2(DensityUtils.dp2px(appContext, 3.0F))))
                        .into(sendPictureHolder.pictureView);

                sendPictureHolder.pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage(ChatActivityAdapter.this,url,message);
                    }
                });

            }

            sendPictureHolder.pictureView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 长按 菜单
                    ChatLongClickPopupWindow.with(getAppContext())
                            .addItem(new CopyMenuItem(message))
                            .addItem(new QuoteMenuItem(message))
                            .addItem(new RecallMenuItem(message))
                            .setStyle(2)
                            .show(sendPictureHolder.pictureView);
                    return true;
                }
            });

            // 对消息状态的判断
            bindSendingStatus(position, sendPictureHolder.progressBar, sendPictureHolder.statusView);

            // Status 1 is the value sendMessageByType sets just before dispatch, so only a picture
            // still being sent gets the percentage label and a status listener. Any other status
            // hides the label.
            if (message.getSend_status() == 1) {
                sendPictureHolder.percentText.setVisibility(View.VISIBLE);
                sendPictureHolder.percentText.setText("0%");

                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        // These callbacks change views, which Android allows only on the main
                        // thread, so each one posts its work through the activity.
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
                                // The raw progress value is shown with a percent sign, so 42
                                // becomes "42%".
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
     * Each call drops the queued what-0 and what-1 messages and queues them again 50 ms out. They
     * run once, 50 ms after the last call in a burst.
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
        KeyWordViewHolder keyWordViewHolder = (KeyWordViewHolder) holder;
        String showData = message.getStringExt("showData");

        List<KeyWordReplyEntity> dataList = JSON.parseArray(showData, KeyWordReplyEntity.class);

        bindTimestamp(keyWordViewHolder.timeText, position);
        bindAvatar(message, keyWordViewHolder.avatarView);
        bindNickname(message, keyWordViewHolder.contentText);
        // A null or empty list leaves keywordView untouched, with no data and no click listener
        // set here.
        if (dataList != null && dataList.size() > 0) {
            keyWordViewHolder.keywordView.setData(dataList);
            keyWordViewHolder.keywordView.setOnKeywordClickListener(v -> dispatchText(v));
        }
    }

    public void removeMeetTips() {
        if(!isGroupChat){
            return;
        }
        QfMessage emptyMessage = new QfMessage();
        emptyMessage.putExt("meet_tips", "tips");
        // contains and remove use QfMessage.equals against a probe that carries only the meet_tips
        // ext, and remove drops just the first match. One-to-one chats return early and keep the
        // list unchanged.
        if (messages != null && messages.contains(emptyMessage)) {
            messages.remove(emptyMessage);
        }
    }


    public final void bindClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ClassifyHolder classifyHolder = (ClassifyHolder) holder;
        bindTimestamp(classifyHolder.timestamp, position);
        try {

            JSONObject classifyInfo = null;
            // Both the classify_temp ext and each classify_info_* key are optional; missing ones
            // become empty strings.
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

                ImageLoader.INSTANCE.loadUrl(classifyHolder.attachmentImage, image, ImageOptions.Companion.withPlaceholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());

                classifyHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick filters rapid repeat taps, so one press posts a single
                        // SendClassifyEvent.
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
        // Setting status 1 first means a rebind during the upload already shows the progress label
        // and attaches the status listener in bindSendPicture.
        msg.setSend_status(1);

        // These cases compare message types from msg.getType(), not adapter view types: 1 is text,
        // 2 image, 3 voice, 4 video and 5 file. Any other type is marked as sending and refreshed
        // but never dispatched.
        switch (msg.getType()) {
            case MESSAGE_TYPE_2:
                ChatMessageManager.Companion.getInstance().sendImageMessage(conversation.getType(), msg,dataCallback);
                break;
            case MESSAGE_TYPE_3:
                ChatMessageManager.Companion.getInstance().sendVoiceMessage(conversation.getType(), msg,dataCallback);
                break;
            case MESSAGE_TYPE_4:
                ChatMessageManager.Companion.getInstance().sendVideoMessage(conversation.getType(), msg,dataCallback);
                break;
            case MESSAGE_TYPE_5:
                ChatMessageManager.Companion.getInstance().sendFileMessage(conversation.getType(), msg,dataCallback);
                break;
            case 1:
                ChatMessageManager.Companion.getInstance().sendTextMessage(conversation.getType(), msg,dataCallback);
                break;
        }
        // The refresh for the given position is queued after dispatch, whatever the type.
        sendUpdateMessage(position);
    }

}
