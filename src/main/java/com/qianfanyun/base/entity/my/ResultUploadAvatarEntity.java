/*
 * Holds an avatar upload reply as ret, text and a nested AvatarEntity holding the avatar string
 * and its review flag, all plain getters and setters.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Answer to an avatar upload: the new avatar and whether it still waits for review (is_avatar_verify).
 */
public class ResultUploadAvatarEntity implements Serializable {

    private int ret;
    private String text;
    private AvatarEntity data;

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

    public AvatarEntity getData() {
        return data;
    }

    public void setData(AvatarEntity data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so it can be built and passed on without the outer reply.
     */
    public static class AvatarEntity implements Serializable {

        private String avatar;
        /**
         * An int that defaults to 0, so a reply that never sets it reads the same as an explicit
         * 0.
         */
        private int is_avatar_verify;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIs_avatar_verify() {
            return is_avatar_verify;
        }

        public void setIs_avatar_verify(int is_avatar_verify) {
            this.is_avatar_verify = is_avatar_verify;
        }
    }
}
