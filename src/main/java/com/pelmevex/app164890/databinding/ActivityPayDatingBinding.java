/*
 * Binds the views of the activity_pay_dating layout to typed fields. The layout is inflated with
 * inflate, or an existing view tree is passed to bind, which looks up 46 child views by resource
 * id. A holder keeps one reference per view plus the FrameLayout root. Lookup stops at the first
 * absent id and throws NullPointerException naming that id, so an instance exists only when every
 * view was found. Nothing here reads or changes the views after binding; the screen code does that
 * through the public fields.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * An immutable holder: every field is final and set once in the constructor, and getRoot exposes
 * the FrameLayout root.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * The root of the bound tree, and the view that getRoot returns; bind gets it by casting the
   * view it was given.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A view of the RImageView library type; bind finds it under iv_avatar_pay_dating.
   */
  @NonNull
  public final RImageView avatarImage;

  @NonNull
  public final ImageView agreementCheckImage;

  @NonNull
  public final ImageView openPayImage;

  @NonNull
  public final ImageView timeVipPayImage;

  @NonNull
  public final ImageView yearVipPayImage;

  /**
   * The two RLinearLayout fields are found under ll_des_timevip and ll_des_yearvip; the other
   * LinearLayout fields below are the plain platform type.
   */
  @NonNull
  public final RLinearLayout timeVipDescLayout;

  @NonNull
  public final RLinearLayout yearVipDescLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout timeVipPayLayout;

  @NonNull
  public final LinearLayout timeVipPriceLayout;

  @NonNull
  public final LinearLayout vipPayLayout;

  @NonNull
  public final LinearLayout yearVipPayLayout;

  @NonNull
  public final LinearLayout yearVipPriceLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout monthCardLayout;

  @NonNull
  public final RelativeLayout quarterCardLayout;

  @NonNull
  public final RelativeLayout time10CardLayout;

  @NonNull
  public final RelativeLayout time5CardLayout;

  @NonNull
  public final RelativeLayout timeCardLayout;

  @NonNull
  public final RelativeLayout yearCardLayout;

  /**
   * A list view of type CustomRecyclerView, found under rv_yearvip_detail; its adapter and content
   * are set outside this class.
   */
  @NonNull
  public final CustomRecyclerView yearVipDetailList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView currentValidityTimeText;

  @NonNull
  public final TextView monthCardMonthlyAveragePriceText;

  @NonNull
  public final TextView monthCardNameText;

  @NonNull
  public final TextView monthCardPriceText;

  @NonNull
  public final TextView namePayDatingText;

  @NonNull
  public final TextView numCardPrivilegesText;

  @NonNull
  public final TextView quarterCardMonthlyAveragePriceText;

  @NonNull
  public final TextView quarterCardNameText;

  @NonNull
  public final TextView quarterCardPriceText;

  @NonNull
  public final TextView time10AveragePriceText;

  @NonNull
  public final TextView time10CardNameText;

  @NonNull
  public final TextView time10PriceText;

  @NonNull
  public final TextView time5AveragePriceText;

  @NonNull
  public final TextView time5CardNameText;

  @NonNull
  public final TextView time5PriceText;

  @NonNull
  public final TextView timeAveragePriceText;

  @NonNull
  public final TextView timeCardNameText;

  @NonNull
  public final TextView timePriceText;

  @NonNull
  public final TextView timeVipPayText;

  @NonNull
  public final TextView yearCardMonthlyAveragePriceText;

  @NonNull
  public final TextView yearCardNameText;

  @NonNull
  public final TextView yearCardPriceText;

  @NonNull
  public final TextView yearVipPayText;

  /**
   * Only stores the references it is given and checks nothing itself, so the non-null guarantee
   * comes from bind. The parameter order must match the argument order in bind's constructor call:
   * every view parameter shares one declared type with its neighbours, so a swap still compiles
   * and silently binds the wrong view.
   */
  public ActivityPayDatingBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage,
      @NonNull ImageView agreementCheckImage, @NonNull ImageView openPayImage,
      @NonNull ImageView timeVipPayImage, @NonNull ImageView yearVipPayImage,
      @NonNull RLinearLayout timeVipDescLayout, @NonNull RLinearLayout yearVipDescLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout timeVipPayLayout,
      @NonNull LinearLayout timeVipPriceLayout, @NonNull LinearLayout vipPayLayout,
      @NonNull LinearLayout yearVipPayLayout, @NonNull LinearLayout yearVipPriceLayout,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout monthCardLayout,
      @NonNull RelativeLayout quarterCardLayout, @NonNull RelativeLayout time10CardLayout,
      @NonNull RelativeLayout time5CardLayout, @NonNull RelativeLayout timeCardLayout,
      @NonNull RelativeLayout yearCardLayout, @NonNull CustomRecyclerView yearVipDetailList,
      @NonNull TextView titleText, @NonNull TextView agreementText,
      @NonNull TextView currentValidityTimeText,
      @NonNull TextView monthCardMonthlyAveragePriceText, @NonNull TextView monthCardNameText,
      @NonNull TextView monthCardPriceText, @NonNull TextView namePayDatingText,
      @NonNull TextView numCardPrivilegesText,
      @NonNull TextView quarterCardMonthlyAveragePriceText, @NonNull TextView quarterCardNameText,
      @NonNull TextView quarterCardPriceText, @NonNull TextView time10AveragePriceText,
      @NonNull TextView time10CardNameText, @NonNull TextView time10PriceText,
      @NonNull TextView time5AveragePriceText, @NonNull TextView time5CardNameText,
      @NonNull TextView time5PriceText, @NonNull TextView timeAveragePriceText,
      @NonNull TextView timeCardNameText, @NonNull TextView timePriceText,
      @NonNull TextView timeVipPayText, @NonNull TextView yearCardMonthlyAveragePriceText,
      @NonNull TextView yearCardNameText, @NonNull TextView yearCardPriceText,
      @NonNull TextView yearVipPayText) {
    // Plain field copies. No view is inflated, searched or changed here.
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.agreementCheckImage = agreementCheckImage;
    this.openPayImage = openPayImage;
    this.timeVipPayImage = timeVipPayImage;
    this.yearVipPayImage = yearVipPayImage;
    this.timeVipDescLayout = timeVipDescLayout;
    this.yearVipDescLayout = yearVipDescLayout;
    this.menuLayout = menuLayout;
    this.timeVipPayLayout = timeVipPayLayout;
    this.timeVipPriceLayout = timeVipPriceLayout;
    this.vipPayLayout = vipPayLayout;
    this.yearVipPayLayout = yearVipPayLayout;
    this.yearVipPriceLayout = yearVipPriceLayout;
    this.backLayout = backLayout;
    this.monthCardLayout = monthCardLayout;
    this.quarterCardLayout = quarterCardLayout;
    this.time10CardLayout = time10CardLayout;
    this.time5CardLayout = time5CardLayout;
    this.timeCardLayout = timeCardLayout;
    this.yearCardLayout = yearCardLayout;
    this.yearVipDetailList = yearVipDetailList;
    this.titleText = titleText;
    this.agreementText = agreementText;
    this.currentValidityTimeText = currentValidityTimeText;
    this.monthCardMonthlyAveragePriceText = monthCardMonthlyAveragePriceText;
    this.monthCardNameText = monthCardNameText;
    this.monthCardPriceText = monthCardPriceText;
    this.namePayDatingText = namePayDatingText;
    this.numCardPrivilegesText = numCardPrivilegesText;
    this.quarterCardMonthlyAveragePriceText = quarterCardMonthlyAveragePriceText;
    this.quarterCardNameText = quarterCardNameText;
    this.quarterCardPriceText = quarterCardPriceText;
    this.time10AveragePriceText = time10AveragePriceText;
    this.time10CardNameText = time10CardNameText;
    this.time10PriceText = time10PriceText;
    this.time5AveragePriceText = time5AveragePriceText;
    this.time5CardNameText = time5CardNameText;
    this.time5PriceText = time5PriceText;
    this.timeAveragePriceText = timeAveragePriceText;
    this.timeCardNameText = timeCardNameText;
    this.timePriceText = timePriceText;
    this.timeVipPayText = timeVipPayText;
    this.yearCardMonthlyAveragePriceText = yearCardMonthlyAveragePriceText;
    this.yearCardNameText = yearCardNameText;
    this.yearCardPriceText = yearCardPriceText;
    this.yearVipPayText = yearVipPayText;
  }

  /**
   * The override narrows the return type from View to FrameLayout, so callers can use the root as
   * a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With a null parent the LayoutInflater cannot resolve
   * the root's layout_* attributes against a container, so those attributes have no effect.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the inflated root. If attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout root. With true, LayoutInflater returns
    // the parent instead, and bind would then search and cast the wrong view. Attaching is done in
    // a separate step below.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    // The root is added as the parent's last child, using the layout parameters produced by the
    // inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a full binding or throws, so a layout that lacks any of the ids fails
    // here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids below rootView, whether inflated here or elsewhere.
   * Each lookup is a separate search, and any failure ends in the exception at the bottom.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after a break it still holds the id whose
    // lookup failed; the code that builds the exception message reads it.
    int id;
    // A labeled block used as a single exit on failure. Each null check breaks out of it to the
    // shared error path instead of repeating the throw 46 times. The return statement inside the
    // block is the only way to skip that path.
    missingId: {
      // Lookups run in a fixed order, and that order decides which id the error names when several
      // are missing. For example, if both iv_openpay_dating and tv_time_price are absent, the
      // check on iv_openpay_dating runs first and breaks, so only that id is reported.
      id = R.id.iv_avatar_pay_dating;
      // findChildViewById is generic in its return type, so the cast to RImageView happens at this
      // assignment. A view of another type under this id would throw ClassCastException rather
      // than take the missing-id path.
      RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement_vip;
      ImageView agreementCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckImage == null) {
        break missingId;
      }

      id = R.id.iv_openpay_dating;
      ImageView openPayImage = ViewBindings.findChildViewById(rootView, id);
      if (openPayImage == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView timeVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayImage == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView yearVipPayImage = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayImage == null) {
        break missingId;
      }

      // Each lookup uses the exact resource name from the layout. Renaming an id there without
      // changing it here fails at build time, because the R.id constant is gone.
      id = R.id.ll_des_timevip;
      RLinearLayout timeVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout yearVipDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDescLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout timeVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_timevip_price_dating;
      LinearLayout timeVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout vipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout yearVipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout yearVipPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPriceLayout == null) {
        break missingId;
      }

      // From here the RelativeLayout fields are found. The checks have the same shape as above:
      // assign id, look the view up, break on null.
      id = R.id.rl_back_pay_dating;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      RelativeLayout monthCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout quarterCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout time10CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time10CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout time5CardLayout = ViewBindings.findChildViewById(rootView, id);
      if (time5CardLayout == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout timeCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeCardLayout == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout yearCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearCardLayout == null) {
        break missingId;
      }

      // The expected type here is CustomRecyclerView, so the view under rv_yearvip_detail in the
      // layout must be that class or a subclass of it.
      id = R.id.rv_yearvip_detail;
      CustomRecyclerView yearVipDetailList = ViewBindings.findChildViewById(rootView, id);
      if (yearVipDetailList == null) {
        break missingId;
      }

      // The TextView lookups begin here. The three monthly-average, card-price and card-name
      // groups mix cases in their ids (tv_monthCard_price beside tv_month_card_name), and each
      // name must be written exactly as it appears.
      id = R.id.title_pay_dating;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView currentValidityTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentValidityTimeText == null) {
        break missingId;
      }

      // tv_monthCard_monthlyAverage_price is camel case inside the id; the lookup depends on that
      // spelling matching R.id.
      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView monthCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardMonthlyAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView monthCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView monthCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (monthCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView namePayDatingText = ViewBindings.findChildViewById(rootView, id);
      if (namePayDatingText == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView numCardPrivilegesText = ViewBindings.findChildViewById(rootView, id);
      if (numCardPrivilegesText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView quarterCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardMonthlyAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView quarterCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView quarterCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (quarterCardPriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView time10AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView time10CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time10CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView time10PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time10PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView time5AveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5AveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView time5CardNameText = ViewBindings.findChildViewById(rootView, id);
      if (time5CardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView time5PriceText = ViewBindings.findChildViewById(rootView, id);
      if (time5PriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView timeAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timeAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView timeCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (timeCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePriceText = ViewBindings.findChildViewById(rootView, id);
      if (timePriceText == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView timeVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (timeVipPayText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView yearCardMonthlyAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardMonthlyAveragePriceText == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView yearCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardNameText == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView yearCardPriceText = ViewBindings.findChildViewById(rootView, id);
      if (yearCardPriceText == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the next statement means all 46 views were found and
      // every local below is non-null.
      id = R.id.tv_yearvip_pay_dating;
      TextView yearVipPayText = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPayText == null) {
        break missingId;
      }

      // The cast to FrameLayout requires the layout root to be a FrameLayout or a subclass; any
      // other root type throws ClassCastException here rather than NullPointerException.
      return new ActivityPayDatingBinding((FrameLayout) rootView, avatarImage, agreementCheckImage,
          openPayImage, timeVipPayImage, yearVipPayImage, timeVipDescLayout, yearVipDescLayout,
          menuLayout, timeVipPayLayout, timeVipPriceLayout, vipPayLayout, yearVipPayLayout,
          yearVipPriceLayout, backLayout, monthCardLayout, quarterCardLayout, time10CardLayout,
          time5CardLayout, timeCardLayout, yearCardLayout, yearVipDetailList, titleText,
          agreementText, currentValidityTimeText, monthCardMonthlyAveragePriceText,
          monthCardNameText, monthCardPriceText, namePayDatingText, numCardPrivilegesText,
          quarterCardMonthlyAveragePriceText, quarterCardNameText, quarterCardPriceText,
          time10AveragePriceText, time10CardNameText, time10PriceText, time5AveragePriceText,
          time5CardNameText, time5PriceText, timeAveragePriceText, timeCardNameText, timePriceText,
          timeVipPayText, yearCardMonthlyAveragePriceText, yearCardNameText, yearCardPriceText,
          yearVipPayText);
    }
    // Reached only through a break, with id set to the failing lookup's id. getResourceName gives
    // the full name in package:type/entry form, such as a name ending in :id/tv_agreement_vip.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that resource name, so the log shows which view the
    // layout lacks rather than a numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
