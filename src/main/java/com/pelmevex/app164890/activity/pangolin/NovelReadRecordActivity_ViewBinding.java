package com.pelmevex.app164890.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

/**
 * Fills the activity's four annotated view fields from a root view and clears them again on
 * unbind.
 */
public class NovelReadRecordActivity_ViewBinding implements Unbinder {
    public NovelReadRecordActivity target;

    @UiThread
    public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target) {
        // With no root given, views are searched in the activity window's decor view, so this form
        // works only after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name only labels that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel_record, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel_record, "field 'rl_finish'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel_record, "field 'titleTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_novel_record, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelReadRecordActivity target = this.target;
        // A second unbind throws instead of clearing again, because target was set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_finish = null;
        target.titleTv = null;
        target.rv = null;
    }
}
