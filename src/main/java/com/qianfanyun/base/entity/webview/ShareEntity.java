/*
 * Holds what a share action sends, filled through a chain of constructors or through setters. The
 * ten-argument constructor calls the eight-argument one and adds the red packet status and likes.
 * The thirteen-argument constructor calls the ten-argument one and adds webviewUrl, shareWord and
 * wxParams. The home-page owner's name, avatar and isUser are reached by no constructor and are
 * set only through their setters. Every accessor is a plain getter or setter with no checks.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.WxParams;

import java.io.Serializable;

/**
 * What is shared: the content's id (tid), title, address (link), description (content) and image. from says
 * which kind of page shares (0 thread, 3 column, 6 forum plate, 8 video), shareType how, and direct the in-app
 * address the shared link opens. redPacketStatus and likeNum describe the thread's share red packet and likes;
 * webviewUrl is the page shown in the app, shareWord the text copied with the link, wxParams a mini program.
 */
public class ShareEntity implements Serializable {

    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private int redPacketStatus;
    private int likeNum;
    private int shareType;
    private String direct;
    private String webviewUrl;
    private String shareWord;
    /**
     * Stays null unless it is given to the thirteen-argument constructor or to setWxParams.
     */
    private WxParams wxParams;

    /**
     * No constructor sets these, so they stay null and 0 until their setters run. An unset isUser
     * of 0 therefore reads as a company under the 1-for-person rule.
     */
    private String userName;
    private String userAvatar;
    private int isUser;

    /**
     * Everything starts unset: Strings are null and ints are 0. This means from reads as 0, the
     * thread page kind, until it is set.
     */
    public ShareEntity() {
    }

    /**
     * Leaves redPacketStatus and likeNum at 0, and webviewUrl, shareWord and wxParams null.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String direct) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.direct = direct;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus,
                       int likeNum, int shareType, String direct) {
        // Here from, redPacketStatus, likeNum and shareType are four ints in a row, so the
        // compiler cannot catch two of them swapped. shareType and direct move after likeNum
        // compared with the eight-argument form.
        this(tid, title, link, content, imageUrl, from, shareType, direct);
        this.redPacketStatus = redPacketStatus;
        this.likeNum = likeNum;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int redPacketStatus,
                       int likeNum, int shareType, String direct, String webviewUrl, String shareWord, WxParams wxParams) {
        // Example: new ShareEntity(tid, title, link, content, img, 0, 1, 5, 2, direct, web, word,
        // wx) sets from 0, redPacketStatus 1, likeNum 5 and shareType 2 through the chain. This
        // constructor then adds webviewUrl, shareWord and wxParams.
        this(tid, title, link, content, imageUrl, from, redPacketStatus, likeNum, shareType, direct);
        this.webviewUrl = webviewUrl;
        this.shareWord = shareWord;
        this.wxParams = wxParams;
    }

    /** For a home page: its owner's name and avatar, and is_user (1 a person, else a company). */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getIsUser() {
        return isUser;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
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

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }
}
