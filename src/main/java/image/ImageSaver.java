package image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a JPEG file.
 */
public class ImageSaver {

    /**
     * Compresses the bitmap as JPEG at the given quality into the file, creating its folder.
     * With recycle set, the bitmap is recycled afterwards.
     *
     * @return the absolute path of the written file, or null if it could not be written
     */
    public static String save(Bitmap bitmap, File file, int quality, boolean recycle) {
        String path = null;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                out.flush();
                path = file.getAbsolutePath();
            }
        } catch (IOException e) {
            path = null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return path;
    }
}
