package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * A floating button over a column: its image and the address it opens.
 */
public class InfoFlowFloatButtonEntity implements Serializable {

    private String icon;
    private String direct;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
