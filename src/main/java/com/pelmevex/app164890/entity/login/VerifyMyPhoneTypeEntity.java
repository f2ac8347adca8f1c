/*
 * Wraps a response of ret, text and a nested VerifyMyPhoneTypeData whose single int field is type.
 */
package com.pelmevex.app164890.entity.login;

public class VerifyMyPhoneTypeEntity {

    /**
     * ret : 0
     * text : 正常
     * data : {"type":4}
     */

    private int ret;
    private String text;
    /**
     * Null until set; a chain such as getData().getType() needs a null check on data, and type
     * reads 0 when it was never set.
     */
    private VerifyMyPhoneTypeData data;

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

    public VerifyMyPhoneTypeData getData() {
        return data;
    }

    public void setData(VerifyMyPhoneTypeData data) {
        this.data = data;
    }

    /**
     * Static, so it can be built on its own without an enclosing instance.
     */
    public static class VerifyMyPhoneTypeData {
        /**
         * type : 4
         */

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
