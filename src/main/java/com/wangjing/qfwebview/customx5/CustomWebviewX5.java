/*
 * Adapts Tencent's X5 WebView to IWebview so callers can drive it through the same methods as the
 * platform implementation. setWebviewBuilderWithBuild reads only the X5 variants of the builder's
 * client, interceptors and file chooser, so a builder filled in for the platform engine alone
 * leaves this view's navigation and events on default handling. It applies settings and JavaScript
 * interfaces, stores the scroll listener that onScrollChanged notifies, and installs clients
 * forwarding each event to those handlers or to an X5WebClient. Platform-typed accessors return
 * null.
 */
package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

import webview.IWebview;
import webview.OnScrollChangedListener;
import webview.WebviewBuilder;
import x5webview.X5WebClient;

/**
 * The Tencent X5 WebView behind IWebview.
 */
public class CustomWebviewX5 extends WebView implements IWebview {
    /**
     * Null until setWebviewBuilderWithBuild stores the builder's listener, possibly still null,
     * hence the check in onScrollChanged.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public CustomWebviewX5(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        // Always null, as this class wraps the X5 engine.
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // X5's own CookieManager, not the android.webkit one, is given this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    /**
     * Calling again replaces both clients; the X5 interceptors and file chooser are read from the
     * builder at every event, the X5WebClient only here.
     */
    @Override
    public void setWebviewBuilderWithBuild(final WebviewBuilder builder) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(builder.isJsEnabled());
        settings.setDomStorageEnabled(true);
        if (builder.getUserAgent() != null) {
            settings.setUserAgentString(builder.getUserAgent());
        }
        // Each key becomes the JavaScript name under which its value object is visible to pages.
        for (Map.Entry<String, Object> entry : builder.getJavascriptInterfaces().entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
        onScrollChangedListener = builder.getOnScrollChangedListener();
        // A default X5WebClient stands in when the builder has none, so the forwarding below never
        // acts on null.
        final X5WebClient client = builder.getX5WebClient() != null ? builder.getX5WebClient() : new X5WebClient();
        setWebViewClient(new WebViewClient() {
            // The interceptor's result is used as is; without one, super applies X5's default
            // handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (builder.getX5UrlInterceptor() != null) {
                    return builder.getX5UrlInterceptor().shouldOverrideUrlLoading(view, request);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (builder.getX5UrlInterceptor() != null) {
                    return builder.getX5UrlInterceptor().shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (builder.getX5RequestInterceptor() != null) {
                    return builder.getX5RequestInterceptor().shouldInterceptRequest(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            }

            // super runs before the client hears of the page start, as in onPageFinished.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                client.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                client.onPageFinished(url);
            }

            // super is skipped, leaving the proceed-or-cancel decision on this handler entirely to
            // the client.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                client.onReceivedSslError(handler, error);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                client.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(title);
            }

            // Returning true suppresses X5's own alert dialog, so answering result is left to the
            // client.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                client.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                client.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                client.onPermissionRequest(request);
            }

            // Without an X5 file chooser, false is returned and filePathCallback goes unused.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (builder.getX5FileChooser() != null) {
                    return builder.getX5FileChooser().onShowFileChooser(filePathCallback, fileChooserParams);
                }
                return false;
            }
        });
    }

    @Override
    public void loadJs(String js) {
        // Adds the scheme only when missing: "alert(1)" loads as "javascript:alert(1)".
        loadUrl(js.startsWith("javascript:") ? js : "javascript:" + js);
    }

    @Override
    public void evaluateJavascript(String js) {
        evaluateJavascript(js, null);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // Null for this engine; hit tests come from getHitTestResult2X5.
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    @Override
    public int getScrollY2() {
        // Uses X5's getWebScrollY, not getScrollY as CustomWebview does.
        return getWebScrollY();
    }

    @Override
    public void release() {
        // Stops loading then destroys the view; unlike CustomWebview it does not remove child
        // views first.
        stopLoading();
        destroy();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first; the listener then receives the new left and top offsets, then the old
        // ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
