package com.pelmevex.app164890.js;

import android.webkit.JavascriptInterface;

import com.pelmevex.app164890.MyApplication;
import com.qianfanyun.base.entity.event.webview.QfH5_OpenShareDialogEvent;

import postevent.ReplyFloorEvent;
import postevent.ReplyThreadEvent;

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

    /** The page's share button: the post's share dialog. */
    @JavascriptInterface
    public void openShareDialog() {
        post(new QfH5_OpenShareDialogEvent(cacheKey));
    }

    /** The page's reply link of the thread. */
    @JavascriptInterface
    public void replyThread() {
        post(new ReplyThreadEvent(cacheKey));
    }

    /** The reply link of one floor: its pid, its author's uid and name, and a role label. */
    @JavascriptInterface
    public void replyFloor(String pid, String uid, String userName, String roleLabel) {
        post(new ReplyFloorEvent(cacheKey, pid, uid, userName, roleLabel));
    }

    /** Page scripts call in on the web view's JS thread; the screen handles the event on its own. */
    private void post(Object event) {
        activity.runOnUiThread(() -> MyApplication.getBus().post(event));
    }
}
