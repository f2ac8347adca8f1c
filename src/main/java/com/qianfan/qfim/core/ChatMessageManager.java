/*
 * Keeps one shared WebSocket to the chat server and the message traffic that goes over it. connect
 * stores the host, app key and account source, and reconnect swaps the old socket for a new one.
 * When a socket opens, its Listener sends a login frame. Each text frame is queued to handleFrame,
 * which sends it by its "type" to the ConnectionCallback or MessageCallback. Text messages go out
 * over HTTP through ImApi, while pictures, voice, video and files go out over the socket. Both
 * paths set the message's send status and hand it to ChatCore; the webSocket, opened, token and
 * mutedGroups fields are state shared between OkHttp's threads and the main thread.
 */
package com.qianfan.qfim.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import chatdb.ChatDbManager;
import com.qianfanyun.base.entity.BaseEntity;
import network.ApiManager;
import retrofit2.Call;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The IM connection: a WebSocket to the chat host. After connect it logs in with the account
 * the AccountProvider reports, then turns every frame from the server into callbacks. Frames are
 * JSON objects with a "type": "login" (answer to the login, with "code", "token" and the muted
 * groups), "message", "command", "ack", "sync_done", "unread", "kick" (another device logged in)
 * and "token_invalid". Callbacks run on the main thread.
 */
public class ChatMessageManager {

    /**
     * The single instance; the constructor is private, so every caller shares this connection and
     * its callbacks.
     */
    public static final ChatMessageManager INSTANCE = new ChatMessageManager();

    /**
     * Where to send the received messages.
     */
    public interface MessageCallback {
        void onPreMessage(QfMessage message);

        void onMessageReceived(QfMessage message);

        void onMessageAck(QfMessage message);

        void onCommandReceived(QfMessage message);

        void onSyncDone();
    }

    /**
     * The signed-in account, asked each time the connection logs in.
     */
    public interface AccountProvider {
        String getLoginName();

        String getPassword();

        String getUid();

        String getToken();

        String getSecretKey();
    }

    /**
     * Connection events.
     */
    public interface ConnectionCallback {
        void onSendToken(String token);

        void onClosing(int errCode, String reason);

        void onClosed(int errCode, String reason);

        void onOpen(Response response);

        void onFailure(Throwable e, Response response);

        void onMessageSend(String text);

        void onMessage(String text);

        void onConversationInitLocalStart();

        void onMessageSendSuccess(QfMessage message, String text);

        void onMessageSendFailure(int errCode, String reason);

        void onUnreadChanged();

        void onLoginSuccess();

        void onConversationInitLocalEnd();

        void onOtherDeviceLogin(int errCode, String reason);

        void onTokenInvalid(int errCode, String reason);

        void onGetTokenFailure(String message, String oldToken, String newToken);

        void onMessageParseFailure(String errCode, String message);

        void onMessageSent(QfMessage message);

        void onMessageSendResult(String text);
    }

    /**
     * OkHttp calls the Listener on its own threads, and every event is posted through this
     * handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Replaced as a whole on each successful login answer, under this object's lock, which
     * getMutedGroups also takes.
     */
    private final List<String> mutedGroups = new ArrayList<>();
    private MessageCallback messageCallback;
    private ConnectionCallback connectionCallback;
    private AccountProvider accountProvider;
    private String host;
    private String appKey;
    private WebSocket webSocket;
    /**
     * The last token a successful login answer carried. It starts as "", so the first non-empty
     * token always counts as new and is reported.
     */
    private String token = "";

    private ChatMessageManager() {
    }

    public void setMessageCallback(MessageCallback callback) {
        this.messageCallback = callback;
    }

    public void setConnectionCallback(ConnectionCallback callback) {
        this.connectionCallback = callback;
    }

    /**
     * The group ids whose notifications the user turned off, as the server last reported them.
     */
    public synchronized List<String> getMutedGroups() {
        // Returns a copy, so a caller can iterate it while a later login answer clears and refills
        // the list.
        return new ArrayList<>(mutedGroups);
    }

    /**
     * Remembers where and as whom to connect, and connects when an account is signed in.
     */
    public synchronized void connect(Context context, String host, String appKey, AccountProvider provider, boolean debug) {
        this.host = host;
        this.appKey = appKey;
        this.accountProvider = provider;
        reconnect();
    }

    /**
     * Closes the current connection and opens a new one for the account signed in now. Without
     * an account (empty login name) it only closes.
     */
    public synchronized void reconnect() {
        // The old socket is closed with the normal code 1000 and dropped, so send() returns false
        // until the new socket is stored. Its close events still reach its own Listener later.
        if (webSocket != null) {
            webSocket.close(1000, "reconnect");
            webSocket = null;
        }
        // With no host, no provider or an empty login name, nothing is opened, which is how
        // signing out closes the connection.
        if (host == null || accountProvider == null || isEmpty(accountProvider.getLoginName())) {
            return;
        }
        String url = host.startsWith("ws") ? host : (host.startsWith("https") ? "wss" + host.substring(5)
                : host.startsWith("http") ? "ws" + host.substring(4) : "wss://" + host);
        // Each socket gets its own Listener, so events from a replaced socket stay tied to that
        // socket.
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Listener());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * The provider is asked at this moment, so the frame carries whichever account is signed in
     * when the socket opens. On JSONException nothing is sent and onMessageSend is not called.
     */
    private void login(WebSocket socket) {
        JSONObject frame = new JSONObject();
        try {
            frame.put("type", "login");
            frame.put("app_key", appKey);
            frame.put("uid", accountProvider.getUid());
            frame.put("login_name", accountProvider.getLoginName());
            frame.put("password", accountProvider.getPassword());
            frame.put("token", accountProvider.getToken());
            frame.put("secret", accountProvider.getSecretKey());
        } catch (JSONException e) {
            return;
        }
        final String text = frame.toString();
        // Sent on the socket that just opened, not the webSocket field, which reconnect may
        // already have replaced.
        socket.send(text);
        post(() -> {
            if (connectionCallback != null) {
                connectionCallback.onMessageSend(text);
            }
        });
    }

    /**
     * Runs on the main thread. The callbacks are read once, so one frame is dispatched to the same
     * pair throughout, and the raw text reaches onMessage before it is parsed.
     */
    private void handleFrame(String text) {
        final ConnectionCallback cc = connectionCallback;
        final MessageCallback mc = messageCallback;
        if (cc != null) {
            cc.onMessage(text);
        }
        JSONObject frame;
        try {
            frame = new JSONObject(text);
        } catch (JSONException e) {
            if (cc != null) {
                cc.onMessageParseFailure("json", text);
            }
            return;
        }
        // optString gives "" for a missing type, which falls to default. optInt gives 0 for a
        // missing code, so a login or ack frame without "code" counts as success.
        String type = frame.optString("type");
        int code = frame.optInt("code");
        String reason = frame.optString("reason");
        JSONObject data = frame.optJSONObject("data");
        switch (type) {
            case "login":
                if (code == 0) {
                    // A missing token falls back to the current one and changes nothing. Example:
                    // the stored token is "", an answer carries "t1", so "t1" is stored and
                    // onSendToken fires; the next answer with "t1" fires nothing.
                    String newToken = frame.optString("token", token);
                    if (!isEmpty(newToken) && !newToken.equals(token)) {
                        token = newToken;
                        if (cc != null) {
                            cc.onSendToken(newToken);
                        }
                    }
                    JSONArray muted = frame.optJSONArray("muted_groups");
                    // Locked because getMutedGroups may run on other threads while this list is
                    // refilled.
                    synchronized (this) {
                        mutedGroups.clear();
                        if (muted != null) {
                            for (int i = 0; i < muted.length(); i++) {
                                mutedGroups.add(muted.optString(i));
                            }
                        }
                    }
                    if (cc != null) {
                        cc.onLoginSuccess();
                    }
                } else if (cc != null) {
                    cc.onTokenInvalid(code, reason);
                }
                break;
            case "message":
                if (data != null) {
                    // The message is handed to ChatCore before either MessageCallback method runs.
                    // Commands, below, are only forwarded and never stored.
                    QfMessage message = QfMessage.fromJson(data);
                    ChatCore.INSTANCE.addMessage(message);
                    if (mc != null) {
                        mc.onPreMessage(message);
                        mc.onMessageReceived(message);
                    }
                }
                break;
            case "command":
                if (data != null && mc != null) {
                    mc.onCommandReceived(QfMessage.fromJson(data));
                }
                break;
            case "ack":
                // The MessageCallback always hears the ack. The ConnectionCallback gets
                // onMessageSent and onMessageSendSuccess for code 0, otherwise
                // onMessageSendFailure, and then onMessageSendResult in both cases.
                if (data != null) {
                    QfMessage message = QfMessage.fromJson(data);
                    if (mc != null) {
                        mc.onMessageAck(message);
                    }
                    if (cc != null) {
                        if (code == 0) {
                            cc.onMessageSent(message);
                            cc.onMessageSendSuccess(message, text);
                        } else {
                            cc.onMessageSendFailure(code, reason);
                        }
                        cc.onMessageSendResult(text);
                    }
                }
                break;
            case "sync_done":
                if (mc != null) {
                    mc.onSyncDone();
                }
                break;
            case "unread":
                if (cc != null) {
                    cc.onUnreadChanged();
                }
                break;
            case "kick":
                if (cc != null) {
                    cc.onOtherDeviceLogin(code, reason);
                }
                break;
            case "token_invalid":
                if (cc != null) {
                    cc.onTokenInvalid(code, reason);
                }
                break;
            default:
                break;
        }
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            // sendMessage checks this flag, so messages can go out only after the handshake, even
            // while webSocket is already set.
            opened = true;
            post(() -> {
                if (connectionCallback != null) {
                    connectionCallback.onOpen(response);
                }
            });
            login(socket);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            // The handler runs posted frames one after another in the order they arrived.
            post(() -> handleFrame(text));
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            // Answers the server's close. Code 1005 means the peer sent no status, and that code
            // may not be put in a close frame under the WebSocket protocol, so 1000 is sent
            // instead.
            socket.close(code == 1005 ? 1000 : code, reason);
            post(() -> {
                if (connectionCallback != null) {
                    connectionCallback.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (ChatMessageManager.this) {
                // Only the current socket, or any socket when none is current, clears the flag.
                // This keeps a socket closed by reconnect from marking its replacement as closed.
                if (webSocket == null || socket == webSocket) {
                    opened = false;
                }
            }
            post(() -> {
                if (connectionCallback != null) {
                    connectionCallback.onClosed(code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            synchronized (ChatMessageManager.this) {
                if (webSocket == null || socket == webSocket) {
                    opened = false;
                }
            }
            post(() -> {
                if (connectionCallback != null) {
                    connectionCallback.onFailure(t, response);
                }
            });
        }
    }

    /** The outcome of sending one message. */
    public interface ImCoreDataCallback {
        void onSuccess(QfMessage message);

        void onFailure(QfMessage message, int code, String reason);
    }

    /** Sends a frame over the open connection; false when there is none. */
    public synchronized boolean send(String text) {
        // Synchronized with reconnect so the socket can't be swapped between the null check and
        // the send. OkHttp's send returns false when the socket is closing or its queue is full.
        return webSocket != null && webSocket.send(text);
    }

    /** The IM login name of the signed-in account; "" before connect. */
    public String getLoginName() {
        // The field is read once, so a concurrent connect can't change it between the null check
        // and the call.
        AccountProvider provider = accountProvider;
        return provider == null ? "" : provider.getLoginName();
    }

    /**
     * Sends a text: it joins its conversation at once as sending, then goes to the IM server,
     * which hands it to the receiver; its status becomes sent (2) or failed (3), and the callback
     * hears which.
     */
    public void sendTextMessage(int chatType, QfMessage message, ImCoreDataCallback callback) {
        // Marked sending (1) and placed in its conversation before the request, so it shows at
        // once.
        message.setSend_status(1);
        ChatCore.INSTANCE.addMessage(message);
        // The form fields map one to one onto ImApi.send: the message id, chat type, recipient,
        // message type, content and ext text.
        ApiManager.getInstance().create(ImApi.class).send(message.getMsg_id(), chatType, message.getTo(), message.getType(), message.getContent(), message.getExt())
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        message.setSend_status(2);
                        ChatCore.INSTANCE.addMessage(message);
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        // A non-success ret from the server is used as the failure code, with the
                        // entity's text as the reason.
                        failed(message, ret, data.getText(), callback);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                        // A network or HTTP error uses the HTTP code, and the throwable's message
                        // (or "null") as the reason.
                        failed(message, httpCode, String.valueOf(t.getMessage()), callback);
                    }
                });
    }

    /**
     * Sets status 3, which also fires the message's own status listener, hands the message to
     * ChatCore again, and then tells the caller.
     */
    private static void failed(QfMessage message, int code, String reason, ImCoreDataCallback callback) {
        message.setSend_status(3);
        ChatCore.INSTANCE.addMessage(message);
        callback.onFailure(message, code, reason);
    }

    /**
     * Pictures, voice, video and files all take the socket path in sendMessage, unlike text.
     */
    public void sendImageMessage(int chatType, QfMessage message, ImCoreDataCallback callback) {
        sendMessage(chatType, message, callback);
    }

    public void sendVoiceMessage(int chatType, QfMessage message, ImCoreDataCallback callback) {
        sendMessage(chatType, message, callback);
    }

    public void sendVideoMessage(int chatType, QfMessage message, ImCoreDataCallback callback) {
        sendMessage(chatType, message, callback);
    }

    public void sendFileMessage(int chatType, QfMessage message, ImCoreDataCallback callback) {
        sendMessage(chatType, message, callback);
    }

    /**
     * Puts an outgoing message into its conversation (once) and sends it over the connection;
     * without a connection it is marked failed (send status 3), to be resent later.
     */
    /** Whether the connection is open (its handshake done). */
    private volatile boolean opened;

    /**
     * The conversation is keyed by recipient. contains() uses QfMessage.equals (msg_id, from and
     * time), so resending the same message does not add it twice.
     */
    private void sendMessage(int chatType, QfMessage message, ImCoreDataCallback callback) {
        java.util.List<QfMessage> list = ChatCore.INSTANCE.getOrCreateConversation(message.getTo(), chatType).getMessageList();
        if (!list.contains(message)) {
            list.add(message);
        }
        boolean sent;
        try {
            // If the socket is not open, send() is never called and the message fails right away.
            sent = opened && send(new JSONObject().put("type", "message").put("data", message.toJson()).toString());
        } catch (JSONException e) {
            sent = false;
        }
        // setSend_status also notifies the message's own status listener, before the callback
        // below runs.
        message.setSend_status(sent ? 2 : 3);
        if (callback != null && sent) {
            callback.onSuccess(message);
        } else if (callback != null) {
            // Every failure on this path, including a JSON error, reports code 3 with the same
            // reason.
            callback.onFailure(message, 3, "not connected");
        }
        ChatCore.INSTANCE.notifyChanged();
    }

    public void recallPrivateMessage(QfMessage message) {
        recall(message);
    }

    public void recallGroupMessage(QfMessage message) {
        recall(message);
    }

    /** Recalls a sent message: tells the server and keeps it as recalled (type -1) here. */
    private void recall(QfMessage message) {
        // A recall changes nothing locally unless the frame was actually queued on the socket.
        try {
            if (!send(new JSONObject().put("type", "recall").put("data", message.toJson()).toString())) {
                return;
            }
        } catch (JSONException e) {
            return;
        }
        // Type -1 marks the message as recalled; it is saved under the current login name and
        // listeners are then notified.
        message.setType(-1);
        ChatDbManager.save(getLoginName(), message);
        ChatCore.INSTANCE.notifyChanged();
    }

    /** Marks a received message read and tells its sender. */
    public void updateMessageStatus(QfMessage message) {
        // The message is marked read here first, whether or not the read frame can be sent;
        // send()'s result is not checked.
        message.setStatus(2);
        try {
            send(new JSONObject().put("type", "read").put("data", message.toJson()).toString());
        } catch (JSONException e) {
            // not sent
        }
    }
}
