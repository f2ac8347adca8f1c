/*
 * Help screen with three jobs: it toggles a stored network-debug flag, uploads logs (first
 * recording a snapshot of chat state when a user is logged in), and opens a debug info screen
 * after five fast taps on the settings label. init inflates the layout and binds the views before
 * any field is touched. All three clickable rows then route into onViewClicked, which picks the
 * action by view id. The tap detector keeps its history in clickTimestamps between clicks.
 */
package com.pelmevex.app164890.activity.Setting.help;

import prefs.PrefsStore;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.DebugInfoActivity;
import com.pelmevex.app164890.util.log.DebugLog;
import com.pelmevex.app164890.wedgit.ToggleButton;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.ChatUtils;

import java.util.Arrays;

import logupload.LogUploader;
import account.UserManager;

/**
 * @Description:帮助页面
 */
public class HelpActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl_upload_error)
    RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    ToggleButton tbNetwork;

    public int maxClickCount = 5;
    /**
     * Sliding history of the latest tap times on the settings label, oldest first. Its length sets
     * how many taps are needed, and it should match maxClickCount, which sizes the array when it
     * is reset.
     */
    public long[] clickTimestamps = new long[5];
    public long clickWindowMs = 2000;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout and throws if a required one is absent. toolbar and tbNetwork are used right
        // after this.
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        // The toggle starts from the stored flag, which defaults to off when it was never saved.
        // The listener below writes each change back, so the stored value follows the toggle.
        if (PrefsStore.getInstance().getBoolean("open_network_debug", false)) {
            tbNetwork.toggleOn();
        } else {
            tbNetwork.toggleOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    PrefsStore.getInstance().putBoolean("open_network_debug", true);
                } else {
                    PrefsStore.getInstance().putBoolean("open_network_debug", false);
                }
            }
        });
    }


    /**
     * 登录状态下记录当前IM会话状态，然后上传日志
     */
    public final void logImDebugInfo() {
        if (UserManager.getInstance().isLogin()) {
            StringBuilder sb = new StringBuilder();
            sb.append("im unread count:").append(ChatCore.INSTANCE.getUnreadCount()).append("\n")
                    .append("ChatUtils.getUnreadMsgCountTotal:").append(ChatUtils.getUnreadMsgCountTotal()).append("\n")
                    .append("ChatUtils.getNoLoginMsgCount:").append(ChatUtils.getNoLoginMsgCount()).append("\n")
                    .append("mute group:").append(Arrays.toString(ChatMessageManager.INSTANCE.getMutedGroups().toArray())).append("\n")
                    .append("每个会话：\n");
            long totalMsgCount = 0;
            // One line is added per conversation. item is the same builder that sb.append returns,
            // so its appends land in sb too. totalMsgCount sums the unread counts: conversations
            // with 2 and 3 unread give 5.
            for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
                int unReadCount = conversation.getUnReadMessageCount();
                totalMsgCount += unReadCount;
                StringBuilder item = sb.append("im_id:").append(conversation.getId()).append(" unRead:").append(unReadCount).append(" messageNum:").append(ChatCore.INSTANCE.getMessageCount(conversation.getId()));
                // The last element of the message list is logged only when the list is non-empty,
                // which avoids get(-1).
                if (!conversation.getMessageList().isEmpty()) {
                    item.append(" message:").append(conversation.getMessageList().get(conversation.getMessageList().size() - 1).toString());
                }
                item.append("\n");
            }
            String lines = sb.append("总共消息数：").append(totalMsgCount).append("\n").toString();
            DebugLog.INSTANCE.log(lines, "当前会话状态");
        }

        // Runs whether or not the user is logged in; only the chat snapshot depends on login.
        LogUploader.getInstance().uploadLog(true);
    }

    @Override
    public void setAppTheme() {

    }

    @OnClick({R.id.rl_finish, R.id.tv_setting, R.id.rl_upload_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                HelpActivity.this.finish();
                break;
            case R.id.rl_upload_error:
                logImDebugInfo();
                break;
            case R.id.tv_setting:
                // 在时间窗口内连续点击足够次数后进入调试信息页面
                System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
                clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();
                // Opens the debug screen when the oldest of the five stored taps falls within
                // clickWindowMs of now. For example, taps at 10000, 10300, 10600, 10900 and 11200
                // ms give 10000 >= 11200 - 2000 = 9200. Unfilled slots hold 0 and fail this test
                // once uptime exceeds the window. The array is cleared after opening, so five new
                // taps are needed.
                if (clickTimestamps[0] >= (SystemClock.uptimeMillis() - clickWindowMs)) {
                    Intent intent = new Intent(this, DebugInfoActivity.class);
                    startActivity(intent);
                    clickTimestamps = new long[maxClickCount];
                }
                break;
        }
    }
}
