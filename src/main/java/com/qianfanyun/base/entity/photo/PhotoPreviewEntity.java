package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * One picture of a preview: its address.
 */
public class PhotoPreviewEntity implements Serializable {

    public String src;
}
