/*
 * Binds the views of the activity_person_detail layout to typed final fields, so callers reach
 * each child without their own lookups. Callers start at an inflate overload, or at bind with a
 * view that is already inflated; inflate builds the tree from R.layout.activity_person_detail and
 * hands its root to bind. bind looks up each required child by resource id and calls the
 * constructor only when every lookup has succeeded; the constructor just stores the references. A
 * missing child ends binding with a NullPointerException that names its id, so no instance is
 * built from a failed lookup. The root must be a LinearLayout, and it is exposed both through
 * getRoot and as the rootLayout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

/**
 * Holds one reference per bound view. Every field is final and set once in the constructor, so a
 * later inflate or bind call yields a new instance rather than updating this one.
 */
public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes this same object to rootLayout
   * as well.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowAuth;

  @NonNull
  public final View authLine;

  @NonNull
  public final RelativeLayout authView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final RelativeLayout birthdayView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final ImageView icBirthdayForward;

  @NonNull
  public final ImageView icChatForward;

  @NonNull
  public final ImageView iconAuth;

  @NonNull
  public final ImageView iconAvatarForward;

  @NonNull
  public final ImageView iconGenderForward;

  @NonNull
  public final ImageView iconLevelForward;

  @NonNull
  public final ImageView iconPhoneForward;

  @NonNull
  public final ImageView iconSignatureForward;

  @NonNull
  public final ImageView iconUsernameForward;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAuditPersonDetail;

  @NonNull
  public final RelativeLayout jinbiView;

  @NonNull
  public final RelativeLayout levelView;

  @NonNull
  public final LinearLayout llAuthList;

  /**
   * Bound from long_line. vLongLine is a separate view bound from v_long_line, and shortLine and
   * vShortLine are split the same way, so the pairs are not interchangeable.
   */
  @NonNull
  public final View longLine;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and rootView hold the same
   * LinearLayout instance.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout phoneView;

  @NonNull
  public final RelativeLayout registerTimeView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlItemChat;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final View shortLine;

  @NonNull
  public final RelativeLayout signatureView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvJinbi;

  @NonNull
  public final TextView tvJinbiLabel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRegisterName;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameStr;

  @NonNull
  public final TextView tvWeiwangLabel;

  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  @NonNull
  public final RelativeLayout weiwangView;

  public ActivityPersonDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowAuth,
      @NonNull View authLine, @NonNull RelativeLayout authView,
      @NonNull RelativeLayout avatarView, @NonNull RelativeLayout birthdayView,
      @NonNull Button btnNext, @NonNull RelativeLayout genderView,
      @NonNull ImageView icAddressForward, @NonNull ImageView icBirthdayForward,
      @NonNull ImageView icChatForward, @NonNull ImageView iconAuth,
      @NonNull ImageView iconAvatarForward, @NonNull ImageView iconGenderForward,
      @NonNull ImageView iconLevelForward, @NonNull ImageView iconPhoneForward,
      @NonNull ImageView iconSignatureForward, @NonNull ImageView iconUsernameForward,
      @NonNull ImageView imgHead, @NonNull ImageView ivAuditPersonDetail,
      @NonNull RelativeLayout jinbiView, @NonNull RelativeLayout levelView,
      @NonNull LinearLayout llAuthList, @NonNull View longLine, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout phoneView, @NonNull RelativeLayout registerTimeView,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlItemChat, @NonNull RelativeLayout rlUsername,
      @NonNull View shortLine, @NonNull RelativeLayout signatureView, @NonNull TextView tvAddress,
      @NonNull TextView tvAuth, @NonNull TextView tvAuthName, @NonNull TextView tvBirthday,
      @NonNull TextView tvChat, @NonNull TextView tvGender, @NonNull TextView tvGoAuth,
      @NonNull TextView tvJinbi, @NonNull TextView tvJinbiLabel, @NonNull TextView tvLevel,
      @NonNull TextView tvPercent, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvRegisterName, @NonNull TextView tvRegisterTime, @NonNull TextView tvRename,
      @NonNull TextView tvSignature, @NonNull TextView tvTitle, @NonNull TextView tvUserLevel,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameStr, @NonNull TextView tvWeiwangLabel,
      @NonNull View vLongLine, @NonNull View vShortLine, @NonNull RelativeLayout weiwangView) {
    this.rootView = rootView;
    this.arrowAuth = arrowAuth;
    this.authLine = authLine;
    this.authView = authView;
    this.avatarView = avatarView;
    this.birthdayView = birthdayView;
    this.btnNext = btnNext;
    this.genderView = genderView;
    this.icAddressForward = icAddressForward;
    this.icBirthdayForward = icBirthdayForward;
    this.icChatForward = icChatForward;
    this.iconAuth = iconAuth;
    this.iconAvatarForward = iconAvatarForward;
    this.iconGenderForward = iconGenderForward;
    this.iconLevelForward = iconLevelForward;
    this.iconPhoneForward = iconPhoneForward;
    this.iconSignatureForward = iconSignatureForward;
    this.iconUsernameForward = iconUsernameForward;
    this.imgHead = imgHead;
    this.ivAuditPersonDetail = ivAuditPersonDetail;
    this.jinbiView = jinbiView;
    this.levelView = levelView;
    this.llAuthList = llAuthList;
    this.longLine = longLine;
    this.rootLayout = rootLayout;
    this.phoneView = phoneView;
    this.registerTimeView = registerTimeView;
    this.rlAddress = rlAddress;
    this.rlFinish = rlFinish;
    this.rlItemChat = rlItemChat;
    this.rlUsername = rlUsername;
    this.shortLine = shortLine;
    this.signatureView = signatureView;
    this.tvAddress = tvAddress;
    this.tvAuth = tvAuth;
    this.tvAuthName = tvAuthName;
    this.tvBirthday = tvBirthday;
    this.tvChat = tvChat;
    this.tvGender = tvGender;
    this.tvGoAuth = tvGoAuth;
    this.tvJinbi = tvJinbi;
    this.tvJinbiLabel = tvJinbiLabel;
    this.tvLevel = tvLevel;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRegisterName = tvRegisterName;
    this.tvRegisterTime = tvRegisterTime;
    this.tvRename = tvRename;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
    this.tvUsername = tvUsername;
    this.tvUsernameStr = tvUsernameStr;
    this.tvWeiwangLabel = tvWeiwangLabel;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
    this.weiwangView = weiwangView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers that need the concrete
   * layout class need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, LayoutInflater ignores the root
   * element's layout_ attributes, because no container exists to build LayoutParams for.
   */
  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes become LayoutParams that fit that
   * parent. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true: with true, LayoutInflater would
    // return parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    // Attaching happens before bind checks the tree, so if bind throws, the root is already a
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root view built from activity_person_detail, whether it came from inflate or from an
   * activity's own inflation. The root must be a LinearLayout: the casts for rootLayout and for
   * the constructor argument throw ClassCastException otherwise. findChildViewById returns a
   * generic type, and the result is assigned straight to a typed local. A view of another class
   * under the same id therefore fails with ClassCastException at that assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failure one exit. break missingId skips the constructor call
    // and lands on the error path below, with id still holding the lookup that failed. If several
    // children are missing, only the first in this order is reported.
    missingId: {
      // id is overwritten before each lookup, so it names the view being searched whenever a break
      // happens.
      id = R.id.arrow_auth;
      ImageView arrowAuth = ViewBindings.findChildViewById(rootView, id);
      if (arrowAuth == null) {
        break missingId;
      }

      id = R.id.auth_line;
      View authLine = ViewBindings.findChildViewById(rootView, id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.auth_view;
      RelativeLayout authView = ViewBindings.findChildViewById(rootView, id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      RelativeLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      RelativeLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_view;
      RelativeLayout genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ic_address_forward;
      ImageView icAddressForward = ViewBindings.findChildViewById(rootView, id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.ic_birthday_forward;
      ImageView icBirthdayForward = ViewBindings.findChildViewById(rootView, id);
      if (icBirthdayForward == null) {
        break missingId;
      }

      id = R.id.ic_chat_forward;
      ImageView icChatForward = ViewBindings.findChildViewById(rootView, id);
      if (icChatForward == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      ImageView iconAuth = ViewBindings.findChildViewById(rootView, id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.icon_avatar_forward;
      ImageView iconAvatarForward = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatarForward == null) {
        break missingId;
      }

      id = R.id.icon_gender_forward;
      ImageView iconGenderForward = ViewBindings.findChildViewById(rootView, id);
      if (iconGenderForward == null) {
        break missingId;
      }

      id = R.id.icon_level_forward;
      ImageView iconLevelForward = ViewBindings.findChildViewById(rootView, id);
      if (iconLevelForward == null) {
        break missingId;
      }

      id = R.id.icon_phone_forward;
      ImageView iconPhoneForward = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoneForward == null) {
        break missingId;
      }

      id = R.id.icon_signature_forward;
      ImageView iconSignatureForward = ViewBindings.findChildViewById(rootView, id);
      if (iconSignatureForward == null) {
        break missingId;
      }

      id = R.id.icon_username_forward;
      ImageView iconUsernameForward = ViewBindings.findChildViewById(rootView, id);
      if (iconUsernameForward == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_detail;
      ImageView ivAuditPersonDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditPersonDetail == null) {
        break missingId;
      }

      id = R.id.jinbi_view;
      RelativeLayout jinbiView = ViewBindings.findChildViewById(rootView, id);
      if (jinbiView == null) {
        break missingId;
      }

      id = R.id.level_view;
      RelativeLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_auth_list;
      LinearLayout llAuthList = ViewBindings.findChildViewById(rootView, id);
      if (llAuthList == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = ViewBindings.findChildViewById(rootView, id);
      if (longLine == null) {
        break missingId;
      }

      // No lookup and no break here: the root itself serves as rootLayout, so this line can fail
      // only with a ClassCastException, never with a missing id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.phone_view;
      RelativeLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // The id register_time feeds registerTimeView, a RelativeLayout. tv_register_time, looked up
      // further down, is a separate TextView.
      id = R.id.register_time;
      RelativeLayout registerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_item_chat;
      RelativeLayout rlItemChat = ViewBindings.findChildViewById(rootView, id);
      if (rlItemChat == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = ViewBindings.findChildViewById(rootView, id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.short_line;
      View shortLine = ViewBindings.findChildViewById(rootView, id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.signature_view;
      RelativeLayout signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      TextView tvJinbi = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbi == null) {
        break missingId;
      }

      // The id is spelled tv_jinbi_lalbel while the field is tvJinbiLabel, so a search of the
      // layout for the field's own spelling will not find this view.
      id = R.id.tv_jinbi_lalbel;
      TextView tvJinbiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJinbiLabel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView tvRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterName == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_str;
      TextView tvUsernameStr = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameStr == null) {
        break missingId;
      }

      id = R.id.tv_weiwang_label;
      TextView tvWeiwangLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiwangLabel == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = ViewBindings.findChildViewById(rootView, id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = ViewBindings.findChildViewById(rootView, id);
      if (vShortLine == null) {
        break missingId;
      }

      id = R.id.weiwang_view;
      RelativeLayout weiwangView = ViewBindings.findChildViewById(rootView, id);
      if (weiwangView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, which matches the field declaration order. Adding a view means editing the fields,
      // the constructor and this call together, at the same position in each.
      return new ActivityPersonDetailBinding((LinearLayout) rootView, arrowAuth, authLine, authView,
          avatarView, birthdayView, btnNext, genderView, icAddressForward, icBirthdayForward,
          icChatForward, iconAuth, iconAvatarForward, iconGenderForward, iconLevelForward,
          iconPhoneForward, iconSignatureForward, iconUsernameForward, imgHead, ivAuditPersonDetail,
          jinbiView, levelView, llAuthList, longLine, rootLayout, phoneView, registerTimeView,
          rlAddress, rlFinish, rlItemChat, rlUsername, shortLine, signatureView, tvAddress, tvAuth,
          tvAuthName, tvBirthday, tvChat, tvGender, tvGoAuth, tvJinbi, tvJinbiLabel, tvLevel,
          tvPercent, tvPhone, tvPhoneNum, tvRegisterName, tvRegisterTime, tvRename, tvSignature,
          tvTitle, tvUserLevel, tvUsername, tvUsernameStr, tvWeiwangLabel, vLongLine, vShortLine,
          weiwangView);
    }
    // Example: if tv_gender were absent, id would hold R.id.tv_gender, and getResourceName would
    // return a full name of the form package:id/tv_gender, which ends the message. getResourceName
    // itself throws Resources.NotFoundException for an id with no resource entry. This String
    // named missingId is separate from the block label of the same name, because Java keeps labels
    // and variables in different namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of inflate and bind need not declare or catch
    // it. It means the given tree does not contain every view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
