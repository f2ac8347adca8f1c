/*
 * Carries the fields of one statistics event as private values, with matching getters and setters
 * named after the event's keys. It only holds values: nothing here checks them, sends the event or
 * measures time. The caller fills each field before passing the object on.
 */
package com.qianfanyun.base.entity.umeng.event;

import java.io.Serializable;

/**
 * The statistics event sent when a content page is left: content id, user id and level, content kind, its
 * plate, how long a video was watched (ms) and how long the page was open (s).
 */
public class UmengContentDetailEntity implements Serializable {

    private String UM_Key_Content_id;
    /**
     * The user id is an int while the content id is a String, so a caller holding a numeric
     * content id must convert it first.
     */
    private int UM_Key_User_ID;
    /**
     * Level, type and forum are all Strings. The class does not restrict them to any fixed set of
     * values.
     */
    private String UM_Key_User_Level;
    private String UM_Key_Content_Type;
    private String UM_Key_Content_forum;
    /**
     * Example: a page open for 90 s, with 30 s of video watched, gives a watch length of 30000 and
     * a hold duration of 90. Both are longs, so no narrowing happens when they are stored.
     */
    private long UM_Key_Content_Video_Watch_Length;
    private long UM_Key_Hold_Duration;

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    public void setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
    }

    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public void setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public void setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public void setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
    }

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public void setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
    }

    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    public void setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
    }

    public long getUM_Key_Hold_Duration() {
        return UM_Key_Hold_Duration;
    }

    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }
}
