package syswebview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Lets the app answer a system web view's resource request; null lets the network answer it.
 */
public interface RequestInterceptor {
    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request);

    WebResourceResponse shouldInterceptRequest(WebView webView, String url);
}
