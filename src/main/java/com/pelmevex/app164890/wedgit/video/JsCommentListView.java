/*
 * Shows a comments web page in a bottom sheet dialog. The constructor keeps only the context and
 * the page URL, and each show call builds a new WebView and dialog around that URL.
 */
package com.pelmevex.app164890.wedgit.video;

import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A post's comments as the site's comment page (replyUrl) in a bottom sheet.
 */
public class JsCommentListView {

    private final Context context;
    private final String replyUrl;
    private int forumId;
    private Function0<Unit> replyCallback;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String userKey,
                             String replyUrl) {
        this.context = context;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    /** Called for a reply the page reports. */
    public void setReplyCallback(Function0<Unit> replyCallback) {
        this.replyCallback = replyCallback;
    }

    /**
     * Each call loads the page afresh; no WebView or dialog is kept between calls.
     */
    public void show() {
        WebView page = new WebView(context);
        // A plain WebView with default settings loads the page, not the project's custom web view.
        page.loadUrl(replyUrl);
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(page);
        dialog.show();
    }
}
