/*
 * Public-field holder pairing an h5 string with a nested WechatBean of five string fields, all
 * read directly.
 */
package com.pelmevex.app164890.entity;

public class WaiMaiLinkEntity {

    public String h5;
    public WechatBean wechat;

    public static class WechatBean {

        public String appid;
        public String gid;
        public String page;
        public String qrcode;
        public String mini_direct;
    }
}
