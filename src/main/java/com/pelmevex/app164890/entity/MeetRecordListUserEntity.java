package com.pelmevex.app164890.entity;

import com.pelmevex.app164890.entity.home.DatingHomeHeaderEntity;

import java.util.List;

/** One row of a meet list: the other user. */
public class MeetRecordListUserEntity {
    private DatingHomeHeaderEntity data;

    public DatingHomeHeaderEntity getData() { return data; }
    public void setData(DatingHomeHeaderEntity data) { this.data = data; }

    /** A meet list: its rows, and whether the viewer is a member (1), which lets them chat. */
    public static class Page {
        public int login_vip;
        public List<MeetRecordListUserEntity> list;
    }
}
