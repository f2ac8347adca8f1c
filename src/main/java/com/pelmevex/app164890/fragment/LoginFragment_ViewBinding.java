/*
 * Binds LoginFragment's views and click handlers to a layout and undoes that binding, as a
 * Butterknife Unbinder. The constructor looks up each required view by id and stores it in the
 * target's fields, then gives four views one shared debounced click handler that calls
 * target.onClick. unbind() clears every field, removes those click listeners and can run only
 * once; a second call throws.
 */
package com.pelmevex.app164890.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.ClearableEditText;
import com.pelmevex.app164890.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value means the bindings are already
   * cleared.
   */
  private LoginFragment target;

  /**
   * Kept so unbind() can remove the listeners set on these four views.
   */
  private View[] clickViews;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;
    // Each lookup fails with the given field description if the id is missing from source or the
    // view is not of the stated type, so the layout must hold every one of these ids.
    target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    // The order matters: indices 0 to 2 are also stored in fields below, while rl_finish at index
    // 3 only gets the click handler.
    clickViews = new View[]{
        Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.iv_select_privacy_login, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'")};
    // tv_privacy and tv_service must be VariableStateButtons in the layout, and
    // iv_select_privacy_login an ImageView, or these casts fail.
    target.tvPrivacy = (VariableStateButton) clickViews[0];
    target.tvService = (VariableStateButton) clickViews[1];
    target.iv_privacy = (ImageView) clickViews[2];
    // All four views share one route into target.onClick, which must tell them apart by the
    // clicked view.
    for (View view : clickViews) {
      // DebouncingOnClickListener drops taps that come in quick succession, so a double tap runs
      // onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Passes the clicked view through, so onClick can switch on its id.
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled before the views are cleared.
    LoginFragment target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, even if a later step fails.
    this.target = null;

    // Every view field set by the constructor is nulled, so the fragment no longer holds those
    // views after unbind.
    target.rlDrop = null;
    target.etUserName = null;
    target.linearName = null;
    target.etPassword = null;
    target.llInputPassword = null;
    target.btnLogin = null;
    target.imageDropdown = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.llThird = null;
    target.warningView = null;
    target.rlThirdloginTip = null;
    target.btnWeixin = null;
    target.btnQq = null;
    target.btnWeibo = null;
    target.givBg = null;
    target.tvSmsLogin = null;
    target.tvDescPrivacy = null;
    target.tvPrivacy = null;
    target.tvService = null;
    target.iv_privacy = null;
    // Removes the click listeners, whose handler refers to target, so the views no longer call
    // into the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropped last, after its views have had their listeners removed.
    clickViews = null;
  }
}
