/*
 * Feeds a vertical list of video posts in which each PaiNewDetailEntity in entities becomes either
 * a video row or an ad row, chosen by the entity's own type value. Binding fills a VideoViewHolder
 * through a chain of bind helpers for replies, likes, follow, rewards, content, location and
 * links. Attaching re-binds the follow button and posts adjustVideoLayout, so that the layout pass
 * runs after the views are measured. A like runs animateLike first, which flips the local state,
 * and then sendLike, which rolls the change back if the request fails. Follow, like and reply
 * changes are written into the shared entities, and adapter fields such as likeDrawable,
 * rewardAdapter, progressDialog and publishFailed are shared by all rows.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.Forum.RankListActivity;
import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.pelmevex.app164890.activity.GiftListActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.Pai.MapLauncher;
import com.pelmevex.app164890.activity.Pai.RewardActivity;
import com.pelmevex.app164890.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app164890.entity.live.userBean;
import com.pelmevex.app164890.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.pelmevex.app164890.wedgit.SimpleGestureListener;
import com.pelmevex.app164890.wedgit.VideoLikeView;
import com.pelmevex.app164890.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app164890.wedgit.video.ExpandTextView;
import com.pelmevex.app164890.wedgit.video.JsCommentListView;
import com.pelmevex.app164890.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.util.AvatarLoadUtil;
import com.qianfanyun.base.util.ContentSpanUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.ScreenUtil;
import com.qianfanyun.base.util.ThreadEventUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.ColorUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.StringUtils;

import admanager.AdListener;
import admanager.AdManager;

import api.CashApi;
import api.PaiActiveApi;
import service.ForumService;

import config.AppConfig;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import media.ImManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callback.AddressResultCallback;

import mathutil.LiveRoomHelper;

import callback.ApiCallback;

import network.ApiManager;

import retrofit2.Call;

import dialog.ProgressDialogs;
import uihelper.ThumbsUpUtils;

import account.UserManager;

import player.VideoPlayerHolder;

/**
 * Rows read entities by position during bind, but attach, detach and gesture code use the entity
 * stored on the VideoViewHolder. For that reason setEntity must run in every video bind before
 * those callbacks can fire.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Created lazily by the first liked row with the theme main colour read at that moment, then
     * reused as the liked icon for every later row.
     */
    public Drawable likeDrawable;
    public FragmentManager fragmentManager;
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayout.LayoutParams layoutParams;
    public List<PaiNewDetailEntity> entities = new ArrayList<>();
    public LayoutInflater layoutInflater;
    /**
     * Set when a follow tap had to send a logged-out user to login; isLikeBlocked exposes it and
     * resetFlags clears it.
     */
    public boolean likeBlocked = false;
    /**
     * Set when a like tap had to open LoginActivity; it is read through isLoginBlocked and cleared
     * by resetFlags.
     */
    public boolean loginBlocked = false;
    /**
     * Supplied by setClickListener. bindShareClick gives this same instance to every row, so rows
     * bound before it is set keep a null share listener.
     */
    public View.OnClickListener clickListener;
    public CircleTaskProgress circleTaskProgress;
    public Activity activity;
    public AdLoadFailListener callback;
    /**
     * A single flag for the whole adapter. Pending rows read it at click time, so
     * markPublishFailed also changes the toast of rows that are already inflated.
     */
    public boolean publishFailed = false;
    public String userKey;
    public int sourceType;
    public JsReplyView jsReplyView;
    public ReplyConfig replyConfig;
    public ProgressDialog progressDialog;
    /**
     * Replaced on every bindRewardList call. bindRewardAvatars writes into whatever adapter this
     * field holds at that moment, so for a given row the two calls must run in that order.
     */
    public LeaderboardAdapter rewardAdapter;
    public VideoCommentView commentView;
    public GestureDetector gestureDetector;

    /**
     * Lets the host drop an ad row whose ad failed to load; it receives the row's adapter position
     * at the time of the failure.
     */
    public interface AdLoadFailListener {
        void onLoadFail(int position);
    }

    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circleTaskProgress,
                                 Activity activity, FragmentManager fragmentManager, AdLoadFailListener l) {
        this.context = context;
        this.circleTaskProgress = circleTaskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.layoutInflater = LayoutInflater.from(context);
        this.callback = l;
        // A single params object shared by every row's spacer view. Its height is twice the screen
        // height, so a 2340 px tall screen gives a 4680 px spacer.
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = DensityUtils.getScreenHeight(activity) * 2;
    }

    /**
     * Returns the live list itself, so callers that change it must also send the matching notify
     * call.
     */
    public List<PaiNewDetailEntity> getData() {
        return entities;
    }

    /**
     * Caches every view of a video row. It is an inner class so that its constructor can read
     * layoutParams, circleTaskProgress and context from the adapter.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout outerParent;
        public ConstraintLayout body;
        public ConstraintLayout decorLayout;
        public FrameLayout videoContainer;
        public ImageView coverImage;
        public ProgressBar loadingProgress;
        public AliyunRenderView videoView;
        public ImageView avatarImage;
        public ImageView likeImage;
        public TextView likeNumText;
        public ImageView replyImage;
        public TextView replyNumText;
        public RelativeLayout shareLayout;
        public TextView commentHintText;
        public ImageView giftImage;
        public RTextView locationText;
        public ExpandTextView contentText;
        public TextView usernameText;
        public ImageView playImage;
        public VariableStateButton followButton;
        public VariableStateButton followBgButton;
        public LinearLayout topicLayout;
        public TextView topicText;
        public VideoLikeView videoLikeView;
        /**
         * The entity last bound to this row; onViewAttachedToWindow reads it from here instead of
         * from the list.
         */
        public PaiNewDetailEntity entity;
        public ImageView redPacketImage;
        public ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        public ViewStub likeHintStub;
        public LinearLayout pileLayout;
        public RecyclerView rewardList;
        public TextView ipAddressText;
        public LinearLayout infoLayout;
        public LinearLayout optionListLayout;
        public AppCompatSeekBar seekBar;
        public RelativeLayout bottomLayout;
        public TextView shareText;
        public TextView durationText;
        public RelativeLayout bottomLayoutAlt;
        public ImageView fullLookImage;
        public ImageView tinyImage;
        public View spaceView;
        public VideoCommentListView commentListView;
        public LinearLayout speedLayout;
        public TextView speedText;
        public LinearLayout videoLinkLayout;
        public ImageView videoLinkImage;
        public TextView videoLinkText;

        public VideoViewHolder(View view) {
            super(view);
            shareText = view.findViewById(R.id.tv_share);
            bottomLayout = view.findViewById(R.id.ll_bottom);
            outerParent = view.findViewById(R.id.out_parent);
            body = view.findViewById(R.id.body);
            speedLayout = view.findViewById(R.id.ll_speed);
            speedText = view.findViewById(R.id.tv_speed);
            avatarImage = view.findViewById(R.id.ca_avatar);
            coverImage = view.findViewById(R.id.sdv_cover);
            videoContainer = view.findViewById(R.id.fl_video_container);
            loadingProgress = view.findViewById(R.id.progressBar_loading);
            videoView = view.findViewById(R.id.videoView);
            // Keeps the device screen awake while this render view is shown.
            videoView.setKeepScreenOn(true);
            decorLayout = view.findViewById(R.id.cl_decor);
            likeImage = view.findViewById(R.id.imv_like);
            likeNumText = view.findViewById(R.id.tv_like_num);
            replyImage = view.findViewById(R.id.imv_reply);
            replyNumText = view.findViewById(R.id.tv_reply_num);
            shareLayout = view.findViewById(R.id.imv_share);
            locationText = view.findViewById(R.id.tv_location);
            contentText = view.findViewById(R.id.tv_content);
            usernameText = view.findViewById(R.id.tv_username);
            followButton = view.findViewById(R.id.btn_follow);
            followBgButton = view.findViewById(R.id.btn_follow_bg);
            topicLayout = view.findViewById(R.id.ll_topic);
            topicText = view.findViewById(R.id.tv_topic);
            giftImage = view.findViewById(R.id.imv_gift);
            rewardList = view.findViewById(R.id.rv_reward_list_player);
            playImage = view.findViewById(R.id.imv_play);
            videoLikeView = view.findViewById(R.id.videoLikeView);
            redPacketImage = view.findViewById(R.id.imv_red_packet);
            fullLookImage = view.findViewById(R.id.iv_full_look);
            tinyImage = view.findViewById(R.id.iv_tiny);
            interceptorStub = view.findViewById(R.id.stub_interceptor);
            scrollHintStub = view.findViewById(R.id.stub_scroll_hint);
            pileLayout = view.findViewById(R.id.pileLayout);
            ipAddressText = view.findViewById(R.id.tv_ip_address);
            likeHintStub = view.findViewById(R.id.stub_like_hint);
            infoLayout = view.findViewById(R.id.ll_info);
            optionListLayout = view.findViewById(R.id.layout_option_list_player);
            seekBar = view.findViewById(R.id.seek_list_player);
            durationText = view.findViewById(R.id.duration_list_player);
            bottomLayoutAlt = view.findViewById(R.id.ll_bottom);
            commentHintText = itemView.findViewById(R.id.ll_say_something);
            // Uses the configured comment placeholder when it is non-empty and the built-in hint
            // string otherwise; showReplyDialog applies the same rule to the web reply box.
            if (TextUtils.isEmpty(AppConfig.getInstance().getCommentPlaceholder())) {
                commentHintText.setText(R.string.video_comment_hint);
            } else {
                commentHintText.setText(AppConfig.getInstance().getCommentPlaceholder());
            }
            spaceView = view.findViewById(R.id.space_video_list);
            // Every spacer gets the adapter's one shared params object with twice the screen
            // height.
            spaceView.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // The margin is chosen once, when the holder is created: 44 dp while
            // circleTaskProgress is GONE and 105 dp otherwise. A later change to that view's
            // visibility does not move rows that already exist.
            if (circleTaskProgress.getVisibility() == View.GONE) {
                params.leftMargin = DensityUtils.dp2px(context, 44);
            } else {
                params.leftMargin = DensityUtils.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(params);
            videoLinkLayout = view.findViewById(R.id.ll_video_link);
            videoLinkImage = view.findViewById(R.id.imv_video_link);
            videoLinkText = view.findViewById(R.id.tv_video_link);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Parses the text to choose between the number and the default like label. "0" shows the
         * label, "12" shows 12, and non-numeric text such as "" prints a stack trace and also
         * shows the label.
         */
        public void setLikeCount(String likeCount) {
            try {
                if (Integer.parseInt(likeCount) == 0) {
                    likeNumText.setText("点赞");
                } else {
                    likeNumText.setText("" + likeCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeNumText.setText("点赞");
            }
        }

        /**
         * Follows the same rule as likes: zero or unparsable text shows the default reply label,
         * and any other number is shown as given.
         */
        public void setReplyCount(String replyCount) {
            try {
                if (Integer.parseInt(replyCount) == 0) {
                    replyNumText.setText("评论");
                } else {
                    replyNumText.setText(replyCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyNumText.setText("评论");
            }
        }

        /**
         * Redraws the follow button for a known state. A value of 1 shows the followed text on the
         * main colour blended at 0.6 and makes followBgButton visible; any other value shows the
         * follow text on the plain main colour. With isShow false, as followAuthor calls it, the
         * click listener already on the button is kept, so the same button toggles again until the
         * row is re-bound.
         */
        public void setFollowState(int isFollowed, boolean isShow, PaiNewDetailEntity entity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (isFollowed == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(ColorUtils.instance.blend(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }
            if (isShow) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.getInstance().isLogin()) {
                            followAuthor(entity, holder);
                        } else {
                            AppNavigator.openLogin(context);
                            likeBlocked = true;
                        }
                    }
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from each entity's getType. 127 builds a video row, 501 builds an ad
        // row, and any other value returns null, so every entity must carry one of these two
        // types.
        if (viewType == 127) {
            return new VideoViewHolder(layoutInflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
        } else if (viewType == 501) {
            return new GdtViewHolder(layoutInflater.inflate(R.layout.layout_video_detail_ad, parent, false));
        }
        return null;
    }

    /**
     * Ad row. It keeps the ad entity and the position captured at bind time, so that attaching can
     * load the ad.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout adContainer;
        public FrameLayout adRootLayout;
        public GdtAdEntity adEntity;
        public int position;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRootLayout = itemView.findViewById(R.id.root_video_detail_ad);
        }

        /**
         * The position stored at bind time, which can fall behind after inserts or removals above
         * the row; ad failures are reported with getAdapterPosition instead.
         */
        public int getAdPosition() {
            return position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * Dispatches on the holder class, and each class reads its data from the same entities list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // setEntity comes first because the gesture, follow and attach code later read the
            // entity from the holder rather than from the list.
            PaiNewDetailEntity entity = entities.get(position);
            videoViewHolder.setEntity(entity);
            // A target id of zero or less marks a post that is still being published: the
            // tap-blocking interceptor is shown and the decor layer is hidden. Published posts
            // hide the interceptor explicitly because the holder may have been recycled from a
            // pending row.
            if (entity.getTarget_id() <= 0) {
                // 发布中
                bindPendingPublish(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptorStub(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            // The helpers run on every bind and replace the listeners and texts a recycled holder
            // kept from its previous entity.
            bindGestureDetector(videoViewHolder, entity);
            bindItemViews(videoViewHolder, entity);
            bindItemDetails(videoViewHolder, entity);
            bindRewardButton(videoViewHolder, entity);
            bindRewardList(videoViewHolder, entity);
            bindVideoLink(videoViewHolder, entity);
            // For any status other than 1 the share controls become INVISIBLE rather than GONE, so
            // the layout keeps their space.
            if (entity.getStatus() == 1) {
                videoViewHolder.shareLayout.setVisibility(View.VISIBLE);
                videoViewHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.shareLayout.setVisibility(View.INVISIBLE);
                videoViewHolder.shareText.setVisibility(View.INVISIBLE);
            }
            // Full screen is offered only when the first attachment is wider than it is tall. For
            // example, 1920x1080 shows the button, while 1080x1920 or a square attachment hides
            // it.
            if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    videoViewHolder.fullLookImage.setVisibility(View.VISIBLE);
                    videoViewHolder.fullLookImage.setOnClickListener(new FullScreenClickListener(this, entity, holder, videoViewHolder));
                } else {
                    videoViewHolder.fullLookImage.setVisibility(View.GONE);
                }
            } else {
                videoViewHolder.fullLookImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            GdtViewHolder gdtDeatillViewHolder = (GdtViewHolder) holder;
            // Ad rows live in the same entities list as videos. The stored position is passed to
            // bindAdView on attach.
            GdtAdEntity ad = entities.get(position).getGdtAdEntity();
            gdtDeatillViewHolder.setAdEntity(ad);
            gdtDeatillViewHolder.setPosition(position);
        }
    }

    /**
     * Video rows get their follow button refreshed and a deferred layout pass; ad rows start
     * loading their ad every time they attach.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // Re-binding here picks up is_followed values that followAuthor wrote into this entity
            // while the row was off screen, so a row by an author who was just followed hides its
            // button.
            bindFollowButton(videoViewHolder, videoViewHolder.entity);
            // Rows without attachments skip the layout pass, because adjustVideoLayout reads the
            // first attachment.
            if (videoViewHolder.entity.getAttaches() == null || videoViewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            scheduleVideoLayout(videoViewHolder, videoViewHolder.entity);
        } else if (holder instanceof GdtViewHolder) {
            // Uses the ad id from the entity stored at bind time, so onBindViewHolder must have
            // run for this holder first.
            bindAdView(((GdtViewHolder) holder), ((GdtViewHolder) holder).getAdEntity().getAndroid_ad_id(), ((GdtViewHolder) holder).getAdPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The native comment list created by the reply icon is dropped when the row leaves the
        // window; a new one is built on the next tap.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            // Releases through the AdManager singleton on every ad-row detach rather than through
            // anything held by the holder.
            AdManager.getInstance().release();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 127 is used only when the list or the element is null; a position outside the list still
        // throws.
        int type = 127;
        if (entities != null && entities.get(position) != null) {
            return entities.get(position).getType();
        } else {
            return type;
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Defers adjustVideoLayout to the RecyclerView's message queue, so it runs after the current
     * layout pass, when getWidth, getHeight and bottomLayoutAlt's height hold measured values.
     */
    public final void scheduleVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adjustVideoLayout(holder, entity);
            }
        });
    }

    /**
     * The hint text always opens the reply box. The reply icon opens a comment list: the native
     * list when reply_url is empty and the web list otherwise. Both lists add one to reply_num in
     * the entity and refresh the label, so 7 becomes 8 after a reply.
     */
    public final void bindReplyButton(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        videoViewHolder.commentHintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog(videoViewHolder, entity, false);
            }
        });
        videoViewHolder.replyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // entity.getReply_url()有值时使用js评论
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    // The native list is kept on the holder so that onViewDetachedFromWindow can
                    // drop it.
                    videoViewHolder.commentListView = new VideoCommentListView();
                    videoViewHolder.commentListView.setOnReplyListener(new VideoCommentListView.OnReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity replyEntity) {
                            int replyNum = entity.getReply_num() + 1;
                            entity.setReply_num(replyNum);
                            videoViewHolder.setReplyCount("" + replyNum);
                        }
                    });
                    videoViewHolder.commentListView.showReply(context, fragmentManager,
                            entity.getTarget_id(), entity.getReply_num(), sourceType, entity.getContent(),
                            entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());
                } else {
                    // Only the web comment list is guarded against repeated fast taps.
                    if (!ClickUtils.isFastClick()) {
                        JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager,
                                entity.getReply_num(), entity.getTarget_id(), userKey, entity.getReply_url());
                        jsCommentListView.setForumId(entity.getForum_id());
                        LogUtil.d("小视频帖子实体" + JSON.toJSONString(entity));
                        jsCommentListView.setReplyCallback(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                int replyNum = entity.getReply_num() + 1;
                                entity.setReply_num(replyNum);
                                videoViewHolder.setReplyCount("" + replyNum);
                                return null;
                            }
                        });
                        jsCommentListView.show();
                    }
                }
            }
        });
        // Sets the starting label; "0" shows the default reply text.
        videoViewHolder.setReplyCount("" + entity.getReply_num());
    }

    /**
     * Chooses the icon from is_liked, shows the count, and wires the tap that starts animateLike.
     */
    public final void bindLikeButton(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        // A liked post uses the shared tinted drawable, and any other value uses the white icon
        // resource.
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            videoViewHolder.likeImage.setImageDrawable(likeDrawable);
        } else {
            videoViewHolder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }

        videoViewHolder.setLikeCount("" + entity.getLike_num());

        videoViewHolder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clickability is restored in sendLike's onAfter, or right away when no like
                // request is sent.
                videoViewHolder.likeImage.setClickable(false);
                if (UserManager.getInstance().isLogin()) {
                    // Fast repeat taps and pending posts (target id 0 or less) send nothing, so
                    // the icon is made clickable again at once.
                    if (!ClickUtils.isFastClick() && entity.getTarget_id() > 0) {
                        animateLike(entity, videoViewHolder, false);
                    } else {
                        videoViewHolder.likeImage.setClickable(true);
                    }
                } else {
                    // Opens LoginActivity directly and records loginBlocked for the host.
                    context.startActivity(new Intent(context, LoginActivity.class));
                    videoViewHolder.likeImage.setClickable(true);
                    loginBlocked = true;
                }
            }
        });
        // INVISIBLE keeps the space of the like controls when the entity disallows likes.
        if (!entity.likeEnable()) {
            videoViewHolder.likeImage.setVisibility(View.INVISIBLE);
            videoViewHolder.likeNumText.setVisibility(View.INVISIBLE);
        } else {
            videoViewHolder.likeNumText.setVisibility(View.VISIBLE);
            videoViewHolder.likeImage.setVisibility(View.VISIBLE);
        }

        // The reply icon and count follow the same likeEnable flag as the like controls.
        if (!entity.likeEnable()) {
            videoViewHolder.replyImage.setVisibility(View.INVISIBLE);
            videoViewHolder.replyNumText.setVisibility(View.INVISIBLE);
        } else {
            videoViewHolder.replyImage.setVisibility(View.VISIBLE);
            videoViewHolder.replyNumText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Every row shares the adapter's single share listener.
     */
    public final void bindShareClick(VideoViewHolder videoViewHolder) {
        videoViewHolder.shareLayout.setOnClickListener(clickListener);
    }

    /**
     * Only the first tag is shown, and tapping it jumps to that tag's direct link; a post without
     * tags hides the topic row.
     */
    public final void bindTopic(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            TopicEntity.DataEntity topic = entity.getTags().get(0);
            videoViewHolder.topicLayout.setVisibility(View.VISIBLE);
            videoViewHolder.topicText.setText("" + topic.getName());
            videoViewHolder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChannelJumpUtils.jump(context, topic.getDirect(), false);
                }
            });
        } else {
            videoViewHolder.topicLayout.setVisibility(View.GONE);
        }

    }

    public final void bindGestureDetector(VideoViewHolder viewHolder, PaiNewDetailEntity entity) {
        // Reset on every bind so that a recycled row does not keep the 2.0X label of an earlier
        // press.
        viewHolder.speedLayout.setVisibility(View.GONE);
        // The detector and touch listener are installed only for posts that have attachments.
        if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
            GestureDetector gestureDetector = new GestureDetector(context, new SimpleGestureListener() {
                // Returning true from onDown keeps the detector receiving the rest of the gesture,
                // which tap, double-tap and press detection all need.
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                // Holding a finger on the video switches playback to 2.0x and shows the speed
                // label; the touch listener below restores 1.0x when the finger lifts.
                @Override
                public void onShowPress(MotionEvent e) {
                    super.onShowPress(e);
                    VideoPlayerHolder.instance.setSpeed(2.0f);
                    viewHolder.speedLayout.setVisibility(View.VISIBLE);
                    viewHolder.speedText.setText("2.0X");
                }

                // A double tap only ever adds a like, never removes one. The heart view is centred
                // on the touch point, so a tap at x 500 with a 200 px wide view sets x to 400. A
                // request is sent only when the post is not liked and the icon is enabled, which
                // means no like cycle is in progress. Logged-out users are sent to login instead.
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (entity.likeEnable()) {
                        if (viewHolder.likeHintStub != null) {
                            viewHolder.likeHintStub.setVisibility(View.GONE);
                        }
                        if (UserManager.getInstance().isLogin()) {
                            viewHolder.videoLikeView.setX(e.getX() - viewHolder.videoLikeView.getWidth() / 2);
                            viewHolder.videoLikeView.setY(e.getY() - viewHolder.videoLikeView.getHeight() / 2);
                            viewHolder.videoLikeView.playLikeAnimation();
                            if (entity.getIs_liked() == 0 && viewHolder.likeImage.isEnabled()) {
                                animateLike(entity, viewHolder, false);
                            }
                        } else {
                            AppNavigator.openLogin(context);
                        }
                    }
                    return super.onDoubleTap(e);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    //如果是播放状态，点击暂停
                    if (NewDetailVideoFragment.playState == 3) {
                        VideoPlayerHolder.instance.pause();
                        viewHolder.playImage.setVisibility(View.VISIBLE);
                        //如果是暂停状态，点击播放
                    } else if (NewDetailVideoFragment.playState == 4) {
                        VideoPlayerHolder.instance.play();
                        viewHolder.playImage.setVisibility(View.GONE);
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });
            viewHolder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The speed check runs before the detector so that lifting the finger always
                    // ends 2x playback, and the event still reaches the detector afterwards.
                    if (viewHolder.speedLayout.getVisibility() == View.VISIBLE) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            VideoPlayerHolder.instance.setSpeed(1.0f);
                            viewHolder.speedLayout.setVisibility(View.GONE);
                        }
                    }
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * reward_mode 1 shows the reward icon and opens RewardActivity, mode 2 shows the gift icon and
     * opens GiftDialog, and any other mode hides the icon. Both modes refuse the viewer's own post
     * with a toast, and both send target type 1 for target_type 1 and 2 for every other value.
     */
    public final void bindRewardButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getReward_mode() == 1) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        CommonUserEntity author = entity.getAuthor();
                        if (author.getUser_id() == UserManager.getInstance().getUserId()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(author.getUser_id());
                            // The target type is narrowed to the two values the reward screen
                            // receives: 1 stays 1 and anything else becomes 2.
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUserId() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity sourceEntity = new GiftSourceEntity();
                            sourceEntity.setTargetId(entity.getTarget_id());
                            sourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                sourceEntity.setType(1);
                            } else {
                                sourceEntity.setType(2);
                            }
                            giftDialog.show(fragmentManager, sourceEntity);
                        }
                    } else {
                        AppNavigator.openLogin(context);
                    }
                }
            });
        } else {
            holder.giftImage.setVisibility(View.GONE);
        }
    }

    /**
     * The link row appears only for a non-empty link_url. The icon is optional, and the text is
     * set as given.
     */
    public final void bindVideoLink(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String link_url = entity.getLink_url();
        String link_icon = entity.getLink_icon();
        String link_text = entity.getLink_text();

        if (TextUtils.isEmpty(link_url)) {
            holder.videoLinkLayout.setVisibility(View.GONE);
        } else {
            holder.videoLinkLayout.setVisibility(View.VISIBLE);
            holder.videoLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openWebPage(context, link_url);
                }
            });

            if (TextUtils.isEmpty(link_icon)) {
                holder.videoLinkImage.setVisibility(View.GONE);
            } else {
                holder.videoLinkImage.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(holder.videoLinkImage, link_icon);
            }

            holder.videoLinkText.setText(link_text);
        }
    }

    /**
     * Binds the interactive controls; the order does not matter because each helper touches
     * different views.
     */
    public final void bindItemViews(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        bindReplyButton(videoViewHolder, entity);
        bindLikeButton(videoViewHolder, entity);
        bindShareClick(videoViewHolder);
        bindRedPacket(videoViewHolder, entity.getHas_package());
    }

    /**
     * Binds author and text details; bindFollowButton runs here and again on every attach.
     */
    public final void bindItemDetails(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        bindLocation(videoViewHolder, entity);
        bindContent(videoViewHolder, entity);
        bindAvatar(videoViewHolder, entity);
        bindAuthorName(videoViewHolder, entity);
        bindIpLocation(videoViewHolder, entity);
        bindFollowButton(videoViewHolder, entity);
        bindTopic(videoViewHolder, entity);
    }

    /**
     * Any nonzero has_package value shows the red-packet icon.
     */
    public void bindRedPacket(VideoViewHolder videoViewHolder, int hasPackage) {
        if (hasPackage != 0) {
            videoViewHolder.redPacketImage.setVisibility(View.VISIBLE);
            videoViewHolder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            videoViewHolder.redPacketImage.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses how the cover image fills its view, then loads the attachment thumbnail. Tablets and
     * attachments at least as wide as they are tall always fit centred.
     */
    public final void bindCover(VideoViewHolder videoHolder, CommonAttachEntity entity,
                                int width, int height) {
        if (DensityUtils.isTablet(context)) {
            videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            //如果视频宽度不小于视频高度
            if (entity.getWidth() >= entity.getHeight()) {
                videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                //如果视频高度大于视频宽度
            } else {
                // For a portrait video, v is the video height scaled by LiveRoomHelper.calcHeight
                // of the screen width and the video width. The cover fits centred only when v plus
                // 32 dp stays below the screen height minus 85 dp; otherwise it is centre-cropped.
                int screenWidth = DensityUtils.getScreenWidth(activity);
                int screenHeight = DensityUtils.getScreenHeight(activity);
                int ownHeight = DensityUtils.dp2px(context, 85);
                double v = LiveRoomHelper.instance.calcHeight(screenWidth, entity.getWidth(), 1) * entity.getHeight();
                if (v + DensityUtils.dp2px(context, 32) < screenHeight - ownHeight) {
                    videoHolder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    videoHolder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        // Loading is skipped once the activity is destroyed, and any exception is only printed.
        // The placeholder and error image are both black.
        try {
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.loadImage(videoHolder.coverImage, "" + entity.getThumb_url(), ImageOptions.Companion.builder().placeholder(R.color.black).error(R.color.black).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表高宽比是否不小于2
     */
    public final boolean isTallVideo() {
        // Height is a float, so the division is not truncated. A 1080x2340 list gives 2.17 and
        // returns true, while 1080x1920 gives 1.78 and returns false. Before layout, a width of 0
        // with a nonzero height gives Infinity and returns true, and 0 by 0 gives NaN and returns
        // false.
        int width = recyclerView.getWidth();
        float height = recyclerView.getHeight();
        return height / width >= 2;
    }

    /**
     * Full-screen rows drop the container's bottom margin so the video fills the content root.
     * Other rows reserve bottomLayoutAlt's height on tall lists and tablets and 0 elsewhere, then
     * rebind the cover for the first attachment. Both full-screen listeners call this method after
     * toggling the flag.
     */
    public final void adjustVideoLayout(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        if (entity.isFullVideo()) {
            int width = DensityUtils.getScreenWidth(activity);
            int height = DensityUtils.getScreenHeight(activity);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) videoViewHolder.videoContainer.getLayoutParams();
            params2.bottomMargin = 0;
            videoViewHolder.videoContainer.setLayoutParams(params2);
        } else {
            int bottomHeight;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoViewHolder.videoContainer.getLayoutParams();
            if (isTallVideo() || DensityUtils.isTablet(context)) {
                bottomHeight = videoViewHolder.bottomLayoutAlt.getHeight();
            } else {
                bottomHeight = 0;
            }
            // The params are reassigned only when the margin changes, so repeated attaches do not
            // request a new layout each time.
            if (params.bottomMargin != bottomHeight) {
                params.bottomMargin = bottomHeight;
                videoViewHolder.videoContainer.setLayoutParams(params);
            }
            // For example, a 1080x2340 list with a 150 px bottom bar sets a 150 px margin and
            // passes a height of 2190. This needs a non-empty attachment list, which the attach
            // path checks first.
            bindCover(videoViewHolder, (CommonAttachEntity)
                            entity.getAttaches().get(0),
                    recyclerView.getWidth(), recyclerView.getHeight() - bottomHeight);
        }
    }

    /**
     * A null or empty IP location hides the label.
     */
    public final void bindIpLocation(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        String ipLoc = entity.getIp_location();
        if (TextUtils.isEmpty(ipLoc)) {
            videoViewHolder.ipAddressText.setVisibility(View.GONE);
        } else {
            videoViewHolder.ipAddressText.setVisibility(View.VISIBLE);
            videoViewHolder.ipAddressText.setText(ipLoc);
        }
    }

    /**
     * Prefixes the name with "@"; tapping it jumps to the author's direct link, as the avatar
     * does.
     */
    public final void bindAuthorName(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        videoViewHolder.usernameText.setText("@" + entity.getAuthor().getUsername());
        videoViewHolder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelJumpUtils.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Loads the author avatar; a tap on it opens the same direct link as the name.
     */
    public final void bindAvatar(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        AvatarLoadUtil.INSTANCE.load(videoViewHolder.avatarImage, "" + entity.getAuthor().getAvatar());
        videoViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelJumpUtils.jump(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Hides the text when the content is empty, and otherwise builds white spannable text with
     * topic links through ContentSpanUtil.
     */
    public final void bindContent(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            videoViewHolder.contentText.setVisibility(View.GONE);
        } else {
            videoViewHolder.contentText.setVisibility(View.VISIBLE);
            // 290 dp is the width given for line measurement. The stored expanded state is
            // applied, and the final flag is true only for target_type 2.
            videoViewHolder.contentText.setExpandableText(ContentSpanUtil.buildSpannable(context,
                    videoViewHolder.contentText, "" + entity.getContent(), true,
                    entity.getTags(), entity.getFrom(), 1, entity.getAuthor().getUser_id(),
                    true, R.color.white_ffffff, false),
                    DensityUtils.dp2px(context, 290), entity.isExpand(), entity.getTarget_type() == 2);
            // Only target_type 2 keeps its expanded state in the entity, so re-binding restores
            // it. Other types treat expand as a request to open the full thread.
            videoViewHolder.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }

                @Override
                public void onExpand(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        AppContextHolder.finishActivity(SystemPostActivity.class);
                        ChannelJumpUtils.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }
            });
            // For thread posts a tap first finishes any open SystemPostActivity, then opens the
            // thread through the app scheme; target id 42 builds
            // "<scheme>://thread/?tid=42&replyid=0".
            if (entity.getTarget_type() == 1) {
                videoViewHolder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppContextHolder.finishActivity(SystemPostActivity.class);
                        ChannelJumpUtils.jump(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            }

        }
    }

    /**
     * A null location hides the label.
     */
    public final void bindLocation(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            videoViewHolder.locationText.setVisibility(View.GONE);
        } else {
            videoViewHolder.locationText.setVisibility(View.VISIBLE);
            videoViewHolder.locationText.setText("" + entity.getLocation().getString());
            videoViewHolder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the map at the stored coordinates, which are passed as strings; the
                    // result callback does nothing.
                    MapLauncher.launch(context, entity.getLocation().getString(), "" + entity.getLocation().getLat(),
                            "" + entity.getLocation().getLng(), true, "",
                            new AddressResultCallback<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {
                                }
                            });
                }
            });
        }
    }

    public final void bindFollowButton(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        // The follow button is hidden for is_followed values -1 and 1 and for your own posts. The
        // visible branch hides followBgButton.
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 ||
                entity.getAuthor().getUser_id() == UserManager.getInstance().getUserId()) {
            videoViewHolder.followButton.setVisibility(View.GONE);
            videoViewHolder.followBgButton.setVisibility(View.GONE);
        } else {
            videoViewHolder.followButton.setVisibility(View.VISIBLE);
            videoViewHolder.followBgButton.setVisibility(View.GONE);
            // A logged-out tap opens login and sets likeBlocked, not loginBlocked.
            videoViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserManager.getInstance().isLogin()) {
                        followAuthor(entity, videoViewHolder);
                    } else {
                        AppNavigator.openLogin(context);
                        likeBlocked = true;
                    }
                }
            });
        }
    }

    public final void bindRewardList(VideoViewHolder videoViewHolder, PaiNewDetailEntity entity) {
        int reward_num = 0;
        // reverseLayout is true, so items are laid out starting from the end side of the
        // horizontal list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(false);
        videoViewHolder.rewardList.setLayoutManager(linearLayoutManager);
        // A fresh adapter with an empty map is built for every bind and stored in the shared
        // field, which bindRewardAvatars fills next.
        rewardAdapter = new LeaderboardAdapter(context, new HashMap(), true);
        videoViewHolder.rewardList.setAdapter(rewardAdapter);
        //此处处理细节，当reward_str处理数字转换报错时说明存的是单位，直接截取数组长度即可，否则直接显示reward_str值
        try {
            // "15" gives a total of 15. A null or empty string keeps 0 without reading the list,
            // and non-numeric text with a list of 4 users gives 4.
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                reward_num = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e2) {
            if (entity.getReward_list() != null) {
                reward_num = entity.getReward_list().size();
            }
        }

        // Must run after the field assignment above, because it fills rewardAdapter.
        bindRewardAvatars(entity.getReward_list(), reward_num);
        // Mode 1 opens RankListActivity with the tid, type and a RewardDataEntity. Mode 2 starts
        // GiftListActivity for a result with request code 564 on the host activity. Any other mode
        // does nothing.
        rewardAdapter.setOnRewardClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());
                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(entity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);
                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });

    }

    /**
     * After the first inflation, ViewStub passes setVisibility on to the inflated view, so this
     * hides the overlay on reused holders; before that it keeps the stub uninflated.
     */
    public final void hideInterceptorStub(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }

    /**
     * The inflate listener must be set before setVisibility(VISIBLE), because making an uninflated
     * stub visible inflates it at once. On a holder that is already inflated, the listener does
     * not fire again, but the click listener set the first time remains and reads publishFailed at
     * click time.
     */
    public final void bindPendingPublish(VideoViewHolder vh) {
        vh.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // Inflates the stub the first time and simply shows it on later binds.
        vh.interceptorStub.setVisibility(View.VISIBLE);
    }


    /**
     * Old ad views are removed before loading. A failed load reports the row's current adapter
     * position so the host can drop that row. The root layout is only revealed once the ad shows.
     */
    public final void bindAdView(GdtViewHolder gdtDeatillViewHolder, String adId, int position) {
        // Clears any ad left from an earlier load, because attach can run many times for a reused
        // holder.
        gdtDeatillViewHolder.adContainer.removeAllViews();
        // A failure reports the live adapter position, which can be -1 if the row has already been
        // removed.
        AdManager.getInstance().loadAd(context, adId, gdtDeatillViewHolder.adContainer, new AdListener() {
            @Override
            public void loadFail() {
                callback.onLoadFail(gdtDeatillViewHolder.getAdapterPosition());
            }

            @Override
            public void onAdShow() {
                gdtDeatillViewHolder.adRootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });

    }

    /**
     * Appends and notifies only the new range: with 10 items, adding 5 inserts positions 10 to 14.
     */
    public void addData(List<PaiNewDetailEntity> data) {
        int positionStart = entities.size();
        entities.addAll(data);
        notifyItemRangeInserted(positionStart, data.size());
    }

    /**
     * Replaces the whole list and triggers a full rebind.
     */
    public void setEntityList(List<PaiNewDetailEntity> data) {
        entities.clear();
        entities.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Negative positions are ignored; a position past the end still throws.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void markPublishFailed() {
        publishFailed = true;
    }

    public void resetFlags() {
        likeBlocked = false;
        loginBlocked = false;
    }


    public boolean isLikeBlocked() {
        return likeBlocked;
    }

    public boolean isLoginBlocked() {
        return loginBlocked;
    }

    public void setSingleEntity(PaiNewDetailEntity data) {
        entities.clear();
        entities.add(data);
        notifyDataSetChanged();
    }

    public PaiNewDetailEntity getEntity(int position) {
        return entities.get(position);
    }


    public void deletePai(int targetId) {

        // Removes only the first row with this target id and does nothing when none matches.
        int position = findPositionByTargetId(targetId);
        if (position >= 0) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isFullVideoAt(int position) {
        return entities.get(position).isFullVideo();
    }

    /**
     * Linear scan that returns the first match, or -1.
     */
    public int findPositionByTargetId(int tid) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getTarget_id() == tid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns "" when there is no attachment; otherwise it returns the first attachment's play
     * URL. The position must be valid.
     */
    public String getAttachPlayUrl(int position) {
        String url = "";
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return url;
        }
        return attaches.get(0).getPlay_url();
    }

    /**
     * Any exception, such as an invalid position or a null author, is printed and turned into "".
     */
    public String getAuthorDirect(int position) {
        try {
            return entities.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both size getters return 0 without attachments and otherwise return the first attachment's
     * value.
     */
    public int getAttachHeight(int position) {
        int height = 0;
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return height;
        }
        return attaches.get(0).getHeight();
    }

    public int getAttachWidth(int position) {
        int width = 0;
        List<CommonAttachEntity> attaches = entities.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return width;
        }
        return attaches.get(0).getWidth();
    }

    /**
     * 关注用户
     */
    public void followAuthor(PaiNewDetailEntity entity, VideoViewHolder holder) {
        // Toggles the follow state on the server: is_followed 0 sends 1 (follow), and any other
        // value sends 0 (unfollow). The button stays disabled and a progress dialog shows until
        // onAfter. Only ret 0 changes local state, and failures or other codes leave everything as
        // it was.
        holder.followButton.setEnabled(false);
        int setOpt;
        if (entity.getAuthor().getIs_followed() == 0) {
            setOpt = 1;
            showProgressDialog("关注中...");
        } else {
            setOpt = 0;
            showProgressDialog("取关中...");
        }

        ApiManager.getInstance().create(CashApi.class).followUser(entity.getAuthor().getUser_id() + "", setOpt)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        if (data.getRet() == 0) {
                            // The branch reads is_followed as it was before the request, because
                            // it is only changed inside this branch.
                            if (entity.getAuthor().getIs_followed() == 0) {
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                holder.setFollowState(1, false, null, null);
                                entity.getAuthor().setIs_followed(1);
                            } else {
                                Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                                holder.setFollowState(0, false, null, null);
                                entity.getAuthor().setIs_followed(0);
                            }
                            //将全部帖子中对应用户的关注状态 均进行改变
                            int uid = entity.getAuthor().getUser_id();
                            // Copies the new value into every entity by the same user id. Those
                            // rows show it when their follow button is re-bound on attach.
                            for (int i = 0; i < entities.size(); i++) {
                                PaiNewDetailEntity paiEntity = entities.get(i);
                                if (paiEntity.getAuthor() != null && paiEntity.getAuthor().getUser_id() == uid) {
                                    if (entity.getAuthor().getIs_followed() == 1) {
                                        paiEntity.getAuthor().setIs_followed(1);
                                    } else {
                                        paiEntity.getAuthor().setIs_followed(0);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> t, int code) {
                    }

                    @Override
                    public void onAfter() {
                        if (holder.followButton != null)
                            holder.followButton.setEnabled(true);
                        hideProgressDialog();
                    }
                });


    }

    /**
     * Called only from animateLike after is_liked and the count have already been flipped, so
     * likeInt is the new state (1 like, 0 unlike) and likeNum is the count from before the flip.
     * Failure and other ret codes go to onOtherRet, which restores likeNum and flips is_liked and
     * the icon back. For example, a like at 5 shows 6 at once and returns to 5 on failure.
     */
    public final void sendLike(PaiNewDetailEntity entity, VideoViewHolder holder, String likeNum, boolean isEnable) {
        int likeInt = entity.getIs_liked();
        // The disabled icon blocks double-tap likes until onAfter enables it again.
        holder.likeImage.setEnabled(false);
        // Thread posts (target_type 1) use ForumService.likeThread; every other type uses
        // PaiActiveApi.like.
        if (entity.getTarget_type() == 1) {
            ApiManager.getInstance().create(ForumService.class).likeThread(likeInt, entity.getAuthor().getUser_id() + "",
                    "" + entity.getTarget_id(), "" + entity.getContent(), 3).enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                @Override
                public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                    onOtherRet(null, code);
                }

                @Override
                public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    // Posts a thread event carrying the new state so that other screens can follow
                    // it.
                    if (entity.getTarget_type() == 1) {
                        ThreadEventUtil.post(entity.getTarget_id(), likeInt == 1 ? true : false);
                    } else {
                        if (isEnable) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeNum);
                                int likeInt = Integer.parseInt(likeNum);
                                // A negative parsed count is clamped to 0.
                                if (likeInt < 0) {
                                    likeInt = 0;
                                }
                                entity.setLike_num(likeInt);
                            }
                        } else {
                            ThreadEventUtil.post(entity.getTarget_id(), likeInt == 1 ? true : false);
                        }
                    }
                    // Reports the change to ImManager with one code for unlike and another for
                    // like, using the current user and target ids.
                    if (likeInt == 0) {
                        ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUserId()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUserId()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }
                    // The thumbs-up tip is shown only after a like, not after an unlike.
                    if (likeInt == 1) {
                        ThumbsUpUtils.showThumbsUpTip(data.getData());
                    }
                }

                @Override
                public void onAfter() {
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }

                @Override
                public void onOtherRet(BaseEntity<ThumbsUpEntity> t, int code) {
                    // Restores the pre-tap count and flips is_liked and the icon back; onFail also
                    // routes here with a null body.
                    holder.setLikeCount(likeNum);
                    int likeInt = Integer.parseInt(likeNum);
                    if (likeInt < 0) {
                        likeInt = 0;
                    }
                    entity.setLike_num(likeInt);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context)));
                    }
                }
            });
        } else {
            // Targets other than type 1 go through PaiActiveApi, which receives the new state.
            ApiManager.getInstance().create(PaiActiveApi.class).like(entity.getTarget_id() + "", likeInt, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {

                @Override
                public void onSuc(BaseEntity<Void> data) {
                    if (entity.getTarget_type() == 1) {
                        ThreadEventUtil.post(entity.getTarget_id(), likeInt == 1 ? true : false);
                    } else {
                        // With isEnable false, as both callers in this adapter pass, success posts
                        // a thread event instead of rewriting the count.
                        if (isEnable) {
                            if (data.getData() != null) {
                                holder.setLikeCount(likeNum);
                                int likeInt = Integer.parseInt(likeNum);
                                if (likeInt < 0) {
                                    likeInt = 0;
                                }
                                entity.setLike_num(likeInt);
                            }
                        } else {
                            ThreadEventUtil.post(entity.getTarget_id(), likeInt == 1 ? true : false);
                        }
                    }
                    if (likeInt == 0) {
                        ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUserId()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                    } else {
                        ImManager.getInstance().onLikeChanged(String.valueOf(UserManager.getInstance().getUserId()),
                                String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                    onOtherRet(null, code);
                }

                @Override
                public void onAfter() {
                    holder.likeImage.setEnabled(true);
                    holder.likeImage.setClickable(true);
                }

                @Override
                public void onOtherRet(BaseEntity<Void> t, int code) {
                    holder.setLikeCount(likeNum);
                    int likeInt = Integer.parseInt(likeNum);
                    if (likeInt < 0) {
                        likeInt = 0;
                    }
                    entity.setLike_num(likeInt);
                    if (entity.getIs_liked() == 1) {
                        entity.setIs_liked(0);
                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    } else {
                        entity.setIs_liked(1);
                        holder.likeImage.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context)));
                    }
                }
            });
        }


    }

    /**
     * 点赞动画
     */
    public void animateLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, boolean isEnable) {
        // Pending posts (target id 0 or less) return without animating or sending anything.
        if (entity.getTarget_id() <= 0) return;
        // The old count and old is_liked are captured before the flip so that sendLike can restore
        // them if the request fails.
        final String likeNum = "" + entity.getLike_num();
        holder.likeImage.setEnabled(false);
        // The icon stays disabled until sendLike's onAfter runs.
        final int likeInt = entity.getIs_liked();
        AnimatorSet anim = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        anim.setTarget(holder.likeImage);
        anim.start();
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    if (!("" + entity.getLike_num()).contains("w")) {
                        int i = entity.getLike_num();
                        // Not liked adds one and liked subtracts one, with a floor of 0, so 5
                        // becomes 6 on a like and 0 stays 0 on an unlike.
                        if (likeInt == 1) {
                            --i;
                        } else if (likeInt == 0) {
                            ++i;
                        }
                        if (i < 0) {
                            i = 0;
                        }
                        entity.setLike_num(i);
                        holder.setLikeCount("" + i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon and is_liked are flipped locally before any request is made.
                if (likeInt == 1) {
                    holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (likeInt == 0) {
                    holder.likeImage.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                // The request starts only after the animation ends, so the server call always
                // follows the local flip.
                sendLike(entity, holder, likeNum, isEnable);
            }
        });
    }

    /**
     * 绑定用户打赏的头像
     *
     * @param reward_list 头像数组
     * @param total       总数
     */
    public void bindRewardAvatars(List<CommonUserEntity> reward_list, int total) {
        if (reward_list != null && reward_list.size() > 0) {
            // At most 3 avatars are shown, followed by one trailing entry whose fields are all
            // null. For example, 5 rewarders give 4 items and the total count. A null or empty
            // list leaves the fresh adapter empty.
            int max = reward_list.size();
            if (max > 3) {
                max = 3;
            }
            List<userBean> userList = new ArrayList<>();
            for (int index = 0; index < max; index++) {
                CommonUserEntity entity = reward_list.get(index);
                userList.add(new userBean(entity.getUser_id(), entity.getUser_id(), entity.getAvatar(), null, null, null, null, null, null, null, null));
            }
            userList.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));
            rewardAdapter.setRewardData(userList, total);
        }
    }

    /**
     * Share listener for rows bound after this call.
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Passed to JsCommentListView when the web comment list opens.
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /**
     * Passed to VideoCommentListView when the native comment list opens.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Logged-out users are sent to login. When FaceAuthLimitUtil reports a limit, the method
     * returns without a dialog. Posts with an empty reply_url use the native VideoCommentView,
     * which also posts a reply event; otherwise the web reply view is used. Both paths raise
     * reply_num by one.
     */
    public final void showReplyDialog(VideoViewHolder holder, PaiNewDetailEntity entity, boolean isOwn) {
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                // The commentView field is replaced on every call, so it holds only the latest
                // dialog.
                commentView = new VideoCommentView();
                commentView.showDialog(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername()
                        + "(楼主)", entity.getContent(), isOwn, entity.getReply_anonymous_type());
                commentView.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyCount("" + replyNum);
                        entity.setReply_num(replyNum);
                        ThreadEventUtil.postReply(entity.getTarget_id(), paiReplyCallBackEntity.getReply().getData());
                        return null;
                    }
                });

            } else {
                // The web reply view is configured field by field, and its placeholder follows the
                // same rule as the row's hint text.
                jsReplyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                if (TextUtils.isEmpty(AppConfig.getInstance().getCommentPlaceholder())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getCommentPlaceholder();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                jsReplyView.showReplyView(fragmentManager, replyConfig, new CustomWebview(context),
                        true, 0, entity.getForum_id(), entity.getTarget_id(), "0", entity.getAuthor().getUser_id() + "", "0", entity.getContent(), null,
                        entity.getTarget_type() == 1, null);
                jsReplyView.setReplyCallback(new JsReplyView.ReplyCallback() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity replyEntity) {
                        int replyNum = entity.getReply_num() + 1;
                        holder.setReplyCount("" + replyNum);
                        entity.setReply_num(replyNum);
                    }
                });
            }
        } else {
            AppNavigator.openLogin(context);
        }
    }

    /**
     * Does nothing before the first dialog has been created.
     */
    public final void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created once on the adapter context and then reused; each call only changes
     * the message and shows it again.
     */
    public final void showProgressDialog(String title) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(title);
        progressDialog.show();
    }
}
