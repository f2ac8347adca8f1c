package com.qianfanyun.base.wedgit.MainTabBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * The title bar of a module page: the module's tab name in the middle and, when the page is not
 * a main tab (show_nav is 1), a back arrow that closes the screen. A double tap on the bar is
 * reported to the listener set with setOnDoubleClickListener.
 */
public class MainTabBar extends DoubleTapRelativeLayout {

    private final TextView titleView;
    private final ImageView backView;
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setColorFilter(Color.DKGRAY);
        backView.setPadding(pad, pad, pad, pad);
        backView.setVisibility(GONE);
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backParams.addRule(CENTER_VERTICAL);
        backParams.addRule(ALIGN_PARENT_START);
        addView(backView, backParams);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Shows the module's title and back arrow.
     */
    public void setConfig(Module module) {
        this.module = module;
        refresh();
    }

    /**
     * Shows the last configured module again, e.g. after the skin changed.
     */
    public void refresh() {
        if (module == null) {
            return;
        }
        titleView.setText(module.getTab_name());
        backView.setVisibility(module.getShow_nav() == 1 ? VISIBLE : GONE);
    }
}
