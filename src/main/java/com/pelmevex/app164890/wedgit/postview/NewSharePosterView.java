/*
 * Builds a full-screen dialog each time show is called, using the values most recently given to
 * setData. A JavaScript-enabled web view loads the poster URL and takes all height left above a
 * horizontal list of share targets. Any message that the share adapter posts to its handler closes
 * the dialog. setData must run before show, because show reads the fields when it is called.
 */
package com.pelmevex.app164890.wedgit.postview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter;
import com.wangjing.qfwebview.custom.CustomWebview;

import webview.WebviewBuilder;

/**
 * Full-screen share poster: the poster page (a URL) on top and the share targets below it.
 */
public class NewSharePosterView {
    private String posterUrl;
    private ShareEntity shareEntity;
    private boolean firstPage;

    /**
     * @param posterUrl the poster page to show
     * @param firstPage true when the post is shown from its first page
     */
    public void setData(String posterUrl, ShareEntity shareEntity, boolean firstPage) {
        this.posterUrl = posterUrl;
        this.shareEntity = shareEntity;
        this.firstPage = firstPage;
    }

    public void show(Activity activity) {
        // A black, title-less full-screen theme; the half-transparent dark background below shows
        // over it.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#99000000"));

        CustomWebview webview = new CustomWebview(activity);
        webview.setWebviewBuilderWithBuild(new WebviewBuilder().setJsEnabled(true));
        // Height 0 with weight 1 gives the web view all the vertical space the share row does not
        // take.
        content.addView(webview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        webview.loadUrl(posterUrl);

        RecyclerView targets = new RecyclerView(activity);
        targets.setBackgroundColor(Color.WHITE);
        targets.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The handler runs on the main looper, so dismissing from it touches the dialog on the UI
        // thread.
        ShareDialogAdapter adapter = new ShareDialogAdapter(activity, new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                dialog.dismiss();
                // Returning false lets the Handler's own handleMessage run after the dismiss.
                return false;
            }
        }));
        adapter.setData(shareEntity, null, true, false, false);
        // The targets are built from the entity set just above, before the adapter is attached.
        adapter.refreshItems();
        targets.setAdapter(adapter);
        content.addView(targets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(content);
        dialog.show();
    }
}
