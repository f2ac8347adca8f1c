package config;

/**
 * Process-wide login-conflict state. While conflict is set (another device took the login), every
 * resumed screen sends the user back to the main tab screen, which clears it.
 */
public class ConflictState {

    /** Read once at start from MMKV "useBaseFunctionMode". */
    public static boolean useBaseFunctionMode;

    private static volatile boolean conflict;

    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean isConflict) {
        conflict = isConflict;
    }
}
