/*
 * Connects HelpActivity's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. The three clickable views also get a listener that
 * forwards to onViewClicked. References to those three views are kept here so that unbind can
 * remove their listeners after clearing the activity fields.
 */
package com.pelmevex.app164890.activity.Setting.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.ToggleButton;

public class HelpActivity_ViewBinding implements Unbinder {
    public HelpActivity target;

    public View rlFinishView;
    public View tvSettingView;
    public View rlUploadErrorView;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // With no explicit root, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // These lookups throw when the id is absent or the view has the wrong type; the quoted
        // text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        rlFinishView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // previous one, then forwards to onViewClicked, which branches on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'");
        target.rlUploadError = Utils.castView(view, R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
        rlUploadErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toggle is bound without a click listener; the activity sets its change listener
        // itself.
        target.tbNetwork = Utils.findRequiredViewAsType(source, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlFinish = null;
        target.tvSetting = null;
        target.rlUploadError = null;
        target.tbNetwork = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity, which each
        // of them captures as target.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        rlUploadErrorView.setOnClickListener(null);
        rlUploadErrorView = null;
    }
}
