package com.pelmevex.app164890.entity.home;

/**
 * The dating column's notice (module type 2108): the text shown above the cards.
 */
public class DatingAnnouncementEntity {
    public String text;

    public String getText() { return text; }
}
