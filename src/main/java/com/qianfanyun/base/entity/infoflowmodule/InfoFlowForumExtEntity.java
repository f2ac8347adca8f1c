/*
 * Carries one forum plate's header data as plain fields, each with a getter and setter. Nothing is
 * computed here, so readers get isfavor and is_sort as raw ints, and each reads 0 when unset.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The forum plate a list belongs to: its name, whether the user follows it (isfavor 1), the sort orders
 * and thread categories it offers, and is_sort, which picks the publish path.
 */
public class InfoFlowForumExtEntity implements Serializable {

    private int fid;
    private String name;
    /**
     * An int flag rather than a boolean: only 1 means followed, and the default 0 is not 1.
     */
    private int isfavor;
    private String logo;
    private int is_sort;
    /**
     * Null when no sort orders were set, so check it before iterating. The setter stores the given
     * list itself, not a copy.
     */
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }
}
