/*
 * Maps a server answer with a status code (ret), a message (text) and a data wrapper whose list
 * holds the user's groups. A reader reaches a group through getData().getList() and then one
 * MyGroupData per row. Every level implements Serializable, so the whole tree can travel as one
 * object in a Bundle or Intent. No field is initialised here, so each level stays null until the
 * parser or a setter fills it, and callers must check each step.
 */
package com.pelmevex.app164890.entity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * The chat groups the user belongs to.
 */
public class MyGroupEntity implements Serializable {

    /**
     * ret and text are only stored; no method here reads ret to decide success.
     */
    private int ret;
    private String text;
    private MyGroupList data;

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

    public MyGroupList getData() {
        return data;
    }

    public void setData(MyGroupList data) {
        this.data = data;
    }

    /**
     * Sits between the answer and its rows; list is left null rather than empty, so a missing list
     * and an empty one read differently.
     */
    public static class MyGroupList implements Serializable {

        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /**
         * One group: its id, name and cover image.
         */
        public static class MyGroupData implements Serializable {

            /**
             * gid is a primitive int, so a group without an id reads as 0, not null.
             */
            private int gid;
            private String name;
            private String cover;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
