package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * The state of the user's face (identity) check: 1 approved, -1 no record of this kind; null when not sent.
 */
public class FaceAuthResultEntity implements Serializable {

    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
