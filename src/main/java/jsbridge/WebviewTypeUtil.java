package jsbridge;

import webview.IWebview;

public class WebviewTypeUtil {

    /**
     * True when the web view runs on the Tencent X5 engine.
     */
    public static boolean isX5(IWebview webview) {
        return webview.getX5WebView() != null;
    }
}
