/*
 * Runs a one-to-one chat screen for the user whose uid, nickname and avatar come from the intent
 * extras. ChatActivityAdapter shows the messages. This class reaches it only through the adapter's
 * uiHandler, which refresh posts to whenever ChatCore reports a change, a send finishes, or
 * message 2 arrives. Text typed in the box is built into a QfMessage with sender and receiver
 * details and handed to ChatMessageManager. A message picked through the adapter's action listener
 * is attached to the next typed message. A SendClassifyEvent from the event bus sends the newest
 * offered classify card instead.
 */
package com.pelmevex.app164890.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Chat.adapter.ChatActivityAdapter;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;

import java.util.List;

import account.UserManager;

/**
 * A one-to-one conversation with the user in the extras (uid, nickname, headimagename): its
 * messages, read once shown, and a box to send text. Its openers see to the login.
 */
public class ChatActivity extends AppCompatActivity {

    /** The uid of the user the open conversation is with. */
    public static String toUserUid;

    /**
     * Kept for getListView, which hands the adapter's layout manager to outside callers.
     */
    private LinearLayoutManager layoutManager;
    private ChatActivityAdapter adapter;
    private EditText input;
    /** The message the menu's quote picked, sent along with the next text. */
    private QfMessage quoted;
    /**
     * Kept as one field so that removeChangeListener in onDestroy gets the same object that
     * onCreate added.
     */
    private final Runnable refresh = () -> refresh();

    /** 2: the list changed; 4: a red packet was tapped, so the keyboard goes away. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 2 refreshes the list and message 4 hides the keyboard using the input's
            // window token; any other code is ignored.
            if (msg.what == 2) {
                refresh();
            } else if (msg.what == 4) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
    };

    /**
     * Both success and failure refresh the list, so a failed send is redrawn too.
     */
    private final ChatMessageManager.ImCoreDataCallback dataCallback = new ChatMessageManager.ImCoreDataCallback() {
        @Override
        public void onSuccess(QfMessage message) {
            refresh();
        }

        @Override
        public void onFailure(QfMessage message, int code, String reason) {
            refresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The static toUserUid is overwritten by each new ChatActivity, so it holds the uid of the
        // most recently created conversation.
        toUserUid = getIntent().getStringExtra("uid");
        String nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.tv_title)).setText(nickname);
        setTitle(nickname);
        adapter = new ChatActivityAdapter(this, toUserUid, toUserUid, nickname, getIntent().getStringExtra("headimagename"),
                UserManager.getInstance().getAvatar(), 1, nickname, handler, dataCallback, getIntent().getBooleanExtra("isShowMeetTips", false));
        layoutManager = new LinearLayoutManager(this);
        RecyclerView list = findViewById(R.id.rv_chat);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Storing the picked message makes the next typed send attach it as reference_message.
        adapter.setMessageActionListener(message -> quoted = message);
        input = findViewById(R.id.et_chat);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> sendText(input.getText().toString().trim(), null));
        // Registration comes before the first refresh so that changes after this point also redraw
        // the list.
        ChatCore.INSTANCE.addChangeListener(refresh);
        MyApplication.getBus().register(this);
        refresh();
    }

    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    /**
     * Posts message 0 and then message 1 to the adapter's handler, in that order.
     */
    private void refresh() {
        adapter.uiHandler.sendEmptyMessage(0);
        adapter.uiHandler.sendEmptyMessage(1);
    }

    /**
     * A non-null classifyInfo marks a classify-card send. Such a send never takes the quoted
     * message and leaves the input box untouched.
     */
    private void sendText(String text, String classifyInfo) {
        // Empty or blank text shows a toast and sends nothing, because callers pass trimmed text.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.chat_empty_text, Toast.LENGTH_SHORT).show();
            return;
        }
        UserManager user = UserManager.getInstance();
        QfMessage message = QfMessage.outgoing(String.valueOf(user.getUid()), toUserUid, 1, 1, text);
        message.putExt("from_uid", String.valueOf(user.getUid()));
        message.putExt("from_nickname", user.getNickname());
        message.putExt("from_avatar", user.getAvatar());
        message.putExt("to_nickname", getIntent().getStringExtra("nickname"));
        message.putExt("to_avatar", getIntent().getStringExtra("headimagename"));
        // The quote is cleared once it has been used, so it goes with one message only.
        if (quoted != null && classifyInfo == null) {
            message.putExt("reference_message", quoted.toJson().toString());
            quoted = null;
        }
        if (classifyInfo != null) {
            message.putExt("classify_info", classifyInfo);
        }
        if (classifyInfo == null) {
            input.setText("");
        }
        // The result reaches dataCallback, which refreshes the list whether the send succeeds or
        // fails.
        ChatMessageManager.INSTANCE.sendTextMessage(1, message, dataCallback);
    }

    /** The classify card's send button: sends the card offered in the conversation. */
    public void onEvent(SendClassifyEvent event) {
        List<QfMessage> messages = ChatCore.INSTANCE.getOrCreateConversation(toUserUid, 1).getMessageList();
        // Scans from the newest message backwards, so only the most recent message carrying
        // classify_temp is sent; if none has it, nothing is sent.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).containsKey("classify_temp")) {
                String info = messages.get(i).getStringExt("classify_temp");
                // The stored JSON's classify_info_content becomes the message text, and the whole
                // JSON string goes along as classify_info.
                sendText(com.alibaba.fastjson.JSON.parseObject(info).getString("classify_info_content"), info);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener and the bus registration are removed so that a destroyed screen no longer
        // receives refreshes or events.
        ChatCore.INSTANCE.removeChangeListener(refresh);
        MyApplication.getBus().unregister(this);
    }
}
