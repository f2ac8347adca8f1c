/*
 * Holds the fields of one video message. Each getter returns its public field unchanged, and the
 * four string fields start as "" rather than null.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** The body of a video message (type 4): the video and its cover, size and length. */
public class QfVideoMessageContent {
    public String url = "";
    public String local_path = "";
    public String cover = "";
    public String local_cover = "";
    /**
     * The numeric fields are 0 until set; length is a float here, while a voice message keeps an
     * int length.
     */
    public int width;
    public int height;
    public float length;
    public long size;

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public String getCover() {
        return cover;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getLength() {
        return length;
    }

    public long getSize() {
        return size;
    }
}
