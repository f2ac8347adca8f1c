package com.pelmevex.app164890.js;

import android.content.Context;

import webview.IWebview;

/**
 * The "QFNew"/"QFH5" JS interface a page uses to talk to the app.
 */
public class WebAppInterface {
    private final Context context;
    private final IWebview webview;
    private final boolean fromWebviewActivity;
    private final String tid;
    private final int type;
    private final int topOffset;

    /**
     * @param fromWebviewActivity true when hosted by a plain web page screen, false on the post page
     * @param tid                 the thread the page shows
     * @param type                the page type, 0 for a post
     * @param topOffset           height in px covered by the title bar
     */
    public WebAppInterface(Context context, IWebview webview, boolean fromWebviewActivity, String tid, int type, int topOffset) {
        this.context = context;
        this.webview = webview;
        this.fromWebviewActivity = fromWebviewActivity;
        this.tid = tid;
        this.type = type;
        this.topOffset = topOffset;
    }
}
