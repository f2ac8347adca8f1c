package com.pelmevex.app164890.entity.forum;

import com.pelmevex.app164890.newforum.entity.OldPublishForumPageData;
import upload.UploadTask;

/**
 * Publishing a thread from the older publish screen: its files are in the blocks of pageData.mAddList.
 */
public class OldPublishForumTask extends UploadTask {

    public OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
    }
}
