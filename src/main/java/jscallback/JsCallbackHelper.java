package jscallback;

import com.alibaba.fastjson.JSON;

import webview.IWebview;

/**
 * Answers a page's JS bridge call: the page passes the name of a function, which is called with
 * a status (1 success, 0 failure, 2 cancelled or other error) and a JSON text.
 */
public class JsCallbackHelper {

    /**
     * Calls functionName(status, data) in the page; data is inserted as given, so it must be JSON
     * (an object or array), or empty for no data.
     */
    public static void callback(IWebview webview, int status, String data, String functionName) {
        if (webview == null || functionName == null || functionName.length() == 0) {
            return;
        }
        String arg = data == null || data.length() == 0 ? "\"\"" : data;
        webview.loadJs("javascript:" + functionName + "(" + status + "," + arg + ");");
    }

    /**
     * Calls functionName(json) in the page.
     */
    public static void callbackJson(IWebview webview, String json, String functionName) {
        if (webview == null || functionName == null || functionName.length() == 0) {
            return;
        }
        webview.loadJs("javascript:" + functionName + "(" + (json == null ? JSON.toJSONString("") : json) + ");");
    }

    /**
     * Runs a piece of JS in the page, such as "name(1);".
     */
    public static void evaluate(IWebview webview, String js) {
        if (webview == null) {
            return;
        }
        webview.loadJs(js);
    }
}
