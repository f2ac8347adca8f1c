/*
 * Response holder with ret, text, an Affair record, an int hasaffair and a DataEntity that wraps a
 * list of GroupChatDataList items. Affair carries title, desc, link, level, levelname, exp and
 * gold; each GroupChatDataList carries gid, eid, name, desc, cover and relate. Both of those
 * classes override toString to print all their fields on one line, while the outer class and
 * DataEntity keep the default Object.toString.
 */
package com.pelmevex.app164890.entity.chat;

import java.util.List;

public class ChatGroupConnectedHomePageEntity {
    private Affair affair;
    private DataEntity data;
    /**
     * hasaffair is an int kept apart from affair, so this class does not tie its value to whether
     * affair is null.
     */
    private int hasaffair;
    private int ret;
    private String text;

    public Affair getAffair() {
        return affair;
    }

    public DataEntity getData() {
        return data;
    }

    public int getHasaffair() {
        return hasaffair;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setAffair(Affair affair) {
        this.affair = affair;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setHasaffair(int hasaffair) {
        this.hasaffair = hasaffair;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class Affair {
        private String desc;
        private int exp;
        private int gold;
        private int level;
        private String levelname;
        private String link;
        private String title;

        public String getDesc() {
            return desc;
        }

        public int getExp() {
            return exp;
        }

        public int getGold() {
            return gold;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Prints fields in an order different from their declaration (title first, gold last) and
         * wraps string values in single quotes; a null string prints as the word null, e.g.
         * title='null'.
         */
        @Override
        public String toString() {
            return "Affair{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", link='" + link + '\'' +
                    ", level=" + level +
                    ", levelname='" + levelname + '\'' +
                    ", exp=" + exp +
                    ", gold=" + gold +
                    '}';
        }
    }

    /**
     * Static nested wrapper whose list field is public and also exposed through getList and
     * setList, so it can be changed either way; getList returns null when nothing was set.
     */
    public static class DataEntity {
        public List<GroupChatDataList> list;

        public List<GroupChatDataList> getList() {
            return list;
        }

        public void setList(List<GroupChatDataList> list) {
            this.list = list;
        }


        /**
         * Static class nested two levels deep, referenced as
         * ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList; gid is an int while eid
         * is a String, so the two identifiers are stored as different types.
         */
        public static class GroupChatDataList {
            private String cover;
            private String desc;
            private String eid;
            private int gid;
            private String name;
            private int relate;

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getEid() {
                return eid;
            }

            public int getGid() {
                return gid;
            }

            public String getName() {
                return name;
            }

            public int getRelate() {
                return relate;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }

            /**
             * Uses the same one-line format as Affair.toString, with gid and relate unquoted and
             * the string fields single-quoted, e.g. GroupChatDataList{gid=5, eid='a', name='b',
             * desc='null', cover='c', relate=1} when desc is unset.
             */
            @Override
            public String toString() {
                return "GroupChatDataList{" +
                        "gid=" + gid +
                        ", eid='" + eid + '\'' +
                        ", name='" + name + '\'' +
                        ", desc='" + desc + '\'' +
                        ", cover='" + cover + '\'' +
                        ", relate=" + relate +
                        '}';
            }
        }
    }
}
