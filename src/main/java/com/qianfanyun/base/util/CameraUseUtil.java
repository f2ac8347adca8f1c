package com.qianfanyun.base.util;

import android.content.pm.PackageManager;

import com.qianfanyun.base.business.photo.CameraConfig;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Whether the camera can be offered for a use: the phone must have a camera.
 */
public final class CameraUseUtil {

    private CameraUseUtil() {
    }

    public static boolean checkAvailable(CameraConfig.CAMERA_USE_MODE mode) {
        return AppContextHolder.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
