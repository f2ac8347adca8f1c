package com.pelmevex.app164890.util;

import com.wangjing.utilslibrary.AppContextHolder;

import java.io.File;

/**
 * The app's web page cache on disk (cache dir "web_cache"); clear() empties it when a post
 * screen closes.
 */
public class WebCacheManager {

    private static final WebCacheManager INSTANCE = new WebCacheManager();

    public static WebCacheManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        delete(new File(AppContextHolder.getContext().getCacheDir(), "web_cache"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
