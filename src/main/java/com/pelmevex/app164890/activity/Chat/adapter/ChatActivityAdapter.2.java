package com.pelmevex.app164890.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.StringUtils;
import image.ImageLoader;
import image.ImageOptions;
import account.UserManager;
import config.AppConfig;
import urls.UrlHelper;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    public static final int MESSAGE_TYPE_0_ALT = 0;
    public static final int MESSAGE_TYPE_1_ALT = 1;
    public static final int MESSAGE_TYPE_2_ALT = 2;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int GROUP_HINT = 22;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public final AppCompatActivity activity;
    public final Handler handler;
    public final String chatId;
    public final String chatTitle;
    public final String chatId2;
    public final String chatId3;
    public final ClipboardManager clipboardManager;
    /**
     * Hashtable synchronizes each call, so single get and put operations on timers are safe across
     * threads.
     */
    public final Map<String, Timer> timers = new Hashtable<String, Timer>();
    public String copyText = "";
    /**
     * One shared transparent drawable, used as the placeholder for every sayHi image load.
     */
    public final ColorDrawable transparentDrawable =
            new ColorDrawable(Color.parseColor("#00000000"));
    public final LayoutInflater inflater;
    public TextListener textListener;
    public ChatMessageListener actionListener;

    public Custom2btnDialog confirmDialog;

    public final List<String> pendingIds = new ArrayList<>();

    public final List<String> failedIds = new ArrayList<>();
    public final String avatarUrl;
    public final String avatarUrl2;
    public String nickname;
    public ProgressDialog progressDialog;

    public String currentText;

    public boolean isGroupChat;

    public final boolean isVipUser() {
        // Only a status of exactly 1 counts; every other value is false.
        return AppConfig.getInstance().getVipStatus() == 1;
    }

    /**
     * Binds a received classify row: timestamp and sender avatar first, then the classify_info
     * content. Any other failure, such as a holder of the wrong type, is logged and the row is
     * left partly bound.
     */
    public final void bindReceivedClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            ReceivedClassifyViewHolder classifyViewHolder = (ReceivedClassifyViewHolder) holder;

            bindTimestamp(classifyViewHolder.timeText, position);
            bindAvatar(message, classifyViewHolder.headImage);
            // JSON errors are caught here, apart from the outer try, so a bad classify_info still
            // leaves the long-click menu below registered.
            try {
                JSONObject jsonObject = null;
                if (message.containsKey("classify_info")) {
                    jsonObject = message.getJsonObjectExt("classify_info");
                }
                // A message without classify_info leaves the text, image and click handler as the
                // recycled holder had them.
                if (jsonObject != null) {

                    String content = jsonObject.has("classify_info_content") ? jsonObject.getString("classify_info_content") : "";
                    String image = jsonObject.has("classify_info_image") ? jsonObject.getString("classify_info_image") : "";
                    String url = jsonObject.has("classify_info_direct") ? jsonObject.getString("classify_info_direct") : "";

                    classifyViewHolder.contentText.setText(content);
                    // An empty image string shows the bundled no-image background rather than
                    // loading an empty URL.
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.INSTANCE.loadUrl(classifyViewHolder.classifyImage, image, ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.INSTANCE.loadResource(classifyViewHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    classifyViewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelJumpUtils.jump(getAppContext(), url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Received messages align the popup with 1 and offer quote and copy. Sent messages use
            // 2 and add recall.
            classifyViewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ChatLongClickPopupWindow.create(getAppContext())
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
     * Binds a sent classify row. It adds the quote text and sending status that the received side
     * does not have.
     */
    public final void bindSentClassify(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentClassifyViewHolder classifyHolder = (SentClassifyViewHolder) holder;

            bindTimestamp(classifyHolder.timestamp, position);
            bindSelfAvatar(classifyHolder.userHead);
            bindQuoteText(classifyHolder.ackText, classifyHolder.deliveredText, message);
            bindSendingStatus(position, classifyHolder.progressBar, classifyHolder.statusIcon);

            // Same inner catch as the received case, so the avatar click and long-click menu are
            // always set.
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
                        ImageLoader.INSTANCE.loadUrl(classifyHolder.classifyImage, image, ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());

                    } else {
                        ImageLoader.INSTANCE.loadResource(classifyHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    classifyHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChannelJumpUtils.jump(getAppContext(), url, false);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            classifyHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    // The sender side always opens the current user's own home page.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    getAppContext().startActivity(intent);
                }
            });
            classifyHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ChatLongClickPopupWindow.create(getAppContext())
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
        // True for any non-null currentText, including an empty string.
        return currentText != null;
    }

    /**
     * Binds a received card from the "card" extra. Fields are read into local defaults first, so a
     * partial JSON still fills the views.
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

            // Any key missing from card leaves its field at the empty default, and type at 0. A
            // JSONException stops the reads at that point and keeps the values read so far.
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
            ImageLoader.INSTANCE.loadUrl(giftViewHolder.pictureView, giftImage, ImageOptions.Companion.newBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            giftViewHolder.giftNameText.setText(giftName);
            giftViewHolder.giftHotText.setText(giftNum);
            giftViewHolder.giftValueText.setText(giftRight);
            // Both branches set visibility because holders are recycled; otherwise a row without
            // bottom text could show the previous row's tips.
            if (!TextUtils.isEmpty(giftTips)) {
                giftViewHolder.detailText.setVisibility(View.VISIBLE);
                giftViewHolder.detailText.setText(giftTips);
                giftViewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                giftViewHolder.detailText.setVisibility(View.GONE);
                giftViewHolder.detailLine.setVisibility(View.GONE);
            }
            // Copied into a local that is never reassigned, so the anonymous listener can capture
            // it.
            String finalGiftUrl = giftUrl;
            giftViewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChannelJumpUtils.jump(getAppContext(), finalGiftUrl, false);
                }
            });

            int finalGiftType = giftType;
            // Only card type 1 shows the buy button. Every other value, including the 0 default,
            // hides it.
            if (finalGiftType == 1) {
                giftViewHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                giftViewHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.handleCardButtonClick(ChatActivityAdapter.this);
                    }
                });
            } else {
                giftViewHolder.buyGiftLayout.setVisibility(View.GONE);
            }


            giftViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received cards offer copy only, with no quote item.
                    ChatLongClickPopupWindow.create(getAppContext())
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

    public final void openImagePreview(String url, QfMessage message) {
        // The preview list is built from failedIds, not from this message; nothing opens when that
        // list is empty or the message has a negative image position, and the position is used as
        // the starting index into the list.
        if (failedIds.size() > 0 && message.getImagePosition() >= 0) {
            List<PhotoPreviewEntity> result = new ArrayList<>();
            // Each id string becomes the src of one preview entry, kept in list order so the image
            // position still lines up.
            for (int i = 0; i < failedIds.size(); i++) {
                PhotoPreviewEntity entity = new PhotoPreviewEntity();
                entity.src = failedIds.get(i);
                result.add(entity);
            }
            if (result.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, result, message.getImagePosition(), true);
            }
        }

    }

    /**
     * Binds a sent card. Unlike the received side, it shows no buy button whatever the card type.
     */
    public final void bindSentCard(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            SentGiftViewHolder giftViewHolder = (SentGiftViewHolder) holder;

            bindTimestamp(giftViewHolder.timeText, position);
            bindSelfAvatar(giftViewHolder.avatarView);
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

            ImageLoader.INSTANCE.loadUrl(giftViewHolder.pictureView, giftImage, ImageOptions.Companion.newBuilder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
            giftViewHolder.giftNameText.setText(giftName);
            giftViewHolder.giftHotText.setText(giftNum);
            giftViewHolder.giftValueText.setText(giftRight);
            // Visibility is set in both branches for the same recycling reason as the received
            // card.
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
                    ChannelJumpUtils.jump(getAppContext(), finalGiftUrl, false);
                }
            });

            giftViewHolder.pictureLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    // Sent cards offer copy and recall, with no quote item.
                    ChatLongClickPopupWindow.create(getAppContext())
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

    public final void dispatchText(String text) {
        // Reads the field once, so a listener cleared between the check and the call cannot cause
        // a null dereference.
        TextListener listener = textListener;
        if (listener != null)
            listener.onTextReady(text);
    }

    /**
     * The cast sits outside the try, so a holder of the wrong type throws to the caller instead of
     * being logged.
     */
    public final void bindSayHi(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        ReceivedPictureViewHolder receivedViewHolder = (ReceivedPictureViewHolder) holder;
        try {
            bindTimestamp(receivedViewHolder.timestamp, position);
            bindAvatar(message, receivedViewHolder.userHead);
            // getString throws when a key is absent, so sayHi must carry age, distance, height,
            // image and msg. If any is missing, the outer catch skips the listeners, the tag and
            // the text below.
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

                // The null checks are a guard so the image load and setText never receive null.
                if (picUrl == null) {
                    picUrl = "";
                }
                if (tips == null) {
                    tips = "";
                }
            }
            ImageLoader.INSTANCE.loadUrl(receivedViewHolder.receivePicture, UrlHelper.resolve(picUrl), ImageOptions.Companion.newBuilder().placeholderDrawable
                    (transparentDrawable).error(R.mipmap.icon_pai_friend_failure).build());

            String finalRedirect_url = redirect_url;
            receivedViewHolder.picLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // An empty redirect falls back to the sender's home page with enter_type
                        // "enter_jiayou". Otherwise the redirect is opened through
                        // ChannelJumpUtils.
                        if (StringUtils.isEmpty(finalRedirect_url)) {

                            Intent intent = new Intent(getAppContext(),
                                    PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getAppContext().startActivity(intent);
                        } else {
                            ChannelJumpUtils.jump(getAppContext(), finalRedirect_url, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            receivedViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getAppContext(),
                            PersonHomeActivity.class);
                    // The "" prefix turns whatever getUserId returns into a String extra.
                    intent.putExtra("uid", "" + ChatActivityAdapter.getUserId(ChatActivityAdapter.this));
                    getAppContext().startActivity(intent);
                }
            });

            // Tags the progress bar with its adapter position so later code can match the view to
            // its row.
            receivedViewHolder.progressBar.setTag(position);

            receivedViewHolder.contentText.setText(tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-safe. Returns at once when there is no message.
     */
    public final void sendIfPending(final QfMessage message) {
        if (message == null) {
            return;
        }
        // Only chat type 1 messages whose status is anything other than 2 are passed on; all
        // others, and null, are left untouched.
        if (message.getStatus() != 2 && message.getChat_type() == 1) {
            ChatMessageManager.INSTANCE.updateMessageStatus(message);
        }
    }

    public interface TextListener {
        void onTextReady(String text);
    }

    /**
     * Holds the views of a received classify row, each looked up once when the holder is created.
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
                    // The input menu is closed before the quote listener runs. Without a listener,
                    // only the menu closes.
                    closeInputMenu();
                    if (ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this) != null)
                        ChatActivityAdapter.getQuoteListener(ChatActivityAdapter.this).onQuoteMessage(message);
                }
            };
        }
    }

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
                    // With no conversation, tapping recall does nothing. Type 1 recalls as a
                    // single chat, and any other type recalls as a group chat.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                            ChatMessageManager.INSTANCE.recallSingleMessage(message);
                        } else {
                            ChatMessageManager.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }
}
