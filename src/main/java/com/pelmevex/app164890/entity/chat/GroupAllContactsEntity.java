/*
 * Pairs a ContactsDetailEntity with a letter string and an isLetter flag that starts false. It has
 * the same shape as AllContactsEntity, except that getLetter here returns null, not an empty
 * string, when no letter was set.
 */
package com.pelmevex.app164890.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class GroupAllContactsEntity {
    ContactsDetailEntity contactsDetailEntity;
    String letter;
    boolean isLetter = false;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isLetter() {
        return isLetter;
    }

    public void setContactsDetailEntity(ContactsDetailEntity contactsDetailEntity) {
        this.contactsDetailEntity = contactsDetailEntity;
    }

    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
