/*
 * Butter Knife binding for the draft fragment: the constructor finds pull_recyclerView inside the
 * given root view and assigns it to the fragment's field, and unbind clears that field and the
 * stored target.
 */
package com.pelmevex.app164890.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class WaitForPublishDraftFragment_ViewBinding implements Unbinder {
    public WaitForPublishDraftFragment target;

    @UiThread
    public WaitForPublishDraftFragment_ViewBinding(WaitForPublishDraftFragment target, View source) {
        this.target = target;

        target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitForPublishDraftFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullRecyclerView = null;
    }
}
