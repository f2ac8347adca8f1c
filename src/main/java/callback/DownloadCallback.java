package callback;

import okhttp3.Request;

/**
 * Result of a file download: onSuccess with the saved result (the local path), or onError with
 * the request, the cause and an error code.
 */
public interface DownloadCallback<T> {
    void onSuccess(T result);

    void onError(Request request, Exception error, int errorCode);
}
