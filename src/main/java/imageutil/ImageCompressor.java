package imageutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses a local image into a JPEG copy before it is uploaded.
 */
public class ImageCompressor {

    /** Longest side, in pixels, an image is scaled down to before it is compressed. */
    private static final int MAX_SIDE = 1920;

    /**
     * Turns a compression ratio such as "0.9" into a JPEG quality (90). Values that are not a
     * number, or lie outside (0, 1], give 100.
     */
    public static int toRatio(String ratio) {
        try {
            float value = Float.parseFloat(ratio);
            if (value > 0 && value <= 1) {
                return Math.round(value * 100);
            }
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        return 100;
    }

    /**
     * Decodes srcPath scaled down to at most {@value #MAX_SIDE} pixels on its longest side,
     * rotates it by degree and writes it as JPEG at the given quality into outDir.
     *
     * @return the path of the compressed copy, or srcPath itself if it could not be compressed
     */
    public static String compress(String srcPath, String outDir, int quality, int degree) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return srcPath;
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dir = new File(outDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            stream.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
