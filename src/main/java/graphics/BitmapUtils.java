package graphics;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes bitmaps to files.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Writes the bitmap as a JPEG of the given quality; recycles it afterwards if asked. False when
     * there is no bitmap or the file cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
