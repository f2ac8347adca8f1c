/*
 * The outer class is empty; DataEntity pairs two GiftIncomeDetailEntity objects of one shape, and
 * either getter returns null when that side was never set.
 */
package com.qianfanyun.base.entity.gift;

/** The gift income: in money (cash) and in gold. */
public class GiftIncomeEntity {

    public static class DataEntity {

        private GiftIncomeDetailEntity cash;
        private GiftIncomeDetailEntity gold;

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public void setCash(GiftIncomeDetailEntity cash) {
            this.cash = cash;
        }

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }

        public void setGold(GiftIncomeDetailEntity gold) {
            this.gold = gold;
        }
    }
}
