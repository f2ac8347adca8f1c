/*
 * Each cell is a square ImageView built in code; binding loads the photo URL with Glide for
 * position 0 or a photo whose mask status is 3, and sets a placeholder drawable otherwise,
 * including when the URL is null. Taps go to an optional listener by adapter position.
 */
package com.pelmevex.app164890.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

/**
 * A row of a profile's photos. Only the first is shown unless the viewer may see all (mask
 * status 3); the others, and the count's placeholders, show a plain tile.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private final Context context;
    private final List<PhotoInfoEntity> photos;
    private OnItemClickListener onItemClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 80 dp converted to pixels by the screen density: at density 3.0 a tile is 240 by 240 px;
        // the cast drops any fraction.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        ImageView image = (ImageView) holder.itemView;
        if (photo.getUrl() != null && (position == 0 || photo.getMaskStatus() == 3)) {
            Glide.with(context).load(photo.getUrl()).into(image);
        } else {
            // Setting the placeholder also replaces whatever a recycled view last showed.
            image.setImageResource(R.mipmap.ic_default_icon);
        }
        image.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reads the position at tap time rather than the bound one, so it stays right
                // after items move; it can be RecyclerView.NO_POSITION while the item is being
                // removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
