package cache;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Clears the app's image caches, for example after the user's avatar or photos changed so that
 * stale images are not shown.
 */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empties Glide's memory cache (callers are on the main thread) and its disk cache (on a
     * background thread, as Glide requires).
     */
    public void clear() {
        final Context context = AppContextHolder.getContext();
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }, "cache-clear").start();
    }
}
