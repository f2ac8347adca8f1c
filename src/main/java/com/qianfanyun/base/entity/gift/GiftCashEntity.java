package com.qianfanyun.base.entity.gift;

/** The answer to a cash-out request: a title and a message. */
public class GiftCashEntity {

    public static class DataEntity {

        private String title;
        private String msg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
