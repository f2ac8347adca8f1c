/*
 * Wraps an X5 engine PermissionRequest behind WebPermissionRequest, so the same permission handler
 * serves X5 pages and system WebView pages. Each method hands the call straight to the wrapped X5
 * request.
 */
package com.pelmevex.app164890.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

/**
 * An X5 WebView permission request seen as a WebPermissionRequest.
 */
public class X5PermissionRequest implements WebPermissionRequest {
    private final PermissionRequest request;

    public X5PermissionRequest(PermissionRequest request) {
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
