package com.qianfan.qfim.db.dbhelper.model.im.content;

/** The body of a voice message (type 3): where it is, its length in seconds, whether it was heard. */
public class QfVoiceMessageContent {
    public String url = "";
    public String local_path = "";
    public int length;
    public boolean listened;
    public int download_status;

    public String getUrl() {
        return url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public int getLength() {
        return length;
    }

    public boolean getListened() {
        return listened;
    }

    public int getDownload_status() {
        return download_status;
    }
}
