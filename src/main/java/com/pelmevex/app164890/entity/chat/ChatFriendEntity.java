/*
 * Wraps a list of ChatFriendData entries with a ret code and a text message. Its getters for data
 * and text substitute empty values for null, while the nested entry class returns its fields
 * exactly as stored.
 */
package com.pelmevex.app164890.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatFriendEntity {
    private List<ChatFriendData> data;
    private int ret;
    private String text;

    /**
     * Builds a fresh empty ArrayList on each call when data is null and does not store it, so
     * items added to that returned list are not kept and the next call returns another new empty
     * list.
     */
    public List<ChatFriendData> getData() {
        return data != null ? data : new ArrayList<>();
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // Falls back to an empty string so callers can display or compare the text without a null
        // check.
        return text != null ? text : "";
    }

    public void setData(List<ChatFriendData> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested entry holding content and title text, created_at as a string, and user_id,
     * user_name, user_icon and user_gender for the associated user; none of its getters guards
     * against null.
     */
    public static class ChatFriendData {
        private String content;
        private String created_at;
        private int id;
        private int is_read;
        private String title;
        private int user_gender;
        private String user_icon;
        private int user_id;
        private String user_name;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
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

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setTitle(String title) {
            this.title = title;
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

    }
}
