package config;

import com.pelmevex.app164890.base.retrofit.HostManager;

/**
 * The site's address web views load relative pages against.
 */
public class SiteConfig {

    public static String getSiteUrl() {
        return HostManager.HOST;
    }
}
