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
}
