/*
 * Drives the password login screen: it waits for base settings, builds the form, prefills saved
 * accounts, and sends a login request that stores the returned user and closes the host screen.
 * initData reaches initLoginView, which registers on the event bus and calls initLoginViews. That
 * call creates the progress dialogs, binds listeners and builds the saved-account dropdown, so it
 * must run before any login path that shows loginProgressDialog. Password, third-party and SMS
 * entry points share the canStartPrivacy/isPrivacyChecked consent gate. Third-party logins arrive
 * as bus events from a web flow and go through thirdPartyLoginRequest. The bus registration is
 * undone in onDestroy.
 */
package com.pelmevex.app164890.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app164890.activity.login.LoginSmsActivity;
import com.pelmevex.app164890.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app164890.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app164890.js.system.SystemCookieUtil;
import com.pelmevex.app164890.util.AgreementTextHelper;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.util.LoginBackgroundLoader;
import com.pelmevex.app164890.util.ThirdLoginHelper;
import com.pelmevex.app164890.wedgit.ClearableEditText;
import com.pelmevex.app164890.wedgit.PhoneBindDialog;
import com.pelmevex.app164890.wedgit.WarningView;
import com.pelmevex.app164890.wedgit.dialog.AccountTipDialog;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UserDataStore;
import com.qianfanyun.base.util.PageNavigator;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceHelper;

import dialog.CashResultDialog;
import dialog.ProgressDialogs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.ApiService;

import callback.ApiCallback;

import config.AppConfig;
import config.BaseSettingCallback;

import userdb.UserDbManager;

import event.DeleteAccountEvent;

import media.ImManager;

import network.ApiManager;

import prefs.PrefsStore;

import retrofit2.Call;

import device.DeviceIdHelper;

import account.UserManager;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used as the log tag for the device black box that startLogin logs before sending the
     * request.
     */
    private static final String TAG = "LoginFragment";
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.ll_third)
    LinearLayout llThird;

    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;

    /**
     * Created in initLoginViews, which only runs when arguments are non-null.
     * thirdPartyLoginRequest therefore null-checks it, shows it while the third-party request
     * runs, and hides it in onAfter.
     */
    public ProgressDialog authProgressDialog;

    /**
     * Built only by showAccountDropDown, which runs only when saved accounts remain after
     * filtering. It stays null otherwise, which is why the rl_drop click checks it first.
     */
    public PopupWindow dropDownWindow;

    /**
     * Created in initLoginViews. startLogin shows it, and each requestLogin outcome (success,
     * other return code, failure) dismisses it.
     */
    public ProgressDialog loginProgressDialog;
    public CashResultDialog progressHelper;
    /**
     * Created on the first web login event in onEvent and reused for later ones. The third-party
     * request's onAfter cancels it inside a try block.
     */
    public Toast toast;
    /**
     * Looked up only for login style "1". The focus listeners that recolour these views are also
     * installed only for that style, so other styles never touch them.
     */
    public View usernameUnderline;
    public View passwordUnderline;


    /**
     * Starts false. The first non-success login reply shows a Snackbar and sets it to true, and
     * every later failure shows the SMS-login dialog instead. Nothing in this class sets it back
     * to false.
     */
    public boolean errorShown = false;

    /**
     * Read from the "fill_account" argument, defaulting to true. When true, initLoginViews copies
     * the first saved account and, unless it has expired, its saved password into the form.
     */
    public boolean fillAccount = true;
    /**
     * Set as a side effect of getLayoutId. The click handlers and the dropdown dismiss listener
     * read it to choose between the style "1" icon set and the tinted default icons.
     */
    public String loginStyle;
    /**
     * Created on the first call to showLoginFailDialog and reused afterwards. Its button listeners
     * are reassigned on every call.
     */
    public PhoneBindDialog tipDialog;

    /**
     * Read from the "canStPrivacy" argument, defaulting to true. When true, the consent checkbox
     * is shown, and a login proceeds directly only if isPrivacyChecked is set. Otherwise
     * checkPrivacyAndLogin asks first. isPrivacyChecked changes only when the checkbox is tapped,
     * never when the dialog is accepted, so the prompt repeats until the box is ticked.
     */
    public boolean canStartPrivacy = false;
    public boolean isPrivacyChecked = false;
    /**
     * Pass a non-null bundle. With no arguments, initLoginView skips initLoginViews, so no
     * listeners, dialogs, button state or saved-account list are set up.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    /**
     * Besides choosing the layout, this stores loginStyle for later handlers. Style "1" selects
     * fragment_login_nobg, and any other value selects fragment_login.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        }
        return R.layout.fragment_login;
    }

    /**
     * If base settings are already loaded, the form is built at once. Otherwise a loading view is
     * shown whose back button closes the login screen, and the form is built in the settings
     * callback. The isAdded check drops the callback if the fragment was detached while waiting.
     */
    @Override
    public void initData() {
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            initLoginView();
        } else {
            mLoadingView.setBackClickListener(view -> finishLogin(), 0);
            mLoadingView.showLoading(false);
            // base设置加载状态
            AppConfig.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean succ) {
                    if (!isAdded()) {
                        return;
                    }
                    mLoadingView.dismissLoadingView();
                    mLoadingView.dismissBackView();
                    // Runs whatever value succ has, so the form is built even when the settings
                    // request did not succeed.
                    initLoginView();
                }
            });
        }

    }

    /**
     * Reads the login style into a local copy rather than the field. Bus registration happens here
     * rather than at creation, so web login events reach onEvent only once the form is being
     * built. onDestroy removes the registration.
     */
    private void initLoginView() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameUnderline = rootView
                    .findViewById(R.id.v_edit_username);
            passwordUnderline = rootView
                    .findViewById(R.id.v_edit_pwd);
        }
        MyApplication.getBus().register(this);

        // Style "1" uses the unchecked icon as-is. The other style tints the same icon white, and
        // the checkbox click handler uses the same rule when toggling.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }


        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            canStartPrivacy = (boolean) getArguments().getBoolean("canStPrivacy", true);
            // The SMS entry's label depends on whether one-click login is enabled. The
            // tv_sms_login click handler uses the same check to pick its destination.
            if (PageNavigator.isOneClickLoginEnabled(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }

            // Must run before the username prefill below, so an explicit username argument
            // overrides the saved account filled in by initLoginViews.
            initLoginViews();

            LoginBackgroundLoader.loadLoginBackground(givBg);

            // When a username is passed in, it replaces any prefilled name and the password is
            // emptied. This keeps a saved password from staying next to a different account name.
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            // When consent is required, the checkbox is shown next to a "read and agree" label.
            // Otherwise the checkbox is hidden, and the consent gate in doLogin and onClick is
            // skipped because canStartPrivacy is false.
            if (canStartPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }

            updateSmsLoginHint();
            AgreementTextHelper.INSTANCE.setAgreementText(tvDescPrivacy, tvPrivacy, tvService);
        }

    }

    /**
     * Optionally opens the main tab screen first, then closes the host. A LoginActivity host
     * closes through its own finishActivity, and any other activity through finish. Nothing is
     * closed if the fragment is no longer added, and all exceptions are caught and printed.
     */
    private void finishLogin() {
        try {
            if (AppContextHolder.needGoToMain()) {
                startActivity(new Intent(mContext, MainTabActivity.class));
            }
            if (this.isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a device black box string from DeviceIdHelper and sends it with the credentials.
     * loginProgressDialog must already exist, which initLoginViews guarantees.
     */
    private void startLogin(String username, String password) {
        String blackBox = DeviceIdHelper.getBlackBox(this.getContext());
        LogUtil.e(TAG, blackBox);
        loginProgressDialog.show();
        requestLogin(username, password, blackBox);
    }

    /**
     * Builds the two spinner dialogs, hides the soft keyboard on entry, and shows the
     * forgot-password link only when PageNavigator allows it. It then configures the third-party
     * buttons, binds listeners, sets the initial login button state and loads saved accounts.
     */
    private void initLoginViews() {
        authProgressDialog = ProgressDialogs.create(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");

        loginProgressDialog = ProgressDialogs.create(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (PageNavigator.canForgetPassword(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        // Each third-party button follows its own boolean string resource, and the whole row and
        // its tip are hidden when all three are false. For example, has_qq true with the other two
        // false shows the row with only the QQ button.
        boolean hasQq = ResourceHelper.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceHelper.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceHelper.getBoolean(R.string.has_weibo);

        if (hasQq || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }

        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));
        // bindListeners runs before the fields are prefilled below, so each setText there triggers
        // the TextWatchers and re-evaluates the login button. updateLoginButton sets the state for
        // the fields as they are now.
        bindListeners();
        updateLoginButton();

        // The account currently logged in is removed from the candidate list. The loop keeps the
        // last matching index, and only that one entry is removed. For example, uids [7, 3, 9]
        // with current uid 3 give removeIndex 1 and leave [7, 9].
        List<UserLoginEntity> logged = LoginAccountManager.getLoginAccounts();
        // 排除当前已登录的账号
        if (UserManager.getInstance().isLogin()) {
            int removeIndex = -1;
            for (int i = 0; i < logged.size(); i++) {
                if (logged.get(i).getUid() == UserManager.getInstance().getUid()) {
                    removeIndex = i;
                }
            }
            if (removeIndex >= 0) {
                logged.remove(removeIndex);
            }
        }
        if (logged != null && logged.size() > 0) {

            // The first remaining entry is prefilled. An expired account gets an empty password.
            // Otherwise the decoded saved password is filled, with the cursor placed at its end
            // when it is non-null.
            if (fillAccount) {
                UserLoginEntity last = logged.get(0);
                etUserName.setText(last.getUserName());
                etUserName.setSelection(last.getUserName().length());

                if (LoginAccountManager.isAccountExpired(last.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(last.getDecodeUserPassword());
                    if (last.getDecodeUserPassword() != null) {
                        etPassword.setSelection(last.getDecodeUserPassword().length());
                    }
                }
            }
            // The dropdown is built once here with this same list. Its delete handler later
            // removes entries from it.
            showAccountDropDown(logged);
        } else {
            // With no saved accounts the dropdown toggle is hidden, and dropDownWindow stays null.
            rlDrop.setVisibility(View.GONE);
        }
    }


    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);

        // Any editor action on the password field (whatever actionId is) runs doLogin. Returning
        // false leaves the event unconsumed, so the framework's default handling for the action
        // still runs.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                doLogin();
                return false;
            }
        });

        // Clearing the username also clears the password, so a saved password is never left under
        // an empty or different name.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same rule applies when the user deletes the username by typing. The password
                // is emptied as soon as the username text is empty.
                if (StringUtils.isEmpty(editable.toString())) {
                    etPassword.setText("");
                }
                updateLoginButton();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
        // The focus highlight on the underline views is installed only for style "1", matching
        // where initLoginView looked those views up.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Only toggles clickability, not the enabled state. It also checks untrimmed text: a username
     * of "   " makes the button clickable, but doLogin trims it and shows the empty-username
     * warning. The editor action also reaches doLogin without going through this button.
     */
    private void updateLoginButton() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * A login account type of 0 selects login_account_hint, and any other value selects
     * login_account_no_phone_hint. The SMS entry is made visible in every case.
     */
    private void updateSmsLoginHint() {
        if (AppConfig.getInstance().getLoginAccountType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }


    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.btn_qq:
                // When consent is required but the box is unchecked, checkPrivacyAndLogin shows
                // the confirmation dialog first. Its agree callback calls the same
                // ThirdLoginHelper method, passing the type string "qq", "wechat" or "weibo".
                if (canStartPrivacy && !isPrivacyChecked) {
                    checkPrivacyAndLogin("qq");
                } else {
                    ThirdLoginHelper.loginByQq(mContext, getActivity(), true);
                }

                break;
            case R.id.btn_weixin:
                if (canStartPrivacy && !isPrivacyChecked) {
                    checkPrivacyAndLogin("wechat");
                } else {
                    ThirdLoginHelper.loginByWechat(mContext, getActivity(), true);
                }

                break;
            case R.id.btn_weibo:
                if (canStartPrivacy && !isPrivacyChecked) {
                    checkPrivacyAndLogin("weibo");
                } else {
                    ThirdLoginHelper.loginByWeibo(mContext, getActivity(), true);
                }
                break;
            case R.id.regist:
                // The registration page opens only when interceptRegister returns false.
                if (!LoginAccountManager.interceptRegister(mContext)) {
                    AppNavigator.openRegistration(mContext);
                }
                break;
            case R.id.forget:
                PageNavigator.openForgetPassword(mContext);
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Flips isPrivacyChecked and swaps the icon. Style "1" uses plain icons, and the other
            // style uses white-tinted ones, the same way initLoginView draws the initial state.
            case R.id.iv_select_privacy_login:
                //同意隐私协议点击事件
                if (isPrivacyChecked) {
                    isPrivacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }


                } else {
                    isPrivacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }

                break;
            case R.id.tv_privacy:
                //隐私协议
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            // Toggles the saved-account popup, shown 15dp below the username field, and flips the
            // arrow icon to "up". The arrow is reset by the dismiss listener set in
            // showAccountDropDown. Nothing happens when there are no saved accounts, because
            // dropDownWindow is null then.
            case R.id.rl_drop:
                LogUtil.e("linear_dropdown", "linear_dropdown");
                if (dropDownWindow != null) {
                    if (!dropDownWindow.isShowing()) {
                        dropDownWindow.showAsDropDown(etUserName, 0, DensityUtils.dp2px(mContext, 15F));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownWindow.dismiss();
                    }
                }
                break;

            case R.id.tv_sms_login:
                // With one-click login enabled, this fragment is swapped for
                // OneClickLoginFragment, reusing its own arguments bundle with comeType "pwd"
                // added to it in place. Otherwise LoginSmsActivity is opened and the host activity
                // is closed.
                if (PageNavigator.isOneClickLoginEnabled(mContext)) {
                    Bundle args = getArguments();
                    args.putString("comeType", "pwd");
                    showFragment(OneClickLoginFragment.newInstance(args));
                } else {
                    Intent intent2 = new Intent(mContext, LoginSmsActivity.class);
                    startActivity(intent2);
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: empty username, empty password, consent, then
     * interceptAccountLogin, and each check stops at its first failure. The checks use trimmed
     * text, but startLogin receives the raw field text, so " bob " is sent with its spaces.
     */
    public final void doLogin() {
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (canStartPrivacy && !isPrivacyChecked) {
            checkPrivacyAndLogin("account");
        } else if (!LoginAccountManager.interceptAccountLogin(mContext, username)) {
            setInputEnabled(false);
            startLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * Builds the saved-account popup from list. Choosing an entry fills the form, deleting one
     * asks for confirmation first, and the popup's height depends on how many accounts there are.
     */
    public final void showAccountDropDown(final List<UserLoginEntity> list) {
        final LoginDropDownAdapter adapter = new LoginDropDownAdapter(mContext, list);
        View listView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView dirList = listView.findViewById(R.id.id_list_dir);
        dirList.setAdapter(adapter);
        adapter.setOnItemClickListener(new LoginDropDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selecting an expired account fills only the name, clears the password and shows
                // a security notice. A valid account also fills its decoded password, with the
                // cursor at its end. The popup closes in both cases.
                final UserLoginEntity user = list.get(position);
                etUserName.setText(user.getUserName());
                etUserName.setSelection(user.getUserName().length());
                if (LoginAccountManager.isAccountExpired(user.getUid())) {
                    etPassword.setText("");
                    final AccountTipDialog expiredDialog = AccountTipDialog.newInstance(mContext);
                    expiredDialog.title("安全提示").content("账号信息已失效，请重新登录").contentColor(ContextCompat.getColor(mContext,
                            R.color.color_account_dialog_content))
                            .confirmText("确定").confirmColor(ContextCompat
                            .getColor(mContext, R.color.color_account_dialog_confirm));
                    expiredDialog.show();
                    expiredDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            expiredDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(user.getDecodeUserPassword());
                    if (user.getDecodeUserPassword() != null) {
                        etPassword.setSelection(user.getDecodeUserPassword().length());
                    }
                }
                dropDownWindow.dismiss();
            }
        });
        // Deleting needs confirmation in a two-button dialog, where the cancel button only closes
        // the dialog. The position is captured from the adapter callback and used to index list
        // when the user confirms.
        adapter.setOnDeleteClickListener(new LoginDropDownAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(final int position) {
                //点击删除
                final String userName = list.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                dialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getOkButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The form is cleared only when the deleted name matches the current
                        // username text exactly. The DeleteAccountEvent is then posted before the
                        // account is removed from storage and from list.
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        DeleteAccountEvent event = new DeleteAccountEvent();
                        event.setUid(list.get(position).getUid());
                        MyApplication.getBus().post(event);
                        LoginAccountManager.removeAccount(list.get(position).getUid());
                        list.remove(position);
                        dropDownWindow.dismiss();
                        // Once the last account is deleted, the dropdown toggle is hidden.
                        // dropDownWindow stays assigned but can no longer be opened from the UI.
                        if (list.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        // More than four accounts gives a fixed 200dp popup height that the list scrolls within,
        // and four or fewer wrap their content. For example, five accounts produce a 200dp popup.
        int height = DensityUtils.dp2px(mContext, 200F);
        if (list.size() > 4) {
            dropDownWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        } else {
            dropDownWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The window is created focusable and made outside-touchable. It is given a background
        // drawable because PopupWindow needs one for outside touches to dismiss it.
        dropDownWindow.setTouchable(true);
        dropDownWindow.setOutsideTouchable(true);
        dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
        int color = 0xc6c2c2;
        ColorDrawable colorDrawable = new ColorDrawable(color);
        dropDownWindow.setBackgroundDrawable(colorDrawable);
        // Restores the "down" arrow for whichever style is active, whether the popup was closed by
        // selection, deletion, a toggle tap or an outside tap.
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);

                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }

            }
        });
    }

    /**
     * Locks or unlocks the fields, the register and forgot links, and the three third-party
     * buttons while a request is running. btnLogin and the SMS entry are not part of this set. Any
     * exception is caught and printed.
     */
    private void setInputEnabled(boolean enable) {
        try {
            if (enable) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);

                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);

                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Undoes the bus registration made in initLoginView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Sends the username as typed, the password as Base64 of its bytes together with encode=1, and
     * the device black box. Base64.DEFAULT appends a newline, so "abc" is sent as "YWJj\n".
     */
    public final void requestLogin(String username, String password, String blackBox) {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("username", username);
        postMap.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        postMap.put("black_box", blackBox);
        postMap.put("encode", 1);
        ApiManager.getInstance().create(ApiService.class).login(postMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                // The is_logined flag is written immediately. The user data is handled one second
                // later on the main thread through btnLogin.postDelayed.
                PrefsStore.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity userDataEntity = data.getData();
                            UserDataStore.saveLoginUser(mContext, userDataEntity, "password");
                            ImManager.getInstance().setUserId("" + userDataEntity.getUser_id());
                            AppConfig.getInstance().onUserChanged();
                            SystemCookieUtil.removeCookie();
                            // If a previous session is still active, it is logged out first. Both
                            // the success and failure callbacks then run the same save, IM-account
                            // and close steps, so a failed logout does not block the new login.
                            if (UserManager.getInstance().isLogin()) {
                                LoginAccountManager.logout(new LoginAccountManager.LogoutCallback() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LoginAccountManager.saveLoginType(null, userDataEntity.getUser_id());
                                        LoginAccountManager.saveUserAccount(userDataEntity, password);
                                        LoginAccountManager.afterLogin(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        loginProgressDialog.dismiss();
                                        finishLogin();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        LoginAccountManager.saveUserAccount(userDataEntity, password);
                                        LoginAccountManager.saveLoginType(null, userDataEntity.getUser_id());
                                        LoginAccountManager.afterLogin(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        loginProgressDialog.dismiss();
                                        finishLogin();
                                    }
                                });

                            } else {
                                LoginAccountManager.saveUserAccount(userDataEntity, password);
                                LoginAccountManager.saveLoginType(null, userDataEntity.getUser_id());
                                LoginAccountManager.afterLogin(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                loginProgressDialog.dismiss();
                                finishLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }

            // Also delayed by one second. It branches on data.getRet() rather than the ret
            // parameter. Codes 4 and 5 only unlock inputs and hide the progress dialog. Any other
            // code shows the server text: the first time as a centred Snackbar, and afterwards as
            // the SMS-login dialog.
            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> data, int ret) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (data.getRet() == 4 || data.getRet() == 5) {
                                setInputEnabled(true);
                                loginProgressDialog.dismiss();
                            } else {
                                if (errorShown) {
                                    showLoginFailDialog(data.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, "" + data.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    errorShown = true;
                                }
                                setInputEnabled(true);
                                loginProgressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 1000);
            }

            // On a request failure, inputs are unlocked and the progress dialog is hidden
            // immediately, without showing a message.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                setInputEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }

        });
    }

    /**
     * Forwards straight to thirdPartyLoginRequest. onEvent reaches the request through this
     * method.
     */
    public final void thirdPartyLogin(String platType, String openId, String unionId, String username) {
        thirdPartyLoginRequest(platType, openId, unionId, username);
    }

    /**
     * Centres the Snackbar's text by finding the Material Snackbar's snackbar_text view inside it.
     */
    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        View view = snackbar.getView();
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    /**
     * The server's failure text is appended below a prompt to try SMS login. Confirming opens
     * LoginSmsActivity without closing this screen, and cancelling only dismisses the dialog.
     */
    public final void showLoginFailDialog(String failInfo) {
        if (tipDialog == null) {
            tipDialog = new PhoneBindDialog(mContext);
        }
        tipDialog.showWithTwoButtons("登录失败，尝试短信快捷登录\n" + failInfo, "确定", "取消");
        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent2);
                tipDialog.dismiss();
            }
        });
    }

    /**
     * Runs the chosen login only when the user agrees in ConfirmDialog. "qq", "weibo" and "wechat"
     * start those platform logins, and any other type, such as "account", repeats doLogin's
     * intercept check before sending credentials.
     */
    public final void checkPrivacyAndLogin(final String loginType) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.showDialog(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // 点击了同意同意则登录
                if (loginType.equals("qq")) {
                    ThirdLoginHelper.loginByQq(mContext, getActivity(), true);
                } else if (loginType.equals("weibo")) {
                    ThirdLoginHelper.loginByWeibo(mContext, getActivity(), true);
                } else if (loginType.equals("wechat")) {
                    ThirdLoginHelper.loginByWechat(mContext, getActivity(), true);
                } else {
                    if (!LoginAccountManager.interceptAccountLogin(mContext, etUserName.getText().toString().trim())) {
                        setInputEnabled(false);
                        startLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Locks inputs, shows the auth dialog if it exists and is not already showing, and posts the
     * platform identifiers with the nickname. onAfter unlocks inputs again, and onFail does
     * nothing itself.
     */
    public final void thirdPartyLoginRequest(final String thirdPartyType, final String openId, final String unionId, String nickname) {
        setInputEnabled(false);

        if (authProgressDialog != null) {
            if (!authProgressDialog.isShowing()) {
                authProgressDialog.show();
            }
        }

        Map<String, Object> postMap = new HashMap<>();
        postMap.put("thirdPartyType", thirdPartyType);
        postMap.put("openId", openId);
        postMap.put("unionId", unionId);
        postMap.put("nickname", nickname);

        ApiManager.getInstance().create(ApiService.class).thirdPartyLogin(postMap).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                // 服务器端接入授权登录成功，则登录成功
                try {
                    // Only return code 0 completes the login. It resets config and cookies, clears
                    // the cached parent forum list, logs out any previous local session, then
                    // saves the login type and user, closes the screen and posts a LoginEvent.
                    // saveUserAccount is not called on this path.
                    if (data.getRet() == 0) {
                        AppConfig.getInstance().onUserChanged();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().logout();
                        UserDataEntity userDataEntity = data.getData();
                        LoginAccountManager.saveLoginType(thirdPartyType, userDataEntity.getUser_id());
                        UserDbManager.getInstance().saveUserInfo(userDataEntity);
                        finishLogin();
                        LoginEvent loginEvent = new LoginEvent();
                        MyApplication.getBus().post(loginEvent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                // Code 1008 opens a follow-up screen: the bind-phone screen when
                // getThirdLoginBindPhone is 1, and the fill-in-user-info screen with comeType
                // "phone" otherwise. The nickname passed on comes from the server response, not
                // the request.
                if (data.getRet() == 1008) {
                    String nickname = data.getData().getNickname();
                    Intent intent;
                    if (AppConfig.getInstance().getThirdLoginBindPhone() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);

                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", thirdPartyType);
                    intent.putExtra("third_login_username", nickname);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);

                }

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
            }

            // Unlocks inputs, hides the auth dialog if it is showing and cancels the authorization
            // toast. Exceptions from any of these steps are caught and printed.
            @Override
            public void onAfter() {
                try {
                    setInputEnabled(true);
                    if (authProgressDialog != null && authProgressDialog.isShowing()) {
                        authProgressDialog.dismiss();
                    }
                    toast.cancel();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bus subscriber for third-party results from the web flow. Only events whose fromType is
     * "from_login" are handled, and all others are ignored.
     */
    public void onEvent(Webview_ThirdWebLoginEvent webview_thirdWebLoginEvent) {
        if ("from_login".equals(webview_thirdWebLoginEvent.getFromType())) {
            String type = webview_thirdWebLoginEvent.getThirdLoginPlatType();
            String openid = webview_thirdWebLoginEvent.getThirdLoginOpenId();
            String unionId = webview_thirdWebLoginEvent.getThirdLoginUnionId();
            // This local etUserName shadows the field. It holds the event's username, which is
            // passed on as the nickname.
            String etUserName = webview_thirdWebLoginEvent.getUsername();
            LogUtil.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + unionId + "; etUserName: " + etUserName);
            // The "authorization succeeded" toast is created on the first event and reused
            // afterwards.
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            thirdPartyLogin(type, openid, unionId, etUserName);
        }
    }
}
