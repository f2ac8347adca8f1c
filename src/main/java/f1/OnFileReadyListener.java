package f1;

import java.io.File;

/**
 * Told when a photo view's picture has loaded.
 */
public interface OnFileReadyListener {
    void onFileReady(File file, String filePath);
}
