/*
 * A process-wide singleton registers one ContentObserver on external images. Each change
 * notification, delivered on the main looper, queries the newest image and reports it only if it
 * is fresh, looks like a screenshot and differs from the last reported path. start and stopListen
 * toggle registration and do nothing when repeated. A null callback drops events while lastPath
 * still advances.
 */
package screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store for new screenshots and reports each one's file path once.
 */
public class ImageHelper {
    /**
     * In seconds, the unit DATE_ADDED is stored in.
     */
    private static final long MAX_AGE_SECONDS = 10;
    private static ImageHelper instance;

    private final ContentResolver contentResolver;
    private final ContentObserver observer;
    private Callback callback;
    /**
     * The last reported path, kept so one screenshot is not reported twice.
     */
    private String lastPath;
    private boolean listening;

    public interface Callback {
        void onScreenshot(String imagePath);
    }

    private ImageHelper(Context context) {
        contentResolver = context.getApplicationContext().getContentResolver();
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatestImage();
            }
        };
    }

    /**
     * The first caller's context fixes the instance and only its application context is kept;
     * contexts passed later are ignored.
     */
    public static synchronized ImageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageHelper(context);
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (!listening) {
            // true also reports changes to descendant URIs such as a single image's row.
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            listening = true;
        }
    }

    public void stopListen() {
        if (listening) {
            contentResolver.unregisterContentObserver(observer);
            listening = false;
        }
    }

    /**
     * The newest image counts as a screenshot when its path names a screenshot and it was added in
     * the last few seconds.
     */
    private void checkLatestImage() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        // Sorted newest first so moveToFirst reads only the latest image; an empty result makes
        // moveToFirst false and nothing is reported.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                String path = cursor.getString(0);
                long added = cursor.getLong(1);
                // Milliseconds divided by 1000 to match DATE_ADDED: an image added 10 s earlier
                // gives 10 <= 10 and passes, one added 11 s earlier fails.
                boolean recent = System.currentTimeMillis() / 1000 - added <= MAX_AGE_SECONDS;
                // Lower-casing makes "Screenshot_" and "screenshots/" both match; the lastPath
                // test drops further notifications for a file already reported.
                if (path != null && recent && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
                    lastPath = path;
                    if (callback != null) {
                        callback.onScreenshot(path);
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }
}
