package com.qianfanyun.base.util;

/**
 * Checks on text typed into input fields.
 */
public final class ContentSpanUtil {

    private ContentSpanUtil() {
    }

    /**
     * True when the text holds nothing but the digits 0-9; empty text counts as numeric.
     */
    public static boolean isNumeric(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
