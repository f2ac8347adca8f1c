/*
 * Stacks an avatar image and any badge images in a FrameLayout, each loaded through ImageLoader;
 * every setAvatar call rebuilds the stack from scratch.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import imageloader.ImageLoader;

/**
 * An avatar with the user's badge icons layered over it.
 */
public class LayerIconsAvatar extends FrameLayout {

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String avatar, List<String> badges) {
        // Clearing first keeps repeated calls from piling up views; the avatar goes in first, so
        // badges added after it draw on top, and null badges leave only the avatar.
        removeAllViews();
        ImageView avatarView = new ImageView(getContext());
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageLoader.INSTANCE.loadImage(avatarView, avatar);
        if (badges != null) {
            for (String badge : badges) {
                ImageView badgeView = new ImageView(getContext());
                addView(badgeView);
                ImageLoader.INSTANCE.loadImage(badgeView, badge);
            }
        }
    }
}
