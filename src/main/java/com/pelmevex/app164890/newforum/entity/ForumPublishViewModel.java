/*
 * Holds a Person for the forum publish screen, starting from a fixed sample that callers can read
 * or replace.
 */
package com.pelmevex.app164890.newforum.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ForumPublishViewModel extends ViewModel {

    private MutableLiveData<Person> mNameListData = new MutableLiveData<>();

    private Person person = new Person("zhangsan","18");

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
