/*
 * Binds CloudGameActivity's four views by id from its window and clears them on unbind. It sets no
 * listeners, so unbind only nulls fields.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class CloudGameActivity_ViewBinding implements Unbinder {
  public CloudGameActivity target;

  @UiThread
  public CloudGameActivity_ViewBinding(CloudGameActivity target) {
    // Using the decor view as the root means the ids are looked up across the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudGameActivity_ViewBinding(CloudGameActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // class.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_article, "field 'root'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_article, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_article, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_article, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudGameActivity target = this.target;
    // Running unbind a second time throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
