/*
 * Wraps one info-flow page reply: ret and text give the outcome, and data holds the modules in
 * top, head and feed, plus ext and the paging cursor. hasModuleData tells an empty page from one
 * that has modules. ext gathers the page-level extras: tabs, the forum plate or column forum,
 * share data, hot replies, the target, the float button and the topic. Every nested class here
 * implements Serializable, so the page can be serialized as long as the entities and module
 * payloads it refers to are Serializable too.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;

import java.io.Serializable;
import java.util.List;

/**
 * A page of info-flow modules as the server sends it.
 */
public class ModuleDataEntity implements Serializable {

    /**
     * The outcome code; nothing here checks its value.
     */
    private int ret;
    private String text;
    /**
     * Null when no data object was set, so check getData() before reading the lists.
     */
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
     * One page of modules: top (ads), head (above the list), feed (the list itself), ext and the cursor
     * that asks for the next page.
     */
    public static class DataEntity implements Serializable {

        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        /**
         * All three lists use the raw ModuleItemEntity type, so each module's data is untyped and
         * must be converted according to that module's type.
         */
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;
        /**
         * Opaque text handed back to fetch the next page; nothing here parses it or decides from
         * it whether more pages exist.
         */
        private String cursors;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /**
         * True when any of top, head or feed holds a module.
         */
        public boolean hasModuleData() {
            // A null list counts the same as an empty one. For example, top null, head empty and
            // feed with one item gives true, while all three null or empty gives false. Only
            // modules count, so a page that carries ext data alone still reports false.
            return (top != null && top.size() > 0) || (head != null && head.size() > 0) || (feed != null && feed.size() > 0);
        }

        /**
         * What a page of modules carries besides the modules: tabs and plate info for a forum plate, share data,
         * hot replies for a video, the target of a column and its float button.
         */
        public static class ExtEntity implements Serializable {

            /**
             * tab_id and tabid are two separate fields, each with its own getter and setter, so a
             * value set through one is never seen through the other.
             */
            private int tab_id;
            private int tabid;
            private List<Tabs> tabs;
            /**
             * forum holds a forum plate's InfoFlowForumExtEntity, and forum_info below holds the
             * HomeColumnForumExt of a home forum column; they are separate objects.
             */
            private InfoFlowForumExtEntity forum;
            /**
             * Read through getForumInfo but written through setForum_info, so the two accessors do
             * not share one name.
             */
            private HomeColumnForumExt forum_info;
            /**
             * share and share_model are both ForumPlateShareEntity but are separate fields, next
             * to the plain share_url and share_title strings.
             */
            private ForumPlateShareEntity share;
            /**
             * Built from the same raw ModuleItemEntity as the feed, so each reply's data also
             * needs converting by its type.
             */
            private List<ModuleItemEntity> hot_reply;
            private int target_id;
            private int content_type;
            private String link;
            private String title;
            private String share_url;
            private String share_title;
            private ForumPlateShareEntity share_model;
            /**
             * Null when the column has no float button.
             */
            private InfoFlowFloatButtonEntity float_btn;
            /**
             * Null unless the page is a topic column.
             */
            private TopicEntity topic;

            public TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<Tabs> tabs) {
                this.tabs = tabs;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public HomeColumnForumExt getForumInfo() {
                return forum_info;
            }

            public void setForum_info(HomeColumnForumExt forum_info) {
                this.forum_info = forum_info;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public int getTarget_id() {
                return target_id;
            }

            public void setTarget_id(int target_id) {
                this.target_id = target_id;
            }

            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public ForumPlateShareEntity getShare_model() {
                return share_model;
            }

            public void setShare_model(ForumPlateShareEntity share_model) {
                this.share_model = share_model;
            }

            public InfoFlowFloatButtonEntity getFloat_btn() {
                return float_btn;
            }

            public void setFloat_btn(InfoFlowFloatButtonEntity float_btn) {
                this.float_btn = float_btn;
            }

            /** The topic a topic column lists, for its header. */
            public static class TopicEntity implements Serializable {
                /**
                 * The fields are public, with getters and no setters, so values are written
                 * straight to the fields.
                 */
                public int id;
                public int show_entrance;
                public String icon;
                public String name;
                public String join_img_numStr;

                public int getId() {
                    return id;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }

                public String getIcon() {
                    return icon;
                }

                public String getName() {
                    return name;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }
            }

            /**
             * tab_id identifies the tab and tab_name is its label; both are held as received.
             */
            public static class Tabs implements Serializable {

                private int tab_id;
                private String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }
        }
    }
}
