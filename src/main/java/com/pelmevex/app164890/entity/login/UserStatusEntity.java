/*
 * Wraps a status response: ret and text at the top level, plus a nested DataEntity holding a
 * single login_status int.
 */
package com.pelmevex.app164890.entity.login;

public class UserStatusEntity {


    /**
     * ret : 0
     * text : 正常
     * data : {"login_status":1}
     */

    private int ret;
    private String text;
    /**
     * data stays null until set, so reading login_status needs a null check on data first; the int
     * inside reads 0 when it was never set.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * login_status : 1
         */

        private int login_status;

        public int getLogin_status() {
            return login_status;
        }

        public void setLogin_status(int login_status) {
            this.login_status = login_status;
        }
    }
}
