/*
 * Collects a phone number for registration, with an image captcha when the server requires one,
 * and asks the server to text a verification code; on success it opens the code-entry screen with
 * the phone and closes itself. init picks a layout from the configured login style, binds views
 * and runs setupPage either at once or after the base settings load. setupPage shows the domestic
 * or international input according to the phone mode, wires the input watchers and fetches the
 * captcha mode, which sets verifyMode and sessKey for later use by submitPhone and sendVerifyCode.
 * Server rejections either offer to go to login (phone already registered) or show a short-lived
 * alert and refresh the captcha, while country picks arrive as events that update the prefix and
 * the input length limits.
 */
package com.pelmevex.app164890.activity.login;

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
import android.view.View;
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
import com.pelmevex.app164890.R;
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

public class RegistIdentifyPhoneActivity extends BaseActivity {
    /**
     * Seeds countryCode until AppConfig or a country-selection event supplies a different prefix.
     */
    public static final String CN_CODE = "86";
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_TYPE = "type";
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;
    public static final int COUNTDOWN_SECONDS = 60;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    private PhoneBindDialog tipDialog;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;//手机号输入框
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;//国家区号
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;//国际号码
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;//选择国家
    /**
     * These public views are looked up by hand only in the style "1" layout and stay null
     * otherwise, which is why every use of them is guarded by a style check.
     */
    public LinearLayout llPhone;
    public TextView tvPhone;
    @BindView(R.id.et_check)
    EditText et_check;//输入框
    @BindView(R.id.imv_check)
    ImageView imv_check;//验证码
    public View vEditNum;
    public View vEditNnum;
    public View vEditCode;
    public View lineEditCode;

    /**
     * Stays 0 until the captcha-mode response arrives; 1 shows the captcha row, makes the captcha
     * required in submitPhone and adds it to the next-button enabling rule.
     */
    private int verifyMode = 0;   //1：需要图片验证码
    private ProgressDialog progressDialog;
    /**
     * Flipped by the checkbox image; while false, tapping next goes through a ConfirmDialog before
     * submitting.
     */
    private boolean privacyChecked = false;
    @BindView(R.id.next)
    VariableStateButton next;
    /**
     * Digits only, without the plus sign, passed to PhoneNumberUtils.isValid; for example a prefix
     * of "+852" is stored as "852".
     */
    private String countryCode = CN_CODE;
    private String phone;
    /**
     * Holds the latest generic error alert so the delayed handler message can close it.
     */
    private AlertDialog errorDialog;
    /**
     * Message 1 is posted with a 2000 ms delay after an error alert is shown and closes that
     * alert; if no alert was ever created nothing happens.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
            }
        }
    };

    /**
     * Read from AppConfig in initView; 1 selects the international layout with the country picker
     * and mPhoneEditText, any other value uses etPhone.
     */
    private int phoneMode;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Overwritten by the configured login style when that is non-null; "1" selects the
     * no-background layout and its extra views, any other value uses the default layout.
     */
    private String style = "2";//1 无背景
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Session key returned by the captcha endpoint; sent back on every captcha refresh and with
     * the SMS request. Empty until the first response, so the first captcha request sends "".
     */
    private String sessKey = "";

    @Override
    public void init(Bundle savedInstanceState) {
        // Any exception while reading the configuration chain falls back to the default layout, so
        // a content view always exists before ButterKnife.bind runs below.
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                if (login.getStyle() != null) {
                    style = login.getStyle();
                }
                // The style "1" layout has views not covered by the @BindView fields, so they are
                // fetched here right after inflating it.
                if (style.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    vEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    vEditNnum = findViewById(R.id.v_edit_nnum);
                    vEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }

        setSlideBack();
        ButterKnife.bind(this);
        // Guards against registering twice on the application bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // If the base settings are already loaded the page is set up now; otherwise a loading view
        // with a back button that finishes the screen covers it until the settings request
        // returns.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            setupPage();
        } else {
            mLoadingView.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);

            AppConfig.getInstance().requestBaseSetting(new AppConfigCallback() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();

                    mLoadingView.dismissBackView();

                    setupPage();
                }
            });
        }
        // The tip request is independent of the settings load and runs in both branches.
        getTip(this);
    }

    /**
     * initView must run before setListener because it sets phoneMode and input filters; the
     * loading view stays up until the captcha-mode response dismisses it or replaces it with a
     * failure view.
     */
    private void setupPage() {
        initView();
        setListener();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        refreshTexts();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds the title and button text from string resources and forces the phone input type on
     * etPhone.
     */
    private void refreshTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (style.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 获取验证码模式
     */
    private void getAllowOpenImageVerify_v5(String requestSessKey) {
        // Passing the previous sessKey lets the server tie a refresh to the same session; onSuc
        // stores the new key and the open flag, and for open 1 decodes the inline captcha image
        // and makes tapping it request a fresh one. Exceptions while handling the response are
        // caught and printed.
        Map<String, Object> param = new HashMap<>();
        param.put("sessKey", requestSessKey);
        ApiManager.getInstance().create(ApiService.class).getImageVerifyCode(param).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    sessKey = entity.getData().getSessKey();
                    verifyMode = entity.getData().getOpen();
                    if (verifyMode == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // Only this exact JPEG data-URI prefix is removed, e.g.
                        // "data:image/jpeg;base64,AAAA" becomes "AAAA" before Base64 decoding into
                        // a bitmap.
                        String base64Data = entity.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    @Override
    public void setAppTheme() {
        // Adjusts status bar icons only when the config marks the login status bar as white; dark
        // icons for login style "1", light otherwise.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a second bus besides the MyApplication bus registered in init; onDestroy
        // unregisters from both.
        EventBusHelper.getInstance().register(this);
    }

    /**
     * 获取引导注册tip
     *
     * @param mContext
     */
    public void getTip(Context mContext) {
        // A non-empty tip is rendered as HTML with newlines turned into line breaks; the second
        // setMovementMethod call replaces the first, so links in the tip are clickable. An empty
        // tip hides the view but keeps its space, and failures leave it untouched.
        ApiManager.getInstance().create(LoginTipApi.class).getLoginTip().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                if (!TextUtils.isEmpty(entity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(entity.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int ret) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }

    private void initView() {
        // The next button starts unclickable; the text watchers or a prefilled phone enable it.
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundLoader.loadLoginBackground(givBg);
        next.setClickable(false);
        tipDialog = new PhoneBindDialog(mContext);

        phoneMode = AppConfig.getInstance().getPhoneMode();
        // International mode hides the domestic field (and its style "1" wrappers), shows the
        // country rows filled from AppConfig, and keeps "86" as countryCode when the configured
        // prefix is empty.
        if (phoneMode == 1) {//国际区号
            etPhone.setVisibility(View.GONE);
            if (style.equals("1")) {
                llPhone.setVisibility(View.GONE);
                vEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getCountryName());
            tv_country_code.setText(AppConfig.getInstance().getMobilePrefix());
            if (!StringUtils.isEmpty(AppConfig.getInstance().getMobilePrefix())) {
                countryCode = AppConfig.getInstance().getMobilePrefix().replace("+", "");
            }
            // The same length filter goes on both inputs, so the limit derived from the prefix
            // holds whichever field is visible.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(AppConfig.getInstance().getMobilePrefix()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (style.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNnum.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(PhoneNumberUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }

        // Style "1" uses the plain unchecked icon; other styles use the same icon tinted white.
        if ("1".equals(style)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }

        // A phone passed in the intent is written to etPhone and enables next immediately, without
        // waiting for a text watcher.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }
        // Lets the helper fill the agreement sentence and the privacy and service link labels.
        AgreementTextHelper.INSTANCE.setAgreementText(tv_des_privacy, tvPrivacy, tv_service);
    }

    private void setListener() {
        // The next button is enabled when the phone text is non-empty and, when verifyMode is 1,
        // the captcha text is also non-empty; both phone watchers apply this rule.
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns on each change while the text is not numeric; the input itself is not
                // blocked or altered.
                if (!(ContentSpanUtil.isNumeric(s.toString()))) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a phone of only spaces counts as empty and disables next.
                if (s.toString().trim().length() > 0) {
                    if (verifyMode == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editTextNum = s.toString().trim().length();
                int phoneNum = mPhoneEditText.getText().toString().length();
                int phoneNum2 = etPhone.getText().toString().length();
                // Enables next when the captcha is non-empty and either phone field has text, or
                // whenever verifyMode is 0; e.g. captcha "ab", etPhone "" and mPhoneEditText "138"
                // gives clickable. Phone lengths here are not trimmed.
                if (((editTextNum > 0 && phoneNum > 0) || (editTextNum > 0 && phoneNum2 > 0)) || verifyMode == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!(ContentSpanUtil.isNumeric(s.toString()))) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (verifyMode == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });

        // Focus highlighting of the underline views exists only in style "1", the only layout
        // where those views were found.
        if (style.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_privacy, R.id.iv_isselect_privacy_register, R.id.tv_service, R.id.rl_select_country, R.id.next, R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the agreement flag and swaps the icon, using the plain icon for style "1"
            // and the white-tinted one otherwise.
            case R.id.iv_isselect_privacy_register:
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.rl_select_country:
                // The chosen country comes back through onEvent(CountryDetailEntity).
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.next:
                // Without the agreement checked, submitPhone is passed to ConfirmDialog as the
                // callback it runs instead of being called directly.
                if (privacyChecked) {
                    submitPhone();
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.showDialog(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitPhone();
                            return null;
                        }
                    });
                }
                break;
            case R.id.rl_finish:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 提交电话号码
     */
    private void submitPhone() {
        // Reads the field that matches phoneMode, so the hidden field's text is ignored.
        if (phoneMode == 1) {
            phone = mPhoneEditText.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        //手机不能为空
        if (StringUtils.isEmpty(phone)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        //电话不满足格式
        if (!PhoneNumberUtils.isValid(countryCode, phone)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        // The captcha is required only when the server turned captcha mode on.
        if (verifyMode == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }
        // An empty country-code label sends the bare number; otherwise the label and number are
        // joined by a space, e.g. "+852" and "51234567" give "+852 51234567".
        sendVerifyCode(StringUtils.isEmpty(tv_country_code.getText().toString()) ? phone : tv_country_code.getText().toString() + " " + phone);
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public final void sendVerifyCode(String phone) {
        // The progress dialog is created once and reused on later submits; onAfter dismisses it
        // after every outcome.
        String imgCode = et_check.getText().toString();
        if (null == progressDialog) {
            progressDialog = ProgressDialogs.create(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("code", imgCode);
        // The captcha text is sent even when captcha mode is off, in which case it is whatever the
        // hidden field holds; sessKey is the key from the latest captcha response.
        param.put("type", 0);
        param.put("sessKey", sessKey);
        ApiManager.getInstance().create(ApiService.class).sendRegisterCode(param).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                //成功进入下一页
                try {
                    // Only ret 0 moves on; the phone string sent, including any prefix, is passed
                    // to the code-entry screen and this screen closes.
                    if (entity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                String text = "" + entity.getText();
                if (ret == 705) {//手机号已被注册
                    if (StringUtils.isEmpty(text)) {
                        text = "该手机已被注册";
                    }
                    // Offers to go to login or cancel; both buttons end by dismissing the dialog.
                    tipDialog.showWithTwoButtons(text, "前去登录", "取消");
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToLogin();
                            finish();
                            tipDialog.dismiss();
                        }
                    });

                    // Runs on every dismiss, from either button, so a new captcha is requested and
                    // the phone and captcha fields are cleared each time.
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(sessKey);
                            (phoneMode == 1 ? mPhoneEditText : etPhone).setText("");
                            et_check.setText("");
                        }
                    });
                } else if (ret == 1009) {
                    // 1009：不提示
                } else {
                    // Any other code shows the server text in an alert that the handler closes
                    // after 2000 ms; a new captcha is requested and the typed captcha cleared to
                    // match it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(text);
                    errorDialog = builder.create();
                    errorDialog.show();
                    handler.sendEmptyMessageDelayed(1, 2000);
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                }
            }
        });
    }

    /**
     * 选择国家之后的回调
     */
    public void onEvent(CountryDetailEntity event) {
        // Updates the labels and length filters from the selected country; an empty prefix leaves
        // countryCode at its previous value while the filter is still recomputed from that empty
        // prefix.
        if (event != null) {
            tv_country.setText(event.getCountry());
            String code = event.getMobile_prefix();
            tv_country_code.setText(code);
            if (!StringUtils.isEmpty(code)) {
                countryCode = code.replace("+", "");
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(code))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEvent(ImageVerifyRefreshEvent event) {
        // Another screen can ask for a fresh captcha; the typed value is cleared so it can't be
        // sent against the new image.
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    private void navigateToLogin() {
        // Opens login with check_login false; the caller finishes this screen afterwards.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }
}
