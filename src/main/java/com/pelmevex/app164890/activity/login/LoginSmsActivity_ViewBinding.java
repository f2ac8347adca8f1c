/*
 * Connects a LoginSmsActivity to its views. The constructor looks up each field's view by id under
 * the given root and casts it, then routes the clicks of three views to the activity's onClick
 * through debouncing listeners. unbind undoes all of this once, nulling the fields and listeners,
 * and throws if called a second time. Construction must run on the UI thread after the layout
 * holding these ids is in place.
 */
package com.pelmevex.app164890.activity.login;

import android.view.View;
import android.widget.EditText;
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
import com.pelmevex.app164890.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds each annotated field to its view by id, and each @OnClick method to its views' clicks. A
 * missing view, or one of another type, makes the lookup throw.
 */
public class LoginSmsActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null marks the bindings as cleared.
   */
  private LoginSmsActivity target;
  /**
   * The clickable views are kept apart from the fields so that unbind can still take their
   * listeners off.
   */
  private View view_tv_service;
  private View view_tv_privacy;
  private View view_iv_select_privacy_login;

  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view is of another
    // class. One missing view therefore fails the whole bind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
    // The login button must be a VariableStateButton; a plain Button under this id makes the
    // lookup throw.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    // The id and the field name differ here (warningview and warningView), as they do for several
    // other lookups below.
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    // tv_service feeds both this field and a click listener below, so the field and the listener
    // share one view.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // The field iv_privacy reads R.id.iv_select_privacy_login, the same view that gets a click
    // listener below.
    target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
    target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // Click lookups ask only for a View, so they check that the view is there, not its class.
    view_tv_service = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    // DebouncingOnClickListener passes one click and drops any more until the main thread runs its
    // posted re-enable, so a fast double tap calls onClick once.
    view_tv_service.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick and pass the clicked view.
        target.onClick(p0);
      }
    });
    view_tv_privacy = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view_tv_privacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_iv_select_privacy_login = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "method 'onClick'");
    view_iv_select_privacy_login.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    LoginSmsActivity target = this.target;
    // A second unbind finds target null and throws, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree, so the views are not
    // kept after unbinding.
    target.tvTitle = null;
    target.tv_country = null;
    target.et_phone = null;
    target.et_check = null;
    target.et_check_sms = null;
    target.tv_forget = null;
    target.tv_regist = null;
    target.tv_get_message = null;
    target.btn_login = null;
    target.rl_finish = null;
    target.rl_country = null;
    target.tv_phone = null;
    target.rl_check = null;
    target.imv_check = null;
    target.tv_password_login = null;
    target.warningView = null;
    target.tvPrivacy = null;
    target.tvDescPrivacy = null;
    target.tvService = null;
    target.iv_privacy = null;
    target.rlCheckSms = null;
    target.registTv = null;
    target.givBg = null;
    target.llPhone = null;
    // Each listener comes off before its reference is dropped, so the view can no longer call into
    // the activity.
    view_tv_service.setOnClickListener(null);
    view_tv_service = null;
    view_tv_privacy.setOnClickListener(null);
    view_tv_privacy = null;
    view_iv_select_privacy_login.setOnClickListener(null);
    view_iv_select_privacy_login = null;
  }
}
