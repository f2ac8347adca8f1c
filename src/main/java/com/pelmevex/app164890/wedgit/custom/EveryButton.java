/*
 * Draws one bottom-bar button in one of two looks. One is an input-style bar with hint text and an
 * optional pen icon; the other is an icon with an optional caption. bind picks the look and fills
 * it from the data, including a numeric badge. updateLayoutParams sizes the button inside its row
 * and must run after the button has been added to a LinearLayout, because it casts the params it
 * finds there.
 */
package com.pelmevex.app164890.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.EveryButtonData;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;

import imageloader.ImageOptions;
import imageloader.ImageLoader;

public class EveryButton extends LinearLayout {
    public Context context;
    /**
     * Holds the data from the last bind call; position is stored alongside it.
     */
    public EveryButtonData buttonData;
    public RelativeLayout normalLayout;
    public LinearLayout editContent;
    public RRelativeLayout inputLayout;

    public RImageView iconView;
    public RTextView badgeText;
    public ImageView badgeImage;

    public TextView hintText;
    public ImageView penIcon;
    public RelativeLayout rootLayout;
    public int position;

    public TextView messageText;

    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from every constructor, so after construction all view fields refer to children of
     * the inflated item layout.
     */
    public final void initViews(Context context) {
        this.context = context;
        View root = inflate(context, R.layout.every_button_item, this);
        iconView = root.findViewById(R.id.iv_icon);
        badgeImage = root.findViewById(R.id.iv_badge);
        badgeText = root.findViewById(R.id.tv_budge);
        normalLayout = root.findViewById(R.id.rl_normal_button);
        penIcon = root.findViewById(R.id.iv_pen);
        hintText = root.findViewById(R.id.tv_hint_text);
        editContent = root.findViewById(R.id.ll_ed_content);
        inputLayout = root.findViewById(R.id.rl_input);
        rootLayout = root.findViewById(R.id.root);
        messageText = root.findViewById(R.id.tv_message);
    }

    public void bind(int totalCount, int position, EveryButtonData data) {
        this.buttonData = data;
        this.position = position;
        // isInput decides which one of the two sections is visible after bind.
        if (data.isInput()) {
            normalLayout.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);
            hintText.setText(data.msg);
            if (data.isNeedPen()) {
                penIcon.setVisibility(VISIBLE);
            } else {
                penIcon.setVisibility(GONE);
            }
        } else {
            normalLayout.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            // A resource id other than -1 takes priority over icon_url; with -1 the URL is loaded
            // instead. Both paths use the same color resource as placeholder and error image, with
            // center-crop.
            if (data.getIconResource() != -1) {
                ImageLoader.INSTANCE.loadResource(iconView, data.getIconResource(), ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            } else {
                ImageLoader.INSTANCE.loadUrl(iconView, data.icon_url, ImageOptions.Companion.placeholder(R.color.color_f2f2f2).error(R.color.color_f2f2f2).centerCrop().build());
            }
            // A null or empty caption hides the text rather than leaving a blank line.
            if (StringUtils.isEmpty(data.msg)){
                messageText.setVisibility(GONE);
            }else {
                messageText.setVisibility(VISIBLE);
                messageText.setText(data.msg);
            }
        }
        // The badge applies in both looks. It is hidden for null, empty or "0", so "0" never
        // shows, but "00" or "12" would.
        if (!StringUtils.isEmpty(data.badge) && !"0".equals(data.badge)) {
            badgeText.setVisibility(VISIBLE);
            badgeText.setText(data.badge);

        } else {
            badgeText.setVisibility(GONE);
        }
    }

    // 把输入区域水平居中
    public final void centerEditContent() {
        // The cast requires editContent to sit in a RelativeLayout. Wrapping its size and centring
        // it horizontally places the input content in the middle instead of letting it stretch
        // across.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editContent.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editContent.setLayoutParams(layoutParams);
    }

    /**
     * Input buttons get 13dp side margins and weight 1 so they take the row's spare width, while
     * other buttons are fixed at 50dp wide. With three buttons [input, icon, icon], the input
     * stretches and is not centred. With a single input, or two buttons with the input first, its
     * content is centred.
     */
    public void updateLayoutParams(int totalCount, int currentPosition, EveryButtonData data) {
        // Here LayoutParams resolves to LinearLayout.LayoutParams, so the parent must be a
        // LinearLayout, and before addView this value is null.
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (data.isInput()) {
            layoutParams.leftMargin = DensityUtils.dp2px(context, 13);
            layoutParams.rightMargin = DensityUtils.dp2px(context, 13);
            if (totalCount == 1) {
                centerEditContent();
            } else if (totalCount == 2 && currentPosition == 0) {
                centerEditContent();
            }
            layoutParams.weight = 1;
        } else {
            layoutParams.width = DensityUtils.dp2px(getContext(), 50);
        }
        setLayoutParams(layoutParams);
    }
}
