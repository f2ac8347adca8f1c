package listener;

import android.graphics.Bitmap;

/**
 * Told how making a share poster (a screenshot of the page) goes.
 */
public interface PosterCallback {

    void onStart();

    void onSuccess(Bitmap bitmap, boolean isVideo);

    void onFailure(int code, String msg);
}
