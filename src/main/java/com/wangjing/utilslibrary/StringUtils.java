package com.wangjing.utilslibrary;

/**
 * String checks shared by the app.
 */
public class StringUtils {

    /**
     * True for null, "" and the literal "null" that some servers send for a missing value.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * True when the text holds only ASCII digits, at least one.
     */
    public static boolean isNumber(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Passwords are 6 to 16 characters long.
     */
    public static boolean isValidPasswordLength(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }

    /**
     * A valid password has a valid length and uses only letters, digits and ASCII punctuation.
     */
    public static boolean isValidPassword(String password) {
        if (!isValidPasswordLength(password)) {
            return false;
        }
        return password.matches("[\\x21-\\x7E]+");
    }

    /**
     * The user id as shown to the user, e.g. 1024 gives "ID:1024".
     */
    public static String formatId(int id) {
        return "ID:" + id;
    }
}
