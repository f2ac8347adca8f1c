/*
 * Wraps the platform WebView's PermissionRequest behind WebPermissionRequest, so one handler such
 * as WebViewHelper.handlePermissionRequest can grant or deny requests from either web engine. Each
 * method passes straight through to the wrapped request.
 */
package com.pelmevex.app164890.webviewlibrary;

import android.webkit.PermissionRequest;

/**
 * A system WebView permission request seen as a WebPermissionRequest.
 */
public class SystemPermissionRequest implements WebPermissionRequest {
    private final PermissionRequest request;

    public SystemPermissionRequest(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
