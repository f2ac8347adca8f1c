package com.pelmevex.app164890.newforum.entity;

/**
 * The person ForumPublishViewModel holds: a name and an age.
 */
public class Person {

    private String name;

    private String age;

    public Person(String name, String age) {
        this.name = name;
        this.age = age;
    }
}
