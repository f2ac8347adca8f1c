package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap decoding helpers.
 */
public class BitmapUtil {

    /**
     * Decodes an image file, subsampled by powers of two so that it fits within maxWidth x
     * maxHeight. Returns null if the path is null or the file cannot be decoded.
     */
    public static Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
