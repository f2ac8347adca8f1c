/*
 * Groups the reward list's types: MyRewardBalanceData is one reward row and User is the giver
 * shown on it. A row links back to what was rewarded through sourcetype with either sourceid or
 * sourcelink. The class holds only data; every field is private with a plain getter and setter and
 * no checks.
 */
package com.pelmevex.app164890.entity.my;

/** The rewards the user was given. */
public class MyRewardBalanceEntity {

    /** One reward: who gave it, when, for what and how much; sourcetype 1 thread, 2 pai, 3 web link (sourceid, sourcelink). */
    public static class MyRewardBalanceData {
        /**
         * The giver; null until set, so a row built without a user has no avatar or name to show.
         */
        private User user;
        private String date;
        /**
         * desc and amount are kept as text, so any sign or unit in amount stays as the server sent
         * it.
         */
        private String desc;
        private String amount;
        /**
         * sourcetype picks which of the next two fields matters: for 1 or 2 the target is
         * sourceid, for 3 it is sourcelink; for example a reward with sourcetype 3 and sourcelink
         * set has a sourceid that is not used.
         */
        private int sourcetype;
        /**
         * sourceid is a primitive int, so a row that has no id reads as 0.
         */
        private int sourceid;
        private String sourcelink;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }
    }

    /**
     * The giver of a reward: avatar, name and a VIP flag.
     */
    public static class User {
        private String avatar;
        private String username;
        /**
         * is_vip is a primitive int, so an absent flag reads as 0.
         */
        private int is_vip;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
