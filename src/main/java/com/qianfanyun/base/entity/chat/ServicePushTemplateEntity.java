/*
 * Holds a template notice's title, date, text and link as Strings plus an ordered list of Setting
 * name/value pairs; all access is by plain getters and setters.
 */
package com.qianfanyun.base.entity.chat;

import java.util.List;

/** A service account's template notice: title, date, its label/value lines, text and link. */
public class ServicePushTemplateEntity {
    private String title;
    /**
     * date is stored as text; nothing here parses or formats it.
     */
    private String date;
    /**
     * Null until setSetting is called; the getter hands back the same list object, so changes made
     * to it show up in this entity.
     */
    private List<Setting> setting;
    private String content;
    private String url;

    /** One label/value line. */
    public static class Setting {
        /**
         * Both name and value are Strings and start as null.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Setting> getSetting() {
        return setting;
    }

    public void setSetting(List<Setting> setting) {
        this.setting = setting;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
