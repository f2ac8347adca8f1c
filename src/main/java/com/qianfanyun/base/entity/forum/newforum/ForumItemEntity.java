package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One block of a thread being written (text, picture, video, attachment...); itemType says which.
 */
public class ForumItemEntity implements Serializable {

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * A text block's content, and the same without markup; the block's pictures and videos.
     */
    public String content;
    public String contentWithOutHtml;
    public java.util.List<com.qianfanyun.base.entity.common.CommonAttachEntity> attaches = new java.util.ArrayList<>();
    /** The reward a reader pays to see the block. */
    public String reward_cash;

    public void setReward_cash(String reward_cash) {
        this.reward_cash = reward_cash;
    }
}
