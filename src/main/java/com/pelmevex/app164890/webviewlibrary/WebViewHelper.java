package com.pelmevex.app164890.webviewlibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class WebViewHelper {
    private static final String RESOURCE_VIDEO_CAPTURE = "android.webkit.resource.VIDEO_CAPTURE";
    private static final String RESOURCE_AUDIO_CAPTURE = "android.webkit.resource.AUDIO_CAPTURE";

    /**
     * Grants a page the camera or microphone only when the app itself holds that permission;
     * every other resource is left out. With nothing to grant the request is denied.
     */
    public static void handlePermissionRequest(Context context, WebPermissionRequest request) {
        List<String> granted = new ArrayList<>();
        for (String resource : request.getResources()) {
            if (RESOURCE_VIDEO_CAPTURE.equals(resource) && hasPermission(context, Manifest.permission.CAMERA)) {
                granted.add(resource);
            } else if (RESOURCE_AUDIO_CAPTURE.equals(resource) && hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                granted.add(resource);
            }
        }
        if (granted.isEmpty()) {
            request.deny();
        } else {
            request.grant(granted.toArray(new String[0]));
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether a full-screen web video gets its own back button: the page's player controls are
     * not always shown there, so it always does.
     */
    public static boolean needVideoBack() {
        return true;
    }
}
