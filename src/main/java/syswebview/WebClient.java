package syswebview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/**
 * Page and chrome events of a system web view, in one place. Override what the screen needs; by
 * default an alert is confirmed, an SSL error cancels the load and a permission request is
 * denied.
 */
public class WebClient {

    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }
}
