/*
 * Pairs a ContactsDetailEntity with a letter string and a boolean isLetter flag; the flag stays
 * false until setIsLetter is called.
 */
package com.pelmevex.app164890.entity.chat;

import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

public class AllContactsEntity {
    ContactsDetailEntity contactsDetailEntity;
    String letter;
    boolean isLetter = false;

    public ContactsDetailEntity getContactsDetailEntity() {
        return contactsDetailEntity;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or display the letter
     * without a null check.
     */
    public String getLetter() {
        return letter != null ? letter : "";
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
