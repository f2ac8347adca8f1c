/*
 * Holds a dating profile as plain fields: the owner's own settings and answers, the site's
 * switches for which rows show, the choices used to edit each answer, and, when another user's
 * profile is viewed, that user's relation to the viewer. Nested types carry the parts: UserInfo
 * holds the answer text, UserInfoStatus the row switches, ListOptionsEntity and OptionsEntity the
 * choices, and ProfilePercent the completeness. Nothing is computed here; each getter returns the
 * stored value and each setter replaces it. Each type declared here implements Serializable, and
 * renaming or retyping a field changes the serialized form.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * The user's dating profile. open_meet_app 1 means the dating profile has its own nickname and avatar;
 * sync_avatar 1 that the account avatar is used. declaration_status is the review state of the declaration
 * (0 reviewing, 2 rejected).
 */
public class MakeFriendsData implements Serializable {

    /**
     * Int flags default to 0 when never set, so an unset open_meet_app or sync_avatar reads as the
     * case other than 1.
     */
    private int open_meet_app;
    private int is_meet_vip;
    private String nickname;
    private String meet_avatar;
    private int sync_avatar;
    /**
     * The list getters return the stored list itself, not a copy, so editing a returned list edits
     * this object; each reads null until its setter is called.
     */
    private List<String> nickname_recommend;
    /**
     * profile_percent is null until set, so check it before calling getPercent_int.
     */
    private ProfilePercent profile_percent;
    private List<PhotoInfoEntity> photos;
    private AudioInfoEntity audio;
    private String declaration;
    /**
     * declaration_status defaults to 0, the reviewing state, so a profile built without it reads
     * as under review rather than approved.
     */
    private int declaration_status;
    /**
     * list holds a UserInfo with the answer text; list_visible decides which optional rows of it
     * are shown.
     */
    private UserInfo list;
    private UserInfoStatus list_visible;
    /**
     * To find the choices for one answer, pick the entry whose name equals that answer's field,
     * e.g. "job" for UserInfo.job.
     */
    private List<ListOptionsEntity> list_options;
    private List<TagsData> tags;
    /**
     * Viewing another user's profile: their join_status and the viewer's (join_status_me; 1 joined,
     * 0 or 2 not yet), is_friend, privacy_status (0 all, 1 friends, 2 nobody), the viewer's
     * review_status_me, admin_need_vip (1 the site asks for VIP), their photo count, auths and distance.
     */
    public int join_status;
    /**
     * These fields are public, with getters but no setters, so they are written only by direct
     * assignment. Left at 0, an instance reads as: viewer not yet joined, privacy 0 (everyone may
     * see), and the site not asking for VIP.
     */
    public int join_status_me;
    public int is_friend;
    public int privacy_status;
    public int review_status_me;
    public int admin_need_vip;
    public int photos_num;
    /**
     * auths is null until assigned, so getAuths can return null.
     */
    public UserTagEntity auths;
    /**
     * distance is kept as text and shown as given; nothing here parses it into a number.
     */
    public String distance;

    public int getJoin_status() {
        return join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public UserTagEntity getAuths() {
        return auths;
    }

    public String getDistance() {
        return distance;
    }

    /** A user who liked the profile. */
    public static class Liker implements Serializable {
    }

    public int getOpen_meet_app() {
        return open_meet_app;
    }

    /**
     * Setters store any int; nothing here checks that a flag is 0 or 1.
     */
    public void setOpen_meet_app(int open_meet_app) {
        this.open_meet_app = open_meet_app;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMeet_avatar() {
        return meet_avatar;
    }

    public void setMeet_avatar(String meet_avatar) {
        this.meet_avatar = meet_avatar;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public List<String> getNickname_recommend() {
        return nickname_recommend;
    }

    /**
     * The caller's list is stored by reference, so later changes to that list show through this
     * object.
     */
    public void setNickname_recommend(List<String> nickname_recommend) {
        this.nickname_recommend = nickname_recommend;
    }

    public ProfilePercent getProfile_percent() {
        return profile_percent;
    }

    public void setProfile_percent(ProfilePercent profile_percent) {
        this.profile_percent = profile_percent;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getDeclaration_status() {
        return declaration_status;
    }

    /**
     * Setting 2 marks the declaration rejected and 0 puts it back to reviewing; any other number
     * is stored as is.
     */
    public void setDeclaration_status(int declaration_status) {
        this.declaration_status = declaration_status;
    }

    /**
     * Returns null until setList is called, so callers must check before reading answers.
     */
    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public List<ListOptionsEntity> getList_options() {
        return list_options;
    }

    public void setList_options(List<ListOptionsEntity> list_options) {
        this.list_options = list_options;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    /**
     * The profile's answers as display text ("" when not filled in).
     */
    public static class UserInfo implements Serializable {

        /**
         * Every answer is a String, even height, weight and birthday, so values are shown as sent
         * and never parsed here; an unanswered one is "", and one never set is null.
         */
        private String gender;
        private String birthday;
        private String habitation;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        private String want_gender;
        private String want_age;
        private String want_height;
        private String want_income;
        private String remark;
        /**
         * age and constellation are public with getters only, so they can be filled only by direct
         * assignment.
         */
        public String age;
        public String constellation;

        public String getAge() {
            return age;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHabitation() {
            return habitation;
        }

        public void setHabitation(String habitation) {
            this.habitation = habitation;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getWant_gender() {
            return want_gender;
        }

        public void setWant_gender(String want_gender) {
            this.want_gender = want_gender;
        }

        public String getWant_age() {
            return want_age;
        }

        public void setWant_age(String want_age) {
            this.want_age = want_age;
        }

        public String getWant_height() {
            return want_height;
        }

        public void setWant_height(String want_height) {
            this.want_height = want_height;
        }

        public String getWant_income() {
            return want_income;
        }

        public void setWant_income(String want_income) {
            this.want_income = want_income;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Which optional profile rows the site shows: 1 shows the row.
     */
    public static class UserInfoStatus implements Serializable {

        /**
         * Each switch defaults to 0, so an unset instance hides every optional row. There are
         * switches for constellation, weight, education, job, income, house, car and marital
         * status only; rows such as gender or height have none here.
         */
        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }
    }

    /**
     * How complete the profile is, in percent.
     */
    public static class ProfilePercent implements Serializable {

        /**
         * A whole number such as 75 for three quarters complete; no range is checked, so values
         * below 0 or above 100 are kept as given.
         */
        private int percent_int;

        public int getPercent_int() {
            return percent_int;
        }

        public void setPercent_int(int percent_int) {
            this.percent_int = percent_int;
        }
    }

    /**
     * The choices offered for one profile field, named like the field ("gender", "job"...).
     */
    public static class ListOptionsEntity implements Serializable {

        private String name;
        private String desc;
        /**
         * options is null until set and is stored by reference.
         */
        private List<OptionsEntity> options;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }

    /**
     * One choice: its display name and the value sent back; as a filter choice, also its group's
     * name and title, its text and whether it is the one chosen (enable 1).
     */
    public static class OptionsEntity implements Serializable {

        private String name;
        private String val;
        private String desc;
        private String text;
        /**
         * enable defaults to 0, so a newly built option is unchosen until set to 1; nothing here
         * stops two options of one list from both holding 1.
         */
        private int enable;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
