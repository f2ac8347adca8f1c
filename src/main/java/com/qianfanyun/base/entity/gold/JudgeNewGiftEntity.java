package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * Whether the user has a new-user gift to collect.
 */
public class JudgeNewGiftEntity implements Serializable {

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * is_new 1 when a new-user gift waits for the user; url is the page that hands it out.
     */
    public static class DataEntity implements Serializable {

        private int is_new;
        private String url;

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
