/*
 * Every load call starts a Glide request tied to the ImageView and routes its options through
 * options(). load takes a URL string, while loadImage passes a Uri to loadWithDefault with the
 * default icon.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelmevex.app164890.R;

/**
 * Loads avatars as circles, with the default avatar while loading and when the image fails.
 */
public final class AvatarLoadUtil {

    public static final AvatarLoadUtil INSTANCE = new AvatarLoadUtil();

    private AvatarLoadUtil() {
    }

    public void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).apply(options(R.mipmap.ic_default_icon)).into(imageView);
    }

    public void loadWithDefault(ImageView imageView, Uri uri, int defaultRes) {
        Glide.with(imageView).load(uri).apply(options(defaultRes)).into(imageView);
    }

    public void loadImage(ImageView imageView, Uri uri) {
        loadWithDefault(imageView, uri, R.mipmap.ic_default_icon);
    }

    /**
     * One resource serves as both placeholder and error image, so a failed load keeps showing what
     * was shown while loading.
     */
    private static RequestOptions options(int defaultRes) {
        return RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes);
    }
}
