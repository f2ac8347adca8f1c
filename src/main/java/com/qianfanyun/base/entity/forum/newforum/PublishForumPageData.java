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
}
