/*
 * Runs on the main handler after a successful download, marking the page's entity downloaded and
 * showing the saved file in its photo view.
 */
package com.pelmevex.app164890.activity.photo.adapter;

public class ApplyDownloadedImageRunnable implements Runnable {
    private final DownloadProgressListener downloadProgressListener;
    private final String path;

    public ApplyDownloadedImageRunnable(DownloadProgressListener downloadProgressListener, String path) {
        this.downloadProgressListener = downloadProgressListener;
        this.path = path;
    }
    @Override
    public void run() {
        // Skipped once the activity is destroyed, so views of a torn-down screen are left alone.
        if (!downloadProgressListener.clickListener.adapter.activity.isDestroyed()) {
            downloadProgressListener.clickListener.entity.state = 2; // 下载完成
            downloadProgressListener.clickListener.photoView.loadDownloadedImage(path, false);
        }
    }
}
