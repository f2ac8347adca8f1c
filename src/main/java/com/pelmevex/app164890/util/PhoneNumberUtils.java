package com.pelmevex.app164890.util;

import android.text.TextUtils;

/**
 * Phone number rules by country prefix: mainland China (+86) numbers are 11 digits starting with
 * 1; other countries take 5 to 15 digits.
 */
public class PhoneNumberUtils {

    public static final String DEFAULT_PREFIX = "+86";

    private static boolean isChina(String prefix) {
        return TextUtils.isEmpty(prefix) || "86".equals(prefix.replace("+", ""));
    }

    public static int getMaxLength(String prefix) {
        return isChina(prefix) ? 11 : 15;
    }

    public static boolean isValid(String countryCode, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (isChina(countryCode)) {
            return phone.matches("1\\d{10}");
        }
        return phone.matches("\\d{5,15}");
    }
}
