package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import callback.DownloadCallback;
import httpclient.HttpClientManager;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Files on the device: removing a working folder and downloading a URL into a folder.
 */
public final class FileUtil {

    /** Download type of an image: a name without extension gets ".jpg". */
    public static final int TYPE_IMAGE = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FileUtil() {
    }

    /**
     * Deletes the folder with everything in it; a missing folder is fine.
     */
    public static void deleteDir(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        delete(new File(dir));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Downloads url into dir on a background thread. The file is named after the URL's hash, so a
     * second download of the same URL replaces the first. The callback runs on the main thread
     * when onMainThread is set, otherwise on the download thread; a failed HTTP status reports its
     * code, other failures 0.
     */
    public static void download(Context context, final boolean onMainThread, final String url, final int type,
                                final String dir, final DownloadCallback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Request request;
                try {
                    request = new Request.Builder().url(url).build();
                } catch (final Exception e) {
                    deliver(onMainThread, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(null, e, 0);
                        }
                    });
                    return;
                }
                try {
                    final String path = downloadTo(request, new File(dir), fileName(url, type));
                    deliver(onMainThread, new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(path);
                        }
                    });
                } catch (final HttpException e) {
                    deliver(onMainThread, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, e, e.code);
                        }
                    });
                } catch (final Exception e) {
                    deliver(onMainThread, new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(request, e, 0);
                        }
                    });
                }
            }
        }, "FileUtil-download").start();
    }

    /**
     * Writes the body of request into dir/name and returns the file's absolute path. Runs on the
     * calling thread.
     */
    static String downloadTo(Request request, File dir, String name) throws IOException {
        Response response = HttpClientManager.getInstance().getClient().newCall(request).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response.code());
            }
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, name);
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } finally {
            response.close();
        }
    }

    static String fileName(String url, int type) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String extension = "";
        int dot = path.lastIndexOf('.');
        if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
            extension = path.substring(dot);
        } else if (type == TYPE_IMAGE) {
            extension = ".jpg";
        }
        return md5(url) + extension;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    private static void deliver(boolean onMainThread, Runnable runnable) {
        if (onMainThread) {
            MAIN.post(runnable);
        } else {
            runnable.run();
        }
    }

    static final class HttpException extends IOException {
        final int code;

        HttpException(int code) {
            super("HTTP " + code);
            this.code = code;
        }
    }
}
