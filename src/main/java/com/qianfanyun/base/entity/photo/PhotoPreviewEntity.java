package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * One picture of a preview: its address, its original's address and the original's download
 * state (0 not downloaded, 1 downloading with progress, 2 done).
 */
public class PhotoPreviewEntity implements Serializable {

    public String src;
    public String big_src;
    public int state;
    public String progress;

    /** The address to save: the original where there is one. */
    public String getDownLoadPic() {
        return big_src == null || big_src.isEmpty() ? src : big_src;
    }
}
