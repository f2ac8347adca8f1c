package com.pelmevex.app164890.activity.Chat.adapter;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import account.UserManager;
import chatdb.ChatDbManager;
import checker.LimitedMessageChecker;
import listener.NoDoubleClickListener;
import timeutil.TimeUtils;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app164890.util.SmileUtils;
import com.pelmevex.app164890.util.TimeFormatUtils;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.ContentSpanUtil;
import com.qianfanyun.base.util.RedPacketUtils;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;
import com.qianfanyun.base.wedgit.freecopy.FreeCopyListener;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over messages. Each message kind maps to a pair of view types: the first is used when
 * getDirect() is 0 and the second when it is anything else. Direct 1 is treated as a message this
 * user sent.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance and the static helper calls read the same context;
     * getContext() returns this field.
     */
    public static Context appContext;
    public static final int NOTIFY_DATA = 2;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int ENCOUNTER_RECEIVE_18 = 18;
    public static final int ENCOUNTER_SEND_19 = 19;
    public static final int NEW_THEME_SHARE_1 = 31;
    public static final int TYPE_CLASSIFY_1 = 32;
    /**
     * Static list shared by every adapter instance, not per chat.
     */
    public static List<FreeCopyListener> copyItems = new ArrayList<>();
    public final AppCompatActivity activity;
    public final String chatId;
    public final String chatId2;
    public final String avatarUrl;
    public final String avatarUrl2;
    public final String nickname;
    public final String chatTitle;
    public final QfConversation conversation;
    public final LayoutInflater inflater;
    /**
     * A Hashtable synchronizes each single call. A check-then-put sequence still needs outside
     * locking.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public final float baseSize;
    public final float tallSize;
    public final float bubbleMinWidth;
    public final float minBubbleWidth;
    public final Handler handler;
    public boolean isGroupChat;
    public VoicePlayClickListener currentPlayer = null;
    public Map<String, VoicePlayClickListener> listeners = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> messages = new ArrayList<>();

    /**
     * 显示自己发出消息的发送状态，发送失败时点击可重发
     */
    public final void bindSendStatus(int position, ProgressBar progressBar, ImageView failView) {
        // Position must be a valid index into messages.
        QfMessage item = messages.get(position);
        // Only own messages (direct 1) show a send state. For other directions neither view is
        // touched here, so a reused holder keeps the visibility it already had.
        if (1 == item.getDirect()) {
            int sendStatus = item.getSend_status();
            // Status 2 hides both views, status 3 shows the resend icon, and any other value,
            // including unknown ones, shows the spinner.
            if (sendStatus == 2) {
                progressBar.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);
            } else if (sendStatus == 3) {
                progressBar.setVisibility(View.GONE);
                failView.setVisibility(View.VISIBLE);
                // The listener captures item and position at bind time, so the resend dialog gets
                // the row as it was when bound.
                failView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatActivityAdapter.showResendDialog(ChatActivityAdapter.this, item, position);
                    }
                });
            } else {
                progressBar.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
            }
        }
    }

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
        QfMessage conversationItem = messages.get(position);
        long lastMessageTime = conversationItem.getSend_time();
        String time = TimeFormatUtils.format(new Date(lastMessageTime));
        // The first row always shows its time because there is no earlier message to compare with.
        if (position == 0) {
            timeText.setText(time);
            timeText.setVisibility(View.VISIBLE);
        } else {
            QfMessage preConversationItem = messages.get(position - 1);
            // A null previous entry is treated like the start of the list.
            if (preConversationItem != null) {
                // Rows that TimeUtils.isSameMinute puts in the same minute as the previous row
                // hide their label. This keeps one time label per run of messages.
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

    public final void requestRefresh() {
        // Posts NOTIFY_DATA (2) instead of notifying directly, so the refresh runs when the
        // handler processes the message, not inside the current call.
        handler.sendEmptyMessage(NOTIFY_DATA);
    }

    public final void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        RecallViewHolder recallViewHolder = (RecallViewHolder) holder;
        bindTimestamp(recallViewHolder.time, position);
        // Own recalls show a fixed string resource. Recalls by others show the stored content text
        // as it is.
        if (item.getDirect() == 1) { // 自己
            recallViewHolder.recallText.setText(appContext.getString(com.pelmevex.app164890.R.string.send_recall));
        } else {
            String content = item.getContent();
            recallViewHolder.recallText.setText(content);
        }
    }

    public final void handleRedPacket(QfMessage item) {
        // Message 4 is sent before the fast-click check, so it still goes out on taps that are
        // then rejected.
        handler.sendEmptyMessage(4);
        if (ClickUtils.isFastClick()) {
            return;
        }
        try {
            org.json.JSONObject redpacket = null;
            if (item.containsKey("red_packet")) {
                redpacket = item.getJsonObjectExt("red_packet");
            }
            // Without a red_packet ext nothing is sent.
            if (redpacket == null) {
                return;
            }

            // Each missing field falls back to 0 or "" instead of failing.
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
            final ChatRedPacketEntity chatRedPacketEntity = new ChatRedPacketEntity();
            chatRedPacketEntity.setEmMessageId(item.getId());
            chatRedPacketEntity.setEid(chatTitle);
            // Chat type 1 builds a single-chat target. Every other chat type is sent as a group
            // target.
            if (item.getChat_type() == 1) {// 单聊
                chatRedPacketEntity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if (item.getDirect() == 1) {
                    chatRedPacketEntity.setUid(UserManager.getInstance().getUid());
                    chatRedPacketEntity.setUserName(UserManager.getInstance().getUserName());
                    chatRedPacketEntity.setUserAvatar(avatarUrl2);
                } else {
                    // A non-numeric or null uid throws NumberFormatException. The catch below
                    // absorbs it, and no packet is sent.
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
                    // The sender comes from the message ext fields here, not from the adapter's
                    // own values as in single chat.
                    chatRedPacketEntity.setUid(Integer.parseInt(item.getStringExt("from_uid")));
                    chatRedPacketEntity.setUserName(item.getStringExt("from_nickname"));
                    chatRedPacketEntity.setUserAvatar(item.getStringExt("from_avatar"));
                }
            }
            chatRedPacketEntity.setPid(redPacketId);
            chatRedPacketEntity.setStatus(redPacketStatus);
            chatRedPacketEntity.setMsg(redPacketMsg);
            chatRedPacketEntity.setFailureMsg(failureMsg);
            RedPacketUtils.send(chatRedPacketEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return appContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets view type -1.
        QfMessage item = messages.get(position);
        if (null == item) {
            return -1;
        }
        // meet_tips is checked first and overrides every other rule. An error reading it is
        // logged, and classification continues.
        try {
            if (!StringUtils.isEmpty(item.getStringExt("meet_tips"))) {
                return 41;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Limited messages always render as plain text (0/1), whatever their type.
        if (LimitedMessageChecker.isLimited(item)) {
            return item.getDirect() == 0 ? 0 : 1;
        }
        // Only types 0 and 1 fall through to the ext-key checks below. Type -1 maps to 40, types 2
        // to 5 map to fixed pairs, and any other type maps to plain text.
        switch (item.getType()) {
            case -1:
                return 40;
            case 0:
                // Type 0 with sys_msg returns 27 before any other key is checked.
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
        // Order matters from here on: the first matching key wins. For example, a message carrying
        // both red_packet and card renders as a red packet (25/26).
        if (item.containsKey("sensitive_hint")) {
            return 42;
        }
        if (item.containsKey("red_packet")) {
            return item.getDirect() == 0 ? 25 : 26;
        }
        if (item.containsKey("card")) {//"card"卡片类型
            return item.getDirect() == 0 ? 23 : 24;
        }
        if (item.containsKey("sayHi") && !TextUtils.isEmpty(item.getStringExt("sayHi"))) {
            return item.getDirect() == 0 ? 20 : 21;
        }
        if (item.containsKey("encounter") && item.getJsonObjectExt("encounter") != null && item.getJsonObjectExt("encounter").length() > 0) {
            return item.getDirect() == 0 ? ENCOUNTER_RECEIVE_18 : ENCOUNTER_SEND_19;
        }
        if (item.containsKey("sys_msg")) {
            return 27;
        }
        // A group message with an empty from_uid becomes 22 before showType, classify or share
        // keys are looked at.
        if (item.getChat_type() == 2 && TextUtils.isEmpty(item.getStringExt("from_uid"))) {// 系统群消息
            return 22;
        }
        // Only showType 100, 101, 200, 201 and 300 map to a view. Other values fall through to the
        // checks below.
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
        if (item.containsKey("shareInfo")) {
            // shareType 5 uses 30/31. Every other shareType uses 28/29.
            com.alibaba.fastjson.JSONObject shareInfo = item.getFastJsonObjectExt("shareInfo");
            if (shareInfo.getInteger("shareType") == 5) {
                return item.getDirect() == 0 ? 30 : NEW_THEME_SHARE_1;
            } else {
                return item.getDirect() == 0 ? 28 : 29;
            }
        }
        // group_notice 1 is reached only when no earlier key matched.
        if (item.getChat_type() == 2) {// 群聊
            int groupNotice = item.getIntExt("group_notice");
            if (groupNotice == 1) {
                return 22;
            }
        }
        // Fallback is plain text.
        return item.getDirect() == 0 ? 0 : 1;
    }

    public final void bindSystemMessage(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // The outer catch swallows every failure, so a holder can be left partly bound.
        try {
            GroupNoticeViewHolder groupNoticeViewHolder = (GroupNoticeViewHolder) holder;
            bindTimestamp(groupNoticeViewHolder.timeText, position);
            String content = message.getContent();
            // The defaults are icon type 0 and the plain content. If sys_msg is missing or its
            // parse fails part way, whatever was already read is kept.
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

            // Type 0 clears the icon, which a reused holder may still carry. Type 1 sets the red
            // packet icon. Other types leave the existing drawable in place.
            if (type == 0) {
                groupNoticeViewHolder.noticeText.setCompoundDrawables(null, null, null, null);
            } else if (type == 1) {
                Drawable drawable = appContext.getResources().getDrawable(com.pelmevex.app164890.R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws with the bounds as given, so bounds must be set first
                // or the icon has no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                groupNoticeViewHolder.noticeText.setCompoundDrawables(drawable, null, null, null);
                groupNoticeViewHolder.noticeText.setCompoundDrawablePadding(14);
            }

            // Smileys are parsed first, and the links are then appended to the same builder, so
            // links follow the text.
            SpannableStringBuilder sb = SmileUtils.getSmiledText(appContext, content, groupNoticeViewHolder.noticeText, com.pelmevex.app164890.R.color.color_15bfff);
            JSONArray redIrectArr = null;
            // If the array cannot be read, it stays null and no links are added.
            if (message.containsKey("redirct")) {
                try {
                    redIrectArr = message.getJsonArrayExt("redirct");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (redIrectArr != null) {
                // Each entry is appended as one link, in array order.
                List<ChatAdminDirectEntity> chatAdminDirectEntities = JSON.parseArray(redIrectArr.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity chatAdminDirectEntity : chatAdminDirectEntities) {
                    ContentSpanUtil.appendLink(appContext, groupNoticeViewHolder.noticeText, sb, chatAdminDirectEntity.getRedirect_name(), chatAdminDirectEntity.getRedirct_url(), com.pelmevex.app164890.R.color.color_15bfff);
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
        // The input menu is closed before the popup opens.
        closeInputMenu();
        // The item and position are captured now. Delete later removes by this position, so it
        // must still point at this item.
        QfMessage item = messages.get(position);
        View popupView = LayoutInflater.from(appContext).inflate(com.pelmevex.app164890.R.layout.chat_popwindow_choose, null);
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
        // The focusable popup, together with the transparent background and outside-touchable
        // setting, lets a tap outside dismiss it.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // menuType picks the first action. 1 is copy. 2 and unknown values are cancel. 3 is
        // add-to-emoji or save image, depending on whether content contains "bigface". 4 is save
        // video. 5 and 6 hide the action.
        switch (menuType) {
            case 1:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this) != null) {
                            try {
                                if (item != null) {
                                    ChatActivityAdapter.getClipboardManager(ChatActivityAdapter.this)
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
            case 3:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                // Content must be non-null for menu type 3.
                if (content.contains("bigface")) {
                    actionText.setText("添加到表情");
                    actionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.addToEmoji(ChatActivityAdapter.this, content);
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    actionText.setText("保存");
                    actionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatActivityAdapter.saveImage(ChatActivityAdapter.this, content);
                            popupWindow.dismiss();
                        }
                    });
                }
                break;
            case 4:
                actionText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                actionText.setText("保存");
                actionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Menu type 4 requires a video content object. Any other content throws
                        // ClassCastException on click.
                        String url = ((QfVideoMessageContent) item.getContentObject()).getUrl();
                        // The name is the prefix plus the current milliseconds, for example
                        // "qf_im_video_123456".
                        String fileName = "qf_im_video_" + System.currentTimeMillis();
                        ChatActivityAdapter.saveVideo(ChatActivityAdapter.this, url, fileName);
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
        // Recall is offered only for own messages. Conversation type 1 uses chat recall, and
        // everything else uses group recall.
        if (item.getDirect() == 1) { // 自己发出的消息可撤回
            recallDivider.setVisibility(View.VISIBLE);
            recallText.setVisibility(View.VISIBLE);
            recallText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getType() == 1) {
                        ChatMessageManager.INSTANCE.recallChatMessage(item);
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
                        // The entry is removed from the conversation list by position, then from
                        // the database.
                        ChatActivityAdapter.getConversation(ChatActivityAdapter.this).getMessageList().remove(position);
                        ChatDbManager.INSTANCE.deleteMessage(item);
                    }
                    // Message 0, then message 2 with arg1 set to the last index, scrolls to the
                    // end. An empty list gives an arg1 of -1.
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
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    public final void bindRedPacket(RecyclerView.ViewHolder holder, int position, QfMessage item) {
        try {
            ReceivePacketViewHolder finalHolder = (ReceivePacketViewHolder) holder;
            bindTimestamp(finalHolder.timeText, position);
            bindAvatar(item, finalHolder.avatarView);
            bindNickname(item, finalHolder.nameText);
            // A missing red_packet ext throws. The catch logs it and leaves the holder partly
            // bound.
            com.alibaba.fastjson.JSONObject redpacket = item.getFastJsonObjectExt("red_packet");
            String red_packet_msg = redpacket.getString("red_packet_msg");
            int red_packet_status = 0;
            if (redpacket.containsKey("red_packet_status")) {
                red_packet_status = redpacket.getIntValue("red_packet_status");
            }
            // The switch keys on red_packet_status, and a missing status counts as 0.
            final int red_packet_id = red_packet_status;
            finalHolder.messageText.setText(red_packet_msg);
            // Statuses 0, 1 and any unknown value show the open action in full color. Statuses 2,
            // 3 and 4 show a final state with the 40-variant color.
            switch (red_packet_id) {
                case 0:
                case 1:
                default:
                    finalHolder.statusText.setText("查看红包");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f)));
                    break;
                case 2:
                    finalHolder.statusText.setText("已领取");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    finalHolder.statusText.setText("红包已领完");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    finalHolder.statusText.setText("红包已失效");
                    finalHolder.packetView.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(com.pelmevex.app164890.R.color.color_cf3a3f_40)));
            }

            finalHolder.packetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.openRedPacket(ChatActivityAdapter.this, item);
                }
            });

            // Returning true consumes the long press, so the click listener does not also fire.
            finalHolder.packetView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(ChatActivityAdapter.getAppContext()).setType(1).setOnItemClickListener(new CopyMenuItem(item)).show(finalHolder.packetView);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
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

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView noticeText;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(com.pelmevex.app164890.R.id.timestamp);
            noticeText = itemView.findViewById(com.pelmevex.app164890.R.id.tv_group_notice);
        }
    }
}
