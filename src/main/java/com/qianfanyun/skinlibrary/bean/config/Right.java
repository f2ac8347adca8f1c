package com.qianfanyun.skinlibrary.bean.config;

import java.util.List;

/** A module bar's right side: its entrances side by side. */
public class Right {

    private List<Entrance> flat_entrances;

    public Right setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
        return this;
    }
}
