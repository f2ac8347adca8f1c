/*
 * Screen that links a third-party sign-in identity to an existing account, entered by username and
 * password, and then logs in. init builds the views, then runs reloadViews either at once or after
 * the base settings arrive. initView reads the third-party identity from the intent extras.
 * Tapping login runs submitLogin, which validates the input and calls bindWithCredentials. Only a
 * ret of 0 from that request leads to bindThirdAccount, which logs in with the third-party
 * identity. Only a ret of 0 from that login saves the user, posts a LoginEvent and closes the
 * screen. The progress dialog and the success toast are created in init and shared by both
 * requests.
 */
package com.pelmevex.app164890.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.PageNavigator;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import com.qianfanyun.base.entity.event.LoginEvent;

import account.UserManager;

import api.ApiService;

import callback.ApiCallback;

import config.AppConfig;
import config.BaseSettingCallback;

import network.ApiManager;

import dialog.ProgressDialogs;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;

    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    public boolean canBind = true;

    @BindView(R.id.edit_password)
    EditText edit_password;

    @BindView(R.id.edit_username)
    EditText edit_username;
    /**
     * Both objects are created in init; bindThirdAccount calls show on the toast without a null
     * check, so it relies on init having run.
     */
    public ProgressDialog progressDialog;
    public Toast bindSuccessToast;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_forget)
    TextView tv_forget;

    @BindView(R.id.v_edit_password)
    View v_edit_password;

    @BindView(R.id.v_edit_username)
    View v_edit_username;
    /**
     * Each starts empty, but initView replaces it with the matching intent extra, which is null
     * when that extra is absent.
     */
    public String thirdOpenId = "";
    public String thirdLoginType = "";
    public String thirdUnionId = "";
    public String thirdUsername = "";
    public String thirdNickname = "";

    /**
     * Opens MainTabActivity first when needGoToMain reports true, then finishes this screen in
     * either case. Only the successful login path uses it; back and btn_finish call finish
     * directly.
     */
    private void finishActivity() {
        if (AppContextHolder.needGoToMain()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    private void initListener() {
        this.btn_finish.setOnClickListener(this);
        this.btn_login.setOnClickListener(this);
        // Called once here so the button's starting state matches whatever text the fields already
        // hold.
        updateLoginButton();
        // The divider under each field switches between the selected and unselected colors as
        // focus moves.
        this.edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        // Re-checks the login button after every edit to either field.
        this.edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                BindAccountActivity.this.updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        this.edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                BindAccountActivity.this.updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void initView() {
        // The forget-password link gets a click listener only when it is shown, so onClick never
        // sees tv_forget while it is hidden.
        if (PageNavigator.canForgetPassword(this.mContext)) {
            this.tv_forget.setVisibility(View.VISIBLE);
            this.tv_forget.setOnClickListener(this);
        } else {
            this.tv_forget.setVisibility(View.GONE);
        }
        this.thirdOpenId = getIntent().getStringExtra("third_login_open_id");
        this.thirdLoginType = getIntent().getStringExtra("third_login_type");
        this.thirdUnionId = getIntent().getStringExtra("third_login_unionId");
        this.thirdUsername = getIntent().getStringExtra("third_login_username");
        this.thirdNickname = getIntent().getStringExtra("third_login_nickname");
        // A positive username mode overrides the hint that showUsernameHint has just set, because
        // reloadViews calls that first.
        if (AppConfig.getInstance().getUsernameMode() > 0) {
            this.edit_username.setHint("请输用户名");
        }
        LogUtil.e("BindAccountActivity", "initView===>>>mUnionId: " + this.thirdUnionId + "\nthirdLoginNickname===>" + this.thirdNickname);
        initListener();
    }

    private void updateLoginButton() {
        // isEmpty does not trim, so whitespace-only text enables the button. submitLogin trims and
        // rejects it instead. For example, username "a" with an empty password leaves the button
        // disabled.
        if (TextUtils.isEmpty(this.edit_username.getText()) || TextUtils.isEmpty(this.edit_password.getText())) {
            this.btn_login.setEnabled(false);
            this.btn_login.setClickable(false);
        } else {
            this.btn_login.setEnabled(true);
            this.btn_login.setClickable(true);
        }
    }

    private void reloadViews() {
        // The order matters: the generic hint must be set before initView, so the username-mode
        // hint can replace it.
        showUsernameHint();
        initView();
    }

    public final void bindThirdAccount() {
        // Locks the fields and buttons while the login request runs; onAfter unlocks them.
        setInputEnabled(false);
        this.bindSuccessToast.show();
        ProgressDialog progressDialog = this.progressDialog;
        // The message is changed only if the dialog is still showing. A dismissed dialog is not
        // reopened here.
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.setMessage("绑定账号成功，正在登录");
            this.progressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", this.thirdLoginType);
        params.put("openId", this.thirdOpenId);
        params.put("unionId", this.thirdUnionId);
        params.put("nickname", this.thirdUsername);
        ApiManager.getInstance().create(ApiService.class).thirdPartyLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                BindAccountActivity.this.setInputEnabled(true);
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                }
                if (BindAccountActivity.this.bindSuccessToast != null) {
                    BindAccountActivity.this.bindSuccessToast.cancel();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                String fail = BindAccountActivity.this.mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, "" + fail, 0).show();
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                // Only ret 0 continues. Any other value leaves the screen open with no message
                // from this handler.
                if (data.getRet() == 0) {
                    final UserDataEntity userData = data.getData();
                    // When a user is already logged in, the save-and-close steps wait for the IM
                    // login listener. Success and failure run the same steps. Otherwise they run
                    // at once.
                    if (UserManager.getInstance().isLogin()) {
                        LoginAccountManager.addImLoginListener(new LoginAccountManager.ImLoginListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                // Order: store the third-party account and login type, make the
                                // user current, fetch the IM account, dismiss the dialog, announce
                                // the login on the bus, then leave.
                                LoginAccountManager.saveThirdAccount(userData, BindAccountActivity.this.thirdLoginType, BindAccountActivity.this.thirdOpenId, BindAccountActivity.this.thirdUnionId);
                                LoginAccountManager.saveLoginType(BindAccountActivity.this.thirdLoginType, userData.getUser_id());
                                LoginAccountManager.setCurrentUser(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                BindAccountActivity.this.progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginEvent());
                                BindAccountActivity.this.finishActivity();
                            }

                            @Override
                            public void onFailure(String msg) {
                                LoginAccountManager.saveThirdAccount(userData, BindAccountActivity.this.thirdLoginType, BindAccountActivity.this.thirdOpenId, BindAccountActivity.this.thirdUnionId);
                                LoginAccountManager.saveLoginType(BindAccountActivity.this.thirdLoginType, userData.getUser_id());
                                LoginAccountManager.setCurrentUser(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                BindAccountActivity.this.progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginEvent());
                                BindAccountActivity.this.finishActivity();
                            }
                        });
                    } else {
                        LoginAccountManager.saveThirdAccount(userData, BindAccountActivity.this.thirdLoginType, BindAccountActivity.this.thirdOpenId, BindAccountActivity.this.thirdUnionId);
                        LoginAccountManager.saveLoginType(BindAccountActivity.this.thirdLoginType, userData.getUser_id());
                        LoginAccountManager.setCurrentUser(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        BindAccountActivity.this.progressDialog.dismiss();
                        MyApplication.getBus().post(new LoginEvent());
                        BindAccountActivity.this.finishActivity();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int method) {
            }
        });
    }

    public final void setInputEnabled(boolean enabled) {
        this.edit_username.setEnabled(enabled);
        this.edit_password.setEnabled(enabled);
        this.btn_login.setEnabled(enabled);
        this.tv_forget.setEnabled(enabled);
    }

    public final void showUsernameHint() {
        // Builds the hint from a fixed prefix plus the verify_phone string resource.
        this.edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        // A swipe first dismisses a visible progress dialog; only a swipe with no dialog showing
        // closes the screen.
        setSlideBack(new SwipePanel.SwipeListener() {
            @Override
            public void onSwipe(SwipePanel panel, int dir) {
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                } else {
                    BindAccountActivity.this.finish();
                }
            }
        });
        // Must run before the toolbar and other bound fields are used, since ButterKnife assigns
        // them here.
        ButterKnife.bind(this);
        this.toolbar.setContentInsetsAbsolute(0, 0);
        ProgressDialog create = ProgressDialogs.create(this);
        this.progressDialog = create;
        // Style 0 is ProgressDialog.STYLE_SPINNER; the 0 passed to makeText below is
        // Toast.LENGTH_SHORT.
        create.setProgressStyle(0);
        this.bindSuccessToast = Toast.makeText(this, "绑定成功", 0);
        // If base settings are already cached, the views are built at once. Otherwise a loading
        // view is shown until the callback arrives. reloadViews runs whether or not the request
        // succeeded.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            reloadViews();
        } else {
            this.mLoadingView.showLoading(true);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingCallback() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    BindAccountActivity.this.mLoadingView.dismissLoadingView();
                    BindAccountActivity.this.reloadViews();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without the MainTabActivity check that finishActivity makes.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_finish) {
            finish();
        } else if (id == R.id.btn_login) {
            submitLogin();
        } else if (id == R.id.tv_forget) {
            PageNavigator.openForgetPassword(this.mContext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * First request: sends the third-party identity together with the account credentials. On ret
     * 0 it moves on to bindThirdAccount. onFail shows a toast; onOtherRet takes no action.
     */
    public final void bindWithCredentials(String thirdPartyType, String openId, String unionId, String nickname, String username, String password) {
        setInputEnabled(false);
        this.progressDialog.setMessage("正在绑定账号");
        this.progressDialog.show();
        // Sends the third-party identity together with the username and password; a null unionId
        // set by submitLogin is passed through as is.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", nickname);
        params.put("username", username);
        params.put("password", password);
        ApiManager.getInstance().create(ApiService.class).postJson(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                BindAccountActivity.this.setInputEnabled(true);
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable throwable, int code) {
                String fail = BindAccountActivity.this.mContext.getString(R.string.http_request_failed);
                Toast.makeText(BindAccountActivity.this, "" + fail, 0).show();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Success alone starts the second request; bindThirdAccount then disables input
                // and shows its own dialog message.
                if (data.getRet() == 0) {
                    BindAccountActivity.this.bindThirdAccount();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int method) {
            }
        });
    }

    public final void submitLogin() {
        // Both values are trimmed, so "  bob " is sent as "bob" and all-space input is rejected
        // below.
        String usernameText = this.edit_username.getText().toString().trim();
        String passwordText = this.edit_password.getText().toString().trim();
        if (StringUtils.isEmpty(usernameText)) {
            Toast.makeText(this, "用户名不能为空！", 0).show();
            return;
        }
        if (StringUtils.isEmpty(passwordText)) {
            Toast.makeText(this, "密码不能为空！", 0).show();
            return;
        }
        // An empty union id is sent as null, not as an empty string. The field itself is changed,
        // so a later retry also sends null.
        if (StringUtils.isEmpty(this.thirdUnionId)) {
            this.thirdUnionId = null;
        }
        String loginType = this.thirdLoginType;
        String openId = this.thirdOpenId;
        String unionId = this.thirdUnionId;
        String nickname = this.thirdNickname;
        bindWithCredentials(loginType, openId, unionId, nickname, "" + usernameText, "" + passwordText);
    }
}
