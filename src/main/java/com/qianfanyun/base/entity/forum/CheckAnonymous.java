package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Whether the user may reply anonymously in a plate.
 */
public class CheckAnonymous implements Serializable {

    /**
     * 1 when replies in this plate may be anonymous.
     */
    public int anonymous;
    /**
     * 1 when the reply box lets the user choose to be anonymous.
     */
    public int select_anonymous_btn;
}
