package pathutil;

/** Paths: a file: URI as a plain path. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String toLocalPath(String path) {
        return path != null && path.startsWith("file://") ? path.substring(7) : path;
    }
}
