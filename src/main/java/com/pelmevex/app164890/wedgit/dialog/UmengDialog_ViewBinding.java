/*
 * Assigns and clears the four view fields of an UmengDialog. The one-argument constructor searches
 * the dialog's window decor view, and the two-argument form searches the given view.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class UmengDialog_ViewBinding implements Unbinder {
  public UmengDialog target;

  @UiThread
  public UmengDialog_ViewBinding(UmengDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UmengDialog_ViewBinding(UmengDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the named class.
    // The quoted field name appears in the message.
    target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
    target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UmengDialog target = this.target;
    // target is nulled before the fields, so any later unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_title = null;
    target.dialog_content = null;
    target.btnCancel = null;
    target.btnSure = null;
  }
}
