package com.pelmevex.app164890.entity.my;

/** The wallet's asset records. */
public class MyAssetBalanceEntity {

    /** One record: what it was, the amount ("-" when it went out), when, the balance after it, a tip; id > 0 has a detail page. */
    public static class MyAssetBalanceData {
        private int id;
        private String title;
        private String amount;
        private String date;
        private String balance;
        private String tips;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
