/*
 * Connects RegistUserInfoActivity's view fields and clicks to a root view, and later undoes that.
 * The constructor fills 21 fields on the activity, each found by id and checked for its type. It
 * then looks up 11 clickable views again and gives each a debouncing listener. Every listener
 * forwards to the same target.onClick(View), so that one method must tell the views apart by id.
 * The clickable views are kept in this object's fields so unbind can take their listeners off.
 * unbind may run only once per binding, because a second call throws.
 */
package com.pelmevex.app164890.activity.login;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app164890.R;
import butterknife.internal.DebouncingOnClickListener;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app164890.util.AgreementTextHelper;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.EventBusHelper;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.wedgit.WarningView;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataStore;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;
import debug.DebugFunction;
import dialog.CashResultDialog;
import dialog.ProgressDialogs;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import api.ApiService;
import callback.ApiCallback;
import device.DeviceIdHelper;
import event.ImageVerifyExpiredEvent;
import config.AppConfig;
import config.AppConfigListener;
import network.ApiManager;
import retrofit2.Call;
import account.UserManager;

/**
 * Binds each annotated field to its view by id, and each @OnClick method to its views' clicks. A
 * missing view, or one of another type, makes the lookup throw.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live; unbind clears it and later uses the null as the "already
   * cleared" test.
   */
  public RegistUserInfoActivity target;
  /**
   * Each view_ field holds a view that got a click listener, so unbind can reach it again; several
   * are the same view objects already stored in the activity's fields.
   */
  public View view_btn_next;
  public View view_icon_regist_female;
  public View view_icon_regist_male;
  public View view_tv_female_label;
  public View view_tv_male_label;
  public View view_tv_baomi_label_userinfo;
  public View view_icon_regist_baomi_userinfo;
  public View view_tv_service;
  public View view_tv_privacy;
  public View view_iv_select_privacy_register;
  /**
   * rl_finish is bound only for its click and has no matching field on the activity.
   */
  public View view_rl_finish;

  /**
   * This must run on the main thread, and source must contain every id below, or the first missing
   * one throws.
   */
  @UiThread
  public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target, View source) {
    this.target = target;

    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    // Field names don't always match ids: mPasswordEditText comes from R.id.password, and
    // mUsernameEditText comes from R.id.username.
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    // tv_baomi_label is found under the id tv_baomi_label_userinfo, which is the same id whose
    // click is bound further down.
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    // Likewise, iv_isselect_privacy uses the id iv_select_privacy_register, and tv_des_privacy
    // uses tv_des_privacy_register.
    target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    // The dividers are typed as plain View, so any view class at these ids passes the type check.
    target.v_check_divider = Utils.findRequiredViewAsType(source, R.id.v_check_divider, "field 'v_check_divider'", View.class);
    target.v_password_divider = Utils.findRequiredViewAsType(source, R.id.v_password_divider, "field 'v_password_divider'", View.class);
    target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
    // This is a second, untyped lookup of the same btn_next view. Setting a listener needs no
    // cast, and the "method 'onClick'" text only names what needed the view in the error message.
    view_btn_next = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    // ButterKnife's debouncing listener passes one click on and then ignores clicks on any
    // debounced view until its re-enable post runs on the main thread. A quick double tap
    // therefore reaches onClick only once.
    view_btn_next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This captures the constructor's target parameter and not this.target, so it keeps
        // calling the activity until unbind removes the listener.
        target.onClick(p0);
      }
    });
    // The gender icons below and their text labels both go to onClick, so a tap on either an icon
    // or its label reaches the same handler.
    view_icon_regist_female = Utils.findRequiredView(source, R.id.icon_regist_female, "method 'onClick'");
    view_icon_regist_female.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_icon_regist_male = Utils.findRequiredView(source, R.id.icon_regist_male, "method 'onClick'");
    view_icon_regist_male.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_tv_female_label = Utils.findRequiredView(source, R.id.tv_female_label, "method 'onClick'");
    view_tv_female_label.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_tv_male_label = Utils.findRequiredView(source, R.id.tv_male_label, "method 'onClick'");
    view_tv_male_label.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_tv_baomi_label_userinfo = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "method 'onClick'");
    view_tv_baomi_label_userinfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_icon_regist_baomi_userinfo = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "method 'onClick'");
    view_icon_regist_baomi_userinfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two agreement links and the privacy checkbox are also sent through onClick, each
    // identified by its own id.
    view_tv_service = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view_tv_service.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view_iv_select_privacy_register = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "method 'onClick'");
    view_iv_select_privacy_register.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view; like the others, its click reaches onClick and nothing
    // else.
    view_rl_finish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view_rl_finish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, or the fields and listeners above
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and this.target is cleared before any other work, so a repeated
    // call fails at once and does not clear anything twice.
    RegistUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields leaves it holding no references to the views after unbind.
    target.btn_next = null;
    target.mPasswordEditText = null;
    target.mUsernameEditText = null;
    target.mWarningView = null;
    target.tv_male_label = null;
    target.tv_female_label = null;
    target.tv_baomi_label = null;
    target.ll_tiaokuan = null;
    target.rl_check = null;
    target.imv_check = null;
    target.et_check = null;
    target.icon_regist_female = null;
    target.icon_regist_male = null;
    target.icon_regist_baomi = null;
    target.tv_service = null;
    target.tv_privacy = null;
    target.iv_isselect_privacy = null;
    target.tv_des_privacy = null;
    target.v_check_divider = null;
    target.v_password_divider = null;
    target.v_username_divider = null;
    // Each listener is removed before its reference is dropped; otherwise the view would keep a
    // listener that still calls into the activity.
    view_btn_next.setOnClickListener(null);
    view_btn_next = null;
    view_icon_regist_female.setOnClickListener(null);
    view_icon_regist_female = null;
    view_icon_regist_male.setOnClickListener(null);
    view_icon_regist_male = null;
    view_tv_female_label.setOnClickListener(null);
    view_tv_female_label = null;
    view_tv_male_label.setOnClickListener(null);
    view_tv_male_label = null;
    view_tv_baomi_label_userinfo.setOnClickListener(null);
    view_tv_baomi_label_userinfo = null;
    view_icon_regist_baomi_userinfo.setOnClickListener(null);
    view_icon_regist_baomi_userinfo = null;
    view_tv_service.setOnClickListener(null);
    view_tv_service = null;
    view_tv_privacy.setOnClickListener(null);
    view_tv_privacy = null;
    view_iv_select_privacy_register.setOnClickListener(null);
    view_iv_select_privacy_register = null;
    view_rl_finish.setOnClickListener(null);
    view_rl_finish = null;
  }
}
