package com.pelmevex.app164890.activity.photo.adapter;

/**
 * Posted after a failed download. Running it has no effect.
 */
public class NoOpRunnable implements Runnable {
    private final DownloadProgressListener downloadProgressListener;

    public NoOpRunnable(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
    }

    @Override
    public void run() {

    }
}
