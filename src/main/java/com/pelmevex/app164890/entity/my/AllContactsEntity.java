/*
 * Pairs an index letter with one ContactsDetailEntity, in the same letter-plus-record shape as
 * AllCountryEntity. Both fields stay null until set.
 */
package com.pelmevex.app164890.entity.my;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class AllContactsEntity {
    private String letter;
    private ContactsDetailEntity contactsDetailEntity;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }
}
