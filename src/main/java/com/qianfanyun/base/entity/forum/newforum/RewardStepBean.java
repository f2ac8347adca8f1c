package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One reward amount a block can ask for: its label and cash; isSelect marks the block's current one.
 */
public class RewardStepBean implements Serializable {

    public String title;
    public String cash;
    public boolean isSelect;
}
