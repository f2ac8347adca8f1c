/*
 * Holds the id, share URL and order id of a forum preview result, all as strings.
 */
package com.pelmevex.app164890.newforum.entity;

public class ForumPreviewResultData {
    public String id;
    public String share_url; //预览时需要用到的分享 url
    public String order_id;
}
