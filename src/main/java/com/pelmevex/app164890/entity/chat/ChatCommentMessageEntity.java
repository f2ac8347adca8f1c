/*
 * Models a list response: the outer object holds ret, text and a list of ChatCommentMessageData.
 * Each entry carries text fields (content, desc, post_title, quote_content), numeric ids and
 * flags, an optional PostAttacheEntity and a CommonUserEntity. PostAttacheEntity describes one
 * attached media item by its aid, type, width, height, length and three URL strings. All three
 * classes only hold data: getters return exactly what setters stored, so data is null and ints are
 * 0 until filled.
 */
package com.pelmevex.app164890.entity.chat;

import com.qianfanyun.base.entity.common.CommonUserEntity;

import java.util.List;

public class ChatCommentMessageEntity {
    /**
     * Has no null substitution: getData returns null when no list was set, so callers must check
     * before iterating, unlike ChatFriendEntity, which returns an empty list.
     */
    private List<ChatCommentMessageData> data;
    private int ret;
    private String text;

    public List<ChatCommentMessageData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ChatCommentMessageData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested class for one entry; the int fields such as id, floor_id, reply_id and
     * target_id default to 0 when absent, so this class alone cannot tell a real 0 from an unset
     * value.
     */
    public static class ChatCommentMessageData {
        private String content;
        private String created_at;
        private String desc;
        private String direct;
        private int floor_id;
        private int id;
        /**
         * is_master and is_read are stored as ints rather than booleans, so any integer in the
         * data is kept as it is.
         */
        private int is_master;
        private int is_read;
        /**
         * Refers to the nested PostAttacheEntity declared below in this same outer class, not to a
         * separate top-level type.
         */
        private PostAttacheEntity post_attach;
        private String post_title;
        private String quote_content;
        private int reply_id;
        private int show_type;
        private int target_id;
        private int type;
        /**
         * Uses the base library's CommonUserEntity type; the reference is held and returned as
         * stored.
         */
        private CommonUserEntity user;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDesc() {
            return desc;
        }

        public String getDirect() {
            return direct;
        }

        public int getFloor_id() {
            return floor_id;
        }

        public int getId() {
            return id;
        }

        public int getIs_master() {
            return is_master;
        }

        public int getIs_read() {
            return is_read;
        }

        public PostAttacheEntity getPost_attach() {
            return post_attach;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getQuote_content() {
            return quote_content;
        }

        public int getReply_id() {
            return reply_id;
        }

        public int getShow_type() {
            return show_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public int getType() {
            return type;
        }

        public CommonUserEntity getUser() {
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setFloor_id(int floor_id) {
            this.floor_id = floor_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_master(int is_master) {
            this.is_master = is_master;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setPost_attach(PostAttacheEntity post_attach) {
            this.post_attach = post_attach;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public void setQuote_content(String quote_content) {
            this.quote_content = quote_content;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUser(CommonUserEntity user) {
            this.user = user;
        }

    }

    /**
     * Static nested media descriptor; no unit or range is enforced on width, height and length,
     * and each of the three URL fields is an independent string that may be null.
     */
    public static class PostAttacheEntity {
        private int aid;
        private int height;
        private int length;
        private String origin_url;
        private String play_url;
        private String thumb_url;
        private int type;
        private int width;

        public int getAid() {
            return aid;
        }

        public int getHeight() {
            return height;
        }

        public int getLength() {
            return length;
        }

        public String getOrigin_url() {
            return origin_url;
        }

        public String getPlay_url() {
            return play_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setOrigin_url(String origin_url) {
            this.origin_url = origin_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }

    }
}
