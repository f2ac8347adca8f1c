/*
 * Pictures are written into the public Pictures folder and then handed to the media scanner so
 * that galleries list them. saveImage takes an address: it decodes an inline base64 image itself
 * and passes a web address to DownloadUtils. save copies an existing file instead. Every outcome
 * is reported through a callback, and each failure reaches it as one fixed error text rather than
 * as an exception.
 */
package com.qianfanyun.base.util;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a picture shown in a web page into the phone's Pictures folder: a web address is
 * downloaded, a data:image/...;base64 address is decoded.
 */
public final class ImageSaveUtil {

    private ImageSaveUtil() {
    }

    public static void saveImage(final String imageUrl, final SaveImageListener listener) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            listener.onError("图片地址为空");
            return;
        }
        if (imageUrl.startsWith("data:image")) {
            try {
                int comma = imageUrl.indexOf(',');
                // The type is the text between "data:image/" and the first ';', so
                // "data:image/png;base64,..." gives png. An address with no ';' makes substring
                // throw, and the catch below reports that as a save failure.
                String mime = imageUrl.substring("data:image/".length(), imageUrl.indexOf(';'));
                // Everything after the first comma is the base64 payload.
                byte[] bytes = Base64.decode(imageUrl.substring(comma + 1), Base64.DEFAULT);
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                // Only jpeg is renamed, to jpg. Other types are used as they are, so png gives
                // IMG_<millis>.png.
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + ("jpeg".equals(mime) ? "jpg" : mime));
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
                MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{file.getAbsolutePath()}, null, null);
                listener.onSuccess(imageUrl);
            } catch (Exception e) {
                listener.onError("图片保存失败");
            }
            // This return keeps inline images out of the download branch.
            return;
        }
        DownloadUtils.downloadImage(imageUrl, new DownloadUtils.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                // The downloaded file's path is dropped, and the listener gets the original
                // address back, just as in the inline branch.
                listener.onSuccess(imageUrl);
            }

            @Override
            public void onError(String error) {
                listener.onError("图片保存失败");
            }
        });
    }

    /**
     * Copies a picture file into the phone's Pictures folder and reports the copy's path.
     */
    public static void save(String path, ImageSaveCallback callback) {
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            // The copy keeps the source's file name, so an existing Pictures file with that name
            // is overwritten.
            File file = new File(dir, new File(path).getName());
            try (java.io.InputStream in = new java.io.FileInputStream(path); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The loop copies in 8 KB chunks and stops when read returns -1 at the end of the
                // stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{file.getAbsolutePath()}, null, null);
            callback.onSuccess(file.getAbsolutePath());
        } catch (Exception e) {
            callback.onError("图片保存失败");
        }
    }

    public interface ImageSaveCallback {
        void onSuccess(String path);

        void onError(String msg);
    }

    public interface SaveImageListener {
        void onSuccess(String url);

        void onError(String msg);
    }
}
