package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * Where an uploaded file ended up: its key on the file store (name) and its width and height.
 */
public class FileResponse implements Serializable {

    public String name;
    public int w;
    public int h;
}
