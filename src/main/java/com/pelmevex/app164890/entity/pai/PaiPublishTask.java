package com.pelmevex.app164890.entity.pai;

import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import upload.UploadTask;

/**
 * Publishing a pai (circle) post: its files are uploadData.fileEntityList.
 */
public class PaiPublishTask extends UploadTask {

    public PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }
}
