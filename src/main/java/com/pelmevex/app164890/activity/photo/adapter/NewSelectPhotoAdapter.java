/*
 * Supplies ViewPager pages for a list of chosen media files: a VideoPlayView for type 2 and an
 * ImageView for anything else. Pages are built when the pager asks, recorded in views by position,
 * and removed from it when destroyed. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager rebuild every page from the list's current contents.
 */
package com.pelmevex.app164890.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app164890.activity.video.VideoPlayView;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import imageloader.ImageLoader;

/**
 * Pages of chosen files: a picture for a photo, a player for a video (type 2). A tap on a page
 * goes to the item click listener.
 */
public class NewSelectPhotoAdapter extends PagerAdapter {

    /** The page views now in the pager, by position. */
    public final SparseArray<View> views = new SparseArray<>();
    /**
     * The list is held by reference and its size is read on each getCount, so callers must call
     * notifyDataSetChanged after changing it.
     */
    private final Context context;
    private final List<FileEntity> mediaList;
    private OnItemClickListener onItemClickListener;

    /**
     * Only context and mediaList are kept from these arguments.
     */
    public NewSelectPhotoAdapter(Context context, Activity activity, List<FileEntity> mediaList, int position) {
        this.context = context;
        this.mediaList = mediaList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every existing page counts as gone on a data change, so removed or reordered files never
        // keep a stale view.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        FileEntity fileEntity = mediaList.get(position);
        View view;
        // Only type 2 gets a player; every other type, 0 included, is loaded as a picture from the
        // same path.
        if (fileEntity.getType() == 2) {
            view = new VideoPlayView(context, fileEntity.getPath());
        } else {
            view = new ImageView(context);
            ImageLoader.INSTANCE.loadImage((ImageView) view, fileEntity.getPath());
        }
        // The position is captured when the page is built, which stays correct because any data
        // change rebuilds all pages.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        container.addView(view);
        // A later page for the same position replaces the earlier entry.
        views.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // An entry is removed only if it still holds this exact view, so a newer view at the same
        // position is not dropped when an older one is destroyed later.
        if (views.get(position) == object) {
            views.remove(position);
        }
    }
}
