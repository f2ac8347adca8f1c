/*
 * Pages full-screen through a list of image paths, with one new PhotoImageView per page built with
 * the adapter's context. Taps report the page position to an optional OnPhotoTapListener.
 */
package com.pelmevex.app164890.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.photoview.PhotoImageView.PhotoImageView;

import f1.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    private Activity activity;
    private Context context;
    private Drawable defaultDrawable;
    private Drawable blackDrawable;
    private OnPhotoTapListener listener;
    private List<String> paths;

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    public void setListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so changes to paths show at
     * once.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view, so a later visit builds a fresh one.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView view = new PhotoImageView(context);
        view.loadImage(paths.get(position));
        view.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps are ignored until a listener is set, and the position is fixed when the
                // page is built.
                if (listener != null) {
                    listener.onPhotoTap(position);
                }
            }
        });
        // The new view is both the page content and, per isViewFromObject, its key.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnPhotoTapListener {
        public void onPhotoTap(int position);
    }

}
