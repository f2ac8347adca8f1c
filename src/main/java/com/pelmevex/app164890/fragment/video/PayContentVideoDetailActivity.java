/*
 * Shows the detail page for one paid-content video. It fetches the detail by videoId and cursor,
 * turns the first head item into the player and info block, and fills a RecyclerView adapter with
 * the rest of the head, a hot-comment section and a paged comment feed. The paging state lives in
 * page, cursor, loading and hasMore: getData writes it, and the scroll pre-loader reads it to
 * decide when to fetch again. Praise and share clicks, and the comment button in the info block,
 * are wired only after the first page arrives. Replies posted through the dialog are patched into
 * the adapter in place. On back, a static callback set by the five-argument launcher receives the
 * current video info.
 */
package com.pelmevex.app164890.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app164890.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app164890.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app164890.wedgit.video.VideoCommentAdapter;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.MainHandler;
import com.wangjing.utilslibrary.StringUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import share.ShareDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import api.VideoApi;

import retrofit2.Call;

import callback.AddressResultCallback;

import network.ApiManager;

import loadmore.LoadMoreCallback;
import account.UserManager;
import callback.ApiCallback;
import listener.NoDoubleClickListener;

public class PayContentVideoDetailActivity extends BaseActivity {
    public PayContentVideoDetailAdapter adapter;
    public RecyclerView recyclerView;
    public RLinearLayout commentLayout;
    public RelativeLayout commentIconLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout bottomPraiseLayout;
    public RImageView avatarView;
    public TextView bottomCommentsNumView;
    public VideoCommentView replyDialog;
    /**
     * Set true when getData starts and cleared in its onAfter; the pre-loader's isLoading reads
     * it, so scrolling cannot start a second request while one is running.
     */
    public boolean loading = false;
    /**
     * Cleared when a response brings no feed items; the pre-loader stops asking for more pages
     * while it is false.
     */
    public boolean hasMore = true;
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentCountView;
    public TextView praiseNumView;
    public ContentPayVideoPlayView playVideoView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentContainer;
    public LinearLayout praiseContainer;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    /**
     * Read from the "videoId" extra and passed to Integer.valueOf for praise, play records, reply
     * thread ids and event matching, so it must hold a decimal integer.
     */
    public String videoId;
    /**
     * Playback position handed in by the launcher, 0 when absent; it is copied into videoInfo
     * before the native player receives it.
     */
    public long currentProgress;
    /**
     * Starts at "0" for the first request; each successful response replaces it with the server's
     * cursors value, which goes out with the next request. Footer state 1109 resets it to "0".
     */
    public String cursor = "0";
    public ContentPayVideoInfo videoInfo;
    public boolean needCallBack = false;
    /**
     * Held statically because it is not put into the Intent; the launcher sets it and
     * onBackPressed clears it after one use, so a later launch overwrites an unused one.
     */
    public static AddressResultCallback<ContentPayVideoInfo> callBack;
    /**
     * A value of 1 selects getData's first-load branch, which builds the header and section
     * titles; it advances only when a response carries feed items.
     */
    public int page = 1;
    public ForumPlateShareEntity forumShare;
    public ShareDialog shareDialog;
    /**
     * Tinted once on the first liked state and reused for both praise icons.
     */
    public Drawable praiseDrawable;
    /**
     * Kept so onDestroy can remove the delayed play-record post if it has not run yet.
     */
    public Runnable heartbeatRunnable;

    /**
     * Requests one page for videoId at the current cursor. Both failure and non-success replies go
     * to setupRetryClick, which reads page to choose between a full-page error and a footer retry.
     */
    private void getData() {
        loading = true;
        ApiManager.getInstance().create(VideoApi.class).getVideoDetail(videoId, cursor).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errcode) {
                setupRetryClick(errcode);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errcode) {
                setupRetryClick(errcode);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                if (page == 1) {
                    List<ModuleItemEntity> head = data.getData().getHead();
                    // With an empty head no video info is shown, and the praise and in-header
                    // comment containers get no listeners.
                    if (head.size() > 0) {
                        InfoFlowVideoEntity infoFlowVideoEntity = getInfoFlowEntity(head.get(0).getData(), InfoFlowVideoEntity.class);
                        showVideoDetail(infoFlowVideoEntity);
                        // Removing the consumed item stops the adapter from rendering the video
                        // entry as a list row. For example, a head of three items yields the
                        // player header plus two adapter rows.
                        head.remove(0);
                    }
                    adapter.addData(head);

                    // 加载热门评论
                    List<ModuleItemEntity> hotReplies = data.getData().getExt() == null ? null : data.getData().getExt().getHot_reply();
                    // A null ext means no hot section. The response list itself is changed by
                    // inserting the title row at index 0, so the adapter receives the title first
                    // and then the replies.
                    if (hotReplies != null && hotReplies.size() > 0) {
                        ModuleItemEntity titleItem = new ModuleItemEntity();
                        titleItem.setLine(0);
                        titleItem.setType(999999);
                        InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                        titleModelEntity.title = "热门评论";
                        titleItem.setData(titleModelEntity);
                        hotReplies.add(0, titleItem);
                        adapter.addData(hotReplies);
                    }

                    // 加载全部评论
                    List<ModuleItemEntity> replies = data.getData().getFeed();
                    if (replies != null && replies.size() > 0) {
                        ModuleItemEntity titleItem = new ModuleItemEntity();
                        titleItem.setLine(0);
                        titleItem.setType(999999);
                        InfoFlowTitleModelEntity titleModelEntity = new InfoFlowTitleModelEntity();
                        titleModelEntity.title = "全部评论";
                        titleItem.setData(titleModelEntity);
                        replies.add(0, titleItem);
                        adapter.addData(replies);
                        // Page advances only when the first feed is non-empty, so an empty first
                        // feed leaves page at 1, and a later retry or load takes the first-load
                        // branch again.
                        page = page + 1;
                        hasMore = true;
                        adapter.setFooterState(1104);
                    } else {
                        // State 1108 is also what the footer click handler maps to opening the
                        // reply dialog, and the reply listener changes it to 1105 after the first
                        // top-level comment.
                        adapter.setFooterState(1108);
                        hasMore = false;
                    }

                    // 分享入口
                    if (data.getData().getExt() != null) {
                        // The share entity is kept in a field because showShareDialog reads it
                        // later. All three share entry points below are attached only when it is
                        // non-null.
                        forumShare = data.getData().getExt().getShare();
                        if (forumShare != null) {
                            playVideoView.setShareIconVisiable(new AddressResultCallback() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });
                            webPlayView.setShareIconVisiable(new AddressResultCallback() {
                                @Override
                                public void getData(Object o) {
                                    showShareDialog();
                                }
                            });
                            shareLayout.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                public void onNoDoubleClick(View v) {
                                    showShareDialog();
                                }
                            });
                        }
                    }

                } else {
                    // Later pages append feed items as they come, with no title row. An empty feed
                    // ends paging with footer 1105.
                    List<ModuleItemEntity> replies = data.getData().getFeed();
                    if (replies.size() > 0) {
                        adapter.addData(replies);
                        hasMore = true;
                        page = page + 1;
                    } else {
                        hasMore = false;
                        adapter.setFooterState(1105);
                    }
                }
                // The cursor is replaced on every success, including pages that returned no items.
                cursor = data.getData().getCursors();
            }
        });
    }

    /**
     * Builds the dialog once and reuses it. Each call builds a fresh ShareEntity from forumShare,
     * using videoId as its id string and the share URL as the local link.
     */
    public void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareDialogBuilder(mContext, 8).build();
        }
        ShareEntity shareEntity = new ShareEntity("" + videoId, forumShare.getTitle(), forumShare.getUrl(), forumShare.getDesc(), forumShare.getImage(), 8, 0, 0, 1, forumShare.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(forumShare.getUrl(), null);
        shareDialog.showShare(shareEntity, localShareEntity, null);
    }

    /**
     * Short launcher: currentProgress falls back to 0 and needCallBack to false when init reads
     * the extras.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Stores the callback before starting the activity, so it is in place by the time the new page
     * can go back.
     */
    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, AddressResultCallback<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        PayContentVideoDetailActivity.callBack = callBack;
        context.startActivity(intent);
    }

    /**
     * Converts an untyped payload by serialising the JSONObject to a string and parsing it into
     * clz. It returns null when the object is not a JSONObject. The cast to T is unchecked, so a
     * clz that does not match the caller's T fails at the call site, not here.
     */
    public static <T> T getInfoFlowEntity(Object object, Class clz) {
        JSONObject jsonObj;
        try {
            jsonObj = (JSONObject) object;
            return (T) JSON.parseObject(jsonObj.toJSONString(), clz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * 展示视频详情、评论
     */
    public final void showVideoDetail(InfoFlowVideoEntity infoFlowVideoEntity) {
        // Only the first item is used; an empty item list leaves every view and listener
        // untouched.
        if (infoFlowVideoEntity.getItems().size() > 0) {
            videoInfo = infoFlowVideoEntity.getItems().get(0);
            // Setting the progress before the player gets the info lets native playback start from
            // the launcher's position.
            videoInfo.setCurrentProgress(currentProgress);

            // A non-empty url shows the web player with that url; otherwise the native player gets
            // the info and videoId. Only the chosen view is made visible here.
            if (!StringUtils.isEmpty(videoInfo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(videoInfo.getUrl());
            } else {
                playVideoView.setVisibility(View.VISIBLE);
                playVideoView.setVideoData(videoInfo, videoId);
            }
            titleView.setText(videoInfo.getTitle());
            // The view count arrives as a string. "0" shows the word 播放, while "12" shows 12.
            if (!videoInfo.getView_num().equals("0")) {
                viewCountView.setText("" + videoInfo.getView_num());
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(videoInfo.getDescription());

            updateCommentCount(videoInfo.getReply_num());
            updateLikeState(videoInfo);

            // Both praise containers below send the same request with the field videoInfo, so a
            // later showVideoDetail call re-points all three listeners.
            commentContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });

            praiseContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });

            bottomPraiseLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(videoInfo);
                }
            });
        }
    }

    /**
     * 视频点赞
     */
    public final void praiseVideo(final ContentPayVideoInfo videoInfo) {
        // Sends a praise with first argument 0 and the numeric videoId. On success it marks the
        // info liked, takes the like count from the server and redraws; failures leave the UI as
        // it was.
        ApiManager.getInstance().create(VideoApi.class).praise(0, Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<PraiseResult>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<PraiseResult> data, int errcode) {

            }

            @Override
            public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int errcode) {

            }

            @Override
            public void onSuc(BaseEntity<PraiseResult> data) {
                videoInfo.setIs_like(true);
                videoInfo.setLike_num(data.getData().getLike_num());
                updateLikeState(videoInfo);
            }
        });
    }

    /**
     * 初始化页面点击重试事件
     */
    public final void setupRetryClick(final int errcode) {
        // On page 1 the failed state shows errcode and a click on it loads again; later pages set
        // the footer to 1106, which the footer handler maps to another getData.
        try {
            if (page == 1) {
                // Opaque like the first load's spinner, so the empty page does not show through.
                mLoadingView.showFailed(true, errcode);
            } else {
                adapter.setFooterState(1106);
                mLoadingView.dismissLoadingView();
            }
            // The listener is reassigned on every failure. A tap shows the opaque loading state
            // and calls getData again with the unchanged page and cursor.
            mLoadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mLoadingView.showLoading(true);
                    getData();
                }
            });
        } catch (Exception e) {
            // Exceptions from the loading view or adapter are only printed, leaving the page in
            // whatever state it had reached.
            e.printStackTrace();
        }
    }

    /**
     * 更新评论总数
     */
    public final void updateCommentCount(String commentsNum) {
        // The count string must be non-null. "5" shows 5 in the header and bottom bar, while "0"
        // shows 评论 in the header and leaves the bottom count blank.
        if (!commentsNum.equals("0")) {
            commentCountView.setText("" + commentsNum);
            bottomCommentsNumView.setText("" + commentsNum);
        } else {
            commentCountView.setText("评论");
            bottomCommentsNumView.setText("");
        }
    }

    /**
     * 更新点赞状态
     */
    public final void updateLikeState(ContentPayVideoInfo videoInfo) {
        // A liked state puts the tinted selected icon on both praise icons and colours the count
        // with the main theme colour. Otherwise both icons get the default icon and the count
        // turns #222222.
        if (videoInfo.getIs_like()) {
            if (praiseDrawable == null) {
                praiseDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected), ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseDrawable);
            bottomPraiseIcon.setImageDrawable(praiseDrawable);
            praiseNumView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseNumView.setTextColor(Color.parseColor("#222222"));
        }
        // A like count of "0" shows the word 点赞 instead of a number.
        if (!videoInfo.getLike_num().equals("0")) {
            praiseNumView.setText("" + videoInfo.getLike_num());
        } else {
            praiseNumView.setText("点赞");
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters: extras and views are bound, and the adapter and footer handler are created,
     * before the first getData. Its success path writes to these views and the adapter at once.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // The check avoids registering twice on the application bus; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this))
            MyApplication.getBus().register(this);
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);

        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentCountView = findViewById(R.id.tv_comment_number);
        praiseNumView = findViewById(R.id.tv_praise_number);
        playVideoView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentContainer = findViewById(R.id.ll_comment);
        praiseContainer = findViewById(R.id.ll_praise);
        bottomPraiseLayout = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentsNumView = findViewById(R.id.tv_bottom_comments_num);
        shareLayout = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);

        // Shows the signed-in user's avatar cropped to a 200 by 200 circle, with the default
        // avatar as placeholder and on error.
        ImageLoader.INSTANCE.loadImage(avatarView, UserManager.getInstance().getAvatar(),
                ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar)
                        .error(R.mipmap.icon_default_avatar).resize(200, 200).circleCrop(true).build());

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // A zero change duration makes item-change updates apply without a change animation.
        if (recyclerView.getItemAnimator() != null)
            recyclerView.getItemAnimator().setChangeDuration(0);


        // The adapter shares the RecyclerView's recycled pool and the virtual layout manager and
        // is given videoId.
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), layoutManager, videoId);
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int state) {
                // State 1106 retries with the current page and cursor. State 1109 resets page to 1
                // and cursor to "0", clears the adapter, reloads and shows loading. State 1108
                // opens the comment dialog.
                if (state == 1106) {
                    getData();
                } else if (state == 1109) {
                    page = 1;
                    cursor = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    mLoadingView.showLoading();
                } else if (state == 1108) {// 评论
                    showBottomReplyView();
                }
            }
        });

        // The pre-loader uses offset 0, never reports refreshing, and fetches only while not
        // loading and hasMore is true. Before each fetch it puts the footer into 1103.
        RecyclerViewMoreLoader preLoader = new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public int getPreloadOffset() {
                return 0;
            }

            @Override
            public boolean isRefreshing() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                adapter.setFooterState(1103);
                getData();
            }
        });
        recyclerView.addOnScrollListener(preLoader);


        // The bottom comment bar opens the top-level reply dialog, while the comment icon only
        // scrolls the list to the comments.
        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();
            }
        });

        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComment();
            }
        });

        // The first load shows an opaque loading view and starts the single delayed play-record
        // post.
        mLoadingView.showLoading(true);
        getData();
        startHeartbeat();
    }

    /**
     * Runs only if the user is signed in at init. It posts one runnable after 15000 ms that
     * records a play for videoId and ignores every result; the runnable is stored so onDestroy can
     * cancel it.
     */
    public final void startHeartbeat() {
        if (!UserManager.getInstance().isLogin())
            return;
        MainHandler.getInstance().postDelayed(heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                ApiManager.getInstance().create(VideoApi.class).addPlayRecord(Integer.valueOf(videoId)).enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int errcode) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errcode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {

                    }
                });
            }
        }, 15000);
    }

    @Override
    public void onBackPressed() {
        // When the native player is visible and not in portrait, back forces portrait and leaves
        // fullscreen. It returns early, so the page stays open and the callback does not fire.
        if (playVideoView.getVisibility() == View.VISIBLE) {
            if (playVideoView.isPortrait()) {
                super.onBackPressed();
            } else {
                AppContextHolder.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                playVideoView.exitFullScreen();
                return;
            }
        } else {
            super.onBackPressed();
        }

        // The callback gets videoInfo with any like-state changes made here; it is still null if
        // no detail was shown. Clearing it makes each launch's callback fire at most once.
        if (callBack != null && needCallBack) {
            callBack.getData(videoInfo);
            callBack = null;
        }
    }


    /**
     * Signed-in users get a top-level reply on thread videoId, with reply id 0 and name 楼主; others
     * are sent to login.
     */
    public void showBottomReplyView() {
        if (UserManager.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            AppNavigator.openLogin(mContext);
        }
    }

    /**
     * Returns silently when the face-auth limit check with 1 holds. Otherwise it creates a new
     * dialog each time, replacing the replyDialog field.
     */
    public void showReplyView(final int threadId, final int replyId, String replyName) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }

        replyDialog = new VideoCommentView();
        replyDialog.setReplyType(1);
        replyDialog.showDialog(getSupportFragmentManager(), threadId, replyId, replyName, "", false, 0);
        replyDialog.setOnReplySuccessListener(new Function1<PaiReplyCallBackEntity, Unit>() {

            @Override
            public Unit invoke(PaiReplyCallBackEntity replyCallBackEntity) {
                // For a reply to a comment, each comment adapter whose entity id matches has its
                // reply_num string incremented, so "4" becomes "5". The new reply is appended only
                // while fewer than three inline replies are listed: two become three, three stay
                // three. Replies with attachments get 图片 marked once.
                if (replyId > 0) {//回复评论的回复
                    List<VideoCommentAdapter> videoCommentAdapterList = adapter.findAdaptersByType(VideoCommentAdapter.class);
                    for (VideoCommentAdapter commentAdapter : videoCommentAdapterList) {
                        PaiReplyEntity replyEntity = commentAdapter.getReplyEntity();
                        if (replyEntity.getId() == replyId) {
                            List<PaiReplyEntity> replyList = replyEntity.getItems();
                            replyEntity.setReply_num("" + (Integer.valueOf(replyEntity.getReply_num()) + 1));
                            if (replyList.size() < 3) {
                                PaiReplyEntity paiReplyEntity = replyCallBackEntity.getReply().getData();
                                if (paiReplyEntity.getAttaches() != null && paiReplyEntity.getAttaches().size() > 0 && !paiReplyEntity.getContent().contains("[图片]")) {
                                    paiReplyEntity.setContent(paiReplyEntity.getContent() + "[图片]");
                                }
                                replyList.add(paiReplyEntity);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                } else {//直接评论
                    // A top-level comment is handed to the adapter. If the footer still shows 1108
                    // from an empty first feed, it is moved to 1105, so a footer tap no longer
                    // opens the dialog.
                    adapter.addReply(replyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {//如果是第一次评论要改变状态
                        adapter.setFooterState(1105);
                    }
                }
                // The total comes from the server's count in the reply result rather than from
                // local arithmetic.
                updateCommentCount(replyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the pending play-record post before unregistering from the bus.
        MainHandler.getInstance().removeCallbacks(heartbeatRunnable);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Bus handler: only events for this video's id with type "comment" open the reply dialog,
     * aimed at that event's reply id and user name.
     */
    public void onEvent(ReplyInfoEvent event) {
        if (event.getSideId() == Integer.valueOf(videoId) && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }
}
