/*
 * Frame layout that stacks an icon with a count badge drawn over its top-end corner. The
 * constructors build both children through init. After the first layout pass, the icon is centred
 * and made 5 dp smaller than the frame in each dimension. The setIcon methods then replace that
 * sizing with explicit pixel dimensions. The badge count is shown through BadgeUtils; hide and
 * removeBadge take the badge out of view.
 */
package com.pelmevex.app164890.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app164890.R;
import com.bumptech.glide.Glide;
import com.samluys.tablib.MsgView;
import com.wangjing.utilslibrary.DensityUtils;

import badgeutil.BadgeUtils;

public class RightIconWithDot extends FrameLayout {
    public static final String TAG = "RightIconWithDot";

    public Context context;
    public ImageView icon;
    public MsgView badge;

    public RightIconWithDot(Context context) {
        this(context, null);
    }

    public RightIconWithDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightIconWithDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * GONE keeps the badge as a child of the frame, unlike removeBadge, which detaches it.
     */
    public void hide(){
        badge.setVisibility(GONE);
    }
    public final void init() {
        icon = new ImageView(context);
        addView(icon);
        // Posting defers the sizing until the frame has a size, since getWidth and getHeight are
        // still 0 during construction; for example, a 40 dp frame gives a 35 dp icon.
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        getWidth() - DensityUtils.dp2px(context, 5.0f),
                        getHeight() - DensityUtils.dp2px(context, 5.0f));
                params.gravity = Gravity.CENTER;
                icon.setLayoutParams(params);
            }
        });

        badge = new MsgView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // With END and no vertical gravity, FrameLayout puts the badge at the top-end corner, and
        // because it is added second it draws above the icon.
        params.gravity = Gravity.END;
        badge.setLayoutParams(params);
        badge.setGravity(Gravity.CENTER);
        badge.setTextSize(11.5f);
        badge.setTextColor(context.getResources().getColor(R.color.white));
        badge.setIsRadiusHalfHeight(true);
        badge.setBackgroundColor(Color.parseColor("#FD481F"));
        badge.setStrokeColor(context.getResources().getColor(R.color.white));
        badge.setStrokeWidth(1);
        addView(badge);
    }

    public void removeBadge() {
        removeView(badge);
    }

    /**
     * w and h are in pixels, and these params carry no gravity, so the icon sits top-start instead
     * of centred.
     */
    public void setIconDrawable(int w, int h, Drawable drawable) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        icon.setLayoutParams(params);
        icon.setImageDrawable(drawable);
    }

    public void setIconUrl(int w, int h, String url) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        icon.setLayoutParams(params);
        // Glide loads asynchronously, so the image appears after the call returns.
        Glide.with(context).load(url).into(icon);
    }

    public void setBadgeCount(int count) {
        BadgeUtils.show(badge, count);
    }

}
