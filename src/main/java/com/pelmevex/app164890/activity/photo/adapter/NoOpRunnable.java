package com.pelmevex.app164890.activity.photo.adapter;

/**
 * Posted after a failed download: the page goes back to not downloaded, so a tap tries again.
 */
public class NoOpRunnable implements Runnable {
    private final DownloadProgressListener downloadProgressListener;

    public NoOpRunnable(DownloadProgressListener downloadProgressListener) {
        this.downloadProgressListener = downloadProgressListener;
    }

    @Override
    public void run() {
        downloadProgressListener.clickListener.entity.state = 0; // 未下载
        downloadProgressListener.clickListener.stateText.setText("查看原图");
    }
}
