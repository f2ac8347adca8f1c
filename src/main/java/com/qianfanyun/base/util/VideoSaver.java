/*
 * Copies a local video file into the shared Movies directory under its own file name, then asks
 * the media scanner to index the copy and reports the outcome through the callback; the copy runs
 * on the calling thread.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a downloaded video into the phone's Movies folder, where the gallery finds it. */
public final class VideoSaver {
    private VideoSaver() {
    }

    public static void save(Context context, String path, VideoUtils.VideoSaveCallback callback) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The copy keeps the source's file name, so an existing Movies file with that name is
        // overwritten.
        File file = new File(dir, new File(path).getName());
        dir.mkdirs();
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any error while opening, reading or writing ends here, with no media scan and no
            // onSuccess.
            callback.onFail();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        callback.onSuccess();
    }
}
