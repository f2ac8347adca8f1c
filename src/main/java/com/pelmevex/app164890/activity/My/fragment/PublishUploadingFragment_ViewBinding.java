/*
 * Butterknife binding for PublishUploadingFragment. The constructor finds the required
 * pull_recyclerView in the root view and assigns it to the fragment's field. unbind clears both
 * that field and the stored target.
 */
package com.pelmevex.app164890.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class PublishUploadingFragment_ViewBinding implements Unbinder {
  public PublishUploadingFragment target;

  @UiThread
  public PublishUploadingFragment_ViewBinding(PublishUploadingFragment target, View source) {
    this.target = target;

    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishUploadingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
