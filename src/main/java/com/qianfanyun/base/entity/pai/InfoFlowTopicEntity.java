package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * A topic that can be put into a post (shown as #name#).
 */
public class InfoFlowTopicEntity implements Serializable {

    public String name;
    /** The topic's link. */
    public String direct;

    public String getDirect() {
        return direct;
    }
}
