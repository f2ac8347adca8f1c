/*
 * Reads the phone from the intent, shows it in the code-sent text, and checks the typed code when
 * the next button is tapped. Empty input is turned down on the device. Otherwise the phone and
 * code go to checkSmsCode. Success moves on and closes this page. Any other server result shows
 * its text in the warning view and keeps the page open for another try.
 */
package com.pelmevex.app164890.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.WarningView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.ApiService;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Registration's code-entry step: the SMS code sent to "regist_phone" is checked with the server,
 * then the phone goes on to RegistUserInfoActivity as "regist_key_phone_number".
 */
public class RegistFillCodeActivity extends BaseActivity {

    private String phone;
    private EditText codeEdit;
    private WarningView warningView;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        phone = getIntent().getStringExtra("regist_phone");
        codeEdit = findViewById(R.id.et_code);
        warningView = findViewById(R.id.warningview);
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.regist_code_sent_to, phone));
        findViewById(R.id.btn_next).setOnClickListener(v -> checkCode());
    }

    private void checkCode() {
        // Trimming first means input made only of spaces counts as empty.
        String code = codeEdit.getText().toString().trim();
        if (code.isEmpty()) {
            warningView.showWarning(getString(R.string.regist_input_code));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // The entered code is sent with the phone read in init, so both must refer to the same
        // registration.
        ApiManager.getInstance().create(ApiService.class).checkSmsCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                startActivity(new Intent(mContext, RegistUserInfoActivity.class).putExtra("regist_key_phone_number", phone));
                // finish takes this step off the back stack, so Back on the next page does not
                // return to code entry.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                warningView.showWarning(data.getText());
            }
        });
    }
}
