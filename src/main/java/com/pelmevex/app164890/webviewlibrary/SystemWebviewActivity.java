/*
 * Opened through jump(), the activity builds a CustomWebview in code and adds it to the web_layout
 * frame. It configures the view with a WebviewBuilder whose interceptor routes links and whose
 * client drives the title text and the progress bar, and only then loads the url extra. Back steps
 * through page history before closing, and the web view is released in onDestroy.
 */
package com.pelmevex.app164890.webviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.R;
import com.wangjing.qfwebview.custom.CustomWebview;

import syswebview.UrlInterceptor;
import syswebview.WebClient;
import webview.WebviewBuilder;

/**
 * Shows one web page (extra "url") in a system WebView, with its title and a progress bar. Links
 * to http(s) stay in the page; other schemes open in the app that handles them.
 */
public class SystemWebviewActivity extends AppCompatActivity {
    private CustomWebview webview;

    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        // A context that is not an Activity has no task of its own, and Android requires NEW_TASK
        // to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_webview);
        final TextView tvTitle = findViewById(R.id.tv_title);
        final ProgressBar progressBar = findViewById(R.id.progressbar);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button takes the same path as the system back key, so it steps back
                // through page history first.
                onBackPressed();
            }
        });
        FrameLayout container = findViewById(R.id.web_layout);
        webview = new CustomWebview(this);
        container.addView(webview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webview.setWebviewBuilderWithBuild(new WebviewBuilder()
                .setJsEnabled(true)
                .setUrlInterceptor(new UrlInterceptor() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request-based callback forwards to the string overload, so both
                        // WebView callback forms follow one rule.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.startsWith("http")) {
                            return false;
                        }
                        // Any other scheme, for example "tel:123", becomes an ACTION_VIEW intent.
                        // resolveActivity avoids ActivityNotFoundException, and when no app
                        // handles the link it is dropped. Returning true in both cases stops the
                        // web view from loading it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        return true;
                    }
                })
                .setWebClient(new WebClient() {
                    @Override
                    public void onReceivedTitle(String title) {
                        tvTitle.setText(title);
                    }

                    @Override
                    public void onProgressChanged(int newProgress) {
                        progressBar.setProgress(newProgress);
                        // The bar disappears at 100 and shows again when a later load reports
                        // less, for example 35.
                        progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    }
                }));
        String url = getIntent().getStringExtra("url");
        // Without the extra nothing loads and the page stays blank.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    /** The url this page was opened with. */
    public String getUrl() {
        // String.valueOf turns a missing extra into the text "null", so callers never receive a
        // null reference.
        return String.valueOf(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // When the page has no history left, the activity finishes as usual.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view built in onCreate is released before the activity itself is torn down.
        if (webview != null) {
            webview.release();
        }
        super.onDestroy();
    }
}
