package com.pelmevex.app164890.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import account.UserDataUtils;
import callback.DataCallback;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.util.LatLng;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyListener;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import config.AppConfig;
import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

/**
 * Binds chat messages to RecyclerView holders. The int constants below are message type codes.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance shares it, and colour and size lookups use whatever value
     * was stored last.
     */
    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    public static final int MESSAGE_TYPE_0_ALT = 0;
    public static final int MESSAGE_TYPE_1_ALT = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_8 = 8;
    public static final int MESSAGE_TYPE_9 = 9;
    public static final int MESSAGE_TYPE_10 = 10;
    public static final int MESSAGE_TYPE_11 = 11;
    public static final int MESSAGE_TYPE_12 = 12;
    public static final int MESSAGE_TYPE_13 = 13;
    public static final int MESSAGE_TYPE_14 = 14;
    public static final int MESSAGE_TYPE_15 = 15;
    public static final int MESSAGE_TYPE_16 = 16;
    public static final int GROUP_HINT = 22;
    public static final int MESSAGE_TYPE_31 = 31;
    public static final int MESSAGE_TYPE_32 = 32;
    public MessageActionListener messageActionListener;
    public ChatMessageListener actionListener;
    public Custom2btnDialog confirmDialog;
    public String copyText;
    public ProgressDialog progressDialog;
    public String currentUserId;
    public TextListener textListener;
    /**
     * Hashtable, so each single get or put is synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * Starts at -1, which is outside any adapter position.
     */
    public int selectedPosition = -1;
    public Map<String, VoicePlayClickListener> listeners = new HashMap<String, VoicePlayClickListener>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public String currentText = "";
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatName;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final Handler handler;
    public final String nickname;
    public boolean isGroupChat;
    public final ClipboardManager clipboardManager;
    public int selectedCount;

    public void setCurrentUserId(String id) {
        this.currentUserId = id;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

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

    public interface ChatMessageListener {
        void onTextAction(String text, String cursorId);
    }

    public class CopyItem implements ChatLongClickPopupWindow.PopupItem {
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
                    // Conversation type 1 is recalled as a private message and any other type as a
                    // group message. With no conversation the tap does nothing.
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

    public interface MessageActionListener {
        void onMessageAction(QfMessage message);
    }

    public class QuoteMenuItem implements ChatLongClickPopupWindow.PopupItem {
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
                public void onClick(View view) {

                    // The input menu is closed before the quote is passed on, whether or not a
                    // listener is registered.
                    closeInputMenu();
                    if (ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this) != null) {
                        ChatActivityAdapter.getMessageListener(ChatActivityAdapter.this).onMessageAction(message);
                    }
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

    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }


        @Override
        public void onClick(View view) {
            // Taps inside the fast-click window are ignored so the map does not open twice.
            if (ClickUtils.isFastClick()) return;
            // Coordinates are passed as decimal strings built by concatenation. The result
            // callback is empty, so nothing picked in the map comes back here.
            MapLauncher.openMap(getContext12(), "" + latLng.latitude, "" + latLng.longitude, address, true, "聊天发送位置信息",
                    new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData resultData) {

                        }
                    });

        }
    }

    public void setUrlClickListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public interface TextListener {
        void onTextReady(String ctx);
    }

    /**
     * Attaches a text-selection helper to a message text view. Its custom popup offers copy, quote
     * and forward, plus recall only for the user's own messages. Direction 2 is used for own
     * messages and 1 otherwise. Any exception while building it is printed and swallowed, leaving
     * the view without selection; that includes a null appContext in the colour lookups.
     */
    public void showTextPopup(QfMessage item, TextView mTextView, int position, boolean isMe) {

        try {
            int textColor = ContextCompat.getColor(appContext, R.color.color_ff5964);
            int linkColor = ContextCompat.getColor(appContext, R.color.label_unselected);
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
                            ChatLongClickPopupWindow window = ChatLongClickPopupWindow.with(getContext12())
                                    .setDirection(isMe ? 2 : 1)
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
                            // The empty-string prefix stores "null" rather than null when no text
                            // is reported.
                            setCopyText(ChatActivityAdapter.this, "" + urlTitle);
                        }

                        @Override
                        public void onSelectAllShowCustomPop() {
                            LogUtil.debug("====", "onSelectAllShowCustomPop--" + getFreeCopyListeners().size());
                        }

                        @Override
                        public void onLongClick(@Nullable View longClickView, FreeCopyListener selectListener) {
                            LogUtil.debug("====", "onLongClick--" + getFreeCopyListeners().size());

                            // Each long-pressed selection listener is collected here, and onReset
                            // below empties the whole list at once.
                            getFreeCopyListeners().add(selectListener);
                        }

                        @Override
                        public void onScrolling() {
                            LogUtil.debug("====", "onScrolling--" + getFreeCopyListeners().size());
                        }

                        @Override
                        public void onReset() {
                            LogUtil.debug("====", "onReset--" + getFreeCopyListeners().size());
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


    public final void bindReceivedLocation(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {

        ReceiveLocationViewHolder viewHolder = (ReceiveLocationViewHolder) viewHolder2;
        bindTimestamp(viewHolder.timeText, position);
        bindSenderAvatar(item, viewHolder.avatar);
        bindNickname(item, viewHolder.receiveName);

        QfLocationMessageContent content =
                (QfLocationMessageContent) item.getContentObject();

        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();

        viewHolder.locationText.setText(address);
        LatLng latLng = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(latLng, address));
        // Received locations offer quote and forward only. The sent variant below adds recall and
        // uses direction 2.
        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ChatLongClickPopupWindow.with(getContext12())
                        .setDirection(1)
                        .addItem(new QuoteMenuItem(item))
                        .addItem(new ForwardMenuItem(item))
                        .show(viewHolder.locationLayout);
                // Returning true consumes the long press so the click listener does not also open
                // the map.
                return true;
            }
        });
    }

    public final void bindSentLocation(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {

        SendLocationViewHolder viewHolder = (SendLocationViewHolder) viewHolder2;
        bindTimestamp(viewHolder.time, position);
        bindMyAvatar(viewHolder.headImage);
        bindReadStatus(viewHolder.unreadText, viewHolder.readText, item);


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
                ChatLongClickPopupWindow.with(getContext12())
                        .setDirection(2)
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
     * Bubble width grows 2dp per character from a 60dp base for lengths 3 through 60. So 10
     * characters give 60 + 20 = 80dp, and 60 characters give 180dp, which matches the fixed 180dp
     * used above 60. Lengths of 2 or less stay at 60dp. The 2dp step is converted to pixels once
     * and then multiplied, so any rounding in that conversion is multiplied by the length too.
     */
    public final void setLocationWidth(int length, RelativeLayout linearLayout) {
        int minWidth = DensityUtils.dp2px(appContext, 60);
        int grow = DensityUtils.dp2px(appContext, 2);
        int width = minWidth;
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        if (length > 2 && length <= 60) {
            width += length * grow;
        } else if (length > 60) {
            width = DensityUtils.dp2px(appContext, 180);
        }
        rlp.width = width;
        linearLayout.setLayoutParams(rlp);
    }

    /**
     * Either label can show only when the AppConfig read-status switch is 1, chat_type is 1 and
     * send_status is 2. Every other case hides both. Past those checks, status 1 shows ackText and
     * any other status shows referenceText. Null views are skipped, so a caller may pass a holder
     * that lacks one of the labels.
     */
    public final void updateReadStatus(TextView referenceText, TextView ackText, QfMessage message) {
        if (AppConfig.getInstance().getShowReadStatus() == 1) {
            if (message.getChat_type() != 1) {
                if (referenceText != null) {
                    // INVISIBLE rather than GONE keeps the label's space, so the bubble does not
                    // shift when the state changes.
                    referenceText.setVisibility(View.INVISIBLE);
                }
                if (ackText != null) {
                    ackText.setVisibility(View.INVISIBLE);
                }
                return;
            }
            if (message.getSend_status() != 2) {
                if (referenceText != null) {
                    referenceText.setVisibility(View.INVISIBLE);
                }
                if (ackText != null) {
                    ackText.setVisibility(View.INVISIBLE);
                }
                return;
            }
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


    /**
     * Every holder binds its progress bar and status icon through this one path.
     */
    public final void bindSendingStatus(int position, ProgressBar progressBar, ImageView statusIcon) {
        updateSendStatus(position, progressBar, statusIcon);
    }


    public final void bindServicePush(RecyclerView.ViewHolder viewHolder2, final int position, final QfMessage item) {

        ServicePushViewHolder viewHolder = (ServicePushViewHolder) viewHolder2;

        // Entries arrive as a JSON array string in the "showData" extension.
        List<ServicePushMixedEntity> showList = JSON.parseArray(item.getStringExt("showData"), ServicePushMixedEntity.class);

        bindTimestamp(viewHolder.timestamp, position);
        final String serviceMessageId = item.getStringExt("service_message_id");
        // Every entry gets the message's service_message_id before any listener is built, because
        // the click tracking below reads it from the entry.
        for (ServicePushMixedEntity entity : showList) {
            entity.setService_message_id(serviceMessageId);
        }


        // With an empty list, nothing on the holder is set except the timestamp.
        if (showList.size() > 0) {
            final ServicePushMixedEntity firstEntity = showList.get(0);
            ImageLoader.INSTANCE.loadImage(viewHolder.icon, firstEntity.getIcon(),
                    ImageOptions.Companion.newBuilder()
                            .placeholderColor(R.color.color_c3c3c3)
                            .errorColor(R.color.color_c3c3c3)
                            .crossFade(true)
                            .build()
            );


            viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                    ChannelJumpUtils.jump(getContext12(), firstEntity.getDirect(), false);
                }
            });

            // A single entry shows as a title alone with the divider hidden. With more entries,
            // the first becomes the content line and the rest go to the image adapter, so three
            // entries give one header and two adapter items.
            if (showList.size() == 1) {
                viewHolder.content.setVisibility(View.GONE);
                viewHolder.title.setVisibility(View.VISIBLE);
                viewHolder.title.setText(firstEntity.getTitle());
                viewHolder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                        ChannelJumpUtils.jump(getContext12(), firstEntity.getDirect(), false);
                    }
                });
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.title.setVisibility(View.GONE);
                viewHolder.content.setVisibility(View.VISIBLE);
                viewHolder.content.setText(firstEntity.getTitle());
                viewHolder.divider.setVisibility(View.VISIBLE);
                // subList is a view backed by showList, not a copy.
                viewHolder.getImageAdapter().setData(showList.subList(1, showList.size()));
            }
        }
    }

    public final void bindEncounterReceived(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {
        try {
            ReceivedEncounterViewHolder viewHolder = (ReceivedEncounterViewHolder) viewHolder2;
            // Starts from the adapter's nickname and the message's from_avatar. The encounter
            // object overrides each only when it carries the key.
            String nickname = this.nickname;
            String fromAvatar;
            JSONObject encounter;
            bindTimestamp(viewHolder.timeText, position);
            encounter = item.getJsonObjectExt("encounter");
            String age = "";
            String height = "";
            String redirectUrl = "";

            fromAvatar = item.getStringExt("from_avatar");

            // A missing age, distance or height makes org.json getString throw. The outer catch
            // swallows that, leaving the rest of this item unbound. The optional keys are checked
            // with has() first, so when absent they keep the defaults set above.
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


            // The empty-string prefix means a null URL reaches Uri.parse as the text "null" rather
            // than as null.
            AvatarLoadUtil.INSTANCE.loadAvatar(viewHolder.userHead, Uri.parse("" + avatarUrl2));
            AvatarLoadUtil.INSTANCE.loadAvatar(viewHolder.fromAvatarView, Uri.parse("" + fromAvatar));
            AvatarLoadUtil.INSTANCE.loadAvatar(viewHolder.avatarView, Uri.parse("" + avatarUrl));
            // Opens the profile of the uid returned by getUserId, forced to a string by the
            // empty-string prefix.
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext12(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + getUserId(ChatActivityAdapter.this));
                    getContext12().startActivity(intent);
                }
            });
            // Copied into an effectively final local so the anonymous listener can capture it.
            String finalRedirectUrl = redirectUrl;
            viewHolder.linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no redirect URL the link opens the profile from getUserId, tagged
                        // with an enter_type extra. Otherwise the URL goes through
                        // ChannelJumpUtils.
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getContext12(), PersonHomeActivity.class);
                            intent.putExtra("uid", getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext12().startActivity(intent);
                        } else {
                            ChannelJumpUtils.jump(getContext12(), finalRedirectUrl, false);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // An age of "0岁" counts the same as an empty one: the age text and pair tag are both
            // hidden.
            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.pairTag.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.pairTag.setVisibility(View.VISIBLE);
                viewHolder.ageText.setText(age);
            }


            Spanned spannedString = Html.fromHtml("你和 <b><font>" + finalNickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesc.setText(spannedString);
            viewHolder.heightText.setText(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the received variant, both avatarView and userHead show avatarUrl2 and the far side
     * shows to_avatar. The sentence uses the adapter's nickname field, with no from_nickname
     * override.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder viewHolder2, int position, QfMessage item) {
        try {
            SentEncounterViewHolder viewHolder = (SentEncounterViewHolder) viewHolder2;
            bindTimestamp(viewHolder.timeText, position);
            bindReadStatus(viewHolder.unreadText, viewHolder.readText, item);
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

            AvatarLoadUtil.INSTANCE.loadAvatar(viewHolder.avatarView, Uri.parse("" + avatarUrl2));
            AvatarLoadUtil.INSTANCE.loadAvatar(viewHolder.userHead, Uri.parse("" + avatarUrl2));
            AvatarLoadUtil.INSTANCE.loadAvatar(viewHolder.toAvatarView, Uri.parse("" + toAvatar));

            // Opens the logged-in user's profile, with the uid taken from UserDataUtils rather
            // than from the chat.
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext12(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                    getContext12().startActivity(intent);
                }
            });

            String finalRedirectUrl = redirectUrl;
            viewHolder.linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(finalRedirectUrl)) {
                            Intent intent = new Intent(getContext12(), PersonHomeActivity.class);
                            intent.putExtra("uid", getUserId(ChatActivityAdapter.this));
                            intent.putExtra("enter_type", "enter_jiayou");
                            getContext12().startActivity(intent);
                        } else {
                            ChannelJumpUtils.jump(getContext12(), finalRedirectUrl, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if ("0岁".equals(age) || StringUtils.isEmpty(age)) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.pairTag.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.pairTag.setVisibility(View.VISIBLE);
                viewHolder.ageText.setText(age);
            }


            Spanned spannedString = Html.fromHtml("你和 <b><font>" + nickname + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesc.setText(spannedString);
            viewHolder.heightText.setText(height);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
