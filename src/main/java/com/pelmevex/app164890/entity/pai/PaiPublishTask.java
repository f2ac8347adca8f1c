package com.pelmevex.app164890.entity.pai;

import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import upload.UploadTask;

/**
 * Publishing a pai (circle) post: its files are uploadData.fileEntityList.
 */
public class PaiPublishTask extends UploadTask {

    public PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }

    /** Drops a file from the post (and so from its uploads). */
    public void removeUploadTask(FileEntity fileEntity) {
        uploadData.fileEntityList.remove(fileEntity);
    }

    /** Puts a failed file back to waiting for its upload. */
    public void restartTask(FileEntity fileEntity) {
        fileEntity.setUploadState(0);
    }
}
