package webview;

import android.view.View;

/**
 * One web view, backed either by the system WebView (CustomWebview) or by the Tencent X5
 * WebView (CustomWebviewX5). Exactly one of getWebView() and getX5WebView() is non-null.
 */
public interface IWebview {

    View getIView();

    /**
     * The system WebView, or null when this is an X5 web view.
     */
    android.webkit.WebView getWebView();

    /**
     * The X5 WebView, or null when this is a system web view.
     */
    com.tencent.smtt.sdk.WebView getX5WebView();

    void setAcceptThirdPartyCookies(boolean accept);

    String getUserAgentString();

    /**
     * Applies the builder's settings, JS interfaces and callbacks to this web view.
     */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    /**
     * Runs a script given as "javascript:..." or as plain JS.
     */
    void loadJs(String js);

    void evaluateJavascript(String js);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    int getScrollY2();

    void scrollTo(int x, int y);

    /**
     * Stops loading and frees the web view; it must not be used afterwards.
     */
    void release();
}
