package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A chosen song: the address of its file.
 */
public class SongEntity implements Serializable {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
