/*
 * Serializable holder for a link's introduction text and URL, both starting as empty strings.
 */
package com.pelmevex.app164890.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String introduce = "";
    public String url = "";
}
