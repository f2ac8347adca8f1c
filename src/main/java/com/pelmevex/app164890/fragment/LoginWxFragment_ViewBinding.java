/*
 * Binds the login fragment's views by ID into its fields and sends clicks on the privacy link, the
 * privacy checkbox and the finish area to its onClick. Each required lookup throws with the
 * field's name if the ID is absent from the inflated layout, so both layouts chosen by getLayoutId
 * must contain every ID. The three clickable views are kept so unbind can detach their listeners,
 * after which unbind clears the fragment's fields.
 */
package com.pelmevex.app164890.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees the null and throws.
   */
  public LoginWxFragment target;

  public View tvPrivacyView;

  public View ivPrivacyView;

  public View finishView;

  @UiThread
  public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    View view;
    // The same view fills the tvPrivacy field and acts as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
    ivPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_finish has no field in the fragment; only its listener is bound, and finishView is kept
    // so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind fails at the check above.
    this.target = null;

    target.btnLogin = null;
    target.tvRead = null;
    target.tvLoginMore = null;
    target.tvService = null;
    target.tvPrivacy = null;
    target.givBg = null;
    target.iv_privacy = null;

    // Only the three listeners set in this class are removed; those the fragment sets in initView
    // stay on their views.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    ivPrivacyView.setOnClickListener(null);
    ivPrivacyView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
