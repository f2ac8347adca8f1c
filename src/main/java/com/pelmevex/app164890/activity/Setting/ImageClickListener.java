/*
 * Opens the full-screen preview for a tapped credential image. It turns every URL in the
 * activity's list into a PhotoPreviewEntity and starts the preview at the tapped image's index.
 * Example: for the list [a, b, c], tapping b opens all three with index 1.
 */
package com.pelmevex.app164890.activity.Setting;

import android.view.View;

import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

import listener.NoDoubleClickListener;

public class ImageClickListener extends NoDoubleClickListener {

    private final CredentialsImageAdapter adapter;
    private final String path;

    public ImageClickListener(CredentialsImageAdapter credentialsImageAdapter, String s) {
        adapter = credentialsImageAdapter;
        path = s;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 重复的图片地址会取到第一个的下标
        int index = adapter.activity.imageList.indexOf(path);
        List<PhotoPreviewEntity> entities = new ArrayList<>();
        for (int i = 0; i < adapter.activity.imageList.size(); i++) {
            PhotoPreviewEntity previewEntity = new PhotoPreviewEntity();
            previewEntity.src = adapter.activity.imageList.get(i);
            entities.add(previewEntity);
        }
        // An empty list makes no entities, so no preview screen is opened.
        if (entities.size() > 0) {
            PhotoSeeAndSaveChatActivity.navToActivity(CredentialsImageAdapter.getAdapterContext(adapter), entities, index, true);
        }
    }
}
