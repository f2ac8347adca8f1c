/*
 * Shows the signed-in user's wallet: cash balance, gold, reward gold, an optional rebate panel and
 * a tips bar that can lead to phone binding or payment-password setup. Startup binds views, asks
 * AppConfig for base settings, and onBaseSettingReceived calls getData once they arrive; onResume
 * can also start that chain while the loading view is still up. getData's success callback fills
 * every panel and stores the URLs and walletDetailData that the onClick handlers later read. The
 * activity registers on the application bus in init and unregisters in onDestroy, so both payment
 * events reload the wallet while the screen exists.
 */
package com.pelmevex.app164890.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.BindPhoneActivity;
import com.pelmevex.app164890.activity.My.RedPacketListActivity;
import com.pelmevex.app164890.activity.VerifySetPayPwdActivity;
import com.pelmevex.app164890.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app164890.util.AppNavigator;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.OneClickLoginChecker;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import account.UserManager;

import api.WalletService;

import callback.ApiCallback;

import retrofit2.Call;

import config.AppConfig;

import network.ApiManager;

import listener.OnBaseSettingListener;

import event.PayResultRefreshEvent;

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, OnBaseSettingListener {

    public final static String TAG = MyWalletDetailActivity.class.getSimpleName();

    /**
     * Set from the balance on each successful load and passed to the withdrawal screen as the
     * "withdrawal_number" extra; null until the first load succeeds.
     */
    public String withdrawalNumber;//可提现金额
    /**
     * URLs below are filled by getData's success callback and opened through openUrl; before the
     * first load they are null.
     */
    public String consumptionDetailUrl;
    public BaseSettingDataEntity settingData;
    public String walletNote;
    public String walletHint;
    public String walletDesc;
    public String encourageDesc;
    public String goldCenterUrl;
    public String goldMallUrl;
    public String encourageTransferUrl;
    public String tbkUrl;


    // 钱包
    public Toolbar toolbar;
    public SwipeRefreshLayout refreshLayout;
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;
    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public ConstraintLayout rebateLayout;
    public RelativeLayout walletLayout;
    public TextView assetDetailView;
    public TextView consumptionDetailView;
    public TextView rewardDetailView;
    public TextView goldCenterView;
    public TextView goldMallView;
    public TextView balanceView;
    public TextView goldView;
    public TextView encourageGoldView;
    public TextView balanceCardView;
    public TextView goldView1;
    public TextView tipsView;
    public TextView goldTitleView;
    public TextView goldTitleView1;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;
    public ImageView encourageQuestionView;
    public ForegroundColorSpan tipsColorSpan;
    /**
     * Copied from the tips type in applyTipsData; the tips click listener reads the type from the
     * captured entity instead of this field.
     */
    public int tipsType;
    public TextView rebateView;
    public TextView rebateDescView;
    public TextView titleView;
    public Button transferButton;
    /**
     * Null until the first successful load; click cases that can fire earlier check it before
     * reading the gold name.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletDetailData;
    public RelativeLayout encourageLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be inflated and bindViews run before anything touches the view fields,
        // because every field is only assigned there.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registration lets the two onEvent methods receive payment events; onDestroy undoes it.
        MyApplication.getBus().register(this);
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        setClickListeners();
        // A user who is not logged in is sent to the login screen and this activity finishes
        // before any settings or wallet request starts.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserManager.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }

        // Only a view-intent launch that made this activity the root of its task marks it, so back
        // then goes through finishAndGoToMain instead of plain finish.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            launchedAsTaskRoot = isTaskRoot();
        }
        // Wallet data is not requested here; it follows from onBaseSettingReceived once settings
        // arrive, so the gold name used in labels is available first.
        AppConfig.getInstance().requestBaseSetting(this);
    }

    /**
     * All these views share onClick below; the balance and gold amount views get this listener
     * later, only after wallet data has loaded.
     */
    private void setClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailView.setOnClickListener(this);
        consumptionDetailView.setOnClickListener(this);
        rewardDetailView.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        transferButton.setOnClickListener(this);
        encourageQuestionView.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailView = findViewById(R.id.tv_consumption_detail);
        rewardDetailView = findViewById(R.id.tv_reward_detail);
        assetDetailView = findViewById(R.id.tv_asset_detail);
        goldCenterView = findViewById(R.id.tv_gold_center);
        goldMallView = findViewById(R.id.tv_gold_mall);
        balanceView = findViewById(R.id.tv_balance);
        goldView = findViewById(R.id.tv_gold);
        balanceCardView = findViewById(R.id.tv_balance1);
        goldView1 = findViewById(R.id.tv_gold1);
        tipsView = findViewById(R.id.tv_tips);
        goldTitleView = findViewById(R.id.tv_gold_title);
        goldTitleView1 = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleView = findViewById(R.id.tv_title);
        encourageLayout = findViewById(R.id.rl_jingli_gold);
        encourageGoldView = findViewById(R.id.tv_jiangli_gold);
        transferButton = findViewById(R.id.btn_tixian);
        encourageQuestionView = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateView = findViewById(R.id.tv_rebate);
        rebateDescView = findViewById(R.id.des_rebate);

    }


    private void getData() {
        // One request fills the whole screen; it runs on first settings success, pull-to-refresh,
        // retry taps, result code 109 and either payment event.
        ApiManager.getInstance().create(WalletService.class).getWalletDetail().enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data) {
                // The loading view is dismissed on any successful response, even when the payload
                // is null and no panel is filled.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (data.getData() != null) {
                    final MyWalletDetailEntity.MyWalletDetailData walletData = data.getData();
                    // Kept for the click handlers so the asset detail screen can be given the gold
                    // name.
                    walletDetailData = data.getData();
                    encourageDesc = walletData.getEncourage_desc();
                    // The amount is followed by a unit suffix, with setFontSize applied while
                    // building the span.
                    encourageGoldView.setText(new SpanUtils().append(walletData.getEncourage_coin()).append("元").setFontSize(12, true).create());
                    // An empty tips text hides the bar; otherwise applyTipsData builds its text
                    // and click action from the same entity.
                    if (TextUtils.isEmpty(walletData.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        applyTipsData(walletData);
                    }
                    if (!TextUtils.isEmpty(walletData.getGold_store_name())) {
                        goldMallView.setText(walletData.getGold_store_name());
                    }
                    goldCenterUrl = walletData.getGold_url();
                    goldMallUrl = walletData.getStore_url();
                    encourageTransferUrl = walletData.getEncourage_transfer_url();
                    // The plain wallet panel is hidden and the separate balance and gold panels
                    // shown, whatever the flags below say.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleView.setText(walletData.getGold_name());
                    SpannableStringBuilder spanStr1 = new SpanUtils().append(walletData.getBalance()).append("元").setFontSize(12, true).create();
                    balanceView.setText(spanStr1);
                    SpannableStringBuilder spanStr2 = new SpanUtils().append(walletData.getGold()).append("个").setFontSize(12, true).create();
                    goldView.setText(spanStr2);
                    // The withdrawal screen gets the balance string exactly as the server sent it,
                    // not a parsed number.
                    withdrawalNumber = walletData.getBalance();
                    // Each flag equal to 0 hides its button; this callback never makes these three
                    // visible again, so they keep the layout's default visibility until a zero
                    // hides them.
                    if (walletData.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (walletData.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (walletData.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // The transfer button exists only when there is a URL for it to open.
                    if (StringUtils.isEmpty(walletData.getEncourage_transfer_url())) {
                        transferButton.setVisibility(View.GONE);
                    } else {
                        transferButton.setVisibility(View.VISIBLE);
                    }
                    // These listeners are set only here, after walletDetailData is assigned, so
                    // the click cases for these views can read it without a null check.
                    balanceView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView.setOnClickListener(MyWalletDetailActivity.this);
                    balanceCardView.setOnClickListener(MyWalletDetailActivity.this);
                    goldView1.setOnClickListener(MyWalletDetailActivity.this);
                    encourageGoldView.setOnClickListener(MyWalletDetailActivity.this);
                    // Only the value 1 shows the bottom store-entry bar; any other value hides it.
                    if (walletData.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    consumptionDetailUrl = walletData.getRecord();

                    // The rebate panel is shown and filled only when open_tbk is 1; nothing here
                    // hides it again on a later load.
                    if (1 == walletData.getOpen_tbk()) {
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateView.setText(walletData.getTbk_name() + "收益");
                        rebateDescView.setText("今日预估收益：" + walletData.getTbk_today_profit() + "元");
                        tbkUrl = walletData.getTbk_url();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> data, int ret) {

                // The failed state shows the ret code from the response entity rather than the ret
                // argument; its retry button runs the same request again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int tag) {

                // Network failures show the failed state with the callback's tag and the same
                // retry behaviour.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(tag);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Whatever the outcome, a running pull-to-refresh spinner is stopped so the
                // gesture can be used again.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        // Pull-to-refresh reloads the wallet through the same getData path as the initial load.
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Labels start from the gold name AppConfig already holds, with a fixed suffix; onResume
        // sets them again once settings are known to be loaded.
        goldMallView.setText(AppConfig.getInstance().getGoldName().concat("商城"));
        goldCenterView.setText(AppConfig.getInstance().getGoldName().concat("中心"));
        // The card gets a fixed fraction of screen width; a 1080 px wide screen gives roughly 400
        // px after the int cast truncates.
        balanceCardView.setWidth((int) (DensityUtils.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleView);
    }

    /**
     * Every web link on this screen goes through here: a non-empty URL opens a web page with no
     * extras, and an empty or null one only shows a short error toast.
     */
    public final void openUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            AppNavigator.openWebPageWithExtras(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理之前提供的警告数据，取出标题并且为其设置点击事件
     */
    public final void applyTipsData(final MyWalletDetailEntity.MyWalletDetailData data) {
        // 根据类型配置不同的点击跳转页面以及警告标题
        if (tipsColorSpan == null) {
            // One span object is created on first use and reused for every later tips text.
            tipsColorSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tips = data.getTips();
        // The span covers the last occurrence of the action phrase; for example, a 10-character
        // tips text that ends with the 5-character phone phrase gets the span from 5 to 10.
        SpannableString spannableString = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1:
                // 未绑定手机号
                int startC = tips.lastIndexOf("绑定手机号");
                int endC = startC + "绑定手机号".length();
                spannableString.setSpan(tipsColorSpan, startC, endC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                // 未设置支付密码
                int startD = data.getTips().lastIndexOf("去设置");
                int endD = startD + "去设置".length();
                spannableString.setSpan(tipsColorSpan, startD, endD, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            // Type 3 shows the text with no highlight, and its click does nothing.
            case 3:
                break;
            // An unknown type still shows the raw text but toasts the type number, both here and
            // again on each tap.
            default:
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsView.setText(spannableString);
        // The listener keeps the entity it was given, so after a reload it acts on the newest tips
        // once applyTipsData runs again.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        // 未绑定手机号
                        if (OneClickLoginChecker.isAvailable(mContext)) {
                            Intent verifyIntent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            verifyIntent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(verifyIntent, 100);
                        } else {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 2:
                        // 未设置支付密码
                        if (OneClickLoginChecker.isAvailable(mContext)) {
                            Intent verifyIntent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            verifyIntent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(verifyIntent, 100);
                        } else {
                            Intent intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Routes to onBackPressed so a view-driven close follows the same task-root handling as the
     * back key.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored; only the result code decides: 108 hides the tips bar
        // without reloading, 109 reloads the whole wallet, and any other result changes nothing.
        if (resultCode == 108) {
            tipsLayout.setVisibility(View.GONE);
        } else if (resultCode == 109) {
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        // When launchedAsTaskRoot is set, plain finish is not used and finishAndGoToMain runs
        // instead.
        if (launchedAsTaskRoot) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Stays false unless init saw a view-intent launch that made this activity the root of its
     * task.
     */
    public boolean launchedAsTaskRoot = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdrawal:
                // Cases guarded by isFastClick return early on a rapid repeat tap, so a double tap
                // does not open two screens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent withdrawalIntent = new Intent(MyWalletDetailActivity.this, MyWalletWithdrawalActivity.class);
                withdrawalIntent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(withdrawalIntent);
                break;
            case R.id.btn_recharge:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent rechargeIntent = new Intent(MyWalletDetailActivity.this, MyWalletRechargeActivity.class);
                startActivity(rechargeIntent);
                break;
            case R.id.btn_purchase:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent purchaseIntent = new Intent(MyWalletDetailActivity.this, MyWalletPurchaseActivity.class);
                startActivity(purchaseIntent);
                break;
            case R.id.ll_gold_center:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The empty string is appended before the URL goes to openUrl.
                openUrl(goldCenterUrl + "");
                break;
            case R.id.ll_gold_mall:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                openUrl(goldMallUrl + "");
                break;
            case R.id.tv_jiangli_gold:
                // This view gets its listener only after a load, but the null check still passes
                // null for the gold name if wallet data is missing.
                MyAssetDetailActivity.navToActivity(this, 1, walletDetailData == null ? null : walletDetailData.getGold_name());
                break;
            case R.id.tv_jiangli_question:
                // With no description loaded the tap does nothing; otherwise a dialog shows the
                // text left-aligned and its single button only dismisses it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    final Custom2btnDialog customDialog = new Custom2btnDialog(mContext);
                    customDialog.getContentTextView().setGravity(Gravity.LEFT);
                    customDialog.showInfo(encourageDesc, "确定");
                    customDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.btn_tixian:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                openUrl(encourageTransferUrl);
                break;
            case R.id.tv_consumption_detail:
                openUrl(consumptionDetailUrl);
                break;
            case R.id.tv_reward_detail:
                Intent rewardIntent = new Intent(MyWalletDetailActivity.this, MyRewardDetailActivity.class);
                startActivity(rewardIntent);
                break;
            case R.id.tv_asset_detail:
                // The records need no wallet data, so the tap works before the wallet has loaded.
                MyAssetDetailActivity.navToActivity(this, 0, walletDetailData == null ? null : walletDetailData.getGold_name());
                break;

            // Both gold views open the asset detail screen with index 2, and both balance views
            // below use index 0, the same index the asset-detail link uses.
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(this, 2, walletDetailData.getGold_name());
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletDetailData.getGold_name());
                break;
            case R.id.cl_red_packet_record:
                // The red packet list opens with a fixed type extra of 1 and needs no wallet data.
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.cl_rebate:
                openUrl(tbkUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs only while the loading view is still showing; once a load has dismissed
        // it, returning to this screen does not reload.
        if (null != mLoadingView && mLoadingView.isShowing()) {
            if (UserManager.getInstance().isLogin()) { //没有登录之前 不用走baseSetting
                mLoadingView.showLoading(false);
                // With settings already loaded the labels are refreshed and the wallet fetched
                // directly; otherwise the settings request runs again and onBaseSettingReceived
                // continues the chain.
                if (AppConfig.getInstance().isBaseSettingLoaded()) { //如果有成功的缓存不再走这个接口
                    goldMallView.setText(AppConfig.getInstance().getGoldName().concat("商城"));
                    goldCenterView.setText(AppConfig.getInstance().getGoldName().concat("中心"));
                    getData();
                } else {
                    AppConfig.getInstance().requestBaseSetting(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }


    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // This is where the settings request started in init or onResume comes back.
        LogUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isSuccess);
        if (isSuccess) {
            // A successful settings load starts the wallet request only for a logged-in user;
            // otherwise the screen is left as it is.
            if (UserManager.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                // A failed settings load shows the failed state with a fixed code, and retry asks
                // for settings again rather than calling getData.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Both payment events reload the wallet through getData.
     */
    public void onEvent(PayResultRefreshEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    public void onEvent(PayResultEvent event) {
        LogUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

}
