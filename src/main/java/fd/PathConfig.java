/*
 * Builds the folder path for cached images, under the app's cache directory, once when the class
 * loads.
 */
package fd;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;

/**
 * Folders of the app's caches.
 */
public final class PathConfig {

    public static final String IMAGE_CACHE_PATH = AppContextHolder.getContext().getCacheDir() + File.separator + "image" + File.separator;

    private PathConfig() {
    }
}
