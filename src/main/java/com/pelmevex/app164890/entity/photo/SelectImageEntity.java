package com.pelmevex.app164890.entity.photo;

import java.io.Serializable;

/**
 * A picture picked from the phone's gallery.
 */
public class SelectImageEntity implements Serializable {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
