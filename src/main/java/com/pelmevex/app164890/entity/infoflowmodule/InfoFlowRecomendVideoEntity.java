/*
 * Holds the module's list of ContentPayVideoInfo items as one Serializable object; items stays
 * null until set, so an absent list reads as null, not empty.
 */
package com.pelmevex.app164890.entity.infoflowmodule;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The recommended paid videos module (type 220): its videos.
 */
public class InfoFlowRecomendVideoEntity implements Serializable {

    private List<ContentPayVideoInfo> items;

    public List<ContentPayVideoInfo> getItems() {
        return items;
    }

    public void setItems(List<ContentPayVideoInfo> items) {
        this.items = items;
    }
}
