/*
 * Receives the image downloader's callbacks for one original-photo request and mirrors them into
 * the page's entity and label. Success and failure post runnables to the main handler. Progress
 * writes the label directly, and at 100 it marks the entity done and hides the button row a second
 * later.
 */
package com.pelmevex.app164890.activity.photo.adapter;

import androidx.annotation.NonNull;

import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.MainHandler;

import g8.ImageSendListener;

public class DownloadProgressListener implements ImageSendListener {
    final OriginalPhotoClickListener clickListener;

    public DownloadProgressListener(OriginalPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(@NonNull String path) {
        MainHandler.getInstance().post(new ApplyDownloadedImageRunnable(this, path));
    }

    @Override
    public void onFailure(@NonNull String message) {
        LogUtil.error("PicDownloader............." + message);
        // The posted runnable puts the page back to not downloaded.
        MainHandler.getInstance().post(new NoOpRunnable(this));
    }

    @Override
    public void onProgress(int progress) {
        // At 100 the entity moves to state 2, which also makes the click listener ignore further
        // taps, and the row is hidden after 1000 ms.
        if (progress == 100) {
            clickListener.entity.state = 2; // 下载完成
            clickListener.stateText.setText("已完成");
            MainHandler.getInstance().postDelayed(new HideLayoutRunnable(this), 1000L);
        } else {
            // For 42 this stores "42%" in the entity, which the adapter shows again if the page is
            // rebuilt while state is 1.
            String progressString = progress + "%";
            clickListener.entity.progress = progressString; // 下载中
            clickListener.stateText.setText(progressString);
        }
    }
}
