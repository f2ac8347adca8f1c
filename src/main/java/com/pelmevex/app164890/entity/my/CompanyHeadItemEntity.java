/*
 * Holds the settings and content of one block: the show_title, max_num and desc_limit ints, title
 * and description text, and the owner's user_id, username and phone. It also carries an
 * AddressEntity position, an untyped items list, UserTagEntity tags and a list of
 * CommonAttachEntity attachments. Each accessor stores or returns its field unchanged. The nested
 * TagsBean and GroupsBean classes follow the tags shape shown in the class comment, but the tags
 * field is typed UserTagEntity, not TagsBean.
 */
package com.pelmevex.app164890.entity.my;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.my.AddressEntity;
import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanyHeadItemEntity {

    /**
     * show_title : 0
     * desc : 巴巴爸爸爸爸蹦
     * max_num : 10
     * desc_limit : 300
     * title : 公司亮点
     * user_id : 6
     * items : [{"admin_id":53689,"item_id":"1574827569342644","tid":22,"status":1,"title":"哈哈哈","id":1}]
     * tags : {"is_join_meet":1,"groups":[{"text":"蓝党","bgcolor":"#3387FA"},{"text":"大帅锅","bgcolor":"ff41cc"}]}
     */

    private int show_title;
    private String desc;
    /**
     * max_num and desc_limit are plain ints with no checks; nothing here compares them against the
     * size of items or the length of desc, so any code relying on these limits has to check them
     * itself.
     */
    private int max_num;
    private int desc_limit;
    private String title;
    private int user_id;
    private String username;
    private String phone;
    private AddressEntity position;
    /**
     * items is a List<?>, so its elements are untyped here: a reader gets each one as Object and
     * must cast it, and the compiler allows no element except null to be added through this type.
     */
    private List<?> items;
    private UserTagEntity tags;
    /**
     * Declared as ArrayList rather than List, so setAttaches accepts only ArrayList instances and
     * getAttaches returns the stored list itself.
     */
    private ArrayList<CommonAttachEntity> attaches;

    public ArrayList<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(ArrayList<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public int getDesc_limit() {
        return desc_limit;
    }

    public void setDesc_limit(int desc_limit) {
        this.desc_limit = desc_limit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public AddressEntity getPosition() {
        return position;
    }

    public void setPosition(AddressEntity position) {
        this.position = position;
    }

    public List<?> getItems() {
        return items;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    /**
     * Static nested class holding is_join_meet and a list of GroupsBean; because the tags field is
     * typed UserTagEntity, a value passed to setTags is never held as a TagsBean.
     */
    public static class TagsBean {
        /**
         * is_join_meet : 1
         * groups : [{"text":"蓝党","bgcolor":"#3387FA"},{"text":"大帅锅","bgcolor":"ff41cc"}]
         */

        private int is_join_meet;
        private List<GroupsBean> groups;

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        /**
         * Each GroupsBean is one text label with a bgcolor String; the colour is stored as given
         * with no format check, and the sample in the class comment shows values both with and
         * without a leading hash.
         */
        public static class GroupsBean {
            /**
             * text : 蓝党
             * bgcolor : #3387FA
             */

            private String text;
            private String bgcolor;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }
        }
    }


}
