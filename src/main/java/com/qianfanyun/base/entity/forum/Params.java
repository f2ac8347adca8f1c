/*
 * Serializable bean of a thread page's state, accessed through paired getters and setters that
 * store and return each value unchanged, with no checks or derived values. Int flags and counts
 * read 0, and String or object fields read null, until set. The WxParams, PaiPublishZhuanFaEntity
 * and TaskReplyInfo members are held by reference, so changes made through a returned object show
 * up here too.
 */
package com.qianfanyun.base.entity.forum;

import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity;

import java.io.Serializable;

/**
 * The state of a thread that comes with its page: ids, author, review state (ifcheck 1 passed), likes (isping 1
 * liked, pingnum the count), collect state, reply and page counts, what the user may do, share data, the red
 * packet and its floating frame.
 */
public class Params implements Serializable {

    /**
     * Thread id and plate id as ints; 0 means never set.
     */
    private int tid;
    private int fid;
    private String threadTitle;
    /**
     * An int id kept beside the author name; the two are set separately and nothing here keeps
     * them consistent.
     */
    private int touid;
    private String author;
    /**
     * is_anonymous and is_delete are int flags; no range is enforced, so values other than 0 and 1
     * pass through untouched.
     */
    private int is_anonymous;
    private int is_delete;
    private int ifcheck;
    private int isping;
    private int pingnum;
    private int isfavor;
    /**
     * replies, totalReplies and totalpages are independent counts: none is computed from another,
     * so code that changes one must update the others itself.
     */
    private int replies;
    private int totalReplies;
    private int totalpages;
    private int is_can_del;
    private int is_hot_pings;
    private int allow_like;
    private int allow_reply;
    /**
     * Unlike the int allow_like and allow_reply flags beside it, this permission is a String and
     * is null when absent.
     */
    private String allow_edit_url;
    private String direct;
    /**
     * The share fields are independent Strings; any of them may be null, and nothing here
     * substitutes a default.
     */
    private String sharelink;
    private String shareimg;
    private String shareTitle;
    private String sharecontent;
    private String share_poster_url;
    /**
     * A count kept as a String, so arithmetic needs parsing first, and non-numeric text would fail
     * at that step.
     */
    private String share_help_num;
    private int is_hide_poster;
    private int is_hide_poster_content;
    private WxParams wxMiniProgram;
    private PaiPublishZhuanFaEntity retweet;
    /**
     * The red packet's id is a String while its status is an int; the public package_open field is
     * separate and is not derived from package_status.
     */
    private String package_id;
    private int package_status;
    /**
     * show_float_frame is the int flag; the icon and direct Strings are stored whether or not it
     * is set.
     */
    private int show_float_frame;
    private String float_frame_icon;
    private String float_frame_direct;
    private TaskReplyInfo task_reply_info;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getThreadTitle() {
        return threadTitle;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public int getTouid() {
        return touid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(int ifcheck) {
        this.ifcheck = ifcheck;
    }

    public int getIsping() {
        return isping;
    }

    /**
     * Setting isping leaves pingnum as it was; a like or unlike must call both setters to keep the
     * pair in step.
     */
    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getPingnum() {
        return pingnum;
    }

    /**
     * Stores the count as given; no lower bound is checked.
     */
    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    /**
     * Stores the value as given; 0 both when unset and when the answer carried 0.
     */
    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getIs_can_del() {
        return is_can_del;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public void setIs_hot_pings(int is_hot_pings) {
        this.is_hot_pings = is_hot_pings;
    }

    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public void setShare_poster_url(String share_poster_url) {
        this.share_poster_url = share_poster_url;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public void setShare_help_num(String share_help_num) {
        this.share_help_num = share_help_num;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public void setIs_hide_poster(int is_hide_poster) {
        this.is_hide_poster = is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public void setIs_hide_poster_content(int is_hide_poster_content) {
        this.is_hide_poster_content = is_hide_poster_content;
    }

    /**
     * Returns the stored object itself, not a copy; null when the thread carries none.
     */
    public WxParams getWxMiniProgram() {
        return wxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        this.wxMiniProgram = wxMiniProgram;
    }

    public PaiPublishZhuanFaEntity getRetweet() {
        return retweet;
    }

    /**
     * Stores the caller's object, so later edits to it through either reference are shared.
     */
    public void setRetweet(PaiPublishZhuanFaEntity retweet) {
        this.retweet = retweet;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    public int getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(int show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    /**
     * The reply task is held by reference; its public ping_open can be changed through the
     * returned object without calling this setter.
     */
    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    /**
     * 1 when the thread's red packet is open.
     */
    public int package_open;
}
