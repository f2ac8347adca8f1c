/*
 * Binds the views of the choose-limits screen to fields of ChooseWatchLimitsActivity and sends
 * taps on its finish and complete labels to the activity's onViewClicked; unbind reverses all of
 * it. The constructor has to run on the UI thread after the activity's layout is set, because
 * every lookup is required and fails when an id is missing.
 */
package com.pelmevex.app164890.newforum.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class ChooseWatchLimitsActivity_ViewBinding implements Unbinder {
    /**
     * Lets unbind tell a first call from a repeat; it is null once bindings are cleared.
     */
    private ChooseWatchLimitsActivity target;

    /**
     * Kept apart from target.tvFinish so unbind can still remove the listener after the activity
     * field has been nulled.
     */
    private View tvFinishView;

    private View tvCompleteView;

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(ChooseWatchLimitsActivity target) {
        // The window's decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseWatchLimitsActivity_ViewBinding(final ChooseWatchLimitsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        // The debouncing listener ignores further taps until the main thread has handled the first
        // one, so a double tap on finish calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
        // Both labels share one handler; the activity tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseWatchLimitsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvFinish = null;
        target.tvTitle = null;
        target.tvComplete = null;
        target.rlTitleBar = null;
        target.recyclerView = null;
        // Removing the listeners drops the anonymous classes' references to the activity.
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
