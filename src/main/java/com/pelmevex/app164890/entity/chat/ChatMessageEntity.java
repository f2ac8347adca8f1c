/*
 * Response holder for a list of ChatMessageData entries plus ret and text. Its fields are
 * package-private, so classes in the same package can read or write them without the accessors.
 * Each entry carries content and image fields, sender fields (from_id, from_type, user_id,
 * user_name, user_icon, user_gender, user_vip, user_badges) and status ints such as is_read and
 * thx_status. Every getter returns the stored value unchanged.
 */
package com.pelmevex.app164890.entity.chat;

import java.util.List;

public class ChatMessageEntity {
    /**
     * Package-private with no default; getData returns null until setData runs, so iterating the
     * result needs a null check first.
     */
    List<ChatMessageData> data;
    int ret;
    String text;

    public List<ChatMessageData> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ChatMessageData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested entry whose fields are also package-private; numeric ones such as from_id,
     * reply_id and thx_status read as 0 when not set.
     */
    public static class ChatMessageData {
        String content;
        String created_at;
        String direct;
        int from_id;
        int from_type;
        int id;
        /**
         * img and img_text are independent strings; neither is derived from content here.
         */
        String img;
        String img_text;
        int is_read;
        String like_str;
        int reply_id;
        int thx_status;
        /**
         * Held by reference: getUser_badges returns the same list that setUser_badges stored, so a
         * change made through either side is visible through the other.
         */
        List<String> user_badges;
        int user_gender;
        String user_icon;
        int user_id;
        String user_name;
        /**
         * user_vip is a String while user_gender and user_id are ints, so callers handle it as
         * text.
         */
        String user_vip;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDirect() {
            return direct;
        }

        public int getFrom_id() {
            return from_id;
        }

        public int getFrom_type() {
            return from_type;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImg_text() {
            return img_text;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getLike_str() {
            return like_str;
        }

        public int getReply_id() {
            return reply_id;
        }

        public int getThx_status() {
            return thx_status;
        }

        public List<String> getUser_badges() {
            return user_badges;
        }

        public int getUser_gender() {
            return user_gender;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_vip() {
            return user_vip;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setLike_str(String like_str) {
            this.like_str = like_str;
        }

        public void setReply_id(int reply_id) {
            this.reply_id = reply_id;
        }

        public void setThx_status(int thx_status) {
            this.thx_status = thx_status;
        }

        public void setUser_badges(List<String> user_badges) {
            this.user_badges = user_badges;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_vip(String user_vip) {
            this.user_vip = user_vip;
        }

    }
}
