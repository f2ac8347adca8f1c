package com.pelmevex.app164890.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wangjing.qfwebview.custom.CustomWebview;

import callback.AddressResultCallback;
import webview.WebviewBuilder;

/**
 * Plays a video whose address is a web page (an embedded player) in a web view, with a share
 * button in the top right corner once a share action is set.
 */
public class WebViewPlayView extends FrameLayout {
    private final CustomWebview webview;
    private final TextView shareIcon;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webview = new CustomWebview(context);
        webview.setWebviewBuilderWithBuild(new WebviewBuilder().setJsEnabled(true));
        addView(webview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shareIcon = new TextView(context);
        shareIcon.setText("分享");
        shareIcon.setVisibility(View.GONE);
        addView(shareIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setData(String url) {
        webview.loadUrl(url);
    }

    /**
     * Shows the share button; a tap calls the callback (with null).
     */
    public void setShareIconVisiable(final AddressResultCallback callback) {
        shareIcon.setVisibility(View.VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getData(null);
            }
        });
    }
}
