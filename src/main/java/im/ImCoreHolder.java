package im;

import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the app's own IM messages over ChatMessageManager's connection. */
public class ImCoreHolder {

    /** Sends a greeting's card message (the server's message JSON) and reports the outcome. */
    public static void sendCardMsg(PaiChatEntity.PaiChatData data, ChatMessageManager.ImCoreDataCallback callback) {
        QfMessage message;
        try {
            JSONObject frame = new JSONObject(data.message);
            message = QfMessage.fromJson(frame);
            frame.put("type", "message");
            if (ChatMessageManager.INSTANCE.send(frame.toString())) {
                callback.onSuccess(message);
                return;
            }
        } catch (JSONException e) {
            message = new QfMessage();
        }
        callback.onFailure(message, -1, "not sent");
    }
}
