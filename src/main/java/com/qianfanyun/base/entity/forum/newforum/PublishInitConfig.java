package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A forum's publish settings for the post editor: its name, thread types and who may see a post.
 */
public class PublishInitConfig implements Serializable {

    public String forum_name;
    public ThemeTypeEntity forum_type;
    public List<ShowRangeBean> show_range;
    /** The block editor's page, and the reward amounts a block may ask for (shown when reward_open is 1). */
    public String edit_url;
    public int reward_open;
    public List<RewardStepBean> reward_step;
    public String reward_err_txt;
}
