package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One IM message: who sent it to whom, the kind of chat (1 one-to-one, 2 group), its text and
 * a JSON object of extra fields (ext) such as a command's "action"; its type (0 command, 1 text,
 * 2 image, 3 voice, 4 video, 5 location), send status (1 sending, 2 sent, 3 failed), status
 * (2 read here) and direction (0 received, 1 sent).
 */
public class QfMessage implements Serializable {

    private String msg_id = "";
    private String from = "";
    private String to = "";
    private int chat_type;
    private String content = "";
    private long time;
    private String ext = "{}";
    private int type = 1;
    private int send_status = 2;
    private int status;
    private int direct;

    public QfMessage() {
    }

    public QfMessage(String msg_id, int chat_type, String from, String to, int type, int send_status, int status, long time, String content, String ext, int direct) {
        this.msg_id = msg_id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.status = status;
        this.time = time;
        this.content = content;
        this.ext = ext;
        this.direct = direct;
    }

    /**
     * Reads a message from the server's JSON form: msg_id, from, to, chat_type, content, time and
     * an ext object; type, send_status, status and direct as toJson writes them.
     */
    public static QfMessage fromJson(JSONObject json) {
        QfMessage message = new QfMessage();
        message.msg_id = json.optString("msg_id");
        message.from = json.optString("from");
        message.to = json.optString("to");
        message.chat_type = json.optInt("chat_type");
        message.content = json.optString("content");
        message.time = json.optLong("time");
        JSONObject ext = json.optJSONObject("ext");
        message.ext = ext == null ? "{}" : ext.toString();
        message.type = json.optInt("type", 1);
        message.send_status = json.optInt("send_status", 2);
        message.status = json.optInt("status");
        message.direct = json.optInt("direct");
        return message;
    }

    /** The form fromJson reads. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("msg_id", msg_id).put("from", from).put("to", to).put("chat_type", chat_type).put("content", content).put("time", time)
                    .put("ext", extObject()).put("type", type).put("send_status", send_status).put("status", status).put("direct", direct);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int getChat_type() {
        return chat_type;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getSend_status() {
        return send_status;
    }

    public int getStatus() {
        return status;
    }

    public int getDirect() {
        return direct;
    }

    /** A message this user sends now: its id, sender, time and body. */
    public static QfMessage outgoing(String from, String to, int chatType, int type, String content) {
        QfMessage message = new QfMessage();
        message.time = System.currentTimeMillis();
        message.msg_id = from + "-" + message.time;
        message.from = from;
        message.to = to;
        message.chat_type = chatType;
        message.type = type;
        message.content = content;
        message.direct = 1;
        message.send_status = 1;
        return message;
    }

    public String getExt() {
        return ext;
    }

    private JSONObject extObject() {
        try {
            return new JSONObject(ext);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public boolean containsKey(String key) {
        return extObject().has(key);
    }

    /**
     * An ext value as text; "" when missing.
     */
    public String getStringExt(String key) {
        return extObject().optString(key, "");
    }

    /**
     * An ext value as a number; 0 when missing or not a number.
     */
    public int getIntExt(String key) {
        return extObject().optInt(key, 0);
    }

    /**
     * An ext value that is itself a JSON object (or JSON text of one); null when missing or not
     * an object.
     */
    public JSONObject getJsonObjectExt(String key) {
        Object value = extObject().opt(key);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            return new JSONObject(String.valueOf(value));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QfMessage)) {
            return false;
        }
        QfMessage other = (QfMessage) o;
        return msg_id.equals(other.msg_id) && from.equals(other.from) && time == other.time;
    }

    @Override
    public int hashCode() {
        return (msg_id + from).hashCode() * 31 + Long.hashCode(time);
    }

    // The members the conversation screen reads. type: -1 recalled, 0 system, 1 text, 2 picture,
    // 3 voice, 4 video, 5 location; direct: 0 received, 1 sent; send_status: 1 sending, 2 sent,
    // 3 failed; status: 1 read by the peer, 2 read here.
    private transient int imagePosition = -1;
    private transient MessageSendStatusListener sendStatusListener;

    /** Watches one message being sent. */
    public interface MessageSendStatusListener {
        void onSuccess();

        void onError(int code, String desc);

        void onProgress(int progress);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSend_status(int send_status) {
        this.send_status = send_status;
        MessageSendStatusListener listener = sendStatusListener;
        if (listener != null && send_status == 2) {
            listener.onSuccess();
        } else if (listener != null && send_status == 3) {
            listener.onError(send_status, "");
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return msg_id;
    }

    public long getSend_time() {
        return time;
    }

    public int getImagePosition() {
        return imagePosition;
    }

    public void setImagePosition(int imagePosition) {
        this.imagePosition = imagePosition;
    }

    public void setMessageSendStatusListener(MessageSendStatusListener listener) {
        this.sendStatusListener = listener;
    }

    /** The body as its type's content object; a text message's is its text. */
    public Object getContentObject() {
        switch (type) {
            case 2:
                return com.alibaba.fastjson.JSON.parseObject(content, com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent.class);
            case 3:
                return com.alibaba.fastjson.JSON.parseObject(content, com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent.class);
            case 4:
                return com.alibaba.fastjson.JSON.parseObject(content, com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent.class);
            case 5:
                return com.alibaba.fastjson.JSON.parseObject(content, com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent.class);
            default:
                return new com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent(content);
        }
    }

    /** The body and the ext, which fastjson sets when it reads a quoted message (ext reference_message). */
    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void putExt(String key, String value) {
        try {
            ext = extObject().put(key, value).toString();
        } catch (JSONException e) {
            // a null key is not stored
        }
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        return com.alibaba.fastjson.JSON.parseObject(getStringExt(key));
    }

    public org.json.JSONArray getJsonArrayExt(String key) throws JSONException {
        Object value = extObject().get(key);
        return value instanceof org.json.JSONArray ? (org.json.JSONArray) value : new org.json.JSONArray(String.valueOf(value));
    }
}
