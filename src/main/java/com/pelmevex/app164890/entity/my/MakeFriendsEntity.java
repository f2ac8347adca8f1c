/*
 * Wraps ret, text and a MakeFriendsData payload, and overrides toString to print all three fields.
 */
package com.pelmevex.app164890.entity.my;

import com.qianfanyun.base.entity.my.MakeFriendsData;

public class MakeFriendsEntity {

    /**
     * ret : 1
     * text :
     */

    private int ret;
    private String text;
    private MakeFriendsData data;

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

    public MakeFriendsData getData() {
        return data;
    }

    public void setData(MakeFriendsData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // For example, ret 1, text "ok" and a null data produce MakeFriendsEntity{ret=1,
        // text='ok', data=null}; a null text prints as 'null' inside the quotes, and a non-null
        // data prints through its own toString.
        return "MakeFriendsEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
