package com.pelmevex.app164890.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app164890.MainTabActivity;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.dialog.PrivacyDialog;
import com.tencent.mmkv.MMKV;

import config.AppConfig;
import config.ConflictState;
import prefs.PrefsStore;
import setting.BaseSettingManager;

/**
 * The launcher. It asks for the site's base settings, so that later screens read the site's values.
 * Until the privacy policy is agreed it shows PrivacyDialog: agreeing records the
 * consent where MyApplication reads it and runs lateInit; declining keeps the app in basic-function
 * mode. Then it opens MainTabActivity. Opened again by MyApplication with update_config (stale
 * config) or again_open_ad (back from the background), it refreshes the config time and returns.
 */
public class StartActivity extends AppCompatActivity {

    public PrivacyDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        MyApplication.mIsConfigFirstConfig = false;
        MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        Intent intent = getIntent();
        if (intent.getBooleanExtra("update_config", false) || intent.getBooleanExtra("again_open_ad", false)) {
            finish();
            return;
        }
        BaseSettingManager.getInstance().requestBaseSetting(null);
        if (AppConfig.privacyAgreed) {
            openMain();
        } else {
            showPrivacyDialog();
        }
    }

    public final void showPrivacyDialog() {
        privacyDialog = new PrivacyDialog(this);
        privacyDialog.getRightButton().setOnClickListener(v -> {
            privacyDialog.dismiss();
            PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            AppConfig.privacyAgreed = true;
            ((MyApplication) getApplication()).lateInit();
            openMain();
        });
        privacyDialog.getLeftButton().setOnClickListener(v -> {
            privacyDialog.dismiss();
            MMKV.defaultMMKV().encode("useBaseFunctionMode", true);
            ConflictState.useBaseFunctionMode = true;
            openMain();
        });
        privacyDialog.showDialog();
    }

    public final void openMain() {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }
}
