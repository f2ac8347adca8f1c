/*
 * Shows the novel section supplied by NovelFragmentProvider inside a toolbar screen with a close
 * area, and warns about the third-party service on first use. init sets up the toolbar, places the
 * provider's fragment in the container and then calls showDisclaimer. A stored flag makes the
 * warning appear only once.
 */
package com.pelmevex.app164890.activity.pangolin;

import prefs.PrefsStore;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.dialog.CommonDialog;
import com.qianfanyun.base.base.BaseActivity;

import novel.NovelFragmentProvider;

public class NovelActivity extends BaseActivity{

    @BindView(R.id.ll_novel)
    LinearLayout root;
    @BindView(R.id.tool_bar_novel)
    Toolbar toolbar;
    @BindView(R.id.finish_novel)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel)
    TextView titleTv;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //获取根Fragment
        Fragment novelContainer = NovelFragmentProvider.getInstance().getNovelFragment();
        //将根Fragment放在activity根布局容器内
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, novelContainer)
                .commitAllowingStateLoss();
        // Called on every open, but the stored flag limits the dialog to the first one.
        showDisclaimer(this);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty, so this screen adds no theme or status-bar changes of its own.
     */
    @Override
    public void setAppTheme() {

    }
    public static void showDisclaimer(Context currentContext) {
        // Uses its own preference key, separate from the cloud-game disclaimer, so seeing one does
        // not suppress the other. The flag is cleared before the dialog opens, and touching
        // outside does not close it.
        if (PrefsStore.getInstance().getBoolean("isShowDisclaimer_Novel", true)) {
            PrefsStore.getInstance().putBoolean("isShowDisclaimer_Novel", false);
            CommonDialog dialog = CommonDialog.create(currentContext);
            dialog.setTitleText("免责申明");
            dialog.setContentText("本服务由番茄小说提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司客服。");
            dialog.setButtonText("我知道了");
            dialog.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
