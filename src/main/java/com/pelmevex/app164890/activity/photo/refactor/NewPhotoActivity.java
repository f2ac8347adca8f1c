/*
 * Fills a three-column grid with pictures found by walking DCIM, Pictures and Movies in shared
 * external storage, newest first. Videos are added only when the selector's mediaType is -1. The
 * selection lives in the PhotoSelector singleton's selectedFiles: toggle edits it, and each cell
 * reads it back to show its place in the pick order. commit sends a single picked picture to the
 * crop screen when needCrop is set, otherwise calls finishSelect, and closes the album either way.
 */
package com.pelmevex.app164890.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.photo.NewCropImageActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import album.PhotoSelector;
import imageloader.ImageLoader;

/**
 * The album: the pictures in the device's shared folders (DCIM, Pictures; with Movies' videos too
 * when the selector's media type is -1), newest first. A tap picks or drops one; the picks are the
 * selector's selectedFiles, up to its maxCount (one with singleSelect). Done hands them on: a
 * single picture to the crop screen when the selector asks for cropping, else to its caller.
 */
public class NewPhotoActivity extends BaseActivity {

    /**
     * Case-insensitive and matched against the whole name, so "A.JPG" qualifies but a bare ".png"
     * does not.
     */
    private static final String PICTURE = "(?i).+\\.(jpe?g|png|gif|webp|bmp)";
    private static final String VIDEO = "(?i).+\\.(mp4|3gp|mkv|webm|mov)";

    public final List<FileEntity> mediaList = new ArrayList<>();
    public RecyclerView recyclerView;
    public Button commitButton;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_photo);
        recyclerView = findViewById(R.id.recyclerView);
        commitButton = findViewById(R.id.btn_commit);
        // Videos are collected only in this media type; otherwise every folder yields pictures
        // only.
        boolean withVideos = PhotoSelector.getInstance().mediaType == -1;
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(folder), withVideos);
        }
        // Sorts by last-modified time, newest first. Each comparison reads two file times from
        // storage.
        Collections.sort(mediaList, (a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MediaAdapter());
        showCount();
        commitButton.setOnClickListener(v -> commit());
        findViewById(R.id.rl_finish).setOnClickListener(v -> onBackPressed());
    }

    private void collect(File dir, boolean withVideos) {
        // listFiles returns null for a missing or unreadable folder, which is treated as empty.
        // Subfolders are walked recursively.
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                collect(file, withVideos);
            } else if (file.getName().matches(PICTURE) || withVideos && file.getName().matches(VIDEO)) {
                FileEntity entity = new FileEntity();
                entity.setPath(file.getAbsolutePath());
                // Only names matching a pattern reach here, so a non-picture is a video: type 0 is
                // a picture, 2 a video.
                entity.setType(file.getName().matches(PICTURE) ? 0 : 2);
                mediaList.add(entity);
            }
        }
    }

    private int maxCount() {
        // singleSelect caps the choice at one, whatever maxCount says.
        return PhotoSelector.getInstance().singleSelect ? 1 : PhotoSelector.getInstance().maxCount;
    }

    private void showCount() {
        // E.g. two picks with a limit of nine read "Done(2/9)".
        commitButton.setText("Done(" + PhotoSelector.getInstance().selectedFiles.size() + "/" + maxCount() + ")");
    }

    private void toggle(FileEntity entity) {
        List<FileEntity> picked = PhotoSelector.getInstance().selectedFiles;
        // remove returns true when the item was already picked, so a second tap deselects it.
        // Matching uses the entity's equals.
        if (!picked.remove(entity)) {
            // A new pick past the limit is refused with a toast naming the limit, and nothing
            // changes.
            if (picked.size() >= maxCount()) {
                showToast("最多只能选择" + maxCount() + "个");
                return;
            }
            picked.add(entity);
        }
        // The whole grid is rebound because dropping one pick renumbers the later ones; removing
        // pick 1 makes pick 2 show 1.
        recyclerView.getAdapter().notifyDataSetChanged();
        showCount();
    }

    private void commit() {
        PhotoSelector selector = PhotoSelector.getInstance();
        if (selector.selectedFiles.isEmpty()) {
            showToast("请至少选择一个");
            return;
        }
        // Cropping applies only to exactly one picked picture. Several files or a video go
        // straight to finishSelect.
        if (selector.needCrop && selector.selectedFiles.size() == 1 && selector.selectedFiles.get(0).getType() == 0) {
            startActivity(new Intent(this, NewCropImageActivity.class));
        } else {
            selector.finishSelect();
        }
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass is enough. Child views are
            // looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_photo, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FileEntity entity = mediaList.get(position);
            View item = holder.itemView;
            ImageLoader.INSTANCE.loadImage((ImageView) item.findViewById(R.id.iv_photo), entity.getPath());
            item.findViewById(R.id.iv_video).setVisibility(entity.getType() == 2 ? View.VISIBLE : View.GONE);
            ((TextView) item.findViewById(R.id.tv_name)).setText(new File(entity.getPath()).getName());
            // indexOf gives -1 for an unpicked item, so 0 means unpicked and picks count from 1.
            int order = PhotoSelector.getInstance().selectedFiles.indexOf(entity) + 1;
            TextView check = item.findViewById(R.id.tv_check);
            check.setText(order > 0 ? String.valueOf(order) : "");
            check.setBackgroundColor(order > 0 ? 0xFF2E7D32 : 0x66000000);
            // The listener is replaced on every bind so a recycled cell toggles the entity it now
            // shows.
            item.setOnClickListener(v -> toggle(entity));
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }
    }
}
