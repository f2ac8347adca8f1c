/*
 * Fetches a URL with one shared OkHttp client and saves the body under AppConfig.DOWNLOAD_DIR,
 * named after the last path segment of the URL without its query. The body is written to a ".part"
 * file and renamed only after the stream ends, so the final name appears only for a complete
 * download. On any failure the part file is deleted. onStartDownload runs synchronously before the
 * request is queued.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a file into the download folder, reporting progress. Callbacks run off the main thread. */
public final class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, DownloadListener2 listener) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // Called before enqueue, so the listener holds the Call and can cancel it from the start;
        // a cancelled call then arrives in onFailure.
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailure(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(AppConfig.DOWNLOAD_DIR, new File(path(url)).getName());
                file.getParentFile().mkdirs();
                // contentLength is -1 when the server sends no length, so progress can report a
                // total of -1.
                long total = response.body().contentLength();
                File part = new File(file.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    // The status check sits inside the try, so an error response still takes the
                    // catch path: the part file is deleted and failure is reported as, for
                    // example, "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Progress is reported after every buffer written, and its done flag is
                        // always false here; completion comes through onDownloadSuccess.
                        listener.onDownloadProgress(done, total, false);
                    }
                } catch (IOException e) {
                    part.delete();
                    listener.onDownloadFailure(String.valueOf(e.getMessage()));
                    return;
                }
                if (!part.renameTo(file)) {
                    part.delete();
                    listener.onDownloadFailure("cannot write " + file);
                    return;
                }
                listener.onDownloadSuccess(file.getAbsolutePath());
            }
        });
    }

    private static String path(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
