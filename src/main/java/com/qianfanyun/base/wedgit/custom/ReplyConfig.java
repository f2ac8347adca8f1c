package com.qianfanyun.base.wedgit.custom;

import com.qianfanyun.base.entity.forum.CheckAnonymous;

import java.io.Serializable;

/**
 * How the reply composer looks and behaves, as the page or web script asks for it. Flags are 1
 * for on and 0 for off.
 */
public class ReplyConfig implements Serializable {

    /** Title before and after the replied-to name, e.g. "回复 " + "Tom". */
    public String page_title_pre = "";
    public String page_title_after = "";
    /** Hint shown in the empty text field. */
    public String contentPlaceholder = "";
    /** 1 when only logged-in users may reply. */
    public int login;
    /** 1 when the text field is shown. */
    public int content = 1;
    public int style;
    /** 1 shows the emoticon button. */
    public int emoticon;
    /** 1 shows the @ button. */
    public int at;
    /** 0 no attachments, otherwise which attachment buttons are shown. */
    public int attach;
    public int filter_type;
    /** The web function that receives the reply result; "" for none. */
    public String callBackName = "";
    /** Attachment picker options as JSON text. */
    public String attach_options = "";
    public int position;
    /** 0 always shows the user, 1 always replies anonymously, 2 lets the user choose. */
    public int hideUser;

    /**
     * Takes the anonymous-reply rule of the board: anonymous with a switch gives 2, anonymous
     * without one gives 1, otherwise 0.
     */
    public void setCheckAnonymous(CheckAnonymous checkAnonymous) {
        if (checkAnonymous != null && checkAnonymous.anonymous == 1) {
            hideUser = checkAnonymous.select_anonymous_btn == 1 ? 2 : 1;
        } else {
            hideUser = 0;
        }
    }
}
