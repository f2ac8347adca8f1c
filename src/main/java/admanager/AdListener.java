package admanager;

/**
 * Told how an ad slot's load went and what the user did with the ad.
 */
public interface AdListener {
    void loadFail();

    void onAdShow();

    void onClick();

    void onClose();
}
