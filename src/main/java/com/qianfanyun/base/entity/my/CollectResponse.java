package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Answer to collecting a thread: the id of the favorite it went into.
 */
public class CollectResponse implements Serializable {

    private int favorite;

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
