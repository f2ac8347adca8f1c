/*
 * The outer class has no fields of its own; everything sits in DataEntity, whose total and rows
 * are Strings kept as received, so nothing here parses, sums or formats them.
 */
package com.qianfanyun.base.entity.gift;

import java.util.List;

/** A page of cash-outs of one type, with the total cashed out. */
public class GiftCashDetailEntity {

    public static class DataEntity {

        /**
         * total is stored apart from list and is not recomputed when the list changes.
         */
        private String total;
        private List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public void setList(List<CashDetailData> list) {
            this.list = list;
        }

        /** One cash-out: its description, time and amount. */
        public static class CashDetailData {

            private String title;
            /**
             * time is text as received; no date parsing happens here.
             */
            private String time;
            /**
             * num is a String; parse it before arithmetic.
             */
            private String num;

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
