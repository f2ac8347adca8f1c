package streaming;

/**
 * Stand-in for the live streaming SDK's stream event callback.
 */
public interface StreamingCallback {
    void onRestartStreamingHandled(int code);

    void onRecordAudioFailedHandled(int code);
}
