package jsbridge;

import webview.IWebview;

/**
 * Runs scripts in an IWebview, whichever engine is behind it.
 */
public class JsEvaluator {

    /**
     * Runs the script and ignores its result.
     */
    public static void loadJavascript(IWebview webview, String js) {
        webview.loadJs(js);
    }

    /**
     * Runs the script and hands its result to the callback of the web view's kind: systemCallback
     * for the system WebView, x5Callback for X5. Either callback may be null.
     */
    public static void evaluateJavascript(IWebview webview, String js, android.webkit.ValueCallback<String> systemCallback,
            com.tencent.smtt.sdk.ValueCallback<String> x5Callback) {
        if (WebviewTypeUtil.isX5(webview)) {
            webview.getX5WebView().evaluateJavascript(js, x5Callback);
        } else {
            webview.getWebView().evaluateJavascript(js, systemCallback);
        }
    }
}
