package com.qianfanyun.base.entity.my;

/**
 * A collect folder of the user: id, name, how many items it holds, and whether it is the default
 * folder (is_default 1), which holds every collected item.
 */
public class CollectFolderEntity {
    public int id;
    public String name;
    public int total;
    public int is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getIsDefault() {
        return is_default;
    }
}
