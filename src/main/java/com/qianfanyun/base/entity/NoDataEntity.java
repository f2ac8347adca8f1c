package com.qianfanyun.base.entity;

import com.pelmevex.app164890.R;

/** An empty-state message of a page (type, e.g. 404 when the owner hides it, and its text). */
public class NoDataEntity {
    public int type;
    public String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /** The picture shown with the message; every type has the same one here. */
    public static int getImg(int type) {
        return R.mipmap.icon_no_data;
    }
}
