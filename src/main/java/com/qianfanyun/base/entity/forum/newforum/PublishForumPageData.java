package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A thread being published: where it goes, its title and blocks, and the files it waits for. Sent as the
 * body of the publish request.
 */
public class PublishForumPageData implements Serializable {

    /**
     * The thread's id once published (0 while new).
     */
    public int target_id;
    /**
     * The plate the thread goes to, and its name.
     */
    public int target_fid;
    public String forum_name;
    public String title;
    /**
     * The thread's blocks in order.
     */
    public List<ForumItemEntity> items_data = new ArrayList<>();
    /**
     * Pictures and videos to upload before publishing, and the attachments (fujian).
     */
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public int target_type;
    /**
     * The chosen thread type (0 for none) and the plate's types.
     */
    public int target_sid;
    public com.qianfanyun.base.entity.forum.ThemeTypeEntity themeTypeEntity;
    /**
     * Who may see the thread: a ShowRangeBean type of the plate's publish config.
     */
    public String show_range = "0";
    public String address = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * The cover: its pictures and style (-1 when none is set), the summary and the music.
     */
    public List<com.qianfanyun.base.entity.common.CommonAttachEntity> attaches = new ArrayList<>();
    public int show_type = -1;
    public String summary;
    public Music music = new Music();

    public static class Music implements Serializable {
        public String url;
    }

    /**
     * The name of show_range among the plate's choices ("" when there is none).
     */
    public String getShow_range_Name() {
        PublishInitConfig config = com.pelmevex.app164890.newforum.utils.ForumPublishDataManager.getInstance().publishInitConfig;
        if (config != null && config.show_range != null) {
            for (ShowRangeBean bean : config.show_range) {
                if (bean.type != null && bean.type.equals(show_range)) {
                    return bean.name;
                }
            }
        }
        return "";
    }

    /**
     * Whether the thread can go on (to publish or, with 2, to preview): it needs a title.
     */
    public boolean judgeIsPublishEnable(int type) {
        return unablePublishTip(type) == null;
    }

    public String unablePublishTip(int type) {
        return title == null || title.trim().isEmpty() ? "Please enter a title" : null;
    }
}
