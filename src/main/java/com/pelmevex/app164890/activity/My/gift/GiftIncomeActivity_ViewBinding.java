/*
 * Binds the views and clicks of GiftIncomeActivity. The constructor looks up each required view
 * under the source view, stores it in the activity's fields, and gives the seven clickable views a
 * listener that forwards to target.onClick. It also keeps the clickable views in its own fields so
 * that unbind can remove their listeners later. unbind clears the activity's fields, the listeners
 * and those references, and it can succeed only once per binding.
 */
package com.pelmevex.app164890.activity.My.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public class GiftIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  public GiftIncomeActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity's fields for tv_cash_money
   * and tv_cash_gold point to the same views.
   */
  public View viewCashMoney;

  public View viewCashGold;

  public View viewMoneyTips;

  public View viewGoldTips;

  public View viewMoneyCashDetail;

  public View viewGoldCashDetail;

  public View viewFinish;

  @UiThread
  public GiftIncomeActivity_ViewBinding(GiftIncomeActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the content view
    // set before binding, which is why init calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftIncomeActivity_ViewBinding(final GiftIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field from the description string in its message.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_gold_unit = Utils.findRequiredViewAsType(source, R.id.tv_gold_unit, "field 'tv_gold_unit'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, kept here
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_cash_gold, "field 'tv_cash_gold' and method 'onClick'");
    target.tv_cash_gold = Utils.castView(view, R.id.tv_cash_gold, "field 'tv_cash_gold'", TextView.class);
    viewCashGold = view;
    // ButterKnife's DebouncingOnClickListener holds back further clicks until the main thread
    // enables them again; each accepted tap ends in target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_money, "field 'tv_cash_money' and method 'onClick'");
    target.tv_cash_money = Utils.castView(view, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
    viewCashMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
    // The tip, detail and close views have no field in the activity, so only this binding keeps a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.iv_money_tips, "method 'onClick'");
    viewMoneyTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gold_tips, "method 'onClick'");
    viewGoldTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_cash_detail, "method 'onClick'");
    viewMoneyCashDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_cash_detail, "method 'onClick'");
    viewGoldCashDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftIncomeActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_money = null;
    target.ll_gold = null;
    target.tv_money = null;
    target.tv_money_unit = null;
    target.tv_gold = null;
    target.tv_gold_unit = null;
    target.tv_cash_gold = null;
    target.tv_cash_money = null;
    target.tv_gold_text = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that reach the activity.
    viewCashGold.setOnClickListener(null);
    viewCashGold = null;
    viewCashMoney.setOnClickListener(null);
    viewCashMoney = null;
    viewMoneyTips.setOnClickListener(null);
    viewMoneyTips = null;
    viewGoldTips.setOnClickListener(null);
    viewGoldTips = null;
    viewMoneyCashDetail.setOnClickListener(null);
    viewMoneyCashDetail = null;
    viewGoldCashDetail.setOnClickListener(null);
    viewGoldCashDetail = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
