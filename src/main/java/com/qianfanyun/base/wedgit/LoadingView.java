package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Page state overlay: a spinner while loading, a retry message after a failure, or an empty
 * message. It is gone while the content is shown. The boolean passed to the show methods makes
 * the overlay opaque (white, hiding and blocking the content under it); otherwise it is
 * transparent and lets touches outside its own views through. A back button can be shown on top
 * while the page has nothing else to leave by.
 */
public class LoadingView extends FrameLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_EMPTY = 3;

    private final ProgressBar progressBar;
    private final LinearLayout messageLayout;
    private final ImageView messageIcon;
    private final TextView messageText;
    private final ImageView backView;
    private int state = STATE_NONE;
    private boolean opaque;
    private View.OnClickListener onFailedClickListener;
    private View.OnClickListener onEmptyClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        messageLayout = new LinearLayout(context);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        messageIcon = new ImageView(context);
        messageLayout.addView(messageIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageText = new TextView(context);
        messageText.setTextColor(Color.parseColor("#999999"));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageText.setGravity(Gravity.CENTER);
        int pad = dp(16);
        messageText.setPadding(pad, pad / 2, pad, pad / 2);
        messageLayout.addView(messageText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageLayout.setOnClickListener(v -> {
            if (state == STATE_FAILED && onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            } else if (state == STATE_EMPTY && onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
        addView(messageLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setColorFilter(Color.parseColor("#333333"));
        backView.setPadding(pad, pad, pad, pad);
        backView.setVisibility(GONE);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void show(int newState, boolean opaque) {
        state = newState;
        this.opaque = opaque;
        setBackgroundColor(opaque ? Color.WHITE : Color.TRANSPARENT);
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        messageLayout.setVisibility(newState == STATE_FAILED || newState == STATE_EMPTY ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An opaque overlay keeps touches from the content under it.
        return opaque || super.onTouchEvent(event);
    }

    public void showLoading() {
        showLoading(false);
    }

    public void showLoading(boolean opaque) {
        show(STATE_LOADING, opaque);
    }

    /**
     * Hides the overlay and shows the content. The back button stays until dismissBackView.
     */
    public void dismissLoadingView() {
        state = STATE_NONE;
        progressBar.setVisibility(GONE);
        messageLayout.setVisibility(GONE);
        if (backView.getVisibility() == VISIBLE) {
            setBackgroundColor(Color.TRANSPARENT);
            opaque = false;
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * The load succeeded: as dismissLoadingView.
     */
    public void showSuccess(boolean opaque) {
        dismissLoadingView();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE && state != STATE_NONE;
    }

    public boolean isFailed() {
        return isShowing() && state == STATE_FAILED;
    }

    public void showFailed(int code) {
        showFailed(false, code);
    }

    /**
     * The failure message carries the error code, e.g. "加载失败(404)，点击重试".
     */
    public void showFailed(boolean opaque, int code) {
        showFailed(opaque, "加载失败(" + code + ")，点击重试");
    }

    public void showFailed(boolean opaque, String message) {
        messageIcon.setVisibility(GONE);
        messageText.setText(message);
        show(STATE_FAILED, opaque);
    }

    public void showEmpty(boolean opaque) {
        showEmpty(opaque, "暂无数据");
    }

    public void showEmpty(boolean opaque, String message) {
        messageIcon.setVisibility(GONE);
        messageText.setText(message);
        show(STATE_EMPTY, opaque);
    }

    public void showEmpty(int iconRes, String message) {
        showEmpty(getResources().getDrawable(iconRes), message, false);
    }

    public void showEmpty(Drawable icon, String message, boolean opaque) {
        messageIcon.setImageDrawable(icon);
        messageIcon.setVisibility(icon == null ? GONE : VISIBLE);
        messageText.setText(message);
        show(STATE_EMPTY, opaque);
    }

    /**
     * Runs when the failure message is tapped, usually to retry.
     */
    public void setOnFailedClickListener(View.OnClickListener listener) {
        onFailedClickListener = listener;
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    /**
     * Shows a back button at the top left, topMargin pixels down, that stays until
     * dismissBackView.
     */
    public void setBackClickListener(View.OnClickListener listener, int topMargin) {
        LayoutParams params = (LayoutParams) backView.getLayoutParams();
        params.topMargin = topMargin;
        backView.setLayoutParams(params);
        backView.setOnClickListener(listener);
        backView.setVisibility(VISIBLE);
        if (getVisibility() != VISIBLE) {
            show(STATE_NONE, false);
        }
    }

    public void dismissBackView() {
        backView.setVisibility(GONE);
        backView.setOnClickListener(null);
        if (state == STATE_NONE) {
            setVisibility(GONE);
        }
    }
}
