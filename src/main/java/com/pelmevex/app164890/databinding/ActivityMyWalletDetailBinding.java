/*
 * Binds the views of the activity_my_wallet_detail layout to typed final fields, so callers need
 * no repeated lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by ID in a fixed order, stops at the first one that is absent, and
 * throws with that ID's resource name. If every lookup succeeds, bind passes all the views
 * positionally to the constructor, which stores each one once. Instances hold no other state, and
 * nothing is looked up again after binding.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

public final class ActivityMyWalletDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated root cast by bind, so the layout's top element must be
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnTixian;

  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final ConstraintLayout clRebate;

  @NonNull
  public final ConstraintLayout clRedPacketRecord;

  @NonNull
  public final TextView desRebate;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBalance1;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivGold1;

  @NonNull
  public final ImageView ivJiangliGold;

  /**
   * Typed as a plain View, so any widget with the line ID satisfies bind without a narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoldCenter;

  @NonNull
  public final LinearLayout llGoldMall;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Holds the same object as root. bind casts the root view itself instead of searching for a
   * child with this name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlJingliGold;

  @NonNull
  public final RelativeLayout rlWallet;

  /**
   * bind finds this under the swiperefreshlayout ID, which does not follow the underscore pattern
   * of the field name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAssetDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalance1;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceTitle1;

  @NonNull
  public final TextView tvConsumptionDetail;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGoldCenter;

  @NonNull
  public final TextView tvGoldMall;

  @NonNull
  public final TextView tvGoldTitle;

  @NonNull
  public final TextView tvGoldTitle1;

  @NonNull
  public final TextView tvJiangliGold;

  @NonNull
  public final TextView tvJiangliGoldTitle;

  /**
   * An ImageView that bind fills from the tv_jiangli_question ID, so the tv prefix of that ID does
   * not mean it is a TextView.
   */
  @NonNull
  public final ImageView jiangliQuestion;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvRewardDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every parameter is positional and many share a type. Swapping two TextViews, for example,
   * still compiles but binds each field to the wrong widget, so bind's argument list must match
   * this order.
   */
  public ActivityMyWalletDetailBinding(@NonNull LinearLayout root, @NonNull Button btnPurchase,
      @NonNull Button btnRecharge, @NonNull Button btnTixian, @NonNull Button btnWithdrawal,
      @NonNull ConstraintLayout clRebate, @NonNull ConstraintLayout clRedPacketRecord,
      @NonNull TextView desRebate, @NonNull ImageView ivBalance, @NonNull ImageView ivBalance1,
      @NonNull ImageView ivGold, @NonNull ImageView ivGold1, @NonNull ImageView ivJiangliGold,
      @NonNull View line, @NonNull View line2, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGoldCenter, @NonNull LinearLayout llGoldMall,
      @NonNull LinearLayout llTips, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlGold, @NonNull RelativeLayout rlJingliGold,
      @NonNull RelativeLayout rlWallet, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvAssetDetail, @NonNull TextView tvBalance,
      @NonNull TextView tvBalance1, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvBalanceTitle1, @NonNull TextView tvConsumptionDetail,
      @NonNull TextView tvGold, @NonNull TextView tvGold1, @NonNull TextView tvGoldCenter,
      @NonNull TextView tvGoldMall, @NonNull TextView tvGoldTitle, @NonNull TextView tvGoldTitle1,
      @NonNull TextView tvJiangliGold, @NonNull TextView tvJiangliGoldTitle,
      @NonNull ImageView jiangliQuestion, @NonNull TextView tvRebate,
      @NonNull TextView tvRewardDetail, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which rejects any
    // missing view before calling here.
    this.root = root;
    this.btnPurchase = btnPurchase;
    this.btnRecharge = btnRecharge;
    this.btnTixian = btnTixian;
    this.btnWithdrawal = btnWithdrawal;
    this.clRebate = clRebate;
    this.clRedPacketRecord = clRedPacketRecord;
    this.desRebate = desRebate;
    this.ivBalance = ivBalance;
    this.ivBalance1 = ivBalance1;
    this.ivGold = ivGold;
    this.ivGold1 = ivGold1;
    this.ivJiangliGold = ivJiangliGold;
    this.line = line;
    this.line2 = line2;
    this.llBottom = llBottom;
    this.llGoldCenter = llGoldCenter;
    this.llGoldMall = llGoldMall;
    this.llTips = llTips;
    this.rootLayout = rootLayout;
    this.rlBalance = rlBalance;
    this.rlFinish = rlFinish;
    this.rlGold = rlGold;
    this.rlJingliGold = rlJingliGold;
    this.rlWallet = rlWallet;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvAssetDetail = tvAssetDetail;
    this.tvBalance = tvBalance;
    this.tvBalance1 = tvBalance1;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceTitle1 = tvBalanceTitle1;
    this.tvConsumptionDetail = tvConsumptionDetail;
    this.tvGold = tvGold;
    this.tvGold1 = tvGold1;
    this.tvGoldCenter = tvGoldCenter;
    this.tvGoldMall = tvGoldMall;
    this.tvGoldTitle = tvGoldTitle;
    this.tvGoldTitle1 = tvGoldTitle1;
    this.tvJiangliGold = tvJiangliGold;
    this.tvJiangliGoldTitle = tvJiangliGoldTitle;
    this.jiangliQuestion = jiangliQuestion;
    this.tvRebate = tvRebate;
    this.tvRewardDetail = tvRewardDetail;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding. It returns the layout's top view, which is what an activity passes to
   * setContentView or a parent adds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload with no parent and no attach. Layout params declared on the root element
   * are then not resolved against any parent.
   */
  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation followed by bind. Any required view missing from the layout surfaces here as a
   * NullPointerException from bind.
   */
  @NonNull
  public static ActivityMyWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the root view is returned instead
    // of the parent. The optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_my_wallet_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere. The view must be a LinearLayout containing every
   * required ID as a descendant, or the call throws.
   */
  @NonNull
  public static ActivityMyWalletDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the ID that was being
    // looked up when the block was left.
    int id;
    // Each failed lookup breaks out of this block to the throw at its end. The normal exit is the
    // return inside, so falling through only happens on a missing view.
    missingId: {
      // Lookups run in this order, and the first missing ID is the one reported. With btn_purchase
      // present and btn_recharge absent, for example, id still equals R.id.btn_recharge at the
      // break, and only that name appears in the message.
      id = R.id.btn_purchase;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent. The result is inferred as Button, so a view of another type with this ID fails
      // with a ClassCastException instead.
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_tixian;
      Button btnTixian = ViewBindings.findChildViewById(rootView, id);
      if (btnTixian == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal;
      Button btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cl_rebate;
      ConstraintLayout clRebate = ViewBindings.findChildViewById(rootView, id);
      if (clRebate == null) {
        break missingId;
      }

      id = R.id.cl_red_packet_record;
      ConstraintLayout clRedPacketRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacketRecord == null) {
        break missingId;
      }

      id = R.id.des_rebate;
      TextView desRebate = ViewBindings.findChildViewById(rootView, id);
      if (desRebate == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_balance1;
      ImageView ivBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance1 == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.iv_gold1;
      ImageView ivGold1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGold1 == null) {
        break missingId;
      }

      id = R.id.iv_jiangli_gold;
      ImageView ivJiangliGold = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangliGold == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_gold_center;
      LinearLayout llGoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (llGoldCenter == null) {
        break missingId;
      }

      id = R.id.ll_gold_mall;
      LinearLayout llGoldMall = ViewBindings.findChildViewById(rootView, id);
      if (llGoldMall == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // Casting here, after llTips, means a non-LinearLayout root throws ClassCastException only
      // once every earlier lookup has succeeded. If an earlier view is missing, the missing-view
      // exception wins.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_gold;
      RelativeLayout rlGold = ViewBindings.findChildViewById(rootView, id);
      if (rlGold == null) {
        break missingId;
      }

      id = R.id.rl_jingli_gold;
      RelativeLayout rlJingliGold = ViewBindings.findChildViewById(rootView, id);
      if (rlJingliGold == null) {
        break missingId;
      }

      id = R.id.rl_wallet;
      RelativeLayout rlWallet = ViewBindings.findChildViewById(rootView, id);
      if (rlWallet == null) {
        break missingId;
      }

      // The ID looked up differs in form from the field name, so renaming the ID in the layout
      // requires changing this line to match.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_asset_detail;
      TextView tvAssetDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDetail == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance1;
      TextView tvBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance1 == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_title1;
      TextView tvBalanceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_consumption_detail;
      TextView tvConsumptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_gold1;
      TextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_center;
      TextView tvGoldCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCenter == null) {
        break missingId;
      }

      id = R.id.tv_gold_mall;
      TextView tvGoldMall = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMall == null) {
        break missingId;
      }

      id = R.id.tv_gold_title;
      TextView tvGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_gold_title1;
      TextView tvGoldTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold;
      TextView tvJiangliGold = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangliGold == null) {
        break missingId;
      }

      id = R.id.tv_jiangli_gold_title;
      TextView tvJiangliGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJiangliGoldTitle == null) {
        break missingId;
      }

      // The result is assigned to an ImageView, so the view carrying this ID in the layout must be
      // an ImageView or a subclass.
      id = R.id.tv_jiangli_question;
      ImageView jiangliQuestion = ViewBindings.findChildViewById(rootView, id);
      if (jiangliQuestion == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_reward_detail;
      TextView tvRewardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for root, so root and rootLayout are the same LinearLayout. The
      // argument order must mirror the constructor's parameter order exactly.
      return new ActivityMyWalletDetailBinding((LinearLayout) rootView, btnPurchase, btnRecharge,
          btnTixian, btnWithdrawal, clRebate, clRedPacketRecord, desRebate, ivBalance, ivBalance1,
          ivGold, ivGold1, ivJiangliGold, line, line2, llBottom, llGoldCenter, llGoldMall, llTips,
          rootLayout, rlBalance, rlFinish, rlGold, rlJingliGold, rlWallet, swipeRefreshLayout,
          toolBar, tvAssetDetail, tvBalance, tvBalance1, tvBalanceTitle, tvBalanceTitle1,
          tvConsumptionDetail, tvGold, tvGold1, tvGoldCenter, tvGoldMall, tvGoldTitle, tvGoldTitle1,
          tvJiangliGold, tvJiangliGoldTitle, jiangliQuestion, tvRebate, tvRewardDetail, tvTips,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so callers of inflate and bind
    // see this type when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
