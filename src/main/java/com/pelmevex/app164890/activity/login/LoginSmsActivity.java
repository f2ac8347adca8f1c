/*
 * Runs the SMS-code login screen: a phone number, an optional image captcha and the SMS code go to
 * the server, and a successful reply ends in a saved session. init picks a layout from the
 * configured login style, then asks for the base setting; when it arrives, onBaseSettingReceived
 * sets up the country row and fetches the captcha state. The captcha step stores sessKey and
 * imageVerifyState, which the later SMS request sends or checks. The get-code label is driven by
 * setGetMessageState, and countDownTimer blocks state changes while a countdown runs. Login goes
 * submitLogin, then loginWithSmsCode, then finishActivity once any IM login reports back.
 */
package com.pelmevex.app164890.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.entity.login.CountryDetailEntity;
import com.pelmevex.app164890.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app164890.util.PhoneNumberUtils;
import com.pelmevex.app164890.util.LoginStateHelper2;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.AgreementTextHelper;
import com.pelmevex.app164890.util.EventBusHelper;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.util.LoginBackgroundLoader;
import com.pelmevex.app164890.wedgit.WarningView;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UserDataStore;
import com.qianfanyun.base.util.PageNavigator;
import com.qianfanyun.base.util.OneClickLoginChecker;
import com.qianfanyun.base.util.ContentSpanUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callback.ApiCallback;

import dialog.ProgressDialogs;

import media.ImManager;

import retrofit2.Call;

import config.AppConfig;

import network.ApiManager;

import setting.BaseSettingListener;

import account.UserManager;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * Get-code label states: phone empty, phone filled, counting. They are passed to
     * setGetMessageState.
     */
    public static final int STATE_PHONE_EMPTY = 1;
    public static final int STATE_PHONE_FILLED = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * Length of the resend countdown in seconds. startCountDown multiplies it by 1000 to get
     * milliseconds.
     */
    public static final int COUNT_DOWN_SECONDS = 90;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;

    @BindView(R.id.tv_regist_login)
    TextView registTv;
    /**
     * Set by the server in isAllowOpenImageVerify_v5: 1 means the image captcha row is shown and
     * its text is required, 0 means it is not.
     */
    public int imageVerifyState = 0;

    public Activity hostActivity;
    public Context hostContext;

    /**
     * Non-null only while a countdown runs; setGetMessageState ignores every request while it is
     * set.
     */
    public CountDownTimer countDownTimer;
    public LoginStateHelper2 loginStateHelper;
    /**
     * Session key returned with the captcha. It starts empty and is sent with both the SMS request
     * and captcha refreshes.
     */
    public String sessKey = "";
    public ProgressDialog sendingDialog; // 发送验证码提示
    public ProgressDialog loginDialog; // 登录提示
    /**
     * "1" selects the layout without a background, with plain icons and divider lines; any other
     * value, including this default, uses the background layout and white-tinted icons.
     */
    public String loginStyle = "2";
    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * Divider lines under the three inputs. They are looked up only for login style "1" and stay
     * null otherwise.
     */
    public View phoneDivider;
    public View checkDivider;
    public View smsDivider;
    // 是否开启隐私
    public boolean privacyAgreementRequired = false;
    // 是否同意隐私
    public boolean privacyAgreed = false;

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // A missing config, or any exception while reading it, falls back to the background
            // layout, so a content view is always set before ButterKnife binds.
            Login login =
                    ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneDivider = findViewById(R.id.v_edit_num);
                    checkDivider = findViewById(R.id.v_edit_codeIv);
                    smsDivider = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }

            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }

        // Binding must come after setContentView, because the bound ids come from whichever layout
        // was chosen.
        ButterKnife.bind(this);
        // Registers with the app bus so onEvent can receive the country chosen on the country
        // selection screen; onDestroy unregisters it.
        MyApplication.getBus().register(this);
        setSlideBack();
        hostActivity = this;
        hostContext = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(hostContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(hostContext, R.color.white)));
        }

        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            // Defaults to true when the extra is absent, so the agreement checkbox shows unless
            // the caller turns it off.
            privacyAgreementRequired = getIntent().getBooleanExtra("canStPrivacy", true);
            if (privacyAgreementRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        AgreementTextHelper.INSTANCE.setAgreementText(tvDescPrivacy, tvPrivacy, tvService);
        setListener();
        initDialogs();
        // The loading view stays up until the captcha request in isAllowOpenImageVerify_v5
        // dismisses it in onAfter.
        mLoadingView.showLoading(false);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // Asynchronous; its result arrives in onBaseSettingReceived, which completes the setup.
        AppConfig.getInstance().requestBaseSetting(this);
    }

    /**
     * Enables the login button only when every required field has text: the phone and SMS code
     * always, and the image code too when imageVerifyState is not 0. Example: with the captcha on,
     * a filled phone and SMS code but an empty image code keep the button unclickable.
     */
    private void updateLoginButton() {
        String phone = "" + et_phone.getText().toString();
        String verCode = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();
        if (imageVerifyState == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode) && !StringUtils.isEmpty(verCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }
    }

    private void updateCountryView() {
        // Phone mode 1 shows the country row and uses the stored prefix. The phone length limit
        // then comes from PhoneNumberUtils.getMaxLength for that prefix instead of the fixed 11.
        if (AppConfig.getInstance().getPhoneMode() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getCountryName());
            tv_phone.setText(AppConfig.getInstance().getMobilePrefix());
            rl_country.setOnClickListener(this);
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) btn_login.getLayoutParams();
            // This cast assumes the button and the title both sit directly in a LinearLayout; any
            // other parent would throw a ClassCastException.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
            layoutParams1.setMargins(0, DensityUtils.dp2px(this, 25.0F), 0, 0);
            btn_login.setLayoutParams(layoutParams);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils
                    .getMaxLength(AppConfig.getInstance().getMobilePrefix()))};
            et_phone.setFilters(filters);
            layoutParams = (ViewGroup.MarginLayoutParams) tvTitle.getLayoutParams();
            layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
            layoutParams1.setMargins(0, DensityUtils.dp2px(this, 35.0F), 0, 0);
            tvTitle.setLayoutParams(layoutParams1);
        } else {
            rl_country.setVisibility(View.GONE);
            // Without a country row, style "1" reuses tv_phone as a static label, which is why its
            // text is replaced here.
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Counts 90000 ms with a tick each 1000 ms. onTick shows whole seconds left: l = 45300
        // gives 45.
        countDownTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tv_get_message.setText(l / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before the state call below, because setGetMessageState does
                // nothing while a timer is set; otherwise the label would stay in its counting
                // look.
                countDownTimer = null;
                setGetMessageState(STATE_PHONE_FILLED);
            }
        }.start();
    }

    /**
     * 请求发送验证码
     *
     * @param phone
     * @param verCode
     */
    private void requestSmsCode(String phone, String verCode) {

        // The phone may carry a country prefix and a space. code is null when the captcha is off,
        // and sessKey ties this request to the captcha last shown.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verCode);
        map.put("type", 2);
        map.put("sessKey", sessKey);

        ApiManager.getInstance().create(api.ApiService.class).sendSmsCode(map).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                // Closes the sending dialog opened in requestVerifyCode if it is still visible.
                if (sendingDialog != null && sendingDialog.isShowing()) {
                    sendingDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    if (data.getRet() == 0) {
                        // Only ret 0 starts the countdown; the label stays clickable for other
                        // results.
                        setGetMessageState(STATE_COUNTING);
                    }
                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // On 709 the user is sent to registration with the typed phone carried over. Any
                // other code refreshes the captcha with the current key when it is on, and clears
                // the image code so a stale one is not resent.
                if (ret == 709) {
                    goToRegister(true);
                } else {
                    if (imageVerifyState == 1) {
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }
        });
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        String phone;
        // In phone mode 1 the number sent is the prefix, a space and the digits, e.g. tv_phone
        // "+44" and et_phone "7700900" give "+44 7700900". In other modes it is the digits alone,
        // checked against the default prefix.
        if (AppConfig.getInstance().getPhoneMode() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneNumberUtils.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!PhoneNumberUtils.isValid(PhoneNumberUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String verCode = null;
        // The image code is read only when the captcha is on; otherwise verCode stays null and is
        // sent as such.
        if (imageVerifyState == 1) {
            verCode = et_check.getText().toString();
            if (StringUtils.isEmpty(verCode)) {
                String check = getResources().getString(R.string.check_verify_code);
                warningView.showWarning(check);
                return;
            }
        }

        // Shows the sending dialog and clears any old SMS code before the request. The dialog is
        // closed in requestSmsCode's onAfter.
        sendingDialog.show();
        et_check_sms.setText("");
        requestSmsCode(phone, verCode);
    }

    private void initDialogs() {
        // The login button starts unclickable; updateLoginButton turns it on once the fields are
        // filled.
        btn_login.setClickable(false);

        sendingDialog = ProgressDialogs.create(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        loginDialog = ProgressDialogs.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");

        setGetMessageState(STATE_PHONE_EMPTY);
    }

    /**
     * Asks the server whether the image captcha is on and for a fresh captcha. The key is empty on
     * the first call, then the stored sessKey on refreshes.
     */
    public void isAllowOpenImageVerify_v5(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", key);

        ApiManager.getInstance().create(api.ApiService.class).getImageVerifyCode(map).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onAfter() {
                // Dismisses the loading view shown in init, which makes this request the end of
                // screen setup.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // Both values replace the stored ones on every success. requestSmsCode,
                    // updateLoginButton and onClick read them afterwards.
                    sessKey = data.getData().getSessKey();
                    imageVerifyState = data.getData().getOpen();

                    if (imageVerifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha comes as a base64 JPEG with a data-URI prefix. The prefix is
                        // stripped before decoding to a bitmap.
                        byte[] bytes = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the captcha image fetches a new one using the current key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // Any failure here, such as missing data in the reply, is only printed, so the
                    // captcha row keeps its previous visibility.
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
            }
        });
    }

    /**
     * 设置输入是否可用;
     *
     * @param enable
     */
    private void setInputEnabled(boolean enable) {
        try {
            if (enable) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 获取短信验证码按钮状态设置
     *
     * @param state
     */
    private void setGetMessageState(int state) {
        // While a countdown runs, every state change is ignored, so typing in the fields cannot
        // reset the counting label. Each case sets clickability, colour and text together.
        if (countDownTimer == null) {
            switch (state) {
                case STATE_PHONE_EMPTY:
                    tv_get_message.setClickable(true);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_PHONE_FILLED:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_COUNTING:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#ffffff"));
                    }
                    tv_get_message.setText("90秒后重获");
                    // Starting the timer here makes the countdown depend only on this state;
                    // requestSmsCode reaches it through a successful send.
                    startCountDown();
                    break;
            }
        }
    }

    private void finishActivity() {

        // Opens the main tab screen first when the app context asks for it, then finishes with
        // result code 1001 for the caller.
        if (com.wangjing.utilslibrary.AppContextHolder.needGoToMain()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        hostActivity.finish();


    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // Success finishes setup: the country view depends on the phone mode from the base
        // setting, and the captcha fetch also gets the first sessKey.
        if (isSuccess) {
            updateCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            // On failure the failed view's click retries the same request, which leads back into
            // this callback.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }

    /**
     * ButterKnife wires only these three ids. The other ids reach this method through setListener,
     * and through updateCountryView for rl_country.
     */
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_regist_login://跳转去注册
            case R.id.tv_regist://跳转去注册
                goToRegister(false);
                break;
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_get_message://获取验证码
                // Checks run in order: phone present, image code present when the captcha is on,
                // then agreement. Each failed check stops with a toast or a dialog.
                if (StringUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(hostActivity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageVerifyState == 1) {
                    if (StringUtils.isEmpty(et_check.getText().toString())) {
                        Toast.makeText(hostActivity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (privacyAgreementRequired && !privacyAgreed) {
                    // Confirming the dialog ticks the agreement box and sends the code in one
                    // step.
                    ConfirmDialog dialog = new ConfirmDialog(mContext);
                    dialog.showDialog(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyChecked(true);
                            requestVerifyCode();
                            return null;
                        }
                    });
                } else {
                    requestVerifyCode();
                }
                break;
            case R.id.rl_finish://返回
                finish();
                break;
            case R.id.btn_login://登录
                submitLogin();
                break;
            case R.id.tv_password_login:
                // 密码登录
                Intent passwordLogin = new Intent(this, LoginActivity.class);
                // Carries fill_account over to the password screen, defaulting to true, and this
                // screen closes so the two do not stack.
                if (getIntent() != null) {
                    passwordLogin.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                passwordLogin.putExtra("check_login", false);
                passwordLogin.putExtra("isPwd", true);
                startActivity(passwordLogin);
                finish();
                break;
            case R.id.tv_forget://忘记密码
                PageNavigator.openForgetPassword(this);
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // Toggles the agreement box between ticked and unticked.
                if (privacyAgreed) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    public final void submitLogin() {
        String phone;
        String countryCode;

        // countryCode is the prefix text only in phone mode 1 and empty otherwise.
        // loginWithSmsCode stores it on the user only in that mode.
        if (AppConfig.getInstance().getPhoneMode() == 1) {
            countryCode = tv_phone.getText().toString().trim();
            phone = countryCode + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
            countryCode = "";
        }
        // Number validation comes before the emptiness checks below, so an empty phone gets the
        // incomplete-number warning.
        if (AppConfig.getInstance().getPhoneMode() == 1) {
            if (!PhoneNumberUtils.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneNumberUtils.isValid(PhoneNumberUtils.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String smsCode = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // LoginAccountManager may take over this phone login, in which case nothing more happens
        // here.
        if (LoginAccountManager.interceptAccountLogin(hostContext, phone)) {
            return;
        }

        if (privacyAgreementRequired && !privacyAgreed) {
            String finalPhone = phone;
            new ConfirmDialog(mContext).showDialog(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // After the agreement dialog is confirmed, the inputs are locked and the login
                    // dialog shown, the same as in the branch without a dialog; the agreement box
                    // itself is not ticked here.
                    setInputEnabled(false);
                    loginDialog.show();
                    String country = tv_country.getText().toString();
                    loginWithSmsCode(finalPhone, smsCode, countryCode, country);
                    return null;
                }
            });
        } else {
            setInputEnabled(false);
            loginDialog.show();
            String country = tv_country.getText().toString();
            loginWithSmsCode(phone, smsCode, countryCode, country);
        }
    }

    public final void goToRegister(boolean needTransfer) {
        // Register types 1 and 2 go to phone-based registration: one-click when the checker
        // reports it is available, otherwise phone identification. needTransfer passes the typed
        // number along.
        if (AppConfig.getInstance().getRegisterType() == 1 || AppConfig.getInstance().getRegisterType() == 2) {
            Intent intent;
            if (OneClickLoginChecker.isAvailable(hostActivity)) {
                intent = new Intent(hostActivity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(hostActivity, RegistIdentifyPhoneActivity.class);
            }
            if (needTransfer) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            // Any other register type opens the user-info registration screen with the agreement
            // option on.
            startActivity(new Intent(hostContext, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * Only the phone and SMS code are sent. intelCode and country are applied to the returned user
     * on success.
     */
    public final void loginWithSmsCode(String phone, String verCode, final String intelCode, final String country) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verCode);

        ApiManager.getInstance().create(api.ApiService.class).smsLogin(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            // A failed request unlocks the inputs and closes the login dialog so the user can try
            // again.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int ret) {
                setInputEnabled(true);
                loginDialog.dismiss();
            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> data) {
                if (data.getRet() == 0) {
                    // Completion is delayed 1000 ms on the button's handler, so it runs on the UI
                    // thread about a second after a successful reply.
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UserDataEntity userDataEntity = data.getData();

                            // Country and prefix are stored only in phone mode 1; otherwise both
                            // are set to empty strings.
                            if (AppConfig.getInstance().getPhoneMode() == 1) {
                                userDataEntity.setCountry("" + country);
                                userDataEntity.setIntelcode("" + intelCode);
                            } else {
                                userDataEntity.setCountry("");
                                userDataEntity.setIntelcode("");
                            }

                            // The user is saved and the IM user id set before any IM wait, so both
                            // exist whatever the IM outcome.
                            UserDataStore.saveLoginUser(hostContext, userDataEntity, "phone");
                            ImManager.getInstance().setUserId("" + userDataEntity.getUser_id());

                            // With IM on, finishing waits for the IM login listener, and success
                            // and failure run the same save, track, after-login and finish steps.
                            // With IM off those steps run at once.
                            if (UserManager.getInstance().isImEnabled()) {
                                LoginAccountManager.addImLoginListener(new LoginAccountManager.ImLoginListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        LoginAccountManager.trackLogin("SMS", userDataEntity.getUser_id());
                                        LoginAccountManager.saveUserAccount(userDataEntity, "");
                                        LoginAccountManager.afterLogin(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        LoginAccountManager.saveUserAccount(userDataEntity, "");
                                        LoginAccountManager.trackLogin("SMS", userDataEntity.getUser_id());
                                        LoginAccountManager.afterLogin(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                });
                            } else {
                                LoginAccountManager.saveUserAccount(userDataEntity, "");
                                LoginAccountManager.trackLogin("SMS", userDataEntity.getUser_id());
                                LoginAccountManager.afterLogin(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                finishActivity();
                                loginDialog.dismiss();
                            }

                        }
                    }, 1000);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                // Any other result code closes the dialog and unlocks the inputs for another try.
                loginDialog.dismiss();
                setInputEnabled(true);
            }
        });
    }

    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        // Each change warns when the phone text is not all digits. After a change, the get-code
        // label and login button are recomputed from the new text.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String agent = charSequence.toString();
                if (!ContentSpanUtil.isNumeric(agent)) {
                    Toast.makeText(hostContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    setGetMessageState(STATE_PHONE_FILLED);
                } else {
                    setGetMessageState(STATE_PHONE_EMPTY);
                }
                updateLoginButton();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            // A change in the image code re-derives the label state from the phone field and
            // updates the login button.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    setGetMessageState(STATE_PHONE_FILLED);
                } else {
                    setGetMessageState(STATE_PHONE_EMPTY);
                }
                updateLoginButton();
            }
        });

        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });

        // Focus colouring is wired only for style "1" because the divider views are looked up only
        // in that layout; in the other layout they are null.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        checkDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        checkDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * privacyAgreed is set from the argument first, so a null argument throws on unboxing. The
     * icon then follows the login style: plain in style "1", white-tinted otherwise.
     */
    public final void setPrivacyChecked(Boolean checked) {
        privacyAgreed = checked;
        if (checked) {
            privacyAgreed = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(hostContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(hostContext, R.color.white)));
            }
        } else {
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(hostContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(hostContext, R.color.white)));
            }
        }
    }

    /**
     * Receives the chosen country from the bus. It updates the country name and prefix, and swaps
     * the phone length filter for the new prefix's maximum.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String phone = entity.getMobile_prefix();
            tv_phone.setText(phone);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneNumberUtils.getMaxLength(phone))});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Releases the login state helper if one has been set.
        if (loginStateHelper != null) {
            loginStateHelper.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling the timer stops later ticks from writing to this destroyed screen's label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (loginStateHelper != null) {
            loginStateHelper.release();
        }
        // Pairs with the registration in onCreate.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void setAppTheme() {
        // Only applies when the config asks for a white login status bar; login style "1" then
        // gets dark status bar icons.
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
        // Registration happens here and unregistration in onDestroy, so the two stay paired over
        // the activity's life.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the screen, without the 1001 result or the main-screen jump that
        // finishActivity performs.
        finish();
    }
}
