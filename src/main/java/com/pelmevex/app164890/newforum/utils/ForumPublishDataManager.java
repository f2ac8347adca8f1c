/*
 * Keeps one lazily created shared instance whose public field carries the publish init config
 * between callers. getInstance creates it on first use and returns that same object afterwards.
 */
package com.pelmevex.app164890.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {

    private static ForumPublishDataManager forumPublishDataManager = null;

    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager() {
    }

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }

}
