/*
 * Handles a tap on a page's view-original button by downloading the full-size image into the
 * adapter's cache path. It hands a DownloadProgressListener the entity and views that the download
 * must update.
 */
package com.pelmevex.app164890.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app164890.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import g8.ImageDownloader;

public class OriginalPhotoClickListener implements View.OnClickListener {
    final PhotoSeeAndSaveChatAdapter adapter;
    final PhotoPreviewEntity entity;
    final TextView stateText;
    final RelativeLayout layout;
    final PhotoImageView photoView;

    public OriginalPhotoClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView stateText, RelativeLayout layout, PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.stateText = stateText;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        // Only state 0 starts a download, so taps while downloading (1) or done (2) start no
        // second request. A failed download puts the entity back to 0.
        if (entity.state == 0) {
            entity.state = 1; // 下载中
            stateText.setText("0%");
            String path = adapter.getCachePath(entity.big_src);
            ImageDownloader.INSTANCE.download(entity.big_src, path, new DownloadProgressListener(this));
        }
    }
}
