/*
 * Collects a username, password and gender for a new account, with the phone number taken from the
 * launching intent, then registers it with the server and opens the avatar upload screen. Setup
 * waits until AppConfig has its base settings, because the register type it returns decides
 * whether the captcha row and terms are shown. A captcha session key (sessKey) is shared between
 * the captcha request and the register call, and it is refreshed after a rejected attempt.
 * Submitting runs local checks first, then an optional privacy confirmation dialog, then
 * doRegister, which disables the inputs until the server answers.
 */
package com.pelmevex.app164890.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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
import com.pelmevex.app164890.R;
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
 * 填写用户信息
 *
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Views injected by ButterKnife.bind in init; none of them may be touched before that call.
     */
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.username)
    EditText mUsernameEditText;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_username_divider)
    View v_username_divider;

    /**
     * Flipped only by tapping the privacy icon; it matters only when needPrivacyCheck is true.
     */
    public boolean isPrivacyChecked = false;
    /**
     * Exactly one of these three flags is true after any call to choseGender with 0, 1 or 2;
     * validateAndSubmit refuses to submit while all three are false.
     */
    public boolean isMaleSelected = false;
    public boolean isFemaleSelected = false;
    public boolean isSecretSelected = false;
    public boolean canSubmit = true;
    public int verifyType;
    /**
     * The default of 2 matches the choseGender(2) call in initData, so the female option starts
     * selected both in this field and on screen.
     */
    public int gender = 2; // 0 保密 1 男 2 女
    public String password;
    public String username;
    public String phoneNumber;
    public ProgressDialog progressDialog;
    /**
     * Copied from the captcha response; 1 shows the captcha row, any other value hides it.
     */
    public int imageVerifyOpen = 0;
    /**
     * Starts empty so the first captcha request opens a new session; each successful captcha
     * response replaces it, and doRegister sends the current value.
     */
    public String sessKey = "";
    /**
     * Read from the "canStPrivacy" intent extra; when true, registering without ticking the
     * privacy icon goes through a ConfirmDialog first.
     */
    public boolean needPrivacyCheck = false;


    /**
     * Checks the password when its field loses focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == false ) {
            if (v.getId() == R.id.password) {
                validatePassword();
            }
        }
    }

    /**
     * An empty password passes here silently; the empty case is reported only at submit time by
     * validateAndSubmit.
     */
    public final void validatePassword() {
        String sPassword = mPasswordEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(sPassword) && !StringUtils.isValidPassword(sPassword)) {
            mWarningView.showWarning(getString(R.string.warn_password));
            return;
        }
    }

    /**
     * Runs once the base settings are available, either at once from init or from the settings
     * listener.
     */
    private void initData() {
        if (getIntent() != null) {
            needPrivacyCheck = getIntent().getBooleanExtra("canStPrivacy", false);
            if (needPrivacyCheck) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Selects female by default so that a gender flag is always set before the user can
        // submit.
        choseGender(2);
        initView();
        initListener();

        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        // The register type decides the layout: for 1 or 2 the captcha row and terms are hidden
        // and no captcha request is made.
        verifyType = AppConfig.getInstance().getRegisterType();

        if (verifyType == 1 || verifyType == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // The loading view stays up until getAllowOpenImageVerify_v5 answers; an empty key
            // asks for a new captcha session.
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * Wires focus listeners that tint each field's divider and check the password when its field
     * loses focus.
     */
    private void initListener() {
        // A view keeps only one focus-change listener, so the listeners set further down on these
        // two fields replace these.
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsernameEditText.getText().toString();
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPasswordEditText.getText().toString();
            }
        });

        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    // This is where a password leaving focus gets checked, since this listener
                    // replaced the activity's own onFocusChange.
                    validatePassword();
                }
            }
        });
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }


    /**
     * Reads the phone number passed from the previous step and prepares the progress dialog shown
     * during registration.
     */
    private void initView() {

        // getExtras() can be null when the intent carries no extras, so any failure here falls
        // back to an empty phone number.
        try {
            phoneNumber = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phoneNumber = "";
        }
        // 用户登录协议和隐私政策
        AgreementTextHelper.INSTANCE.setAgreementText(tv_des_privacy, tv_privacy, tv_service);
        // The dialog is created once and reused by every register attempt; touching outside it
        // does not close it while a request is running.
        progressDialog = ProgressDialogs.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Binds the layout and views first, then runs initData either now or after AppConfig reports
     * its base settings.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            initData();
        } else {
            mLoadingView.showLoading(true);
            // The listener hides the loading view before initData, which may show it again while
            // the captcha is fetched.
            AppConfig.getInstance().addBaseSettingListener(new AppConfigListener() {
                @Override
                public void onBaseSettingReceived(boolean hasLogin) {
                    mLoadingView.dismissLoadingView();
                    initData();
                }
            });
        }
    }

    /**
     * Closes the screen directly instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * One handler for every clickable view: the gender icons and labels map to codes 0, 1 and 2,
     * and the two agreement links open their pages.
     */
    @OnClick({R.id.btn_next, R.id.icon_regist_female, R.id.icon_regist_male,
            R.id.tv_female_label, R.id.tv_male_label, R.id.tv_baomi_label_userinfo
            , R.id.icon_regist_baomi_userinfo, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_register, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                validateAndSubmit();
                break;
            case R.id.tv_baomi_label_userinfo:
            case R.id.icon_regist_baomi_userinfo:
                choseGender(0);
                break;
            case R.id.tv_female_label:
            case R.id.icon_regist_female:
                choseGender(2);
                break;
            case R.id.tv_male_label:
            case R.id.icon_regist_male:
                choseGender(1);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_register:
                // Toggles the flag and swaps the icon so that the image always matches
                // isPrivacyChecked.
                if (isPrivacyChecked) {
                    isPrivacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isPrivacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Stops at the first failed check and shows its warning: username, password, gender, then
     * password length and style. Only when every check passes does it reach the privacy
     * confirmation or doRegister.
     */
    public final void validateAndSubmit() {

        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            } else if (!isFemaleSelected && !isMaleSelected && !isSecretSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            }
            // Checks run on the trimmed text, so the allowed length is 6 to 16 characters after
            // trimming: "abc12" fails the minimum and a 17-character password fails the maximum.
            if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
                return;
            } else if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
                return;
            } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            } else {
                // The dialog's callback returns null and runs doRegister, so accepting it
                // continues the same register path as a ticked privacy box.
                if (needPrivacyCheck && !isPrivacyChecked) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.showDialog(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            doRegister();
                            return null;
                        }
                    });
                } else {
                    doRegister();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the register request and turns its result into one of three outcomes: go on to the
     * avatar upload screen, send the user back for a new verification code, or refresh the captcha
     * and allow another try.
     */
    public final void doRegister() {
        // The captcha text is sent untrimmed; it may be empty when the captcha row is hidden.
        String check = et_check.getText().toString();
        String blackBox = DeviceIdHelper.getBlackBox(getApplicationContext());

        // The progress dialog and disabled inputs block a second submit until a callback
        // re-enables them or the screen closes.
        progressDialog.show();
        setViewEnableStatus(false);

        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is sent Base64-encoded, with encode set to 1 alongside it; with
        // Base64.DEFAULT, "abc123" becomes "YWJjMTIz" followed by a line break.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("gender", gender);
        params.put("sessKey", sessKey);
        params.put("phone", phoneNumber);
        params.put("needBindThird", 0);
        params.put("code", check);
        params.put("black_box", blackBox);
        params.put("encode", 1);
        ApiManager.getInstance().create(ApiService.class).register(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable exception, int retCode) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> it, int retCode) {
                progressDialog.dismiss();
                // For 10004 the inputs stay disabled; the only way forward is the dialog button,
                // which posts ImageVerifyExpiredEvent on the app bus and closes this screen.
                if (retCode == 10004) {
                    // 验证码已失效
                    CashResultDialog tipDialog = new CashResultDialog(mContext);
                    tipDialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            MyApplication.getBus().post(new ImageVerifyExpiredEvent());
                            finish();
                        }
                    });
                } else {
                    // Any other server error refreshes the captcha within the current session and
                    // clears the old answer, because a used captcha cannot be sent again.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> it) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (it.getRet() == 0) {
                    if (it.getData() == null) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                        return;
                    }
                    final UserDataEntity userData = it.getData();
                    // The user is stored as logged in through the phone channel before any
                    // follow-up step runs.
                    UserDataStore.saveLoginUser(mContext, userData, "phone");
                    // With IM enabled, moving to the next screen waits for the IM login result;
                    // success and failure take the same steps, so registration continues either
                    // way.
                    if (UserManager.getInstance().isImEnabled()) {
                        LoginAccountManager.addImLoginListener(new LoginAccountManager.ImLoginListener() {
                            @Override
                            public void onFailure(String error) {
                                LoginAccountManager.saveUserAccount(userData, password);
                                LoginAccountManager.setCurrentUser(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {
                                LoginAccountManager.saveUserAccount(userData, password);
                                LoginAccountManager.setCurrentUser(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        // The same sequence as in the IM callbacks: store the account with the
                        // plain password, set it as current, fetch the IM account, then open
                        // avatar upload with the chosen gender and close this screen.
                        LoginAccountManager.saveUserAccount(userData, password);
                        LoginAccountManager.setCurrentUser(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                        intent.putExtra("regist_key_gender", gender);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        });

    }


    /**
     * Asks the server whether a captcha is required for the given session and, if so, shows its
     * image; the response also carries the session key used by later calls.
     */
    private void getAllowOpenImageVerify_v5(final String sessions) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessions);
        ApiManager.getInstance().create(ApiService.class).checkImageVerify(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable exception, int retCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(retCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> it, int retCode) {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> it) {
                try {
                    // The session key is saved before checking the open flag, so doRegister sends
                    // it even when no captcha is shown.
                    sessKey = it.getData().getSessKey();
                    imageVerifyOpen = it.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI; removing the prefix leaves plain
                        // Base64 that BitmapFactory can decode.
                        String encodeImage = it.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(encodeImage, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image asks for a new captcha in the same session.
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the gender code and updates the three flags, icons and label colours together; codes
     * other than 0, 1 and 2 change only the gender field and leave the flags and views as they
     * were.
     */
    public void choseGender(int genderNum) {

        this.gender = genderNum;

        switch (genderNum) {
            case 0:
                isFemaleSelected = false;
                isMaleSelected = false;
                isSecretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                // 文字颜色
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            case 1:
                isMaleSelected = true;
                isFemaleSelected = false;
                isSecretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                // 文字颜色
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 2:
                isFemaleSelected = true;
                isMaleSelected = false;
                isSecretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                // 文字颜色
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            default:
                break;
        }
    }

    /**
     * Enables or disables the username and password fields, the female and male icons, the service
     * link and the next button together while a register request is running.
     */
    private void setViewEnableStatus(boolean canUse) {
        mUsernameEditText.setEnabled(canUse);
        mPasswordEditText.setEnabled(canUse);
        icon_regist_female.setEnabled(canUse);
        icon_regist_male.setEnabled(canUse);
        tv_service.setEnabled(canUse);
        btn_next.setEnabled(canUse);
    }
}
