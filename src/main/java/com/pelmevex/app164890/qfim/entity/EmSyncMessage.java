package com.pelmevex.app164890.qfim.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * A message as the IM server's sync hands it over: its id, msgType (0 one-to-one, else group),
 * type ("txt", "img", "audio", "video", "loc", "cmd", "file"), sender and receiver (a group's
 * IM id for group messages), time, direction (0 sent, 1 received), status, read (1 read), body
 * ("msg" for text) and ext (the sender's and receiver's names and avatars, other extras).
 */
public class EmSyncMessage {

    public String msgId = "";
    public int msgType;
    public String type = "";
    public String from = "";
    public String to = "";
    public long msgTime;
    public int msgDirection;
    public int status;
    public int read;
    public JSONObject body = new JSONObject();
    public JSONObject ext = new JSONObject();

    public int isRead() {
        return read;
    }
}
