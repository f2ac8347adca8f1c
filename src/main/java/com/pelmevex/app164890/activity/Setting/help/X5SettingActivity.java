/*
 * Settings screen with a toggle that switches a stored AppConfig setting on or off, and a row that
 * opens a fixed web page in a system web view screen. init must call initView before initX5Toggle,
 * because the toggle setup uses the toolbar and toggle fields that initView looks up. Both rows
 * share the activity's onClick, which branches on view id.
 */
package com.pelmevex.app164890.activity.Setting.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app164890.wedgit.ToggleButton;
import com.qianfanyun.base.base.BaseActivity;

import config.AppConfig;

public class X5SettingActivity extends BaseActivity implements View.OnClickListener {


    public Toolbar toolbar;
    public ToggleButton tbUseX5;
    public RelativeLayout rlCheckX5;
    public RelativeLayout rlFinish;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5setting);
        initView();
        initX5Toggle();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tbUseX5 = (ToggleButton) findViewById(R.id.tb_usex5);
        rlCheckX5 = (RelativeLayout) findViewById(R.id.rl_check_x5);
        rlFinish = (RelativeLayout) findViewById(R.id.rl_finish);

        rlCheckX5.setOnClickListener(this);
        rlFinish.setOnClickListener(this);

    }

    /**
     * The toggle shows the current AppConfig value, and each change is written straight back with
     * setUseX5; the activity keeps no copy of its own.
     */
    private void initX5Toggle() {
        toolbar.setContentInsetsAbsolute(0, 0);
        if (AppConfig.getInstance().isUseX5()) {
            tbUseX5.toggleOn();
        } else {
            tbUseX5.toggleOff();
        }
        tbUseX5.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean on) {
                AppConfig.getInstance().setUseX5(on);
            }
        });
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_check_x5:
                SystemWebviewActivity.jump(this, "http://soft.imtt.qq.com/browser/tes/feedback.html");
                break;
        }
    }
}
