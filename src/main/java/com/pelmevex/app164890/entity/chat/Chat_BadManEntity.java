/*
 * Response holder whose payload is a DataEntity containing a single int id, next to a ret code and
 * a text message; every value comes back exactly as it was set.
 */
package com.pelmevex.app164890.entity.chat;

public class Chat_BadManEntity {
    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested payload; id reads as 0 when never set.
     */
    public static class DataEntity {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
