/*
 * Lets a logged-in user apply to delete their account. init closes the screen at once for a user
 * who is not logged in. Otherwise it shows the deletion agreement as HTML, taken from intent
 * extras or fetched by getData when the extra is empty. A checkbox toggles agreed and the enabled
 * state of the apply button. Clicking that button shows a progress dialog and calls
 * submitDeleteRequest. Success opens an "under review" dialog whose confirm button calls logout;
 * logout signs the user out, clears the session cache, posts two events on the app bus and
 * finishes the activity.
 */
package com.pelmevex.app164890.activity.Setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.util.UserDataStore;

import dialog.CashResultDialog;
import dialog.ProgressDialogs;

import account.UserManager;

import api.AccountDeleteApi;

import callback.ApiCallback;

import api.CashApi;

import event.LogoutEvent;

import retrofit2.Call;

import network.ApiManager;

import session.SessionCache;

public class AccountLogoutActivity extends BaseActivity {

    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;
    /**
     * Agreement HTML and link. They come first from the intent extras; getData overwrites them on
     * success. agreeClick and the text view read them later.
     */
    public String agreement = null;
    public String agreementLink;
    /**
     * Mirrors the checkbox. Only the click listener on checkIv changes it, and each change also
     * flips whether btn_logout is enabled.
     */
    public boolean agreed = false;
    /**
     * Built once in init and shown by startDeleteRequest. Each branch of the delete callback
     * dismisses it.
     */
    public ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The login check runs before any extras are read or listeners bound, so a logged-out user
        // never reaches the request code.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent() != null) {
            getIntent().getIntExtra("delete_user_mobile", 0);
            agreement = getIntent().getStringExtra("delete_user_agreement");
            agreementLink = getIntent().getStringExtra("delete_user_agreement_link");
            // Prefixing "" turns a null extra into the literal text null instead of throwing. The
            // empty check below then fetches the real text.
            conTv.setText(Html.fromHtml("" + agreement));
        }
        progressDialog = ProgressDialogs.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");
        // The click handler does not test agreed itself. Only the enabled state that the checkbox
        // listener sets keeps an unchecked user from submitting.
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDeleteRequest();
            }
        });

        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });
        // TextUtils.isEmpty is true for both null and "", so the fetch runs when the extra is
        // missing or blank. When the intent supplied text, no request is made.
        if (TextUtils.isEmpty(agreement)) {
            getData();
        }
    }

    /**
     * Fetches the agreement text and link from CashApi and shows the text. Only onSuc does
     * anything; on failure or another return code the text set in init stays. onSuc reads
     * data.getData() without a null check.
     */
    private void getData() {
        ApiManager.getInstance().create(CashApi.class).getPrivateStatus().enqueue(new ApiCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> data, int ret_num) {
            }

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> data) {
                agreement = data.getData().getDelete_user_agreement();
                agreementLink = data.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml("" + agreement));
            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int isNetNull) {

            }

            @Override
            public void onAfter() {
            }
        });
    }


    /**
     * Has the public single-View signature that XML onClick handlers use. A null agreementLink
     * becomes the string null through the "" prefix.
     */
    public void agreeClick(View view) {
        SystemWebviewActivity.jump(AccountLogoutActivity.this, "" + agreementLink);
    }

    /**
     * 开始向网络发起注销账号申请
     */
    private void startDeleteRequest() {
        // The dialog is shown before the request is queued. onAfter is empty, so each of the three
        // result branches dismisses it on its own.
        progressDialog.show();
        submitDeleteRequest();
    }

    public void backClick(View view) {
        finish();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Saves the current user info through UserDataStore before asking LoginAccountManager to log
     * out. Only the success path clears the session cache, posts LogoutEvent and LoginOutEvent,
     * and finishes the screen.
     */
    public final void logout() {
        UserDataStore.saveUser(mContext, UserManager.getInstance().getUserInfo());
        LoginAccountManager.logout(new LoginAccountManager.LogoutCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                SessionCache.getInstance().clear();
                MyApplication.getBus().post(new LogoutEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(String message) {
                // The toast is posted with runOnUiThread, so it is built on the UI thread whatever
                // thread delivers onFailure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String s;
                        // An empty or null message gives the generic "logout failed" text.
                        // Otherwise the message is appended after a comma.
                        if (TextUtils.isEmpty(message)) {
                            s = "退出登录失败...";
                        } else {
                            s = "退出登录失败," + message;
                        }
                        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Queues the deletion application. Other return codes show the server's text in a notice
     * dialog that only closes. Success shows the 3-5 working day review notice, whose confirm
     * button also calls logout. A network failure shows a short error toast.
     */
    public final void submitDeleteRequest() {
        ApiManager.getInstance().create(AccountDeleteApi.class).applyDeleteAccount().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> data, int ret_num) {
                progressDialog.dismiss();
                // getText carries the server's explanation for the non-success return code and
                // becomes the dialog body.
                String string = data.getText();
                CashResultDialog dialog = new CashResultDialog(mContext);
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.showInfo("提示", string, "好的");
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                final CashResultDialog dialog = new CashResultDialog(mContext);
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed first, then logout runs. The account is signed
                        // out only after the user acknowledges the review notice.
                        logout();
                    }
                });
                dialog.showInfo("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int isNetNull) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
