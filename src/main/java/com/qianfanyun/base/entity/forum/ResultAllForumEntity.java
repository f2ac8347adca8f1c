/*
 * Serializable answer listing forum plates in two levels: DataEntity holds the groups, and each
 * ForumsEntity holds its SubforumEntity plates. An int ret and a String text sit beside data.
 * Every getter returns its stored value unchanged, null when unset, so a walk from data down to a
 * plate needs a null check at each level.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Every forum plate of the site, grouped.
 */
public class ResultAllForumEntity implements Serializable {

    /**
     * ret and text come with the answer; nothing here interprets ret.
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

    public static class DataEntity implements Serializable {

        /**
         * The list is stored and returned as the same instance, so edits by a caller change this
         * entity.
         */
        private List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumsEntity> forums) {
            this.forums = forums;
        }

        /**
         * A group of forum plates.
         */
        public static class ForumsEntity implements Serializable {

            /**
             * fid is a String here, while Params keeps fid as an int, so matching the two needs a
             * conversion.
             */
            private String fid;
            private String name;
            private List<SubforumEntity> subforum;

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            /**
             * A plate of a group; isfavor 1 when the user follows it.
             */
            public static class SubforumEntity implements Serializable {

                private String fid;
                private String name;
                /**
                 * isfavor is an int flag; toggling it through the setter changes only this copy of
                 * the plate.
                 */
                private int isfavor;

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
