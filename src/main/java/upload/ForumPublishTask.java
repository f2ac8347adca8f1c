package upload;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * Publishing a forum thread: its page data holds the files to upload (uploadFiles and the
 * attachments in fujianFiles).
 */
public class ForumPublishTask extends UploadTask {

    public PublishForumPageData pageData;

    public ForumPublishTask(PublishForumPageData pageData) {
        this.pageData = pageData;
    }
}
