/*
 * downloadImage resolves the public Pictures folder and hands the request to FileUtil.downloadTo
 * on a new thread. It then asks the media scanner to index the saved file and posts the outcome to
 * the main thread through a shared Handler.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;

import okhttp3.Request;

/**
 * Saves a picture from the web into the phone's Pictures folder, where the gallery finds it.
 */
public final class DownloadUtils {

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread posts
     * them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadUtils() {
    }

    /**
     * Downloads on a background thread; the callback runs on the main thread.
     */
    public static void downloadImage(final String url, final DownloadCallback callback) {
        final Context context = AppContextHolder.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // FileUtil.fileName keeps the URL's own short extension or adds .jpg, and
                    // names the file after the URL's hash. A repeat download of the same URL
                    // therefore overwrites the earlier file.
                    final String path = FileUtil.downloadTo(new Request.Builder().url(url).build(), dir,
                            FileUtil.fileName(url, FileUtil.TYPE_IMAGE));
                    MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(path);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null exception message into the text "null"
                            // rather than passing null to the callback.
                            callback.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }, "DownloadUtils-image").start();
    }

    public interface DownloadCallback {
        void onSuccess(String path);

        void onError(String error);
    }
}
