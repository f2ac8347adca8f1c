/*
 * Adapts the platform android.webkit.WebView to IWebview so callers can drive it through the same
 * methods as the X5 implementation. setWebviewBuilderWithBuild reads a WebviewBuilder: it applies
 * settings and JavaScript interfaces, stores the scroll listener that onScrollChanged notifies,
 * and installs clients that pass each event to an interceptor or file chooser from the builder or
 * to a WebClient. Accessors meant for the X5 engine return null here.
 */
package com.wangjing.qfwebview.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import syswebview.WebClient;
import webview.IWebview;
import webview.OnScrollChangedListener;
import webview.WebviewBuilder;

/**
 * The system WebView behind IWebview.
 */
public class CustomWebview extends WebView implements IWebview {
    /**
     * Null until setWebviewBuilderWithBuild stores the builder's listener, and it may stay null,
     * so onScrollChanged checks before notifying.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    /**
     * Always null, as this class wraps the platform engine.
     */
    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    /**
     * Calling again replaces both clients; interceptors and the file chooser are read from the
     * builder at every event, the WebClient only here.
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
        // A default WebClient stands in when the builder has none, so the forwarding calls below
        // never act on null.
        final WebClient client = builder.getWebClient() != null ? builder.getWebClient() : new WebClient();
        setWebViewClient(new WebViewClient() {
            // An interceptor's result is used as is; without one, super applies the default, which
            // lets this view load the URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (builder.getUrlInterceptor() != null) {
                    return builder.getUrlInterceptor().shouldOverrideUrlLoading(view, request);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (builder.getUrlInterceptor() != null) {
                    return builder.getUrlInterceptor().shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // A null response, from the interceptor or from super, lets the WebView fetch the
            // resource itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (builder.getRequestInterceptor() != null) {
                    return builder.getRequestInterceptor().shouldInterceptRequest(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            }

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

            // super is not called, so whether to proceed or cancel with this handler is left
            // wholly to the client.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, android.net.http.SslError error) {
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

            // Returning true marks the alert as handled, so the WebView shows no dialog of its own
            // and the client must confirm or cancel result.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                client.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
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

            // With no file chooser, false tells the WebView no chooser was shown, and
            // filePathCallback is left unused.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (builder.getFileChooser() != null) {
                    return builder.getFileChooser().onShowFileChooser(filePathCallback, fileChooserParams);
                }
                return false;
            }
        });
    }

    @Override
    public void loadJs(String js) {
        // The scheme is added once: "alert(1)" becomes "javascript:alert(1)", while a string
        // already starting with "javascript:" loads unchanged.
        loadUrl(js.startsWith("javascript:") ? js : "javascript:" + js);
    }

    @Override
    public void evaluateJavascript(String js) {
        evaluateJavascript(js, null);
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        return null;
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }

    /**
     * Stops loading, detaches child views and destroys the WebView; no method should be called on
     * it afterwards.
     */
    @Override
    public void release() {
        stopLoading();
        removeAllViews();
        destroy();
    }

    /**
     * super runs first; the listener then gets the new left and top offsets followed by the old
     * ones.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
