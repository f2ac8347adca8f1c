/*
 * A singleton that does nothing until init gives it a context. uploadLog checks the in-progress
 * flag and, unless forced, the last successful upload time kept in MMKV; a worker thread then
 * dumps this process's logcat to a cache file, posts it with the user id, records the time only on
 * a ret of 0 and deletes the file either way.
 */
package logupload;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.qianfanyun.base.entity.BaseEntity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import account.UserManager;
import network.ApiManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Sends this process's log (logcat) to the server, for support requests and when the server asks
 * for it by an "uploadlog" command. Work runs on a background thread. Without force an upload is
 * skipped if the last one was less than MIN_INTERVAL ago.
 */
public final class LogUploader {

    private static final String TAG = "LogUploader";
    private static final String KEY_LAST_UPLOAD = "log_last_upload_time";
    /**
     * 24 hours in milliseconds: 86,400,000.
     */
    private static final long MIN_INTERVAL = 24 * 60 * 60 * 1000L;

    private static final LogUploader INSTANCE = new LogUploader();

    /**
     * The application context, so the singleton holds no activity.
     */
    private Context context;
    /**
     * True from the start of an upload until the worker's finally block; while it is set, further
     * calls return at once.
     */
    private boolean uploading;

    private LogUploader() {
    }

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized void uploadLog(boolean force) {
        if (context == null || uploading) {
            return;
        }
        // Example: last upload at T, call at T plus 3 hours gives 10,800,000 < 86,400,000 and
        // returns; a never-stored key reads 0, so the first call passes. force skips only this
        // check, not the in-progress one.
        if (!force && System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong(KEY_LAST_UPLOAD, 0L) < MIN_INTERVAL) {
            return;
        }
        // Set before the thread starts so a call arriving in between already sees it.
        uploading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    file = dumpLog();
                    RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                    RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), "" + UserManager.getInstance().getUid());
                    // execute runs synchronously on this worker thread; Retrofit gives a null body
                    // for an unsuccessful response.
                    BaseEntity<String> result = ApiManager.getInstance().create(LogApi.class).upload(uid, part).execute().body();
                    // Only a ret of 0 counts, so after a failure the next non-forced call tries
                    // again.
                    if (result != null && result.getRet() == 0) {
                        MMKV.defaultMMKV().encode(KEY_LAST_UPLOAD, System.currentTimeMillis());
                    }
                    file.delete();
                } catch (Exception e) {
                    Log.e(TAG, "log upload failed", e);
                    if (file != null) {
                        file.delete();
                    }
                } finally {
                    // Uses the same lock as uploadLog, so the reset is seen by the next call.
                    synchronized (LogUploader.this) {
                        uploading = false;
                    }
                }
            }
        }, "LogUploader").start();
    }

    private File dumpLog() throws Exception {
        File file = new File(context.getCacheDir(), "log_" + System.currentTimeMillis() + ".txt");
        // -d dumps the current buffer and exits instead of streaming, which lets the copy loop
        // end; --pid keeps only this process's lines and -v time adds timestamps.
        java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time", "--pid=" + Process.myPid()});
        InputStream in = logcat.getInputStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    /**
     * The uid travels as a plain-text part named uid and the log as a file part named file.
     */
    interface LogApi {
        @Multipart
        @POST("site/upload-log")
        Call<BaseEntity<String>> upload(@Part("uid") RequestBody uid, @Part MultipartBody.Part file);
    }
}
