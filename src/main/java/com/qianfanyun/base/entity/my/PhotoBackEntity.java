/*
 * Wraps a reply as ret, text and data. The photo list sits one level down, in data.all_photos, so
 * readers go through getData first, which returns null until setData is called.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to saving the dating album: every photo it now holds.
 */
public class PhotoBackEntity implements Serializable {

    /**
     * ret and text are stored as given; nothing here checks them.
     */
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
     * all_photos as saved; share_txt the text offered when sharing them to the circle.
     */
    public static class DataEntity implements Serializable {

        /**
         * The list is stored by reference, not copied, and keeps the order it was given; it reads
         * null until set.
         */
        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public void setAll_photos(List<PhotoBackData> all_photos) {
            this.all_photos = all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }
    }
}
