/*
 * Shows the WeChat-first login screen. It picks one of two layouts from the activity's login
 * style, then in initView adapts the main button to whether the WeChat package is installed.
 * Clicks from the listeners set by hand and from the bound @OnClick handlers all reach one onClick
 * switch. That switch either swaps in the account login fragment or starts a WeChat login through
 * LoginStateHelper2, asking for confirmation first while the privacy checkbox is unchecked. The
 * checkbox state lives in privacyChecked, and its icon styling depends on loginStyle, which
 * getLayoutId assigns.
 */
package com.pelmevex.app164890.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.util.AgreementTextHelper;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.LoginBackgroundLoader;
import com.pelmevex.app164890.util.LoginStateHelper2;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.PackageUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Holds the WeChat login helper from the latest attempt; a new one is created on each WeChat
     * login click, and the current one is released in onDestroy if it exists.
     */
    public LoginStateHelper2 loginHelper;


    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    /**
     * Starts unchecked for every new fragment; while false, a WeChat login click opens
     * ConfirmDialog and logs in only from its callback.
     */
    public boolean privacyChecked = false;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    // "1" selects the layout without background image
    public String loginStyle = "1";
    /**
     * The given bundle becomes the arguments, which loginWithAccount later forwards unchanged to
     * LoginFragment.
     */
    public static LoginWxFragment newInstance(Bundle variable) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(variable);
        return fragment;
    }

    /**
     * Replaces this screen with the account/password login, reusing this fragment's own arguments.
     */
    public final void loginWithAccount(){
        showFragment(LoginFragment.newInstance(getArguments()));
    }

    @Override
    public int getLayoutId() {
        // Stored in the field because initView and the privacy toggle read loginStyle to choose
        // between plain and white-tinted icons.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }

    }


    /**
     * Only these three IDs are wired through the binding class; btn_login, tv_login_more and
     * tv_service get this listener in initView instead.
     */
    @OnClick({R.id.tv_privacy,R.id.rl_finish,R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_login:
                // The button label acts as the mode flag: initView sets the account-password text
                // when WeChat is not installed, so those clicks go to account login without any
                // privacy check.
                if(btnLogin.getText().equals(getString(R.string.login_account_password))){
                    loginWithAccount();
                }else{
                   // Privacy terms not accepted yet: confirm first, then log in
                   if (!privacyChecked) {
                       new ConfirmDialog(mContext).showDialog(new Function0<Unit>() {
                           @Override
                           public Unit invoke() {
                               // Runs only after the user confirms the dialog, and performs the
                               // same login as the direct path below.
                               String hasWX = getString(R.string.support_sso_weixin);
                               loginHelper = new LoginStateHelper2(SHARE_MEDIA.WEIXIN, mContext,!Boolean.valueOf(hasWX),getActivity());
                               loginHelper.login();
                               return null;
                           }
                       });
                        // Returning here stops the login from also starting at once; it starts
                        // only from the dialog callback.
                        return;
                   }
                    // Boolean.valueOf yields true only for the text "true" in any letter case, so
                    // the third argument is false only when this resource reads "true".
                    String hasWX = getString(R.string.support_sso_weixin);
                    loginHelper = new LoginStateHelper2(SHARE_MEDIA.WEIXIN, mContext,!Boolean.valueOf(hasWX),getActivity());
                    loginHelper.login();

                }

                break;
            case R.id.tv_login_more:
                loginWithAccount();
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon; style "1" uses the raw icon, any other style
                // tints it white so it shows on the background image.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }

                }
                break;
            case R.id.rl_finish:
                // getActivity() returns null once the fragment is detached, and the back press is
                // skipped in that case.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null when no WeChat login was attempted on this screen.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Without WeChat the screen falls back to a single account-login button and hides the
        // extra link and the checkbox, so privacyChecked stays false but is never consulted on
        // that path.
        boolean installWX = PackageUtil.isInstalled(mContext, getString(R.string.wechat_package_name));
        if (!installWX) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }

        }
        AgreementTextHelper.INSTANCE.setAgreementText(tvRead, tvPrivacy, tvService);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // These three views have no @OnClick binding, so they reach onClick only through these
        // calls.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }
}
