/*
 * Receives the events of one download: the start with its Call, progress, then success with the
 * saved path, failure or cancel.
 */
package download;

import okhttp3.Call;

/** Told how a download goes. */
public interface DownloadListener2 {
    void onStartDownload(Call call);

    void onDownloadProgress(long downloaded, long total, boolean done);

    void onDownloadSuccess(String filePath);

    void onDownloadFailure(String errorMessage);

    void onCancel();
}
