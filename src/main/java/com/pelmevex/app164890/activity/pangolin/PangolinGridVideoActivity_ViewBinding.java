/*
 * Assigns the grid video activity's toolbar, close container and title text from a root view, and
 * clears the three fields again on unbind.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
    public PangolinGridVideoActivity target;

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
        // Falls back to the window's decor view as the search root, which holds views only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
        this.target = target;

        // Throws if an id is absent or its view is not the expected type; the quoted field name
        // appears only in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PangolinGridVideoActivity target = this.target;
        // Guards against a second unbind, since the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
    }
}
