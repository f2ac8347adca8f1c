/*
 * Posted with a one-second delay once a download reaches 100%, it hides the page's view-original
 * button row by setting it to GONE.
 */
package com.pelmevex.app164890.activity.photo.adapter;

import android.view.View;

public class HideLayoutRunnable implements Runnable {
    private final DownloadProgressListener downloadProgressListener;

    public HideLayoutRunnable(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
    }

    @Override
    public void run() {
        downloadProgressListener.clickListener.layout.setVisibility(View.GONE);
    }
}
