/*
 * Collects a nickname and gender after a third-party sign-in and submits them as a third-party
 * registration. Intent extras seed the form: the suggested username, a gender string and an
 * optional phone. If the phone is absent, the bind-account link and the service-agreement row are
 * shown. The next button locks the form; submitUserInfo then validates it and calls
 * registerThirdUser, which builds the parameter map and enqueues thirdPartyRegister with a
 * RegisterCallback. That callback reaches back through the static accessors for the progress
 * dialog and context, and unlocks the form through setViewEnableStatus on failure.
 */
package com.pelmevex.app164890.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.EventBusHelper;
import com.pelmevex.app164890.wedgit.ClearableEditText;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtils;

import dialog.ProgressDialogs;

import network.ApiManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.ApiService;

/**
 * 类名:第三方登录用户输入 功能:绑定手机号和输入用户名,以及选择性别
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Username suggested by the third party. It prefills the name field, is sent as the 'nickname'
     * parameter whatever the user types, and is forwarded to BindAccountActivity.
     */
    public String thirdLoginUsername;
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;

    /**
     * 下一步按钮
     */
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    /**
     * 男
     */
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;

    /**
     * 女
     */
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;

    /**
     * 保密
     */
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;

    /**
     * 男
     */
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;

    /**
     * 女
     */
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;

    /**
     * 保密
     */
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;

    @BindView(R.id.v_username_divider)
    View v_username_divider;

    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;

    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;

    /**
     * Whether the service agreement box is ticked; toggled by iv_privacy_userinfo and consulted
     * only while llService is visible.
     */
    public boolean privacyChecked = false;

    /**
     * Spinner shown by registerThirdUser and dismissed by RegisterCallback through
     * getProgressDialog; initView creates it before any submit can happen.
     */
    public ProgressDialog progressDialog;

    /**
     * 0保密1男2女
     */
    public int gender = 2;

    /**
     * 是否选择了男
     */
    public boolean maleSelected = false;
    /**
     * 是否选择了女
     */
    public boolean femaleSelected = false;
    /**
     * 是否选择了保密
     */
    public boolean baomiSelected = false;

    /**
     * Butter Knife must bind before initView runs, because initView uses the bound views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_user_info);
        //绑定ButterKnife
        ButterKnife.bind(this);
        setSlideBack();
        //初始化View
        initView();
    }

    /**
     * 初始化View
     */
    private void initView(){
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(thirdLoginUsername);

        progressDialog = ProgressDialogs.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        String message = getString(R.string.registering);
        progressDialog.setMessage(message);

        // Gender from the third party: '男' maps to 1, and any other non-empty value or a missing
        // one maps to 2, so the form never starts on 0.
        String gender = getIntent().getStringExtra("third_login_gender");
        if(StringUtils.isEmpty(gender))
            this.gender = 2;
        if(!StringUtils.isEmpty(gender)){
            if(gender.equals("男"))
                this.gender = 1;
            else
                this.gender = 2;
        }

        // Applies the starting gender, so exactly one of the three selected flags is set before
        // the user acts.
        choseGender(this.gender);

        // No phone extra means no bound phone, so the bind-account link and agreement row are
        // shown; onClick later uses the row's visibility to decide whether the agreement must be
        // accepted.
        if (StringUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        //绑定监听器
        initListener();
    }

    /**
     * 绑定监听器
     */
    private void initListener(){
        mUsernameEditText.setOnFocusChangeListener(this);

        // Each option's icon and label call choseGender with the same code: 1 for male, 2 for
        // female, 0 for baomi.
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });

        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });

        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        // All three callbacks are empty, so typing alone does not call updateNextButtonState.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 供注册回调类访问进度框和上下文
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    /**
     * These accessors all return the same mContext; RegisterCallback and SyncCallback use them to
     * save the user, build intents and show the dialog.
     */
    public static Context getContextForSave(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForSuccess(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForFailure(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForRegist(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the username field changes the divider: it gets the selected color while focused and
     * the unselected color otherwise; other views fall into the empty branch.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() != R.id.et_username) {

        } else if (hasFocus) {
            v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
        } else {
            v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
        }
    }

    @OnClick({R.id.btn_next, R.id.tv_service, R.id.tv_bind_account, R.id.rl_finish, R.id.iv_privacy_userinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            // Forwards the third-party identity extras unchanged, together with the suggested
            // username, to BindAccountActivity; this screen stays open.
            case R.id.tv_bind_account:
                //绑定手机号
                String type = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String nickName = getIntent().getStringExtra("third_login_nickname");
                String gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", type);
                intent.putExtra("third_login_nickname", nickName);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            case R.id.btn_next:
                // llService is visible exactly when initView found no phone extra.
                if (llService.getVisibility() == View.VISIBLE) {
                    //如果显示就是没有绑定手机号
                    if (privacyChecked) {
                        //已经勾选了底部栏
                        setViewEnableStatus(false);
                        submitUserInfo();
                    } else {
                        // Agreement not ticked: ConfirmDialog takes a Kotlin Function0 to run on
                        // confirmation, which locks the form and submits just as the ticked path
                        // does. Returning null satisfies the Unit return type from Java.
                        ConfirmDialog cashResultDialog = new ConfirmDialog(mContext);
                        cashResultDialog.showDialog(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                setViewEnableStatus(false);
                                submitUserInfo();
                                return null;
                            }
                        });
                    }
                } else {
                    //如果没有顶部信息，就已经绑定手机号
                    setViewEnableStatus(false);
                    // A bound phone skips the agreement check entirely.
                    submitUserInfo();
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            // Toggles the agreement flag and swaps the tick image to match.
            case R.id.iv_privacy_userinfo:
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
        }

    }

    /**
     * 设置全部控件是否可用
     *
     * @param enable
     */
    public void setViewEnableStatus(boolean enable) {
        // Locks the name field, the male and female icons and the next button while a request is
        // pending; RegisterCallback calls this with true to unlock the form after a failure.
        mUsernameEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    /**
     * 注册第三方用户
     */
    public final void registerThirdUser(final String username, final int gender, final String phone, final int needBindThird, final String thirdPartyType, final String openId, final String unionId,String avater, String black) {
        // Shown before the request; RegisterCallback dismisses it in its failure, other-result and
        // success paths.
        progressDialog.show();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("username", username);//用户昵称
        params.put("gender", gender);//用户性别
        // Concatenating with "" turns a missing extra into the text 'null', so a null comeType
        // just fails the comparison. A umeng-origin sign-up sends umeng_record_id and never the
        // phone. Otherwise the phone is sent only if it is non-empty and not the literal 'null';
        // for example, phone 'null' is left out.
        if (("umeng").equals("" + getIntent().getStringExtra("comeType"))) {
            params.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
        } else if (!TextUtils.isEmpty(phone) && !("null").equals(phone)) {
            params.put("phone", "" + phone);//电话号码
        }
        // submitUserInfo always passes 1 here.
        params.put("needBindThird", needBindThird);
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);//第三方的用户id
        params.put("unionId", unionId);//第三方的用户统一id
        params.put("black_box", black);
        // The third party's original name, not the possibly edited username sent above.
        params.put("nickname", thirdLoginUsername);//第三方昵称

        // Asynchronous; RegisterCallback handles the reply and receives the avatar and gender to
        // forward to the avatar-upload screen.
        ApiManager.getInstance().create(ApiService.class).thirdPartyRegister(params)
                .enqueue(new RegisterCallback(ThirdLoginFillUserInfoActivity.this,thirdPartyType,openId,unionId,avater,gender));
    }

    /**
     * 注册
     */
    private void submitUserInfo(){
        // The name is trimmed before the check, so a name of only spaces counts as empty and the
        // form is unlocked again.
        String username = mUsernameEditText.getText().toString().trim();
        if(StringUtils.isEmpty(username)){
            //昵称为空
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        }else{
            if(!femaleSelected && !maleSelected && !baomiSelected){
                //无性别
                Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            }else{
                //注册数据都完成了
                Bundle bundle = getIntent().getExtras();
                // Read from the extras bundle; registerThirdUser decides whether it is sent.
                String phone = bundle.getString("phone");
                // Value from DeviceIdHelper.getBlackBox, sent as the black_box parameter.
                String black = device.DeviceIdHelper.getBlackBox(getApplicationContext());
                String type = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String avater = getIntent().getStringExtra("third_login_usericon");
                registerThirdUser(username, gender, phone, 1, type, openId, unionId,avater, black);
            }
        }
    }

    /**
     * 处理选择性别
     *
     * @param gender 0保密1男2女
     */
    public void choseGender(int gender) {
        // Stores the code later sent as the gender parameter. It then sets exactly one selected
        // flag, shows one icon selected and two normal, recolors the labels and rechecks the next
        // button. A value outside 0 to 2 only updates this field.
        this.gender = gender;
        switch (gender) {
            case 0:
                //保密
                femaleSelected = false;
                maleSelected = false;
                baomiSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));

                updateNextButtonState();
                break;
            case 1:
                //男
                femaleSelected = false;
                maleSelected = true;
                baomiSelected = false;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                updateNextButtonState();
                break;
            case 2:
                //女
                femaleSelected = true;
                maleSelected = false;
                baomiSelected = false;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                updateNextButtonState();
                break;
        }

    }

    /**
     * 更新下一步按钮的状态
     */
    private void updateNextButtonState(){
        // Next is clickable only when a gender is chosen and the name is non-empty. The name is
        // not trimmed here, unlike in submitUserInfo: for example, a name of two spaces passes
        // here but is rejected on submit.
        if((maleSelected || femaleSelected || baomiSelected) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())){
            btn_next.setClickable(true);
        }else{
            btn_next.setClickable(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes straight through finish, the same as the rl_finish button.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the activity's lifetime; onDestroy unregisters to balance this.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }
}
