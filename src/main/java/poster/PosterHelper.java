/*
 * A Builder gathers the activity, web view, long-screenshot flag, screen cap and callback. start
 * then measures the web view, sizes one bitmap and draws the view into it, reporting through the
 * callback: onStart first, then onSuccess with the bitmap, or onFailure with code 1 when the view
 * has no size yet or code 2 when the bitmap cannot be allocated.
 */
package poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import listener.PosterCallback;

/**
 * Draws a web page into one bitmap for a share poster: the visible screen, or with a long
 * screenshot the page from its top down to maxScreens screen heights.
 */
public class PosterHelper {
    private final Activity activity;
    private final WebView webView;
    private final boolean longScreenshot;
    private final int maxScreens;
    private final PosterCallback callback;

    private PosterHelper(Builder builder) {
        this.activity = builder.activity;
        this.webView = builder.webView;
        this.longScreenshot = builder.longScreenshot;
        this.maxScreens = builder.maxScreens;
        this.callback = builder.callback;
    }

    public void start() {
        callback.onStart();
        int width = webView.getWidth();
        int screenHeight = webView.getHeight();
        if (width == 0 || screenHeight == 0) {
            callback.onFailure(1, "web view not laid out");
            return;
        }
        int height = screenHeight;
        if (longScreenshot) {
            int contentHeight = (int) (webView.getContentHeight() * webView.getScale());
            // The height stays between one screen and maxScreens screens. With a 1000-pixel view,
            // 3500 pixels of scaled content and maxScreens 2, it is max(1000, min(3500, 2000)) =
            // 2000; 600 pixels of content still gives 1000.
            height = Math.max(screenHeight, Math.min(contentHeight, screenHeight * maxScreens));
        }
        try {
            // RGB_565 takes two bytes per pixel, so a 1080 by 2000 poster needs about 4.3 MB; a
            // failed allocation is caught below.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            if (longScreenshot) {
                webView.scrollTo(0, 0);
                canvas.translate(0, -webView.getScrollY());
            }
            webView.draw(canvas);
            callback.onSuccess(bitmap, false);
        } catch (OutOfMemoryError e) {
            callback.onFailure(2, "out of memory");
        }
    }

    public static class Builder {
        private final Activity activity;
        private WebView webView;
        private boolean longScreenshot;
        /**
         * With the default of 1, a long screenshot is no taller than one screen.
         */
        private int maxScreens = 1;
        private PosterCallback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setLongScreenshot(boolean longScreenshot) {
            this.longScreenshot = longScreenshot;
            return this;
        }

        public Builder setMaxScreens(int maxScreens) {
            this.maxScreens = maxScreens;
            return this;
        }

        public Builder setCallback(PosterCallback callback) {
            this.callback = callback;
            return this;
        }

        public PosterHelper build() {
            return new PosterHelper(this);
        }
    }
}
