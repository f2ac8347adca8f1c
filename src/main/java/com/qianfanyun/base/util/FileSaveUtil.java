package com.qianfanyun.base.util;

import android.media.MediaScannerConnection;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Makes an image written by the app visible in the phone's gallery.
 */
public final class FileSaveUtil {

    private FileSaveUtil() {
    }

    /**
     * path is the written image, or null when writing it failed. The callback runs at once on the
     * calling thread; the gallery picks the file up in the background.
     */
    public static void saveImage(String path, SaveCallback callback) {
        if (path == null) {
            callback.onError("the image could not be written");
            return;
        }
        MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{path}, null, null);
        callback.onSuccess(path);
    }

    public interface SaveCallback {
        void onSuccess(String path);

        void onError(String errorMessage);
    }
}
