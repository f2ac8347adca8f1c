package host;

import com.pelmevex.app164890.base.retrofit.HostManager;

/**
 * The server base URL (HostManager.HOST, from R.string.host) for code that builds page URLs.
 */
public class HostConfig {

    public static String baseUrl = HostManager.HOST;

    public static String getBaseUrl() {
        return baseUrl;
    }
}
