/*
 * Connects a RegistIdentifyPhoneActivity to its views. Eighteen fields get their views by id and
 * class, and six views get debouncing click listeners that call the activity's onClick. unbind
 * clears all eighteen fields, takes off and drops all six listeners, and throws if called again.
 * The target and the clickable-view fields are public, so any code holding the binding can read or
 * replace them between bind and unbind.
 */
package com.pelmevex.app164890.activity.login;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app164890.R;
import butterknife.internal.DebouncingOnClickListener;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.entity.login.CountryDetailEntity;
import com.pelmevex.app164890.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app164890.util.PhoneNumberUtils;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.LoginBackgroundLoader;
import com.pelmevex.app164890.util.AgreementTextHelper;
import com.pelmevex.app164890.util.EventBusHelper;
import com.pelmevex.app164890.wedgit.WarningView;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app164890.wedgit.PhoneBindDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.ContentSpanUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import callback.ApiCallback;
import api.LoginTipApi;
import event.ImageVerifyRefreshEvent;
import retrofit2.Call;
import config.AppConfig;
import config.AppConfigCallback;
import network.ApiManager;
import api.ApiService;
import dialog.ProgressDialogs;

/**
 * Binds each annotated field to its view by id, and each @OnClick method to its views' clicks. A
 * missing view, or one of another type, makes the lookup throw.
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads it to detect a second call.
   */
  public RegistIdentifyPhoneActivity target;
  /**
   * Kept so unbind can take each listener off the same view it was put on.
   */
  public View view_tv_privacy;
  public View view_iv_isselect_privacy_register;
  public View view_tv_service;
  public View view_rl_select_country;
  public View view_next;
  public View view_rl_finish;

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target, View source) {
    this.target = target;

    // Each call throws, naming the field, when its id is missing or the view has another class, so
    // a layout lacking any of these ids fails at bind time.
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    // The field iv_isselect_privacy reads R.id.iv_isselect_privacy_register, which also gets a
    // click listener below.
    target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    // mPhoneEditText and etPhone read different ids, et_national_phone and et_phone, so they are
    // two separate inputs.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    // rl_select_country is both this field and a click source below.
    target.rl_select_country = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    // next is bound as a VariableStateButton and looked up again below as a plain View for its
    // clicks.
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", VariableStateButton.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Click lookups ask only for a View, so they check presence, not class.
    view_tv_privacy = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    // The debounce passes the first click and drops repeats until the main thread runs again, so a
    // double tap calls onClick once.
    view_tv_privacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_iv_isselect_privacy_register = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "method 'onClick'");
    view_iv_isselect_privacy_register.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_tv_service = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view_tv_service.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six listeners call the same onClick and pass the clicked view.
    view_rl_select_country = Utils.findRequiredView(source, R.id.rl_select_country, "method 'onClick'");
    view_rl_select_country.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view_next = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view_next.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish is bound only for clicks and has no field of its own.
    view_rl_finish = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view_rl_finish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistIdentifyPhoneActivity target = this.target;
    // The first unbind nulls target, so a second call throws here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, which releases the activity's hold on its
    // view tree.
    target.givBg = null;
    target.etPhone = null;
    target.tvPrivacy = null;
    target.tv_service = null;
    target.tv_des_privacy = null;
    target.iv_isselect_privacy = null;
    target.mPhoneEditText = null;
    target.mWarningView = null;
    target.tv_country = null;
    target.tv_country_code = null;
    target.rl_check = null;
    target.rl_national_phone = null;
    target.rl_select_country = null;
    target.et_check = null;
    target.imv_check = null;
    target.next = null;
    target.tv_tip = null;
    target.tvTitle = null;
    // Each listener comes off before its reference is dropped, so the view cannot call into the
    // activity after unbinding.
    view_tv_privacy.setOnClickListener(null);
    view_tv_privacy = null;
    view_iv_isselect_privacy_register.setOnClickListener(null);
    view_iv_isselect_privacy_register = null;
    view_tv_service.setOnClickListener(null);
    view_tv_service = null;
    view_rl_select_country.setOnClickListener(null);
    view_rl_select_country = null;
    view_next.setOnClickListener(null);
    view_next = null;
    view_rl_finish.setOnClickListener(null);
    // After this last step the binding holds no view and no activity.
    view_rl_finish = null;
  }
}
