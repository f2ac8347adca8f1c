/*
 * Lets a bar inside a CoordinatorLayout slide out while content under it scrolls forward and slide
 * back when it scrolls back. from creates the behavior, installs it on the view's layout params,
 * and returns it for the chained setters. The behavior accepts nested scrolls on the vertical
 * axis; each pre-scroll step with positive dy animates the view to its hidden offset, and each
 * step with negative dy animates it back to 0. The offset is the view's height plus distance,
 * downward for Gravity.BOTTOM and upward otherwise.
 */
package com.pelmevex.app164890.wedgit.behavior;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides a bar of a CoordinatorLayout out of sight while the list scrolls on, and back when it
 * scrolls back. Gravity.BOTTOM slides it down past its distance, any other gravity up.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    public View view;
    public boolean inChannel;
    public int gravity = Gravity.TOP;
    /**
     * Extra pixels beyond the view's height, for example to clear a shadow.
     */
    public int distance;
    public int duration;
    public Interpolator interpolator;

    public static CommonBehavior from(View view) {
        CommonBehavior behavior = new CommonBehavior();
        behavior.view = view;
        ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).setBehavior(behavior);
        return behavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void show() {
        slideTo(0);
    }

    public void hide() {
        // For height 100 and distance 20, the offset is 120, so a bottom bar moves to +120 and a
        // top bar to −120.
        int offset = view.getHeight() + distance;
        slideTo(gravity == Gravity.BOTTOM ? offset : -offset);
    }

    private void slideTo(float translationY) {
        // Each call starts a new translationY animation on the view, replacing the one running, so
        // repeated scroll steps just retarget it.
        view.animate().translationY(translationY).setDuration(duration).setInterpolator(interpolator).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only vertical scrolls are accepted, so horizontal ones never reach onNestedPreScroll.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // dy 0 does nothing, and consumed is left unchanged, so the list still scrolls by the full
        // amount.
        if (dy > 0) {
            hide();
        } else if (dy < 0) {
            show();
        }
    }
}
