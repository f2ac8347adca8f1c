/*
 * Response holder with ret, text and a list of DataEntity entries, each with a serviceId, uid,
 * username and avatar. DataEntity's getters for username and avatar turn null into an empty
 * string, but its toString prints the raw fields, so an unset username shows there as null.
 */
package com.pelmevex.app164890.entity.chat;

import java.util.List;

public class EnterServiceListEntity {
    private int ret;
    private String text;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        private int serviceId;
        private int uid;
        private String username;
        private String avatar;

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            // Returns "" for null so callers never receive null; the stored field itself stays
            // null.
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Prints under the label HomeActivityEntity, with string fields single-quoted and ints
         * bare.
         */
        @Override
        public String toString() {
            return "HomeActivityEntity{" +
                    "serviceId=" + serviceId +
                    ", uid=" + uid +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

    /**
     * Prints data through List.toString, which calls each DataEntity.toString in turn, e.g.
     * data=[HomeActivityEntity{serviceId=1, ...}]; a null list prints as data=null.
     */
    @Override
    public String toString() {
        return "EnterServiceListEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
