package chatdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat records kept on this device (table message of chat.db: one row per message of each
 * logged-in user, the message as JSON), the messages of ChatCore's conversations and their
 * unread counts.
 */
public final class ChatDbManager {

    private static OpenHelper helper;

    private ChatDbManager() {
    }

    /** Deletes every conversation's messages, here and in the database. */
    public static void clearRecords() {
        for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
            conversation.getMessageList().clear();
        }
        db().delete("message", "owner = ?", new String[]{ChatMessageManager.INSTANCE.getLoginName()});
    }

    /** Resets every conversation's unread count. */
    public static void clearCache() {
        for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
            conversation.setUnReadMessageCount(0);
        }
    }

    /** Stores the message for the user, or replaces its stored copy. */
    public static void save(String owner, QfMessage message) {
        ContentValues values = new ContentValues();
        values.put("data", message.toJson().toString());
        if (db().update("message", values, "owner = ? AND msg_id = ?", new String[]{owner, message.getMsg_id()}) == 0) {
            values.put("owner", owner);
            values.put("msg_id", message.getMsg_id());
            db().insert("message", null, values);
        }
    }

    /** The user's stored messages, in the order they were first stored. */
    public static List<QfMessage> load(String owner) {
        List<QfMessage> messages = new ArrayList<>();
        try (Cursor cursor = db().query("message", new String[]{"data"}, "owner = ?", new String[]{owner}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                messages.add(QfMessage.fromJson(new JSONObject(cursor.getString(0))));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return messages;
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new OpenHelper(AppContextHolder.getContext());
        }
        return helper.getWritableDatabase();
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context.getApplicationContext(), "chat.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner TEXT NOT NULL, msg_id TEXT NOT NULL, data TEXT NOT NULL, UNIQUE (owner, msg_id))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static final ChatDbManager INSTANCE = new ChatDbManager();

    /** The logged-in user's id. */
    public String getLoginUserId() {
        return String.valueOf(account.UserManager.getInstance().getUid());
    }

    /** Deletes one message from its conversation. */
    public void deleteMessage(com.qianfan.qfim.db.dbhelper.model.im.QfMessage message) {
        for (QfConversation conversation : ChatCore.INSTANCE.getConversations()) {
            conversation.getMessageList().remove(message);
        }
        db().delete("message", "owner = ? AND msg_id = ?", new String[]{com.qianfan.qfim.core.ChatMessageManager.INSTANCE.getLoginName(), message.getMsg_id()});
    }
}
