package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A pai (circle) post being published: the files it waits for.
 */
public class PaiPublishPageData implements Serializable {

    /**
     * The pictures or video of the post, in order.
     */
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
