/*
 * Pages full-screen through a list of selected images, with each page a new PhotoImageView loading
 * the entity's path. Taps report the page position to an optional OnPageTapListener set through
 * setListener.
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
import com.pelmevex.app164890.entity.photo.SelectImageEntity;
import com.pelmevex.app164890.photoview.PhotoImageView.PhotoImageView;

import f1.OnTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    private Drawable defaultDrawable;
    private Drawable blackDrawable;
    private OnPageTapListener listener;
    private List<SelectImageEntity> images;
    Context context;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> images) {
        this.context = context;
        this.images = images;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(context, R.color.black);
    }

    public void setListener(OnPageTapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged, so
     * edits to the list, such as a removal, show at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView view = new PhotoImageView(container.getContext());
        view.loadImage(images.get(position).getPath());
        view.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps are ignored before setListener or while the listener is null; the position
                // reported is the one this page was built for.
                if (listener != null) {
                    listener.onPageTap(position);
                }
            }
        });
        // If adding the view throws, the stack trace is printed and the view is still returned as
        // the page key.
        try {
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key is its own view.
        return view == object;
    }

    public interface OnPageTapListener {
        public void onPageTap(int position);
    }

}
