package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * What a reward goes to: the receiver, the content (type, id, link, source) and whether the
 * reward page needs the content's url.
 */
public class RewardDataEntity implements Serializable {
    public int toUid;
    public int targetType;
    public String targetLink;
    public int targetTid;
    public int targetSource;
    public boolean needUrl;

    public void setToUid(int toUid) { this.toUid = toUid; }
    public void setTargetType(int targetType) { this.targetType = targetType; }
    public void setTargetLink(String targetLink) { this.targetLink = targetLink; }
    public void setTargetTid(int targetTid) { this.targetTid = targetTid; }
    public void setTargetSource(int targetSource) { this.targetSource = targetSource; }
    public void setNeedUrl(boolean needUrl) { this.needUrl = needUrl; }
}
