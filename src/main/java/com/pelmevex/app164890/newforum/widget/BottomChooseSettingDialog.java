/*
 * A full-width dialog at the bottom of the screen offering two choices, all or not all. The choice
 * is tracked in isChooseAll and shown by a mark on the chosen row. show slides and fades the
 * content in, and dismiss plays the reverse animation, closing the window only when that ends.
 * Confirm dismisses and reports isChooseAll to the callback given through setData, while cancel
 * just dismisses. setData sets the starting choice and the callback, so call it before show for
 * the marks to match.
 */
package com.pelmevex.app164890.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DensityUtils;
import callback.AddressResultCallback;
import listener.NoDoubleClickListener;

public class BottomChooseSettingDialog extends Dialog {
    /**
     * Duration in milliseconds shared by the enter and exit animations.
     */
    private static final int ANIMATION_DURATION = 200;
    TextView tv_cancel;
    TextView tv_confirm;
    TextView tv_title;
    ImageView iv_choose_all;
    ImageView iv_not_choose_all;
    RelativeLayout rl_all;
    RelativeLayout rl_not_all;
    public boolean isChooseAll;
    private View mContentView;
    /**
     * True while the exit animation runs. dismiss ignores calls during that time so the animation
     * is not restarted from the top.
     */
    private boolean mIsAnimating;
    AddressResultCallback<Boolean> callBack;

    /**
     * isChooseAll starts true, so the all row is marked until setData or a tap changes it.
     */
    public BottomChooseSettingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        isChooseAll = true;
        mIsAnimating = false;
        findView();
        initView();
    }

    /**
     * Moves the content down by its own height while fading it out. When the animation ends, the
     * real window close is posted to the content view so it runs outside the animation callback,
     * and any exception it throws is swallowed.
     */
    private void animateDown() {
        if (this.mContentView == null) {
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // fillAfter holds the content at its faded, shifted end state until the window is removed,
        // so it does not jump back into view first.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calling the superclass dismiss skips the overridden dismiss, which
                            // would otherwise start another exit animation instead of closing.
                            BottomChooseSettingDialog.super.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(animationSet);
    }

    /**
     * The reverse of animateDown: the content slides up from one content height below while fading
     * in. It has no listener, so mIsAnimating stays false and a dismiss during it is accepted at
     * once.
     */
    private void animateUp() {
        if (this.mContentView == null) {
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }

    private void findView() {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the window size is set in initView instead.
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_choose_praise_commnet_setting_dialog, null);
        setContentView(mContentView);

        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        iv_not_choose_all = findViewById(R.id.iv_not_choose_all);
        iv_choose_all = findViewById(R.id.iv_choose_all);
        rl_not_all = findViewById(R.id.rl_not_all);
        rl_all = findViewById(R.id.rl_all);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rl_not_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = false;
                updateView();
            }
        });
        rl_all.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                isChooseAll = true;
                updateView();
            }
        });
        // Marks the starting choice before any tap happens.
        updateView();
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss only starts the exit animation, so the callback runs before the dialog
                // has actually closed.
                dismiss();
                if (callBack != null) {
                    callBack.getData(isChooseAll);
                }
            }
        });
    }

    private void updateView() {
        if (isChooseAll) {
            iv_choose_all.setVisibility(View.VISIBLE);
            iv_not_choose_all.setVisibility(View.GONE);
        } else {
            iv_choose_all.setVisibility(View.GONE);
            iv_not_choose_all.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void dismiss() {
        if (this.mIsAnimating) {
            return;
        }
        animateDown();
    }

    public void setCenterTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Replaces the current choice and callback and refreshes the marks. With a null callback,
     * confirm only dismisses.
     */
    public void setData(boolean isChoose, AddressResultCallback<Boolean> callback) {
        isChooseAll = isChoose;
        callBack = callback;
        updateView();
    }

    @Override
    public void show() {
        super.show();
        animateUp();
    }
}
