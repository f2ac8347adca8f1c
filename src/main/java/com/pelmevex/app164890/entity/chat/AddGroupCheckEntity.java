/*
 * Wraps a response made of an integer ret code, a text message and one nested DataEntity.
 * DataEntity holds a group id and name, a uid and username, plus is_max, reason, status and time.
 * Every member is a private field behind a plain getter and setter, with no defaults beyond Java's
 * own, so unset ints read as 0 and unset strings as null.
 */
package com.pelmevex.app164890.entity.chat;

public class AddGroupCheckEntity {
    private DataEntity data;
    private int ret;
    private String text;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getRet() {
        return ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Static nested class, so it can be created without an outer AddGroupCheckEntity; its getters
     * return fields as stored, with no null substitution.
     */
    public static class DataEntity {
        private int gid;
        private String group_name;
        private int is_max;
        private String reason;
        private int status;
        private String time;
        private int uid;
        private String username;

        public int getGid() {
            return gid;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getIs_max() {
            return is_max;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setIs_max(int is_max) {
            this.is_max = is_max;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
