/* Stand-in for the one-click number-auth SDK's agreement page (com.mobile.auth.gatewayauth): shows the agreement URL it is given in a WebView. */
package com.mobile.auth.gatewayauth.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class AuthWebVeiwActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
