/*
 * Shows the user's gift income as two balances, cash and gold, and lets the user cash either one
 * out, read its tip, or open its cash-out history. init builds two reusable dialogs, shows the
 * loading view and calls loadIncome. The success callback of loadIncome reveals each section whose
 * is_open flag is 1, fills in its amount and tip text, and enables its cash-out button only for a
 * non-zero amount. Taps arrive in onClick, and a cash-out tap calls requestCash with the section's
 * type. A successful cash-out shows the result dialog, reloads the balances and posts a
 * LoginStateEvent on the application bus.
 */
package com.pelmevex.app164890.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.CashItemDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashEntity;
import com.qianfanyun.base.entity.gift.GiftIncomeDetailEntity;
import com.qianfanyun.base.entity.gift.GiftIncomeEntity;
import com.wangjing.utilslibrary.ClickUtils;

import dialog.CashResultDialog;

import callback.ApiCallback;

import api.CashApi;

import retrofit2.Call;

import config.AppConfig;

import network.ApiManager;

import event.LoginStateEvent;

public class GiftIncomeActivity extends BaseActivity {
    /**
     * Intent extra key for CashDetailActivity; its value is one of the two type constants below,
     * which are also the type values sent to requestCash.
     */
    public static final String CASH_TYPE = "cash_type";
    public static final int CASH_TYPE_GOLD = 0;
    public static final int CASH_TYPE_MONEY = 1;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_gold)
    LinearLayout ll_gold;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold_unit)
    TextView tv_gold_unit;
    @BindView(R.id.tv_cash_gold)
    TextView tv_cash_gold;
    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;
    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;
    /**
     * Both tip texts stay null until loadIncome succeeds with that section open, so a tip tapped
     * before then is given null.
     */
    public String goldTipText;
    public String moneyTipText;

    /**
     * Both dialogs are created once in init and reused for every tip and every cash-out result,
     * with outside touches set not to close them.
     */
    public CashItemDialog tipsDialog;
    public CashResultDialog cashResultDialog;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_income);
        ButterKnife.bind(this);
        setSlideBack();
        tipsDialog = new CashItemDialog(this);
        tipsDialog.getSecondText().setTextColor(getResources().getColor(R.color.color_007aff));
        tipsDialog.setCanceledOnTouchOutside(false);
        cashResultDialog = new CashResultDialog(this);
        cashResultDialog.setCanceledOnTouchOutside(false);
        cashResultDialog.getContentView().setGravity(Gravity.CENTER);
        // The loading view stays until the loadIncome callback replaces it with content, an empty
        // state or a failure view.
        mLoadingView.showLoading();
        loadIncome();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * One handler serves all seven bound views and picks its action by view id; the generated
     * binding forwards each click here.
     */
    @OnClick({R.id.tv_cash_gold, R.id.tv_cash_money, R.id.iv_money_tips, R.id.iv_gold_tips, R.id.tv_money_cash_detail, R.id.tv_gold_cash_detail, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_gold_tips:
                // setTwoTexts takes the message and the button label; the second-button listener
                // is set again on each tap and only dismisses the dialog.
                tipsDialog.setTwoTexts(goldTipText, getResources().getString(R.string.i_know));
                tipsDialog.show();
                tipsDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_money_tips:
                tipsDialog.setTwoTexts(moneyTipText, getResources().getString(R.string.i_know));
                tipsDialog.show();
                tipsDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog.dismiss();
                    }
                });
                break;
            // loadIncome disables these buttons when the balance is zero and hides them when the
            // section is closed, so these taps reach requestCash only for a shown, non-zero
            // balance.
            case R.id.tv_cash_gold:
                requestCash(CASH_TYPE_GOLD);
                break;
            case R.id.tv_cash_money:
                requestCash(CASH_TYPE_MONEY);
                break;
            case R.id.tv_money_cash_detail:
                // A tap for which ClickUtils.isFastClick() returns true is ignored before any
                // Intent is built.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this, CashDetailActivity.class);
                // The detail screen receives the section type under CASH_TYPE: 1 for cash here, 0
                // for gold below.
                intent.putExtra(CASH_TYPE, CASH_TYPE_MONEY);
                startActivity(intent);
                break;
            case R.id.tv_gold_cash_detail:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent1 = new Intent(this, CashDetailActivity.class);
                intent1.putExtra(CASH_TYPE, CASH_TYPE_GOLD);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches both balances. It runs at start, again from the retry on the failure view, and after
     * each successful cash-out, and each run rewrites the visibility, text and button state of
     * both sections.
     */
    private void loadIncome() {
        ApiManager.getInstance().create(CashApi.class).getIncome().enqueue(new ApiCallback<BaseEntity<GiftIncomeEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftIncomeEntity.DataEntity> data) {
                try {
                    // The loading view is dismissed before the ret check, so a ret of 0 with null
                    // data leaves the layout's unfilled views showing.
                    mLoadingView.dismissLoadingView();
                    if (data.getRet() == 0 && data.getData() != null) {
                        GiftIncomeDetailEntity money = data.getData().getCash();
                        // A section is shown only when is_open is exactly 1; any other value hides
                        // it with GONE.
                        if (money.getIs_open() == 1) {
                            ll_money.setVisibility(View.VISIBLE);
                            tv_money.setText(money.getNum());
                            // A zero balance cannot be cashed out
                            if ("0.00".equals(money.getNum()) || "0.0".equals(money.getNum()) || "0".equals(money.getNum())) {
                                tv_cash_money.setEnabled(false);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_money.setEnabled(true);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            moneyTipText = money.getText();
                        } else {
                            ll_money.setVisibility(View.GONE);
                        }
                        GiftIncomeDetailEntity gold = data.getData().getGold();
                        // The gold caption and unit insert the currency name from AppConfig into
                        // format string resources.
                        tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, AppConfig.getInstance().getCurrencyName()));
                        if (gold.getIs_open() == 1) {
                            ll_gold.setVisibility(View.VISIBLE);
                            tv_gold.setText(gold.getNum());
                            tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit, AppConfig.getInstance().getCurrencyName()));
                            if ("0.00".equals(gold.getNum()) || "0.0".equals(gold.getNum()) || "0".equals(gold.getNum())) {
                                tv_cash_gold.setEnabled(false);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_gold.setEnabled(true);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            goldTipText = gold.getText();
                        } else {
                            ll_gold.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // An exception while filling the views is only printed, so views already
                    // updated keep their new state and the rest keep their old one.
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<GiftIncomeEntity.DataEntity> data, int ret) {
                // A response with a non-zero ret replaces the page with an empty state rather than
                // showing either section.
                mLoadingView.dismissLoadingView();
                mLoadingView.showEmpty(false, "");
            }

            @Override
            public void onFail(Call<BaseEntity<GiftIncomeEntity.DataEntity>> call, Throwable t, int httpCode) {
                // On a network failure the failure view shows the HTTP code, and a tap on it
                // starts loadIncome again.
                mLoadingView.showFailed(httpCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIncome();
                    }
                });
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * 提现操作
     */
    public final void requestCash(int type) {
        // Sends a cash-out request for type 0 (gold) or 1 (cash). Only a ret of 0 with data
        // produces visible output, because the handlers for other rets and for network failures
        // are empty.
        ApiManager.getInstance().create(CashApi.class).requestCash(type).enqueue(new ApiCallback<BaseEntity<GiftCashEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftCashEntity.DataEntity> data) {
                if (data.getRet() == 0 && data.getData() != null) {
                    // Shows the result dialog and sets its confirm button to dismiss it.
                    cashResultDialog.showInfo(data.getData().getTitle(), data.getData().getMsg(), getResources().getString(R.string.i_know));
                    cashResultDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cashResultDialog.dismiss();
                        }
                    });
                    // Reloading refreshes the shown balances, so the section just cashed out gets
                    // a disabled button once the server reports zero; the bus event follows.
                    loadIncome();
                    MyApplication.getBus().post(new LoginStateEvent());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashEntity.DataEntity> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<GiftCashEntity.DataEntity>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }
}
