/*
 * Maps the contact-list answer: a status code, a message and a data object with two lists of
 * ContactsDetailEntity, the pinned ones and the rest. Both levels implement Serializable so the
 * result can be handed on whole.
 */
package com.pelmevex.app164890.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's contact list as the server returns it.
 */
public class ResultContactsEntity implements Serializable {

    /**
     * ret and text are stored as given; nothing in this class checks them.
     */
    private int ret;
    private String text;
    private ContactsDataEntity data;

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

    public ContactsDataEntity getData() {
        return data;
    }

    public void setData(ContactsDataEntity data) {
        this.data = data;
    }

    /**
     * fixed holds the contacts pinned at the top (service accounts and the like), list the user's contacts.
     */
    public static class ContactsDataEntity implements Serializable {

        /**
         * Both lists start as empty ArrayLists, so getFixed() and getList() return a usable list
         * even when the answer omits them; a setter can still put null back if given null, and the
         * getters hand out the live list, so adding to it changes this object.
         */
        private List<ContactsDetailEntity> fixed = new ArrayList<>();
        private List<ContactsDetailEntity> list = new ArrayList<>();

        public List<ContactsDetailEntity> getFixed() {
            return fixed;
        }

        public void setFixed(List<ContactsDetailEntity> fixed) {
            this.fixed = fixed;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
