/*
 * Holds, in its nested data class, the three counts limit, max and now from a group-creation
 * check; the outer class has no fields of its own and only serves as a namespace for that class.
 */
package com.pelmevex.app164890.entity.chat;

public class GroupCanCreateEntity {

    /**
     * The three counts are plain ints with getters and setters; nothing here compares them or
     * keeps them in order, and each reads 0 until set.
     */
    public static class GroupCanCreateData {
        private int limit;
        private int max;
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
