package transfer;

/** Told how a chat file transfer goes. */
public interface ImageSendListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String result);

    void onFailure(String error);
}
