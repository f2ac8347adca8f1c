/*
 * Declares a single callback, getLink, that takes no arguments and returns nothing.
 */
package com.pelmevex.app164890.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
