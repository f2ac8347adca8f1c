/*
 * Binds the views of the activity_set_private_info layout so callers can reach them through typed
 * final fields instead of repeated ID lookups. The static inflate methods turn the layout into a
 * view tree and pass its top view to bind. Bind looks up each child by ID, checks that it is
 * present and of the declared type, and hands them all to the constructor. The constructor only
 * stores references and no field is reassigned, so one instance reflects one inflated tree for its
 * whole life. A missing child makes bind throw rather than return a partly filled binding, and
 * getRoot hands back the top LinearLayout for use as a screen's content.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.ToggleButton;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Holds one final reference per required view of the layout. Instances normally come from inflate
 * or bind; the public constructor accepts views that were found elsewhere and checks nothing about
 * them.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot. Bind casts it to LinearLayout, so a layout
   * whose top view is any other type fails with ClassCastException before any child is looked up.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind passes the one cast reference for both constructor parameters,
   * so work done through either field affects the same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imvCheckExit;

  @NonNull
  public final ImageView imvCheckFriend;

  @NonNull
  public final ImageView imvCheckOpen;

  @NonNull
  public final ImageView imvCheckPrivate;

  @NonNull
  public final RLinearLayout llBlackList;

  @NonNull
  public final RLinearLayout llFriend;

  @NonNull
  public final RLinearLayout llHomePage;

  @NonNull
  public final RLinearLayout llMeetblackList;

  /**
   * Declared as a plain LinearLayout, while the other ll_ fields are RLinearLayout; the layout's
   * ll_private view must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final RLinearLayout llTimeRange;

  @NonNull
  public final RLinearLayout llVideoDownload;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RRelativeLayout rlFriendExit;

  @NonNull
  public final RRelativeLayout rlFriendOnly;

  @NonNull
  public final RRelativeLayout rlFriendOpen;

  @NonNull
  public final RRelativeLayout rlFriendPrivate;

  @NonNull
  public final RelativeLayout rlPrivateMsgTips;

  @NonNull
  public final RelativeLayout rlProtect;

  /**
   * This is the ToggleButton from the app's wedgit package, as imported above, not
   * android.widget.ToggleButton.
   */
  @NonNull
  public final ToggleButton tbProtect;

  /**
   * This is the androidx appcompat Toolbar, so the layout's toolbar view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAccountLogout;

  @NonNull
  public final RTextView tvAllUser;

  @NonNull
  public final RTextView tvAllowDown;

  @NonNull
  public final RTextView tvBlackList;

  @NonNull
  public final RTextView tvChatAll;

  @NonNull
  public final RTextView tvChatFollow;

  @NonNull
  public final RTextView tvChatFollowFans;

  @NonNull
  public final RTextView tvChatNone;

  @NonNull
  public final TextView tvDesFriendOnly;

  @NonNull
  public final TextView tvDesFriendOpen;

  @NonNull
  public final TextView tvDesFriendPrivate;

  @NonNull
  public final TextView tvDesMeetblackList;

  @NonNull
  public final RTextView tvFollow;

  @NonNull
  public final RTextView tvFollowFans;

  @NonNull
  public final RTextView tvForbidDown;

  @NonNull
  public final TextView tvFriendExit;

  @NonNull
  public final TextView tvFriendOnly;

  @NonNull
  public final TextView tvFriendOpen;

  @NonNull
  public final TextView tvFriendPrivate;

  @NonNull
  public final RTextView tvHalfYear;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final RTextView tvMeetblackList;

  @NonNull
  public final RTextView tvOneMonth;

  @NonNull
  public final TextView tvOpenVipForPrivateMsg;

  @NonNull
  public final TextView tvPrivateMsgTips;

  @NonNull
  public final RTextView tvSelf;

  @NonNull
  public final RTextView tvTenDay;

  @NonNull
  public final RTextView tvTimeAll;

  public ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull RelativeLayout btnBack, @NonNull ImageView imvCheckExit,
      @NonNull ImageView imvCheckFriend, @NonNull ImageView imvCheckOpen,
      @NonNull ImageView imvCheckPrivate, @NonNull RLinearLayout llBlackList,
      @NonNull RLinearLayout llFriend, @NonNull RLinearLayout llHomePage,
      @NonNull RLinearLayout llMeetblackList, @NonNull LinearLayout llPrivate,
      @NonNull RLinearLayout llTimeRange, @NonNull RLinearLayout llVideoDownload,
      @NonNull TextView paiParticipateTitle, @NonNull RRelativeLayout rlFriendExit,
      @NonNull RRelativeLayout rlFriendOnly, @NonNull RRelativeLayout rlFriendOpen,
      @NonNull RRelativeLayout rlFriendPrivate, @NonNull RelativeLayout rlPrivateMsgTips,
      @NonNull RelativeLayout rlProtect, @NonNull ToggleButton tbProtect, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAccountLogout, @NonNull RTextView tvAllUser,
      @NonNull RTextView tvAllowDown, @NonNull RTextView tvBlackList, @NonNull RTextView tvChatAll,
      @NonNull RTextView tvChatFollow, @NonNull RTextView tvChatFollowFans,
      @NonNull RTextView tvChatNone, @NonNull TextView tvDesFriendOnly,
      @NonNull TextView tvDesFriendOpen, @NonNull TextView tvDesFriendPrivate,
      @NonNull TextView tvDesMeetblackList, @NonNull RTextView tvFollow,
      @NonNull RTextView tvFollowFans, @NonNull RTextView tvForbidDown,
      @NonNull TextView tvFriendExit, @NonNull TextView tvFriendOnly,
      @NonNull TextView tvFriendOpen, @NonNull TextView tvFriendPrivate,
      @NonNull RTextView tvHalfYear, @NonNull RTextView tvLogin, @NonNull RTextView tvMeetblackList,
      @NonNull RTextView tvOneMonth, @NonNull TextView tvOpenVipForPrivateMsg,
      @NonNull TextView tvPrivateMsgTips, @NonNull RTextView tvSelf, @NonNull RTextView tvTenDay,
      @NonNull RTextView tvTimeAll) {
    // Only field assignments run here; none of the views is read or changed.
    this.rootView = rootView;
    this.root = root;
    this.btnBack = btnBack;
    this.imvCheckExit = imvCheckExit;
    this.imvCheckFriend = imvCheckFriend;
    this.imvCheckOpen = imvCheckOpen;
    this.imvCheckPrivate = imvCheckPrivate;
    this.llBlackList = llBlackList;
    this.llFriend = llFriend;
    this.llHomePage = llHomePage;
    this.llMeetblackList = llMeetblackList;
    this.llPrivate = llPrivate;
    this.llTimeRange = llTimeRange;
    this.llVideoDownload = llVideoDownload;
    this.paiParticipateTitle = paiParticipateTitle;
    this.rlFriendExit = rlFriendExit;
    this.rlFriendOnly = rlFriendOnly;
    this.rlFriendOpen = rlFriendOpen;
    this.rlFriendPrivate = rlFriendPrivate;
    this.rlPrivateMsgTips = rlPrivateMsgTips;
    this.rlProtect = rlProtect;
    this.tbProtect = tbProtect;
    this.toolbar = toolbar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAllUser = tvAllUser;
    this.tvAllowDown = tvAllowDown;
    this.tvBlackList = tvBlackList;
    this.tvChatAll = tvChatAll;
    this.tvChatFollow = tvChatFollow;
    this.tvChatFollowFans = tvChatFollowFans;
    this.tvChatNone = tvChatNone;
    this.tvDesFriendOnly = tvDesFriendOnly;
    this.tvDesFriendOpen = tvDesFriendOpen;
    this.tvDesFriendPrivate = tvDesFriendPrivate;
    this.tvDesMeetblackList = tvDesMeetblackList;
    this.tvFollow = tvFollow;
    this.tvFollowFans = tvFollowFans;
    this.tvForbidDown = tvForbidDown;
    this.tvFriendExit = tvFriendExit;
    this.tvFriendOnly = tvFriendOnly;
    this.tvFriendOpen = tvFriendOpen;
    this.tvFriendPrivate = tvFriendPrivate;
    this.tvHalfYear = tvHalfYear;
    this.tvLogin = tvLogin;
    this.tvMeetblackList = tvMeetblackList;
    this.tvOneMonth = tvOneMonth;
    this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
    this.tvPrivateMsgTips = tvPrivateMsgTips;
    this.tvSelf = tvSelf;
    this.tvTenDay = tvTenDay;
    this.tvTimeAll = tvTimeAll;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the result without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout attributes on the top
   * view are not turned into LayoutParams, which suits a view that will be handed to
   * setContentView.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the view will live inside a known ViewGroup, so the parent can shape the
   * LayoutParams.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. That way inflate
    // returns the layout's own top view rather than parent, and that view is what bind needs.
    // Passing parent still lets it build LayoutParams from the top view's layout attributes.
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated view, so getRoot returns that view and never parent, even
    // after attachment.
    return bind(root);
  }

  /**
   * Returns only when every lookup succeeds. It throws NullPointerException naming the first
   * absent ID, and ClassCastException if rootView or a found view is not of its declared type. It
   * can also bind a tree inflated some other way, such as by setContentView, as long as the IDs
   * and types match.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported below.
    int id;
    // One break from any failed check jumps past the return to the shared error code after the
    // block. That return is the only way out without an exception, so the code after the block
    // runs only when a view is missing.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;
      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.btn_back;
      // findChildViewById is generic, so the cast to the local's type happens at this assignment.
      // A view that has this ID but another class throws ClassCastException here rather than
      // giving null.
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in the order written, which is alphabetical by resource name, and that order
      // decides which ID is reported. For example, if both ll_friend and tv_login are absent,
      // ll_friend is checked first, the block ends there, and tv_login is never looked up.
      id = R.id.imv_check_exit;
      ImageView imvCheckExit = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckExit == null) {
        break missingId;
      }

      id = R.id.imv_check_friend;
      ImageView imvCheckFriend = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckFriend == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView imvCheckOpen = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckOpen == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView imvCheckPrivate = ViewBindings.findChildViewById(rootView, id);
      if (imvCheckPrivate == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      RLinearLayout llBlackList = ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      RLinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      RLinearLayout llHomePage = ViewBindings.findChildViewById(rootView, id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_meetblack_list;
      RLinearLayout llMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (llMeetblackList == null) {
        break missingId;
      }

      // The check here accepts any LinearLayout, including an RLinearLayout, because only the
      // plain LinearLayout type is required.
      id = R.id.ll_private;
      LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      RLinearLayout llTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      RLinearLayout llVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDownload == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_exit;
      RRelativeLayout rlFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendExit == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RRelativeLayout rlFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOnly == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RRelativeLayout rlFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOpen == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RRelativeLayout rlFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendPrivate == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout rlPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout rlProtect = ViewBindings.findChildViewById(rootView, id);
      if (rlProtect == null) {
        break missingId;
      }

      // The cast target is the app's ToggleButton, so a plain android.widget.ToggleButton with
      // this ID fails the cast even though the class names match.
      id = R.id.tb_protect;
      ToggleButton tbProtect = ViewBindings.findChildViewById(rootView, id);
      if (tbProtect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_logout;
      RTextView tvAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      RTextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      RTextView tvAllowDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowDown == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      RTextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      RTextView tvChatAll = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAll == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      RTextView tvChatFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      RTextView tvChatFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      RTextView tvChatNone = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNone == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_only;
      TextView tvDesFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_open;
      TextView tvDesFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_private;
      TextView tvDesFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_des_meetblack_list;
      TextView tvDesMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvDesMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      RTextView tvFollowFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      RTextView tvForbidDown = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidDown == null) {
        break missingId;
      }

      id = R.id.tv_friend_exit;
      TextView tvFriendExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendExit == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView tvFriendOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView tvFriendOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView tvFriendPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      RTextView tvHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_meetblack_list;
      RTextView tvMeetblackList = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      RTextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_for_private_msg;
      TextView tvOpenVipForPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipForPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView tvPrivateMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_self;
      RTextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      RTextView tvTenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDay == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means no ID was missing.
      id = R.id.tv_time_all;
      RTextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and root is that same object, which is why
      // the two fields are identical. The argument order must match the constructor's parameters
      // one by one.
      return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, root, btnBack, imvCheckExit,
          imvCheckFriend, imvCheckOpen, imvCheckPrivate, llBlackList, llFriend, llHomePage,
          llMeetblackList, llPrivate, llTimeRange, llVideoDownload, paiParticipateTitle,
          rlFriendExit, rlFriendOnly, rlFriendOpen, rlFriendPrivate, rlPrivateMsgTips, rlProtect,
          tbProtect, toolbar, tvAccountLogout, tvAllUser, tvAllowDown, tvBlackList, tvChatAll,
          tvChatFollow, tvChatFollowFans, tvChatNone, tvDesFriendOnly, tvDesFriendOpen,
          tvDesFriendPrivate, tvDesMeetblackList, tvFollow, tvFollowFans, tvForbidDown,
          tvFriendExit, tvFriendOnly, tvFriendOpen, tvFriendPrivate, tvHalfYear, tvLogin,
          tvMeetblackList, tvOneMonth, tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf, tvTenDay,
          tvTimeAll);
    }
    // getResourceName gives the package, type and entry of the ID. For btn_back the message ends
    // with "com.pelmevex.app164890:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned for an incomplete layout: the caller gets this
    // NullPointerException instead. If id were not a known resource, getResourceName would throw
    // Resources.NotFoundException before this line ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
