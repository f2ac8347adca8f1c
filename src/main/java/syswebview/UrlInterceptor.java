package syswebview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Decides whether a system web view navigation is handled by the app (true) or loaded in the page.
 */
public interface UrlInterceptor {
    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    boolean shouldOverrideUrlLoading(WebView view, String url);
}
