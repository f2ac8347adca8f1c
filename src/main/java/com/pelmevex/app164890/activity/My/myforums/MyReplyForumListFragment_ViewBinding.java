/*
 * Links the fragment's swipeRefreshLayout and recyclerView fields to views found in `source`.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong type. unbind
 * sets both fields and the stored target to null, and a second unbind throws.
 */
package com.pelmevex.app164890.activity.My.myforums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.pelmevex.app164890.R;

public class MyReplyForumListFragment_ViewBinding implements Unbinder {
    public MyReplyForumListFragment target;

    @UiThread
    public MyReplyForumListFragment_ViewBinding(MyReplyForumListFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReplyForumListFragment target = this.target;
        // Clearing `target` first makes each binding usable for only one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
