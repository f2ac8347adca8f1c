package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * The forum a home forum column lists: its header shows the logo, name and description, and
 * show_entrance 1 shows that header at all.
 */
public class HomeColumnForumExt implements Serializable {

    public int fid;
    public String fname;
    public String descrip;
    public String logo;
    public int show_entrance;

    public int getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public String getDescrip() {
        return descrip;
    }

    public String getLogo() {
        return logo;
    }

    public int getShow_entrance() {
        return show_entrance;
    }
}
