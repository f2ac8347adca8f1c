package com.wangjing.utilslibrary;

/**
 * Checks the form of a resident ID card number: 18 characters, 17 digits and a check character
 * (a digit or X) that matches the weighted sum of the digits (mod 11).
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    public static boolean isValidIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
