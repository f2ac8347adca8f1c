package com.pelmevex.app164890.js.system;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import java.util.LinkedHashSet;
import java.util.Set;

import account.UserManager;

/**
 * Keeps the site's web pages signed in as the app user: the user id goes into a cookie for every
 * domain the app's web views load.
 */
public class SystemCookieUtil {
    private static final Set<String> allowDomains = new LinkedHashSet<>();

    /**
     * Writes the current user's cookie for the domain of the given URL, or for the domain itself
     * when a bare domain such as ".example.com" is given.
     */
    public static void syncBBSCookie(Context context, String urlOrDomain) {
        String domain = urlOrDomain;
        if (urlOrDomain != null && urlOrDomain.contains("://")) {
            domain = Uri.parse(urlOrDomain).getHost();
        }
        if (domain == null || domain.length() == 0) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String uid = UserManager.getInstance().isLogin() ? String.valueOf(UserManager.getInstance().getUid()) : "";
        cookieManager.setCookie(domain, "app_uid=" + uid + "; path=/");
        cookieManager.flush();
        allowDomains.add(domain);
    }

    /**
     * True while no domain has been given the user cookie yet.
     */
    public static boolean getAllowdomainsIsEmpty() {
        return allowDomains.isEmpty();
    }

    /**
     * Drops every web cookie, e.g. after logout or an account change.
     */
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        allowDomains.clear();
    }
}
