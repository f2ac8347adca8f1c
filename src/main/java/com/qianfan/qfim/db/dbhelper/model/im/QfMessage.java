package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One IM message: who sent it to whom, the kind of chat (1 one-to-one, 2 group), its text and
 * a JSON object of extra fields (ext) such as a command's "action".
 */
public class QfMessage implements Serializable {

    private String msg_id = "";
    private String from = "";
    private String to = "";
    private int chat_type;
    private String content = "";
    private long time;
    private String ext = "{}";

    public QfMessage() {
    }

    /**
     * Reads a message from the server's JSON form: msg_id, from, to, chat_type, content, time and
     * an ext object.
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
        return message;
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
     * An ext value that is itself a JSON object (or JSON text of one).
     */
    public JSONObject getJsonObjectExt(String key) throws JSONException {
        JSONObject ext = extObject();
        Object value = ext.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return new JSONObject(String.valueOf(value));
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
}
