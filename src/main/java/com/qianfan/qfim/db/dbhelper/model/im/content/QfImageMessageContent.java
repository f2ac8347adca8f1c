package com.qianfan.qfim.db.dbhelper.model.im.content;

/** The body of a picture message (type 2), read from the message's JSON content. */
public class QfImageMessageContent {
    public String url = "";
    public String local_path = "";
    public String cover = "";
    public int width;
    public int height;

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public String getCover() {
        return cover;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
