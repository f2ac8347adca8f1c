/*
 * Holds a home page reply as public fields, each read through a getter except feed. data splits
 * the modules into top, head and feed, and ext carries the viewer's relation to the owner, the
 * tabs, share data, privacy and the owner's account. None of these classes implements
 * Serializable, unlike most entities in this package.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * A person's or company's home page: the header modules (top, head), the feed, and ext with the
 * viewer's relation to the owner, the owner's tabs, share data and privacy settings.
 */
public class CompanyActivityEntity {
    /**
     * Null when the reply has no data object; getData returns it as it is.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public List<ModuleItemEntity> top;
        public List<ModuleItemEntity> head;
        /**
         * Has no getter, unlike top and head, so it is read straight from the public field.
         */
        public List<ModuleItemEntity> feed;
        public ExtItemEntity ext;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public ExtItemEntity getExt() {
            return ext;
        }
    }

    public static class ExtItemEntity {
        public ShareBean share;
        public List<TabsBean> tabs;
        /**
         * in_her_blacklist and in_blacklist are two independent int flags, and each reads 0 when
         * unset.
         */
        public int in_her_blacklist;
        public int in_blacklist;
        public int is_service_account;
        /**
         * is_follow and is_be_followed are kept apart, so each direction of following is read on
         * its own.
         */
        public int is_follow;
        public int is_be_followed;
        /**
         * Null when no privacy settings were set, so check it before reading them.
         */
        public PrivacyEntity home_page_privacy;
        public int is_user;
        public int is_join_meet;
        public UserInfo user;
        public String remark_name;
        public int is_logoff;

        public ShareBean getShare() {
            return share;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public int getIs_user() {
            return is_user;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public UserInfo getUser() {
            return user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        /** A tab of the page: type 1/4/5 posts, 2 album, 3 dating data, 6 a web page at url. */
        public static class TabsBean {
            public int type;
            public String name;
            public String url;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Five share strings, held as received and each null when not set.
         */
        public static class ShareBean {
            public String title;
            public String content;
            public String url;
            public String pic;
            public String direct;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }

            public String getDirect() {
                return direct;
            }
        }

        /**
         * user_id, hx_id, username and avatar are kept exactly as received; nothing here checks
         * them or fills in defaults.
         */
        public static class UserInfo {
            public int user_id;
            public String hx_id;
            public String username;
            public String avatar;

            public int getUser_id() {
                return user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
