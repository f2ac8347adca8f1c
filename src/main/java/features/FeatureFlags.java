package features;

/**
 * The app's feature switches.
 */
public final class FeatureFlags {

    /** Whether threads open in BaseFunctionPostActivity rather than SystemPostActivity; off. */
    public static boolean isPostActivityEnabled = false;

    private FeatureFlags() {
    }
}
