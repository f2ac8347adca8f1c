/*
 * Binds the views of the item_pai_detail_video_list layout to typed final fields, so callers can
 * reach each child without calling findViewById. Both inflate overloads inflate that layout,
 * optionally add it to a parent, and pass the root to bind. bind looks up every required child by
 * resource id in a fixed order. The first id that finds no view stops the lookups, and bind throws
 * a NullPointerException that names that id. The constructor runs only after every lookup
 * succeeds, and the object holds nothing but view references.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.VideoLikeView;
import com.pelmevex.app164890.wedgit.video.ExpandTextView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Each field is set once by the constructor and never reassigned. A binding built through bind
 * therefore has every field non-null.
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. When built by bind, it is the same object as
   * containerLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final VariableStateButton btnFollow;

  @NonNull
  public final VariableStateButton btnFollowBg;

  @NonNull
  public final ImageView caAvatar;

  @NonNull
  public final ConstraintLayout clDecor;

  @NonNull
  public final TextView durationListPlayer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView imvGift;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final ImageView imvReply;

  @NonNull
  public final RelativeLayout imvShare;

  @NonNull
  public final ImageView imvVideoLink;

  @NonNull
  public final ImageView ivFullLook;

  @NonNull
  public final ImageView ivTiny;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutOptionListPlayer;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView llSaySomething;

  @NonNull
  public final RLinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final LinearLayout llVideoLink;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it always equals
   * rootView when the binding comes from bind.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout pileLayout;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView rvRewardListPlayer;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final AppCompatSeekBar seekListPlayer;

  /**
   * Typed as plain View, so the lookup for space_video_list accepts a view of any class under that
   * id.
   */
  @NonNull
  public final View spaceVideoList;

  /**
   * The three ViewStub fields hold placeholders. Once ViewStub.inflate runs, the stub removes
   * itself from its parent and the inflated layout takes its place, so the field then refers to a
   * detached stub rather than the shown content.
   */
  @NonNull
  public final ViewStub stubInterceptor;

  @NonNull
  public final ViewStub stubLikeHint;

  @NonNull
  public final ViewStub stubScrollHint;

  @NonNull
  public final ExpandTextView tvContent;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final RTextView tvLocation;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVideoLink;

  @NonNull
  public final VideoLikeView videoLikeView;

  @NonNull
  public final AliyunRenderView videoView;

  /**
   * Stores each passed reference unchanged and does no checks of its own; bind is the path that
   * ensures every argument was found. Arguments follow field order. When called from bind, the
   * root arrives twice, as rootView and as containerLayout.
   */
  public ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull VariableStateButton btnFollow,
      @NonNull VariableStateButton btnFollowBg, @NonNull ImageView caAvatar,
      @NonNull ConstraintLayout clDecor, @NonNull TextView durationListPlayer,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift, @NonNull ImageView imvLike,
      @NonNull ImageView imvPlay, @NonNull ImageView imvRedPacket, @NonNull ImageView imvReply,
      @NonNull RelativeLayout imvShare, @NonNull ImageView imvVideoLink,
      @NonNull ImageView ivFullLook, @NonNull ImageView ivTiny, @NonNull FrameLayout layoutBottom,
      @NonNull LinearLayout layoutOptionListPlayer, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llInfo, @NonNull TextView llSaySomething,
      @NonNull RLinearLayout llSpeed, @NonNull LinearLayout llTopic,
      @NonNull LinearLayout llVideoLink, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout pileLayout, @NonNull ProgressBar progressBarLoading,
      @NonNull RecyclerView rvRewardListPlayer, @NonNull ImageView sdvCover,
      @NonNull AppCompatSeekBar seekListPlayer, @NonNull View spaceVideoList,
      @NonNull ViewStub stubInterceptor, @NonNull ViewStub stubLikeHint,
      @NonNull ViewStub stubScrollHint, @NonNull ExpandTextView tvContent,
      @NonNull TextView tvIpAddress, @NonNull TextView tvLikeNum, @NonNull RTextView tvLocation,
      @NonNull TextView tvReplyNum, @NonNull TextView tvShare, @NonNull TextView tvSpeed,
      @NonNull TextView tvTopic, @NonNull TextView tvUsername, @NonNull TextView tvVideoLink,
      @NonNull VideoLikeView videoLikeView, @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.btnFollow = btnFollow;
    this.btnFollowBg = btnFollowBg;
    this.caAvatar = caAvatar;
    this.clDecor = clDecor;
    this.durationListPlayer = durationListPlayer;
    this.flVideoContainer = flVideoContainer;
    this.imvGift = imvGift;
    this.imvLike = imvLike;
    this.imvPlay = imvPlay;
    this.imvRedPacket = imvRedPacket;
    this.imvReply = imvReply;
    this.imvShare = imvShare;
    this.imvVideoLink = imvVideoLink;
    this.ivFullLook = ivFullLook;
    this.ivTiny = ivTiny;
    this.layoutBottom = layoutBottom;
    this.layoutOptionListPlayer = layoutOptionListPlayer;
    this.llBottom = llBottom;
    this.llInfo = llInfo;
    this.llSaySomething = llSaySomething;
    this.llSpeed = llSpeed;
    this.llTopic = llTopic;
    this.llVideoLink = llVideoLink;
    this.containerLayout = containerLayout;
    this.pileLayout = pileLayout;
    this.progressBarLoading = progressBarLoading;
    this.rvRewardListPlayer = rvRewardListPlayer;
    this.sdvCover = sdvCover;
    this.seekListPlayer = seekListPlayer;
    this.spaceVideoList = spaceVideoList;
    this.stubInterceptor = stubInterceptor;
    this.stubLikeHint = stubLikeHint;
    this.stubScrollHint = stubScrollHint;
    this.tvContent = tvContent;
    this.tvIpAddress = tvIpAddress;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvReplyNum = tvReplyNum;
    this.tvShare = tvShare;
    this.tvSpeed = tvSpeed;
    this.tvTopic = tvTopic;
    this.tvUsername = tvUsername;
    this.tvVideoLink = tvVideoLink;
    this.videoLikeView = videoLikeView;
    this.videoView = videoView;
  }

  /**
   * Overrides ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes from the XML
   * therefore are not turned into layout params against any parent.
   */
  @NonNull
  public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. Passing parent
    // still lets the inflater build the root's layout params for that parent type, and the call
    // returns the item root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If an id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Checks the required ids from top to bottom, and id always holds the last id tried, so a
   * failure names exactly that view. Example: if the layout has every view up to tv_ip_address but
   * none with tv_like_num, the checks pass tv_ip_address, id becomes tv_like_num, the lookup
   * returns null, the break leaves the block, and the thrown message names tv_like_num.
   */
  @NonNull
  public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be used for
    // the error message.
    int id;
    // A labeled block used as an early exit. Any break jumps past the return to the error path.
    // When no break happens, the block ends in a return, so the error path is never reached.
    missingId: {
      id = R.id.body;
      // findChildViewById searches the descendants of rootView and takes its result type from the
      // assignment. A view found under this id but of another class would throw ClassCastException
      // rather than the missing-id error.
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      VariableStateButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_follow_bg;
      VariableStateButton btnFollowBg = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowBg == null) {
        break missingId;
      }

      id = R.id.ca_avatar;
      ImageView caAvatar = ViewBindings.findChildViewById(rootView, id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.cl_decor;
      ConstraintLayout clDecor = ViewBindings.findChildViewById(rootView, id);
      if (clDecor == null) {
        break missingId;
      }

      id = R.id.duration_list_player;
      TextView durationListPlayer = ViewBindings.findChildViewById(rootView, id);
      if (durationListPlayer == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.imv_gift;
      ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
      if (imvGift == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.imv_reply;
      ImageView imvReply = ViewBindings.findChildViewById(rootView, id);
      if (imvReply == null) {
        break missingId;
      }

      id = R.id.imv_share;
      RelativeLayout imvShare = ViewBindings.findChildViewById(rootView, id);
      if (imvShare == null) {
        break missingId;
      }

      id = R.id.imv_video_link;
      ImageView imvVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (imvVideoLink == null) {
        break missingId;
      }

      id = R.id.iv_full_look;
      ImageView ivFullLook = ViewBindings.findChildViewById(rootView, id);
      if (ivFullLook == null) {
        break missingId;
      }

      id = R.id.iv_tiny;
      ImageView ivTiny = ViewBindings.findChildViewById(rootView, id);
      if (ivTiny == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_option_list_player;
      LinearLayout layoutOptionListPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionListPlayer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_say_something;
      TextView llSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (llSaySomething == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      RLinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_topic;
      LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.ll_video_link;
      LinearLayout llVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLink == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a ConstraintLayout fails
      // here with ClassCastException before the ids after ll_video_link are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.pileLayout;
      LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
      if (pileLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.rv_reward_list_player;
      RecyclerView rvRewardListPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardListPlayer == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.seek_list_player;
      AppCompatSeekBar seekListPlayer = ViewBindings.findChildViewById(rootView, id);
      if (seekListPlayer == null) {
        break missingId;
      }

      id = R.id.space_video_list;
      View spaceVideoList = ViewBindings.findChildViewById(rootView, id);
      if (spaceVideoList == null) {
        break missingId;
      }

      id = R.id.stub_interceptor;
      ViewStub stubInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (stubInterceptor == null) {
        break missingId;
      }

      id = R.id.stub_like_hint;
      ViewStub stubLikeHint = ViewBindings.findChildViewById(rootView, id);
      if (stubLikeHint == null) {
        break missingId;
      }

      id = R.id.stub_scroll_hint;
      ViewStub stubScrollHint = ViewBindings.findChildViewById(rootView, id);
      if (stubScrollHint == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      RTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_video_link;
      TextView tvVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLink == null) {
        break missingId;
      }

      id = R.id.videoLikeView;
      VideoLikeView videoLikeView = ViewBindings.findChildViewById(rootView, id);
      if (videoLikeView == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunRenderView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again and passed
      // as rootView, alongside the containerLayout cast made earlier.
      return new ItemPaiDetailVideoListBinding((ConstraintLayout) rootView, bodyLayout, btnFollow,
          btnFollowBg, caAvatar, clDecor, durationListPlayer, flVideoContainer, imvGift, imvLike,
          imvPlay, imvRedPacket, imvReply, imvShare, imvVideoLink, ivFullLook, ivTiny, layoutBottom,
          layoutOptionListPlayer, llBottom, llInfo, llSaySomething, llSpeed, llTopic, llVideoLink,
          containerLayout, pileLayout, progressBarLoading, rvRewardListPlayer, sdvCover,
          seekListPlayer, spaceVideoList, stubInterceptor, stubLikeHint, stubScrollHint, tvContent,
          tvIpAddress, tvLikeNum, tvLocation, tvReplyNum, tvShare, tvSpeed, tvTopic, tvUsername,
          tvVideoLink, videoLikeView, videoView);
    }
    // Runs only after a break. getResourceName turns the failed int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
