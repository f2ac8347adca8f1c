/*
 * Holds one record of sixteen fields: the tid and authorid ids, subject and author text, a face
 * path, and the threadtype, gender and source ints. It also holds the replies and pingcount
 * counts, a hits value, dateline and lastdate strings, and the ifupload, vipid and isfriend ints.
 * Every accessor passes its value through unchanged, so unset Strings read null and unset ints
 * read 0.
 */
package com.pelmevex.app164890.entity.my;

public class MyForumEntity {

    /**
     * tid : 22789
     * subject : cjncnjrb反Vhh
     * face : /1.gif
     * threadtype : 0
     * gender : 1
     * authorid : 119550
     * dateline : 2017-10-23 11:11
     * source : 1
     * replies : 0
     * hits : 14
     * lastdate : 2017-10-23 11:11
     * ifupload : 0
     * vipid : 0
     * isfriend : 0
     * pingcount : 0
     */

    private int tid;
    /**
     * subject and author are returned as stored, so they are null when unset, unlike the
     * MyLikeEntity getters that turn null into "".
     */
    private String subject;
    private String face;
    private int threadtype;
    private String author;
    private int gender;
    private int authorid;
    /**
     * dateline and lastdate are kept as preformatted Strings, not parsed times, so any sorting or
     * comparing done on them works only as text comparison.
     */
    private String dateline;
    private int source;
    private int replies;
    /**
     * hits is a String while replies and pingcount are ints, so doing arithmetic on hits needs a
     * parse first, and a non-numeric value makes that parse throw.
     */
    private String hits;
    private String lastdate;
    /**
     * ifupload, vipid and isfriend are ints with no range check; each setter stores whatever value
     * it is given.
     */
    private int ifupload;
    private int vipid;
    private int isfriend;
    private int pingcount;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getThreadtype() {
        return threadtype;
    }

    public void setThreadtype(int threadtype) {
        this.threadtype = threadtype;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAuthorid() {
        return authorid;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getReplies() {
        return replies;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public int getIfupload() {
        return ifupload;
    }

    public void setIfupload(int ifupload) {
        this.ifupload = ifupload;
    }

    public int getVipid() {
        return vipid;
    }

    public void setVipid(int vipid) {
        this.vipid = vipid;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public int getPingcount() {
        return pingcount;
    }

    public void setPingcount(int pingcount) {
        this.pingcount = pingcount;
    }
}
