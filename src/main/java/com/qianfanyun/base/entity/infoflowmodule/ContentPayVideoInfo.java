/*
 * Holds one paid-content video as a plain bean, with a getter and a setter for each field. The
 * nested Attach holds the cover, and both classes implement Serializable, so the whole object,
 * cover included, can go through Java serialization.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * A paid-content video. A non-empty url plays in a web view. The counts arrive as text ("0" when none);
 * is_like says whether the user liked it; attach is the cover, time_out the length, tag_type 1 shows the tag; currentProgress is where playback resumes (not from the server).
 */
public class ContentPayVideoInfo implements Serializable {

    private int id;
    private String title;
    private String description;
    private String url;
    /**
     * view_num, reply_num and like_num are Strings, so any arithmetic on them needs parsing first;
     * for example, "12" is parsed to 12, plus one gives 13, which is stored back as "13".
     */
    private String view_num;
    private String reply_num;
    private String like_num;
    /**
     * This flag is a boolean, unlike the int flags in the other entities, and its getter is named
     * getIs_like rather than isIs_like.
     */
    private boolean is_like;
    /**
     * Reads 0 until setCurrentProgress is called, so a freshly built object starts at position 0.
     */
    private long currentProgress;
    /**
     * Null until set, so check it before calling getOrigin_url on it.
     */
    private Attach attach;
    /**
     * The length is kept as text exactly as received; nothing here converts it to a number.
     */
    private String time_out;
    private int tag_type;

    /** The cover image. */
    public static class Attach implements Serializable {
        /**
         * getOrigin_url returns this as stored, which may be null.
         */
        private String origin_url;

        public String getOrigin_url() {
            return origin_url;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }
    }

    public Attach getAttach() {
        return attach;
    }

    public void setAttach(Attach attach) {
        this.attach = attach;
    }

    public String getTime_out() {
        return time_out;
    }

    public void setTime_out(String time_out) {
        this.time_out = time_out;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }
}
