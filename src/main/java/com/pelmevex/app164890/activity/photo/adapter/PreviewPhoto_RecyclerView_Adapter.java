/*
 * Binds a thumbnail list of selected images. Each row shows the image, a border when it is the
 * selected position, and an overlay when the image is not chosen. setImages and
 * setSelectedPosition rebind all rows, and a click on a thumbnail reports its position to an
 * optional OnItemClickListener.
 */
package com.pelmevex.app164890.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.photo.SelectImageEntity;

import i8.ImageLoader;
import i8.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {

    private Context context;
    private List<SelectImageEntity> images;
    private OnItemClickListener listener;
    /**
     * Starts at 0, so the first thumbnail has the border until setSelectedPosition is called.
     */
    private int selectedPosition;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> images) {
        this.context = context;
        // A null list becomes an empty one, so counting and binding work before setImages.
        if (images != null) {
            this.images = images;
        } else {
            this.images = new ArrayList<>();
        }
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View topView;
        private View borderView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            // The image, overlay and border all get one square of 14.4% of screen width; at 1080
            // px that is (int)155.52 = 155 px. The cast expects the item layout to place the image
            // in a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = (int) (AppConfig.screenWidth * 0.144);
            layoutParams.height = (int) (AppConfig.screenWidth * 0.144);
            imageView.setLayoutParams(layoutParams);
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        String path = images.get(position).getPath();
        // Only the row at selectedPosition shows the border; every other row hides it explicitly
        // because holders are reused.
        if (selectedPosition == position){
            holder.borderView.setVisibility(View.VISIBLE);
        }else{
            holder.borderView.setVisibility(View.GONE);
        }
        // Unchosen images get the overlay shape on top, and chosen ones show plainly.
        if (!images.get(position).isChoose()) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // Loads at 200x200 and uses the same placeholder while loading and on error.
        ImageLoader.INSTANCE.load(holder.imageView, images.get(position).getPath(), ImageOptions.builder.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).resize(200, 200).build());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position stays correct because both setters call
                // notifyDataSetChanged, which rebinds every row.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(inflate);
        return holder;
    }

    /**
     * A null list is ignored and the current list is kept.
     */
    public void setImages(List<SelectImageEntity> images) {
        if (images != null) {
            this.images = images;
            this.notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
