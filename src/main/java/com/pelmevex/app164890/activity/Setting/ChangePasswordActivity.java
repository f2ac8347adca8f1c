/*
 * Lets a user change their password through three fields: old, new and repeat. A shared text
 * watcher enables the next button only when all three are non-empty. Focus listeners recolor the
 * divider under each field. Clicking next runs the checks in a fixed order, then
 * submitPasswordChange. On success it updates the locally stored password for the current uid,
 * starts a logout, and shows a non-cancelable dialog that reopens MainTabActivity asking for a
 * fresh login. The find-password link appears only when PageNavigator allows it.
 */
package com.pelmevex.app164890.activity.Setting;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.wedgit.WarningView;
import com.greendao.UserLoginEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.PageNavigator;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import dialog.ProgressDialogs;

import account.UserManager;

import api.PasswordApi;

import callback.ApiCallback;

import retrofit2.Call;

import network.ApiManager;

import database.DbHelper;

/**
 * Implements OnClickListener itself. onClick tells the next button and the find-password row apart
 * by view id.
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ChangePasswordActivity";
    public View dividerAgain;
    public View dividerNew;
    public EditText newPasswordEdit;
    public EditText oldPasswordEdit;
    public WarningView warningView;
    public View dividerOld;
    public EditText againPasswordEdit;
    public VariableStateButton nextButton;
    public LinearLayout findPasswordLayout;
    /**
     * Created lazily on the first submit and reused by later submits, with its message reset each
     * time.
     */
    public ProgressDialog progressDialog;
    /**
     * Fetched lazily the first time touchListener has to hide the keyboard.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Full opacity and enabled only when all three fields hold text. If any is empty, the button
     * is dimmed to 0.8 alpha and disabled. Example: old "a", new "b", repeat "" leaves it
     * disabled.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(oldPasswordEdit.getText()) && !TextUtils.isEmpty(newPasswordEdit.getText()) && !TextUtils.isEmpty(againPasswordEdit.getText())) {
            nextButton.setAlpha(1.0f);
            nextButton.setEnabled(true);
        } else {
            nextButton.setAlpha(0.8f);
            nextButton.setEnabled(false);
        }
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);
        // The same watcher is registered on all three fields. An edit to any one of them re-checks
        // all three.
        oldPasswordEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        againPasswordEdit.addTextChangedListener(textWatcher);
        oldPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dividerOld.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    dividerOld.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        newPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dividerNew.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    dividerNew.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        againPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dividerAgain.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    dividerAgain.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    /**
     * initViews must run before bindListeners, because the listeners are attached to the fields it
     * looks up.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        initViews();
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a call made before initViews has assigned the button. Otherwise
        // the state is recomputed from whatever the fields currently hold.
        if (nextButton != null) {
            updateNextButtonState();
        }
    }

    @Override
    public void setAppTheme() {

    }

    public void backClick(View view) {
        onBackPressed();
    }

    private void initViews() {
        dividerOld = findViewById(R.id.v_password_divider);
        dividerAgain = findViewById(R.id.v_confirm_again);
        dividerNew = findViewById(R.id.v_confirm);
        oldPasswordEdit = (EditText) findViewById(R.id.et_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.et_password_new);
        againPasswordEdit = (EditText) findViewById(R.id.et_password_again);
        warningView = (WarningView) findViewById(R.id.warningview);
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        findPasswordLayout = (LinearLayout) findViewById(R.id.ll_find_password);
        // Starts disabled. The text watcher enables it once all three fields are filled.
        nextButton.setEnabled(false);

        if (PageNavigator.canForgetPassword(this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                nextButton.setEnabled(false);
                String old = oldPasswordEdit.getText().toString();
                String newPass = newPasswordEdit.getText().toString();
                String again = againPasswordEdit.getText().toString();
                // The new field has no separate empty check. "[0-9]*" also matches "", so an empty
                // new password gets the style message below.
                if (TextUtils.isEmpty(old)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                if (TextUtils.isEmpty(again)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                // Rejects a new password made only of digits (for example "123456"), then one made
                // only of letters (for example "abcdef"). "abc123" passes both checks.
                if (newPass.matches("[0-9]*")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                if (newPass.matches("[a-zA-Z]+")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                // The match and not-the-same-as-old checks come before the length check. So a
                // short but mismatched pair reports the mismatch first.
                if (!newPass.equals(again)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("两次密码输入不一致");
                    return;
                }
                if (old.equals(newPass)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("新密码不能和旧密码一致哦");
                    return;
                }
                // Length rules live in StringUtils; the message shown says 6 to 16 characters.
                if (!StringUtils.isValidPasswordLength(newPass)) {
                    nextButton.setEnabled(false);
                    warningView.showWarning("密码输入在6位到16位之间");
                    return;
                }
                submitPasswordChange(old, newPass);
                // Re-enabled as soon as the request is queued, without waiting for its result.
                nextButton.setEnabled(true);
                break;
            case R.id.ll_find_password:
                nextButton.setEnabled(false);
                // The button is disabled before leaving for the forgot-password flow. When the
                // screen resumes, onResume restores its state from the fields.
                PageNavigator.openForgetPassword(this);
                break;
        }
    }

    /**
     * Shows a progress dialog and queues changePassword with the old and new password. Failures
     * and other return codes only dismiss the dialog, with no message. Success updates the local
     * record, logs out and prompts for a new login. newPass is final because the anonymous
     * callback reads it.
     */
    public final void submitPasswordChange(String pass, final String newPass) {

        if (progressDialog == null)
            progressDialog = ProgressDialogs.create(mContext);
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        ApiManager.getInstance().create(PasswordApi.class).changePassword(pass, newPass).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int isNetNull) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret_num) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                // 修改成功之后退出登陆并进入登陆页面
                // 修改对应本地密码
                UserLoginEntity entity = (UserLoginEntity) DbHelper.getUserLoginDao().queryBuilder()
                        .where(UserLoginEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).unique();
                // unique() returns null when no row matches the current uid. In that case no local
                // record is updated and the flow goes on.
                if (entity != null) {
                    entity.setUserPassword(newPass);
                    DbHelper.getUserLoginDao().update(entity);
                }
                // All logout callbacks are empty. The confirm dialog below is shown whatever the
                // logout result is.
                LoginAccountManager.logout(new LoginAccountManager.LogoutCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(String message) {
                        //  信息暂时忽略
                    }
                });

                final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                // Non-cancelable, so the dialog can only be left through its confirm button.
                confirmDialog.setCancelable(false);
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                        // The should_login extra is passed to MainTabActivity along with the
                        // intent.
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                confirmDialog.showInfo("", "修改登录密码成功之后,需要重新登录哟~", "确定", "");
            }
        });
    }

    /**
     * Only afterTextChanged acts: it re-checks the next button after each edit to any of the three
     * fields.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };
    /**
     * On ACTION_DOWN it hides the soft keyboard of the focused view, if that view has a window
     * token. It returns false so the touch still reaches the view's own handling.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
}
