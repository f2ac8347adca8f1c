/*
 * Describes one row of the vertical video feed as public fields with getters. Setters exist only
 * for the counters and flags the screen changes in place: likes, liked state, replies, full-video
 * and expand. type starts at 127, so a row built in code without assigning it counts as a video
 * row. likeEnable derives from target_id whether liking and replying are offered. Two fields are
 * transient, so they are left out when the row is serialized and come back false.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the vertical video feed: a thread (target_type 1) or pai (2) with its video
 * (type 127), or an ad (type 501).
 */
public class PaiNewDetailEntity implements Serializable {

    /** Where a post was made. */
    public static class Location implements Serializable {
        public String string;
        public String lat;
        public String lng;

        public String getString() { return string; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
    }

    /**
     * Defaults to 127, the video row, and has no setter. An ad row needs this field assigned
     * directly or filled from data.
     */
    public int type = 127;
    public int target_id;
    public int target_type;
    public int status;
    public int forum_id;
    public String content;
    public String from;
    public CommonUserEntity author;
    /**
     * attaches, tags and reward_list stay null when the data has none. Their getters return the
     * lists themselves, not copies, so changing a returned list changes this row.
     */
    public List<CommonAttachEntity> attaches;
    public List<TopicEntity.DataEntity> tags;
    public List<CommonUserEntity> reward_list;
    public String reward_str;
    public int reward_mode;
    public int like_num;
    public int is_liked;
    public int reply_num;
    public int reply_anonymous_type;
    public String reply_url;
    public int has_package;
    public String link_url;
    public String link_icon;
    public String link_text;
    public String ip_location;
    public Location location;
    public GdtAdEntity gdtAdEntity;
    /**
     * These are view state only. Being transient, both flags are dropped on serialization, and a
     * restored row starts with fullVideo and expand false.
     */
    public transient boolean fullVideo;
    public transient boolean expand;

    public int getType() { return type; }
    public int getTarget_id() { return target_id; }
    public int getTarget_type() { return target_type; }
    public int getStatus() { return status; }
    public int getForum_id() { return forum_id; }
    public String getContent() { return content; }
    public String getFrom() { return from; }
    public CommonUserEntity getAuthor() { return author; }
    public List<CommonAttachEntity> getAttaches() { return attaches; }
    public List<TopicEntity.DataEntity> getTags() { return tags; }
    public List<CommonUserEntity> getReward_list() { return reward_list; }
    public String getReward_str() { return reward_str; }
    public int getReward_mode() { return reward_mode; }
    public int getLike_num() { return like_num; }
    /**
     * like_num, is_liked and reply_num are the only server fields with setters, which lets their
     * values be changed in place on an existing row.
     */
    public void setLike_num(int like_num) { this.like_num = like_num; }
    public int getIs_liked() { return is_liked; }
    public void setIs_liked(int is_liked) { this.is_liked = is_liked; }
    public int getReply_num() { return reply_num; }
    public void setReply_num(int reply_num) { this.reply_num = reply_num; }
    public int getReply_anonymous_type() { return reply_anonymous_type; }
    public String getReply_url() { return reply_url; }
    public int getHas_package() { return has_package; }
    public String getLink_url() { return link_url; }
    public String getLink_icon() { return link_icon; }
    public String getLink_text() { return link_text; }
    public String getIp_location() { return ip_location; }
    public Location getLocation() { return location; }
    public GdtAdEntity getGdtAdEntity() { return gdtAdEntity; }
    public boolean isFullVideo() { return fullVideo; }
    public void setFullVideo(boolean fullVideo) { this.fullVideo = fullVideo; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }

    /** A post still being published (no target id yet) can't be liked or replied to. */
    public boolean likeEnable() {
        // Example: target_id 0 (unset) gives false and target_id 5 gives true. A negative id also
        // gives false.
        return target_id > 0;
    }
}
