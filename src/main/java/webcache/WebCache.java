package webcache;

/**
 * Answers web view resource requests from the app's web cache. No page resources are kept in
 * this build, so every request goes to the network (null).
 */
public class WebCache {
    public static final WebCache INSTANCE = new WebCache();

    public android.webkit.WebResourceResponse interceptRequest(android.webkit.WebResourceRequest request) {
        return null;
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse interceptX5Request(
            com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return null;
    }
}
