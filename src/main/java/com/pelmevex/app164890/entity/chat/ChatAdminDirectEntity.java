/*
 * Holds two strings, redirct_url and redirect_name, each behind a getter and setter with no checks
 * or defaults, so unset values read as null.
 */
package com.pelmevex.app164890.entity.chat;

public class ChatAdminDirectEntity {
    String redirct_url;
    String redirect_name;

    public String getRedirct_url() {
        return redirct_url;
    }

    public String getRedirect_name() {
        return redirect_name;
    }

    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }

    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
