package com.pelmevex.app164890.js;

import android.app.Activity;

import webview.IWebview;

/**
 * The "QFNewPost" JS interface of the post page: it carries the post's ids so that page scripts
 * act on the right thread.
 */
public class WapAppInterface {
    private final Activity activity;
    private final IWebview webview;
    private final String cacheKey;
    private int fid;
    private int tid;
    private int authorId;
    private int anonymous;

    public WapAppInterface(Activity activity, IWebview webview, String cacheKey) {
        this.activity = activity;
        this.webview = webview;
        this.cacheKey = cacheKey;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }
}
