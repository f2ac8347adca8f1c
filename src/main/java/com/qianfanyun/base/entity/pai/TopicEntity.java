package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Topics a post is tagged with.
 */
public class TopicEntity {

    /** One topic: its name and the link that opens it. */
    public static class DataEntity implements Serializable {
        public String name;
        public String direct;

        public String getName() { return name; }
        public String getDirect() { return direct; }
    }
}
