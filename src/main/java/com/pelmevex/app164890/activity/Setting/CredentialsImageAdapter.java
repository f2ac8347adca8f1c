package com.pelmevex.app164890.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import imageloader.ImageLoader;

import java.util.List;

/**
 * Binds each image URL string to an item view and loads it with ImageLoader. Each image gets an
 * ImageClickListener that holds this adapter and the URL. The adapter keeps the activity so the
 * listener can reach the whole image list.
 */
public class CredentialsImageAdapter extends BaseQuickAdapter<String, BaseView> {

    public final CredentialsImageActivity activity;

    public CredentialsImageAdapter(CredentialsImageActivity credentialsImageActivity, int item_image_for_renzhegn, List<String> imageList) {
        super(item_image_for_renzhegn, imageList);
        activity = credentialsImageActivity;
    }

    /**
     * Static accessor for mContext, which the listener uses as the launch context for the preview
     * screen.
     */
    public static Context getAdapterContext(CredentialsImageAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseView baseView, String s) {
        ImageView imageView = baseView.getView(R.id.iv_image);
        ImageLoader.INSTANCE.loadImage(imageView, s);
        // A new listener is made on every bind, so a recycled view always carries the URL of the
        // item it currently shows.
        imageView.setOnClickListener(new ImageClickListener(this, s));
    }
}
