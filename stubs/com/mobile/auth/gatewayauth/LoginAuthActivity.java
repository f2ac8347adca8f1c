/* Stand-in for the one-click number-auth SDK's login page (com.mobile.auth.gatewayauth): no carrier gateway here, so it only shows that the auth is unavailable. */
package com.mobile.auth.gatewayauth;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LoginAuthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("一键登录不可用");
        setContentView(text);
    }
}
