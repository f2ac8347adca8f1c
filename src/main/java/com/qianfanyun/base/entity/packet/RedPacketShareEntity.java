/*
 * Holds one page of the reply as ret, text and a DataBean whose list carries ListBean rows, each
 * with a title, time and money. The rows sit two levels down, in data.list, and both getData and
 * getList return null until set, so readers must check each step.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

/**
 * The red packets earned by sharing, a page at a time.
 */
public class RedPacketShareEntity implements Serializable {

    private int ret;
    private String text;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a page's data can be built without a reply wrapper.
     */
    public static class DataBean implements Serializable {

        /**
         * list is stored by reference; a missing list (null) and an empty page (size 0) read
         * differently.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One shared packet: what was shared, when, and the amount earned.
     */
    public static class ListBean implements Serializable {

        private String title;
        /**
         * time and money stay strings and are shown as given; adding amounts needs parsing outside
         * this class, e.g. "1.50" to a decimal.
         */
        private String time;
        private String money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
