/*
 * Shows a cloud-game page as a web fragment whose address comes from a server call, with the mode
 * and history flag taken from the intent extras show_type and history. setAppTheme reads those
 * extras and sets the status bar. init then either shows a login prompt or calls getData, which
 * loads the link and swaps in a SystemWebViewFragment, or else shows a retryable failure. Login
 * and logout events on the app bus rerun getData, and the back key goes to the web fragment first.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.entity.CloudDataEntity;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app164890.wedgit.dialog.CommonDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import service.CloudGameService;

import callback.ApiCallback;

import retrofit2.Call;

import network.ApiManager;

import prefs.PrefsStore;

import account.UserManager;

public class CloudGameActivity extends BaseActivity {
    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;
    /**
     * Read in setAppTheme. A value of 1 selects the played-games title and the dark look, and it
     * is sent to the server together with showType.
     */
    public int history;
    public int showType;
    public String title;
    public String url;
    /**
     * Null until the first successful load, which is why onKeyDown checks it before the cast.
     */
    public Fragment fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        // Registered here and unregistered in onDestroy, so the login and logout handlers only run
        // while the activity is alive.
        MyApplication.getBus().register(this);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setVisibility(View.GONE);
        if (history == 1) {
            title = "我玩过的游戏";
        } else {
            title = "云游戏";
        }
        root.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // Same condition as in setAppTheme: with showType 1 or history 1, the background turns
        // dark and the status-bar icons turn light, so both places must change together.
        if (showType == 1 || history == 1) {
            root.setBackgroundColor(Color.parseColor("#2D313D"));
        }
        titleTv.setText(title);
        // Signed-out users get a go-to-login empty state instead of a request. The LoginEvent
        // handler loads the data once they sign in.
        if (!UserManager.getInstance().isLogin()) {
            mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext),
                    getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
            mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLogin(mContext);
                }
            });
        } else {
            getData();
        }
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    @Override
    public void setAppTheme() {
        // init reads these two fields, which stay 0 until this method runs. A value of 0 gives the
        // light screen with the cloud-game title.
        history = getIntent().getIntExtra("history", 0);
        showType = getIntent().getIntExtra("show_type", 0);
        if (showType == 1 || history == 1) {
            setStatusBarIconDark(false);
        } else {
            setStatusBarIconDark(true);
        }

    }

    private void getData() {
        mLoadingView.showLoading(false);
        ApiManager.getInstance().create(CloudGameService.class)
                .getCloudGameData(showType, history)
                .enqueue(new ApiCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
                    @Override
                    public void onFail(Call call, Throwable t, int errCode) {
                        showFail(errCode);
                    }

                    @Override
                    public void onSuc(BaseEntity<CloudDataEntity.DataEntity> ret) {
                        // An empty or null link counts as a failure and goes to showFail(-1),
                        // which shows the generic message.
                        url = ret.getData().getLink();
                        if (!TextUtils.isEmpty(url)) {
                            fragment = SystemWebViewFragment.newInstance(url, "", false, false);
                            ((SystemWebViewFragment) fragment).setImmersiveMode(true);
                            // commitNow attaches the fragment synchronously, so it is in place
                            // before the loading view is dismissed and the disclaimer opens.
                            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNowAllowingStateLoss();
                            mLoadingView.dismissLoadingView();
                            showDisclaimer(mContext);
                        } else {
                            showFail(-1);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> ret, int errcode) {
                        showFail(errcode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Shows the game disclaimer at most once. The stored flag defaults to true and is cleared
     * before the dialog opens, so later calls do nothing. Touching outside does not close the
     * dialog.
     */
    public static void showDisclaimer(Context currentContext) {
        if (PrefsStore.getInstance().getBoolean("isShowDisclaimer_Game", true)) {
            PrefsStore.getInstance().putBoolean("isShowDisclaimer_Game", false);
            CommonDialog dialog = CommonDialog.create(currentContext);
            dialog.setTitleText("免责申明");
            dialog.setContentText("本服务由闪电玩提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司。");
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

    private void showFail(int errCode) {
        // -1 is the code this class uses for a reply without a link, and it gets fixed text. Other
        // codes go to the loading view unchanged.
        if (errCode == -1) {
            mLoadingView.showFailed(false, "出错啦~");
        } else {
            mLoadingView.showFailed(false, errCode);
        }
        // Each failure reinstalls a retry listener that reruns the whole request from the loading
        // state.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The web fragment may first go back in its own history. The activity's default back
            // handling applies only if it declines, or if no page has loaded yet.
            if (null != fragment && ((SystemWebViewFragment) fragment).handleBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A login anywhere in the app reloads, replacing the login prompt that init shows to
     * signed-out users.
     */
    public void onEvent(LoginEvent loginEvent) {
        getData();
    }

    public void onEventMainThread(LoginOutEvent logoutEvent) {
        getData();
    }

}
