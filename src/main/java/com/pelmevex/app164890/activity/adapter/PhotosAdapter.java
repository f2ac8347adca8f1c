/*
 * Shows a caller-owned list of entries as fixed square tiles; any entry whose url is "ADD" is
 * drawn as the add tile and the rest as media. The list is held by reference, so the host edits it
 * and notifies the adapter. getPhotos hands back a fresh list without the add entries. The tile
 * size is fixed once, from the screen width given to the constructor.
 */
package com.pelmevex.app164890.activity.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal photo strip of the dating profile editor: an add tile (url "ADD") and one square
 * tile per photo or video, four to a screen width. Photos added in this session (type 0) show
 * their local file; fetched ones (type 1) their url and, while not approved, their review state.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.Holder> {

    /**
     * Matched with equals against each entry's url, so an entry with a null url counts as a real
     * photo.
     */
    public static final String CONST_ADD = "ADD";

    private final int layoutResId;
    private final int tileSize;
    private final List<PhotoInfoEntity> photos;

    /**
     * The handler is the page's photo handler; the strip itself sends it nothing.
     */
    public PhotosAdapter(int layoutResId, int screenWidth, List<PhotoInfoEntity> photos, Handler handler) {
        this.layoutResId = layoutResId;
        // Integer division: a 1080 px screen gives 270 px tiles, and a 1082 px screen also gives
        // 270, with the remainder dropped.
        this.tileSize = screenWidth / 4;
        this.photos = photos;
    }

    /**
     * The real photos, without the add tile.
     */
    public List<PhotoInfoEntity> getPhotos() {
        List<PhotoInfoEntity> list = new ArrayList<>();
        for (PhotoInfoEntity photo : photos) {
            if (!CONST_ADD.equals(photo.getUrl())) {
                list.add(photo);
            }
        }
        return list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Setting both width and height to the tile size overrides the layout's own size and makes
        // every tile square.
        params.width = tileSize;
        params.height = tileSize;
        view.setLayoutParams(params);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        if (CONST_ADD.equals(photo.getUrl())) {
            // Cancels any load still pending for a recycled tile, so an earlier photo cannot land
            // on top of the add icon.
            Glide.with(holder.photo).clear(holder.photo);
            holder.photo.setScaleType(ImageView.ScaleType.CENTER);
            holder.photo.setImageResource(android.R.drawable.ic_input_add);
            holder.video.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            return;
        }
        // The scale type is reset here because the holder may last have shown the centred add
        // icon.
        holder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Type 0 reads the local file path; any other type reads the url.
        String source = photo.getType() == 0 ? photo.getLoaclUrl() : photo.getUrl();
        Glide.with(holder.photo).load(source).centerCrop().into(holder.photo);
        // A tile counts as a video when it is a local video or has a non-empty video url;
        // otherwise the mark is hidden, because holders are reused.
        boolean isVideo = photo.isLocalVideo() || !TextUtils.isEmpty(photo.getVideo_url());
        holder.video.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // Only type 1 shows a label: status 0 and status 2 each get text, and every other status
        // hides the label.
        if (photo.getType() == 1 && photo.getStatus() == 0) {
            holder.status.setText("审核中");
            holder.status.setVisibility(View.VISIBLE);
        } else if (photo.getType() == 1 && photo.getStatus() == 2) {
            holder.status.setText("未通过");
            holder.status.setVisibility(View.VISIBLE);
        } else {
            holder.status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ImageView video;
        final TextView status;

        Holder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            video = itemView.findViewById(R.id.iv_video);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
