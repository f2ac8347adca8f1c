/*
 * Gathers the state the share dialog reads, built through one of several constructors depending on
 * the page. Each constructor sets only its own group of fields and leaves the rest at defaults;
 * for example, fid reads 0 on a user's page. Several accessors are named differently from their
 * fields: getTid and getLink read id and url, getIsCollect reads isFavor, getHeadForumInfo reads
 * forumInfo, isFromSourceByAllPlat reads fromAllPlat and getOtherName reads userName.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/**
 * What the share dialog needs for its in-app actions (copy link, collect, refresh, jump to a page...): the
 * content's id and address, the page kind (from, as in ShareEntity), whether it is collected, and for a thread its
 * plate, counts, author and paging state; for a forum plate where it was opened from and the plate itself.
 */
public class LocalShareEntity implements Serializable {

    private String id;
    private String url;
    private String tTitle;
    private int from;
    private int fid;
    private int isFavor;
    private int redPacketStatus;
    private int likeNum;
    private String replyNum;
    private int authorId;
    private int touid;
    private boolean firstPage;
    private boolean defaultOrder;
    private boolean fromAllPlat;
    private int childPlatIndex;
    private InfoFlowForumExtEntity forumInfo;
    /**
     * This is a boxed Boolean so it can stay null. isIntoBlackList treats null as false, while
     * getInBlacklist keeps the difference between null and false.
     */
    private Boolean inBlacklist;
    private String remarkName;
    private String userName;
    private int reportBelongId;
    private int reportType;
    private int reportUid;

    /**
     * Leaves every field at its default: null Strings, 0 ints and false flags. The exceptions are
     * videoAllow, which is 1, and inBlacklist, which is null.
     */
    public LocalShareEntity() {
    }

    /**
     * Only url and tTitle are set, so from stays 0 and every other field keeps its default.
     */
    public LocalShareEntity(String url, String tTitle) {
        this.url = url;
        this.tTitle = tTitle;
    }

    /**
     * Plate form. fid, the red packet status, counts, author ids and paging flags stay 0, null or
     * false.
     */
    public LocalShareEntity(String id, String url, int from, int isFavor, boolean fromAllPlat, int childPlatIndex,
                            InfoFlowForumExtEntity forumInfo) {
        this.id = id;
        this.url = url;
        this.from = from;
        this.isFavor = isFavor;
        this.fromAllPlat = fromAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.forumInfo = forumInfo;
    }

    /**
     * Thread form. isFavor, fromAllPlat and childPlatIndex stay 0 or false, and tTitle stays null.
     */
    public LocalShareEntity(String id, String url, int from, int fid, int redPacketStatus, int likeNum, String replyNum,
                            int authorId, int touid, boolean firstPage, boolean defaultOrder, InfoFlowForumExtEntity forumInfo) {
        this.id = id;
        this.url = url;
        this.from = from;
        this.fid = fid;
        this.redPacketStatus = redPacketStatus;
        this.likeNum = likeNum;
        this.replyNum = replyNum;
        this.authorId = authorId;
        this.touid = touid;
        this.firstPage = firstPage;
        this.defaultOrder = defaultOrder;
        this.forumInfo = forumInfo;
    }

    /**
     * A user's home page: whether its owner is on the viewer's black list, the viewer's remark
     * for them and their name.
     */
    public LocalShareEntity(String url, int from, String id, boolean inBlacklist, String remarkName, String userName,
                            InfoFlowForumExtEntity forumInfo) {
        // Reuses the plate constructor with isFavor 0, fromAllPlat false and childPlatIndex 0.
        // Note that the argument order differs here: url comes before from and id. Because a
        // primitive boolean is assigned, inBlacklist is never null after this constructor.
        this(id, url, from, 0, false, 0, forumInfo);
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.userName = userName;
    }

    /** null where the page offers no black list. */
    public Boolean getInBlacklist() {
        return inBlacklist;
    }

    /** What a report from the dialog is about: type 1 a user's page, 2 a company's; its id and user. */
    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public String getTid() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLink() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    /**
     * Named for collecting but reads isFavor; setIsCollect writes to the same field.
     */
    public int getIsCollect() {
        return isFavor;
    }

    public void setIsCollect(int isFavor) {
        this.isFavor = isFavor;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(boolean defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    /**
     * Reads fromAllPlat, which only the plate constructor and setFromAllPlat set to anything but
     * false.
     */
    public boolean isFromSourceByAllPlat() {
        return fromAllPlat;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return forumInfo;
    }

    public void setForumInfo(InfoFlowForumExtEntity forumInfo) {
        this.forumInfo = forumInfo;
    }

    /**
     * pid, shareWord, videoUrl and allowEditUrl have getters but no setters here. viewMaster and
     * orderDesc have both.
     */
    private String pid;
    private String shareWord;
    private boolean viewMaster;
    private boolean orderDesc;
    /**
     * Starts at 1, so video download counts as allowed unless the value 0 is filled in.
     */
    private int videoAllow = 1;
    private String videoUrl;
    private String allowEditUrl;

    public String getPid() {
        return pid;
    }

    public String getShareWord() {
        return shareWord;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    /** 0: the author switched video download off. */
    public int getVideoAllow() {
        return videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    /**
     * Example: null gives false, FALSE gives false and TRUE gives true. Checking for null first
     * avoids unboxing a null value.
     */
    public boolean isIntoBlackList() {
        return inBlacklist != null && inBlacklist;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getOtherName() {
        return userName;
    }
}
