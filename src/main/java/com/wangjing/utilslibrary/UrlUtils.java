package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

/**
 * Url helpers, reached through {@link #Companion}.
 */
public class UrlUtils {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * True for a url that carries its own scheme, e.g. "https://a.b/c.jpg".
         */
        public boolean isAbsoluteUrl(String url) {
            return url != null && Uri.parse(url).isAbsolute();
        }

        /**
         * A scheme-relative url ("//a.b/c.jpg") gets https; any other is returned as it is.
         */
        public String formatUrl(String url) {
            return url != null && url.startsWith("//") ? "https:" + url : url;
        }

        /**
         * Builds scheme://host?key=value&... with encoded parameters, e.g. ("app", "search",
         * {type=thread}) gives "app://search?type=thread".
         */
        public String buildUrl(String scheme, String host, Map<String, String> params) {
            Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return builder.build().toString();
        }
    }
}
