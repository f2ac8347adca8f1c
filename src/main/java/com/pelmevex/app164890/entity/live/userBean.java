package com.pelmevex.app164890.entity.live;

/**
 * A user shown by avatar in a reward row; a row with no user stands for the count.
 */
public class userBean {
    public Integer uid;
    public Integer user_id;
    public String avatar;

    /** The eight trailing values (the user's other details) are not kept by the reward row. */
    public userBean(Integer uid, Integer user_id, String avatar, String... details) {
        this.uid = uid;
        this.user_id = user_id;
        this.avatar = avatar;
    }
}
