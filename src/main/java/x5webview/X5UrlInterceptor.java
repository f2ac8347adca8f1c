package x5webview;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

/**
 * Decides whether an X5 web view navigation is handled by the app (true) or loaded in the page.
 */
public interface X5UrlInterceptor {
    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    boolean shouldOverrideUrlLoading(WebView view, String url);
}
