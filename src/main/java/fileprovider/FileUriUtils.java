package fileprovider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** A URI for a local path or an address. */
public final class FileUriUtils {
    private FileUriUtils() {
    }

    public static Uri getUri(Context context, String path) {
        return path != null && path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse("" + path);
    }
}
