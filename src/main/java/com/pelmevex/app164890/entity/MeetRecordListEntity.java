package com.pelmevex.app164890.entity;

/** One visitor footprint: the user, how often and when they last came. */
public class MeetRecordListEntity {
    public MeetRecordListUserEntity user;
    public String times_desc;
    public String last_access_desc;
}
