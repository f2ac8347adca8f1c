/*
 * Holds typed references to the identified views of the edit-person-info layout, so calling code
 * reaches widgets through fields instead of repeated id lookups. Construction runs one way:
 * inflate turns the layout resource into a view tree, bind searches that tree for each required
 * id, and only when every lookup succeeds does the constructor receive all the views at once. An
 * instance keeps no state beyond these final fields, so it reflects the single tree it was bound
 * to and never queries it again. A tree that lacks any required id produces no instance; bind
 * throws instead and names the first id it could not find.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;

/**
 * Implements ViewBinding, whose contract here is only getRoot; all other access goes through the
 * public final fields, which the constructor assigns once and nothing can point elsewhere
 * afterwards.
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, exactly as passed to bind, and the value getRoot returns. Because bind
   * casts the root to RelativeLayout, a layout whose top element is another view class fails with
   * ClassCastException before this field could be set.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under the id activity_edit_person_info, which is a descendant of the root and not
   * the root itself; it is the first lookup in bind, so when it is absent it is the id reported,
   * whatever else is missing.
   */
  @NonNull
  public final LinearLayout activityEditPersonInfo;

  @NonNull
  public final FrameLayout flSyncAvatar;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivDecStatus;

  @NonNull
  public final ImageView ivForward;

  /**
   * ivForward10 and ivForward11 are fetched before ivForward2 in bind, so lookups run in the text
   * order of the names rather than in numeric order; when several of these icons are missing, the
   * one named in the exception follows that order.
   */
  @NonNull
  public final ImageView ivForward10;

  @NonNull
  public final ImageView ivForward11;

  @NonNull
  public final ImageView ivForward2;

  @NonNull
  public final ImageView ivForward3;

  @NonNull
  public final ImageView ivForward4;

  @NonNull
  public final ImageView ivForward5;

  @NonNull
  public final ImageView ivForward6;

  @NonNull
  public final ImageView ivForward7;

  @NonNull
  public final ImageView ivForward8;

  @NonNull
  public final ImageView ivForward9;

  @NonNull
  public final ImageView ivForwardGender;

  @NonNull
  public final ImageView ivForwardHope;

  @NonNull
  public final ImageView ivFriendsAge;

  @NonNull
  public final ImageView ivFriendsHeight;

  @NonNull
  public final ImageView ivIncomeFriends;

  @NonNull
  public final ImageView ivSettlements;

  @NonNull
  public final ImageView ivSyncSelect;

  @NonNull
  public final ImageView ivSyncUnselect;

  @NonNull
  public final ImageView ivVideoStatus;

  /**
   * labTags is a RecyclerView although its name does not say so; nothing in this class attaches an
   * adapter or layout manager, so the list shows nothing until calling code supplies both.
   */
  @NonNull
  public final RecyclerView labTags;

  /**
   * Declared as RelativeLayout despite the ll prefix that the neighbouring LinearLayout fields
   * share; the declared type is what bind enforces, so code that casts this field to LinearLayout
   * would throw.
   */
  @NonNull
  public final RelativeLayout llAudio;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSetHeader;

  @NonNull
  public final RelativeLayout rlAddr;

  @NonNull
  public final RelativeLayout rlBakFriends;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlDeclaration;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlFeeling;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlFriendsAge;

  @NonNull
  public final RelativeLayout rlFriendsHeight;

  @NonNull
  public final RelativeLayout rlGender;

  /**
   * rlHead is a LinearLayout, unlike most rl-prefixed fields, which are RelativeLayout; go by the
   * declared type rather than the prefix when setting layout params on it.
   */
  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final RelativeLayout rlHope;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlIncomeFriends;

  @NonNull
  public final RelativeLayout rlNick;

  /**
   * rlPhotoTips is a FrameLayout; layout params applied to its children must be FrameLayout
   * params, not RelativeLayout ones.
   */
  @NonNull
  public final FrameLayout rlPhotoTips;

  @NonNull
  public final RelativeLayout rlProfession;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * instead of looking it up by id; changes made through either field affect the one view.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlSettlements;

  @NonNull
  public final RelativeLayout rlStature;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * A second RecyclerView beside labTags; each one needs its own adapter and layout manager from
   * calling code.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * svCon is a ScrollView, and a ScrollView accepts only one direct child, so any layout edit
   * inside it must keep a single wrapping child.
   */
  @NonNull
  public final ScrollView svCon;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrTag;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBakFriends;

  /**
   * Unlike the surrounding tv fields this one is an EditText, so it takes user input and its
   * getText returns an Editable; code that treats it as a plain TextView still compiles, since
   * EditText extends TextView.
   */
  @NonNull
  public final EditText tvBakinfo;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTag;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarTag;

  @NonNull
  public final TextView tvCheckText;

  @NonNull
  public final TextView tvCommit;

  /**
   * Filled from the resource id tv_commit1, not tv_commit; the field name and the id differ, so
   * searching the layout for this field's name finds nothing.
   */
  @NonNull
  public final TextView tvCommitAlt;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvDescriptionContent;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTag;

  @NonNull
  public final TextView tvFage;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvFeelingTag;

  @NonNull
  public final TextView tvFheight;

  @NonNull
  public final TextView tvFincome;

  @NonNull
  public final TextView tvFriendsAge;

  @NonNull
  public final TextView tvFriendsHeight;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTag;

  @NonNull
  public final TextView tvHope;

  @NonNull
  public final TextView tvHopeTag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeFriends;

  @NonNull
  public final TextView tvIncomeTag;

  @NonNull
  public final TextView tvJieshao;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumBakFriends;

  @NonNull
  public final TextView tvPreviewAblum;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvProfessionTag;

  @NonNull
  public final TextView tvSettlements;

  @NonNull
  public final TextView tvSettlementsTag;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStature;

  @NonNull
  public final TextView tvStatureTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueProfilePercent;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTag;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * class found under the view_percent id.
   */
  @NonNull
  public final View viewPercent;

  public ActivityEditPersonInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityEditPersonInfo, @NonNull FrameLayout flSyncAvatar,
      @NonNull ImageView imgHead, @NonNull ImageView ivDecStatus, @NonNull ImageView ivForward,
      @NonNull ImageView ivForward10, @NonNull ImageView ivForward11,
      @NonNull ImageView ivForward2, @NonNull ImageView ivForward3, @NonNull ImageView ivForward4,
      @NonNull ImageView ivForward5, @NonNull ImageView ivForward6, @NonNull ImageView ivForward7,
      @NonNull ImageView ivForward8, @NonNull ImageView ivForward9,
      @NonNull ImageView ivForwardGender, @NonNull ImageView ivForwardHope,
      @NonNull ImageView ivFriendsAge, @NonNull ImageView ivFriendsHeight,
      @NonNull ImageView ivIncomeFriends, @NonNull ImageView ivSettlements,
      @NonNull ImageView ivSyncSelect, @NonNull ImageView ivSyncUnselect,
      @NonNull ImageView ivVideoStatus, @NonNull RecyclerView labTags,
      @NonNull RelativeLayout llAudio, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSetHeader, @NonNull RelativeLayout rlAddr,
      @NonNull RelativeLayout rlBakFriends, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlCar, @NonNull RelativeLayout rlDeclaration,
      @NonNull RelativeLayout rlEducation, @NonNull RelativeLayout rlFeeling,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlFriendsAge,
      @NonNull RelativeLayout rlFriendsHeight, @NonNull RelativeLayout rlGender,
      @NonNull LinearLayout rlHead, @NonNull RelativeLayout rlHope,
      @NonNull RelativeLayout rlIncome, @NonNull RelativeLayout rlIncomeFriends,
      @NonNull RelativeLayout rlNick, @NonNull FrameLayout rlPhotoTips,
      @NonNull RelativeLayout rlProfession, @NonNull RelativeLayout rlRootView,
      @NonNull RelativeLayout rlSettlements, @NonNull RelativeLayout rlStature,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWeight,
      @NonNull RecyclerView rvContent, @NonNull ScrollView svCon, @NonNull TextView tvAddr,
      @NonNull TextView tvAddrTag, @NonNull TextView tvAudio, @NonNull TextView tvBakFriends,
      @NonNull EditText tvBakinfo, @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTag,
      @NonNull TextView tvCar, @NonNull TextView tvCarTag, @NonNull TextView tvCheckText,
      @NonNull TextView tvCommit, @NonNull TextView tvCommitAlt,
      @NonNull TextView tvConstellation, @NonNull TextView tvDeclaration,
      @NonNull TextView tvDescriptionContent, @NonNull TextView tvEducation,
      @NonNull TextView tvEducationTag, @NonNull TextView tvFage, @NonNull TextView tvFeeling,
      @NonNull TextView tvFeelingTag, @NonNull TextView tvFheight, @NonNull TextView tvFincome,
      @NonNull TextView tvFriendsAge, @NonNull TextView tvFriendsHeight,
      @NonNull TextView tvGender, @NonNull TextView tvGenderTag, @NonNull TextView tvHope,
      @NonNull TextView tvHopeTag, @NonNull TextView tvIncome, @NonNull TextView tvIncomeFriends,
      @NonNull TextView tvIncomeTag, @NonNull TextView tvJieshao, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvNumBakFriends,
      @NonNull TextView tvPreviewAblum, @NonNull TextView tvProfession,
      @NonNull TextView tvProfessionTag, @NonNull TextView tvSettlements,
      @NonNull TextView tvSettlementsTag, @NonNull TextView tvSignature,
      @NonNull TextView tvStature, @NonNull TextView tvStatureTag, @NonNull TextView tvTitle,
      @NonNull TextView tvValueProfilePercent, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightTag, @NonNull View viewPercent) {
    // Each assignment copies a reference; nothing here inspects, configures or alters the views.
    this.rootView = rootView;
    this.activityEditPersonInfo = activityEditPersonInfo;
    this.flSyncAvatar = flSyncAvatar;
    this.imgHead = imgHead;
    this.ivDecStatus = ivDecStatus;
    this.ivForward = ivForward;
    this.ivForward10 = ivForward10;
    this.ivForward11 = ivForward11;
    this.ivForward2 = ivForward2;
    this.ivForward3 = ivForward3;
    this.ivForward4 = ivForward4;
    this.ivForward5 = ivForward5;
    this.ivForward6 = ivForward6;
    this.ivForward7 = ivForward7;
    this.ivForward8 = ivForward8;
    this.ivForward9 = ivForward9;
    this.ivForwardGender = ivForwardGender;
    this.ivForwardHope = ivForwardHope;
    this.ivFriendsAge = ivFriendsAge;
    this.ivFriendsHeight = ivFriendsHeight;
    this.ivIncomeFriends = ivIncomeFriends;
    this.ivSettlements = ivSettlements;
    this.ivSyncSelect = ivSyncSelect;
    this.ivSyncUnselect = ivSyncUnselect;
    this.ivVideoStatus = ivVideoStatus;
    this.labTags = labTags;
    this.llAudio = llAudio;
    this.llSave = llSave;
    this.llSetHeader = llSetHeader;
    this.rlAddr = rlAddr;
    this.rlBakFriends = rlBakFriends;
    this.rlBirthday = rlBirthday;
    this.rlCar = rlCar;
    this.rlDeclaration = rlDeclaration;
    this.rlEducation = rlEducation;
    this.rlFeeling = rlFeeling;
    this.rlFinish = rlFinish;
    this.rlFriendsAge = rlFriendsAge;
    this.rlFriendsHeight = rlFriendsHeight;
    this.rlGender = rlGender;
    this.rlHead = rlHead;
    this.rlHope = rlHope;
    this.rlIncome = rlIncome;
    this.rlIncomeFriends = rlIncomeFriends;
    this.rlNick = rlNick;
    this.rlPhotoTips = rlPhotoTips;
    this.rlProfession = rlProfession;
    this.rlRootView = rlRootView;
    this.rlSettlements = rlSettlements;
    this.rlStature = rlStature;
    this.rlTop = rlTop;
    this.rlWeight = rlWeight;
    this.rvContent = rvContent;
    this.svCon = svCon;
    this.tvAddr = tvAddr;
    this.tvAddrTag = tvAddrTag;
    this.tvAudio = tvAudio;
    this.tvBakFriends = tvBakFriends;
    this.tvBakinfo = tvBakinfo;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTag = tvBirthdayTag;
    this.tvCar = tvCar;
    this.tvCarTag = tvCarTag;
    this.tvCheckText = tvCheckText;
    this.tvCommit = tvCommit;
    this.tvCommitAlt = tvCommitAlt;
    this.tvConstellation = tvConstellation;
    this.tvDeclaration = tvDeclaration;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvEducation = tvEducation;
    this.tvEducationTag = tvEducationTag;
    this.tvFage = tvFage;
    this.tvFeeling = tvFeeling;
    this.tvFeelingTag = tvFeelingTag;
    this.tvFheight = tvFheight;
    this.tvFincome = tvFincome;
    this.tvFriendsAge = tvFriendsAge;
    this.tvFriendsHeight = tvFriendsHeight;
    this.tvGender = tvGender;
    this.tvGenderTag = tvGenderTag;
    this.tvHope = tvHope;
    this.tvHopeTag = tvHopeTag;
    this.tvIncome = tvIncome;
    this.tvIncomeFriends = tvIncomeFriends;
    this.tvIncomeTag = tvIncomeTag;
    this.tvJieshao = tvJieshao;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNumBakFriends = tvNumBakFriends;
    this.tvPreviewAblum = tvPreviewAblum;
    this.tvProfession = tvProfession;
    this.tvProfessionTag = tvProfessionTag;
    this.tvSettlements = tvSettlements;
    this.tvSettlementsTag = tvSettlementsTag;
    this.tvSignature = tvSignature;
    this.tvStature = tvStature;
    this.tvStatureTag = tvStatureTag;
    this.tvTitle = tvTitle;
    this.tvValueProfilePercent = tvValueProfilePercent;
    this.tvWeight = tvWeight;
    this.tvWeightTag = tvWeightTag;
    this.viewPercent = viewPercent;
  }

  /**
   * Satisfies ViewBinding by returning the top-level view; the covariant RelativeLayout return
   * type lets callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, LayoutInflater cannot build
   * layout params from the root element's layout attributes, so sizing is left to whatever
   * container the root is later added to.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form; with attachToParent false, that form never touches the
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout params of its own type, while the caller decides whether the root
   * joins that parent now or later.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment: if it attached, LayoutInflater would return the parent
    // rather than the inflated root, and bind needs the root itself to cast and search. The parent
    // is still passed so that layout params match its type.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    // Attachment happens after inflation by adding the root as the parent's last child; as a
    // precondition, parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed sequence and either returns a complete binding or throws;
   * it never returns a partly filled instance.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; it is reassigned before each search, so after a break it
    // still names the view that was not found.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out to the error code below
    // the block, and success leaves only through the return inside it.
    missingId: {
      // Lookups start here; their order matters only for which missing id is reported when several
      // are absent.
      id = R.id.activity_edit_person_info;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id. The result is cast to the local's declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out with the missing-id message.
      LinearLayout activityEditPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPersonInfo == null) {
        break missingId;
      }

      id = R.id.fl_sync_avatar;
      FrameLayout flSyncAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flSyncAvatar == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_dec_status;
      ImageView ivDecStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDecStatus == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      // Same lookup pattern as above; here the names run 10 and 11 before 2 through 9, matching
      // the field order.
      id = R.id.iv_forward10;
      ImageView ivForward10 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward10 == null) {
        break missingId;
      }

      id = R.id.iv_forward11;
      ImageView ivForward11 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward11 == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      ImageView ivForward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward2 == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      ImageView ivForward3 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward3 == null) {
        break missingId;
      }

      id = R.id.iv_forward4;
      ImageView ivForward4 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward4 == null) {
        break missingId;
      }

      id = R.id.iv_forward5;
      ImageView ivForward5 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward5 == null) {
        break missingId;
      }

      id = R.id.iv_forward6;
      ImageView ivForward6 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward6 == null) {
        break missingId;
      }

      id = R.id.iv_forward7;
      ImageView ivForward7 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward7 == null) {
        break missingId;
      }

      id = R.id.iv_forward8;
      ImageView ivForward8 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward8 == null) {
        break missingId;
      }

      id = R.id.iv_forward9;
      ImageView ivForward9 = ViewBindings.findChildViewById(rootView, id);
      if (ivForward9 == null) {
        break missingId;
      }

      id = R.id.iv_forward_gender;
      ImageView ivForwardGender = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardGender == null) {
        break missingId;
      }

      id = R.id.iv_forward_hope;
      ImageView ivForwardHope = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardHope == null) {
        break missingId;
      }

      id = R.id.iv_friends_age;
      ImageView ivFriendsAge = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendsAge == null) {
        break missingId;
      }

      id = R.id.iv_friends_height;
      ImageView ivFriendsHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendsHeight == null) {
        break missingId;
      }

      id = R.id.iv_income_friends;
      ImageView ivIncomeFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomeFriends == null) {
        break missingId;
      }

      id = R.id.iv_settlements;
      ImageView ivSettlements = ViewBindings.findChildViewById(rootView, id);
      if (ivSettlements == null) {
        break missingId;
      }

      // ivSyncSelect and ivSyncUnselect are each required on their own; bind demands both
      // whichever one is visible at runtime, so removing either from the layout stops binding
      // entirely.
      id = R.id.iv_sync_select;
      ImageView ivSyncSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncSelect == null) {
        break missingId;
      }

      id = R.id.iv_sync_unselect;
      ImageView ivSyncUnselect = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncUnselect == null) {
        break missingId;
      }

      id = R.id.iv_video_status;
      ImageView ivVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      id = R.id.lab_tags;
      // A RecyclerView is required under lab_tags; a different widget class there fails at this
      // assignment rather than at the null check.
      RecyclerView labTags = ViewBindings.findChildViewById(rootView, id);
      if (labTags == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      // The local is typed RelativeLayout, so the layout element with id ll_audio must be a
      // RelativeLayout or a subclass of it.
      RelativeLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_set_header;
      LinearLayout llSetHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSetHeader == null) {
        break missingId;
      }

      id = R.id.rl_addr;
      RelativeLayout rlAddr = ViewBindings.findChildViewById(rootView, id);
      if (rlAddr == null) {
        break missingId;
      }

      id = R.id.rl_bak_friends;
      RelativeLayout rlBakFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlBakFriends == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout rlCar = ViewBindings.findChildViewById(rootView, id);
      if (rlCar == null) {
        break missingId;
      }

      id = R.id.rl_declaration;
      RelativeLayout rlDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (rlDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout rlEducation = ViewBindings.findChildViewById(rootView, id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout rlFeeling = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeling == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_friends_age;
      RelativeLayout rlFriendsAge = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendsAge == null) {
        break missingId;
      }

      id = R.id.rl_friends_height;
      RelativeLayout rlFriendsHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlFriendsHeight == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_head;
      // The rl_head element must be a LinearLayout; turning it into a RelativeLayout in XML
      // requires changing this type, the field and the constructor parameter together.
      LinearLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_hope;
      RelativeLayout rlHope = ViewBindings.findChildViewById(rootView, id);
      if (rlHope == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout rlIncome = ViewBindings.findChildViewById(rootView, id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rl_income_friends;
      RelativeLayout rlIncomeFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlIncomeFriends == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      RelativeLayout rlNick = ViewBindings.findChildViewById(rootView, id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.rl_photo_tips;
      // The rl_photo_tips element must be a FrameLayout, checked by the cast on assignment.
      FrameLayout rlPhotoTips = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoTips == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout rlProfession = ViewBindings.findChildViewById(rootView, id);
      if (rlProfession == null) {
        break missingId;
      }

      // Not searched for: the root itself is cast into rlRootView. This cast comes after
      // rl_profession, so if the root is not a RelativeLayout but an earlier id is missing, the
      // NullPointerException for that id wins; otherwise the ClassCastException arises here.
      RelativeLayout rlRootView = (RelativeLayout) rootView;

      id = R.id.rl_settlements;
      RelativeLayout rlSettlements = ViewBindings.findChildViewById(rootView, id);
      if (rlSettlements == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout rlStature = ViewBindings.findChildViewById(rootView, id);
      if (rlStature == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The search covers all descendants, so views nested inside this ScrollView are found by the
      // later lookups just as if they sat directly under the root.
      id = R.id.sv_con;
      ScrollView svCon = ViewBindings.findChildViewById(rootView, id);
      if (svCon == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView tvAddrTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrTag == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_bak_friends;
      TextView tvBakFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvBakFriends == null) {
        break missingId;
      }

      id = R.id.tv_bakinfo;
      // The view under tv_bakinfo must be an EditText or a subclass; a plain TextView there fails
      // with ClassCastException, not with the missing-id message.
      EditText tvBakinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBakinfo == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tag;
      TextView tvBirthdayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTag == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView tvCarTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTag == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckText == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The resource id is tv_commit1 while the local and the field are tvCommitAlt; renaming the
      // id in the layout requires changing this line as well.
      id = R.id.tv_commit1;
      TextView tvCommitAlt = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitAlt == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView tvDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView tvEducationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationTag == null) {
        break missingId;
      }

      id = R.id.tv_fage;
      TextView tvFage = ViewBindings.findChildViewById(rootView, id);
      if (tvFage == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView tvFeelingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelingTag == null) {
        break missingId;
      }

      id = R.id.tv_fheight;
      TextView tvFheight = ViewBindings.findChildViewById(rootView, id);
      if (tvFheight == null) {
        break missingId;
      }

      id = R.id.tv_fincome;
      TextView tvFincome = ViewBindings.findChildViewById(rootView, id);
      if (tvFincome == null) {
        break missingId;
      }

      id = R.id.tv_friends_age;
      TextView tvFriendsAge = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsAge == null) {
        break missingId;
      }

      id = R.id.tv_friends_height;
      TextView tvFriendsHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsHeight == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag;
      TextView tvGenderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTag == null) {
        break missingId;
      }

      id = R.id.tv_hope;
      TextView tvHope = ViewBindings.findChildViewById(rootView, id);
      if (tvHope == null) {
        break missingId;
      }

      id = R.id.tv_hope_tag;
      TextView tvHopeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeTag == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_friends;
      TextView tvIncomeFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeFriends == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView tvIncomeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTag == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      TextView tvJieshao = ViewBindings.findChildViewById(rootView, id);
      if (tvJieshao == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_name but holds every earlier id, id equals
      // R.id.tv_name at this break, and the exception message ends with that id's resource name,
      // in the form package:id/tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_bak_friends;
      TextView tvNumBakFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvNumBakFriends == null) {
        break missingId;
      }

      // The field name follows the resource id tv_preview_ablum word for word, including its
      // spelling, so a rename must change both together.
      id = R.id.tv_preview_ablum;
      TextView tvPreviewAblum = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewAblum == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView tvProfessionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionTag == null) {
        break missingId;
      }

      id = R.id.tv_settlements;
      TextView tvSettlements = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlements == null) {
        break missingId;
      }

      id = R.id.tv_settlements_tag;
      TextView tvSettlementsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementsTag == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = ViewBindings.findChildViewById(rootView, id);
      if (tvStature == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView tvStatureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatureTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_profile_percent;
      TextView tvValueProfilePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvValueProfilePercent == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView tvWeightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTag == null) {
        break missingId;
      }

      // Last lookup; because the local is typed View, any view class under view_percent is
      // accepted, and only a missing view can fail here.
      id = R.id.view_percent;
      View viewPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once cast here for
      // rootView and once as rlRootView, so both fields hold the same object; the arguments must
      // stay in the constructor's parameter order.
      return new ActivityEditPersonInfoBinding((RelativeLayout) rootView,
          activityEditPersonInfo, flSyncAvatar, imgHead, ivDecStatus, ivForward, ivForward10,
          ivForward11, ivForward2, ivForward3, ivForward4, ivForward5, ivForward6, ivForward7,
          ivForward8, ivForward9, ivForwardGender, ivForwardHope, ivFriendsAge, ivFriendsHeight,
          ivIncomeFriends, ivSettlements, ivSyncSelect, ivSyncUnselect, ivVideoStatus, labTags,
          llAudio, llSave, llSetHeader, rlAddr, rlBakFriends, rlBirthday, rlCar, rlDeclaration,
          rlEducation, rlFeeling, rlFinish, rlFriendsAge, rlFriendsHeight, rlGender, rlHead, rlHope,
          rlIncome, rlIncomeFriends, rlNick, rlPhotoTips, rlProfession, rlRootView, rlSettlements,
          rlStature, rlTop, rlWeight, rvContent, svCon, tvAddr, tvAddrTag, tvAudio, tvBakFriends,
          tvBakinfo, tvBirthday, tvBirthdayTag, tvCar, tvCarTag, tvCheckText, tvCommit, tvCommitAlt,
          tvConstellation, tvDeclaration, tvDescriptionContent, tvEducation, tvEducationTag, tvFage,
          tvFeeling, tvFeelingTag, tvFheight, tvFincome, tvFriendsAge, tvFriendsHeight, tvGender,
          tvGenderTag, tvHope, tvHopeTag, tvIncome, tvIncomeFriends, tvIncomeTag, tvJieshao,
          tvLabel, tvName, tvNumBakFriends, tvPreviewAblum, tvProfession, tvProfessionTag,
          tvSettlements, tvSettlementsTag, tvSignature, tvStature, tvStatureTag, tvTitle,
          tvValueProfilePercent, tvWeight, tvWeightTag, viewPercent);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the message
    // is readable, for example package:id/rl_car when rl_car is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended by concat; only the first missing id
    // in lookup order is reported, so adding it back to the layout may reveal the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
