/*
 * Binds five views of PhotoAndVideoPreviewActivity by id and later drops them. The one-argument
 * constructor searches the activity's decor view. Each lookup goes through
 * Utils.findRequiredViewAsType, whose string names the field in the error raised when a view is
 * missing or has the wrong type. unbind nulls the target and every bound field, and a second call
 * throws.
 */
package com.pelmevex.app164890.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.MultiTouchViewPager;

public class PhotoAndVideoPreviewActivity_ViewBinding implements Unbinder {
  public PhotoAndVideoPreviewActivity target;

  @UiThread
  public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target) {
    // Uses the window's decor view as the root so that any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAndVideoPreviewActivity_ViewBinding(PhotoAndVideoPreviewActivity target,
      View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_del = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btn_del'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAndVideoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail the null check above with
    // IllegalStateException.
    this.target = null;

    target.rlTop = null;
    target.tv_select = null;
    target.rl_finish = null;
    target.btn_del = null;
    target.viewpager = null;
  }
}
