/*
 * Maps one page of a plate's thread list: status code (ret), message (text) and a data object
 * whose list holds the threads. A reader goes getData().getList() and then reads tid, fid and
 * subject of each ThreadEntity. Every level is Serializable, so the page can be passed along
 * whole. Nothing is initialised, so each level stays null until set.
 */
package com.pelmevex.app164890.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * A page of threads of a forum plate.
 */
public class ForumListActivityEntity implements Serializable {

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
     * The list is left null when absent, so callers must tell a missing list from an empty page.
     */
    public static class DataEntity implements Serializable {

        private List<ThreadEntity> list;

        public List<ThreadEntity> getList() {
            return list;
        }

        public void setList(List<ThreadEntity> list) {
            this.list = list;
        }

        /**
         * One thread: its id, its plate and its title.
         */
        public static class ThreadEntity implements Serializable {

            /**
             * tid and fid are primitive ints, so a missing id reads as 0; a thread's fid ties it
             * to its plate, so the same tid should not be paired with another fid.
             */
            private int tid;
            private int fid;
            private String subject;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }
        }
    }
}
