package g8;

/**
 * Progress of an image transfer; onProgress gets percents.
 */
public interface ImageSendListener {
    void onStart();

    void onSuccess(String path);

    void onFailure(String message);

    void onProgress(int progress);
}
