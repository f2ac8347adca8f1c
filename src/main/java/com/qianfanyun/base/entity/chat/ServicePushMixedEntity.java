/*
 * Mutable holder for one pushed list entry; each of its five fields has a getter and setter that
 * store and return the value unchanged.
 */
package com.qianfanyun.base.entity.chat;

/** One entry of a service account's pushed article list: picture, title and link. */
public class ServicePushMixedEntity {
    /**
     * id is an int defaulting to 0, while service_message_id is kept as a String.
     */
    private int id;
    private String icon;
    private String title;
    /**
     * direct is kept as raw text; nothing here parses or checks it.
     */
    private String direct;
    private String service_message_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getService_message_id() {
        return service_message_id;
    }

    public void setService_message_id(String service_message_id) {
        this.service_message_id = service_message_id;
    }
}
