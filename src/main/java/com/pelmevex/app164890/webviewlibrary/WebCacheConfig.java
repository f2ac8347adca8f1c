package com.pelmevex.app164890.webviewlibrary;

/**
 * Whether web pages may use the browser cache first (cache mode -1) rather than always loading
 * from the network (mode 2). Off in this build.
 */
public class WebCacheConfig {
    public static final WebCacheConfig INSTANCE = new WebCacheConfig();

    public boolean isCacheEnabled() {
        return false;
    }
}
