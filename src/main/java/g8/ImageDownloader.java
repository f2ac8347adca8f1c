/*
 * Fetches an image URL with OkHttp on a new thread and streams it into a file path. onStart runs
 * on the caller's thread. Progress, success and failure reach the listener through a main-looper
 * handler.
 */
package g8;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image to a file on a background thread, telling the listener the progress on the
 * main thread.
 */
public final class ImageDownloader {

    public static final ImageDownloader INSTANCE = new ImageDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private ImageDownloader() {
    }

    public void download(final String url, final String path, final ImageSendListener listener) {
        listener.onStart();
        new Thread(() -> {
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    // A non-success status is turned into an exception, so it takes the same
                    // cleanup and onFailure path as a network error.
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // done is added only after each pass, so the percent below counts the bytes
                    // just read as done + n.
                    for (int n; (n = in.read(buffer)) > 0; done += n) {
                        out.write(buffer, 0, n);
                        // With total 20000, the first 8192-byte read gives 8192 * 100 / 20000 =
                        // 40. An unknown length (contentLength -1) reports 0 throughout.
                        final int percent = total > 0 ? (int) ((done + n) * 100 / total) : 0;
                        // Values under 100 only; 100 is posted once, together with onSuccess,
                        // after both streams are closed.
                        if (percent < 100) {
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                main.post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(path);
                });
            } catch (Exception e) {
                // Removes the partly written file so a failed download leaves nothing at the path.
                file.delete();
                // String.valueOf turns a null message into the text "null".
                main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
