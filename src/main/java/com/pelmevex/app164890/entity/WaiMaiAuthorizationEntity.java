/*
 * Public-field holder for a nested URL pair, an Integer bind value and elm_url.
 */
package com.pelmevex.app164890.entity;

public class WaiMaiAuthorizationEntity {

    public AuthUrlBean auth_url;
    public Integer bind;
    public String elm_url;

    public static class AuthUrlBean {

        public String mobile_url;
        public String url;
    }
}
