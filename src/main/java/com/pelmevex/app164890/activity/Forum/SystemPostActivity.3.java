package com.pelmevex.app164890.activity.Forum;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import account.UserManager;
import api.ForumService;
import butterknife.BindView;
import callback.ApiCallback;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.js.WapAppInterface;
import com.pelmevex.app164890.util.BrowseRecorder;
import com.pelmevex.app164890.wedgit.PostAwardTip;
import com.pelmevex.app164890.wedgit.PostBottomRedPacket;
import com.pelmevex.app164890.wedgit.dialog.PhotoDialog;
import com.pelmevex.app164890.wedgit.dialog.ActionDialog;
import com.pelmevex.app164890.wedgit.dialog.MenuDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtil;

import config.AppConfig;
import device.DeviceInfo;
import host.HostConfig;
import image.ImageHelper;
import java.util.HashMap;
import java.util.Map;

import like.LikeHelper;

import network.RetrofitManager;

import prefs.PrefsStore;

import retrofit2.Call;

import web.WebPageManager;

/**
 * Shows a post whose body is server-rendered HTML in a WebView, with a native bottom bar (like,
 * collect, share, reply) driven by the params returned alongside the HTML.
 */
public class SystemPostActivity extends BaseActivity {
    /**
     * Static, so the "like for a gift" tip shows at most once per process across all posts, not
     * once per screen.
     */
    public static boolean hasShowPraise;
    /**
     * Static, so the "share for a red packet" tip shows at most once per process across all posts.
     */
    public static boolean hasShowShareIcon;
    public String threadTitle;
    public String shareTitle;
    public int fid;
    public boolean isHotPings;
    public String shareContent;
    public String shareImage;
    public WebPageManager webPageManager;
    public ViewStub replyStub;
    public WebView systemWebView;
    public ImageHelper imageHelper;
    public MenuDialog menuDialog;
    public ImageView imvLike;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public ActionDialog actionDialog;
    public String shareLink;
    public String repliesText;
    public int authorId;
    public int isAnonymous;
    public float downY;
    public PhotoDialog photoDialog;
    public String direct;
    public int isPing;
    public String allowEditUrl;
    public int isFavor;
    public int totalReplies;
    public long lastClickTime;
    public int totalPages;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String sharePosterUrl;
    public IX5WebChromeClient.CustomViewCallback x5CustomViewCallback;
    public JsReplyView jsReplyView;
    public String forumName;
    public ReplyConfig replyConfig;
    public String packageId;
    public LikeHelper likeHelper;
    public int redPacketStatus;
    public WxParams wxParams;
    public String threadId = null;
    public String defaultSortKey = "0";
    public boolean isLoading = false;
    public int isCanDel = 0;
    public boolean canReply = true;
    public String pageUrl = "";
    public boolean isHidePoster = false;
    public boolean isHidePosterContent = false;
    public boolean isFullScreen = false;
    public boolean isFirstLoad = true;
    public boolean isFirstResume = true;
    public boolean isReplying = false;
    public int currentPage = 0;
    public int pageMode = 2;
    public int filterType = 0;
    public int page = 1;
    public int pageNum = 1;
    public Handler handler = new Handler();
    public long lastShareTime = 0L;
    public int columnOffset = 0;
    public boolean hasLoaded = false;
    public boolean isPackageOpen = false;
    public long lastReplyTime = 0L;
    public boolean isUnderReview = false;
    public boolean isPaused = false;

    /**
     * Fetches the post detail page and applies it. The try only covers building and enqueueing the
     * request; the callbacks run later and are outside it.
     */
    private void requestPostData() {
        try {
            // The full-screen loader appears only on the first request, so later reloads such as
            // paging or re-sorting keep the current content visible.
            if (isFirstLoad) {
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirstLoad = false;
            }
            // Any non-zero detail mode from config is sent as 1, otherwise 0.
            boolean detailMode = AppConfig.getInstance().getDetailMode() != 0;
            Map<String, String> params = new HashMap<>();
            params.put("screen-width", DeviceInfo.screenWidth);
            RetrofitManager.getInstance().create(ForumService.class).getPostDetail(params, threadId, page, currentPage, filterType, pageMode,
                    detailMode ? 1 : 0, defaultSortKey, columnOffset).enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {

                }

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable e, int code) {

                    // Both failure paths show the failed state with a tap-to-retry that calls
                    // reloadPost.
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reloadPost(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int code) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reloadPost(SystemPostActivity.this);
                            }
                        });
                    }
                }


                @Override
                public void onSuc(BaseEntity<PostData> data) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }

                    // With empty HTML nothing is loaded or updated; only the log and
                    // refreshViewState at the end run.
                    if (!TextUtils.isEmpty(data.getData().getData())) {
                        // Returns before loading, so refreshViewState at the end is skipped as
                        // well.
                        if (webContainer == null) {
                            return;
                        }
                        // Relative links and resources in the HTML resolve against this base. The
                        // configured post URL wins, otherwise HostConfig.baseUrl + "v5_0/" is
                        // used.
                        String postUrl = AppConfig.getInstance().getPostBaseUrl();
                        if (TextUtils.isEmpty(postUrl)) {
                            getPostWebView(SystemPostActivity.this).loadDataWithBaseURL(HostConfig.baseUrl + "v5_0/", "" + data.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            getPostWebView(SystemPostActivity.this).loadDataWithBaseURL(postUrl, "" + data.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = data.getData().getParams();
                        // Retweet is applied before the deleted check, so it is set even for
                        // deleted posts.
                        setRetweet(SystemPostActivity.this, params.getRetweet());

                        // A deleted post hides share, collect and the whole bottom bar, and skips
                        // every field update below. Only the post_share block at the end still
                        // runs.
                        if (params.getIs_delete() == 1) {
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // The server tid replaces threadId as a string. The browse record
                            // below parses it back with Integer.valueOf.
                            setThreadId(SystemPostActivity.this, "" + params.getTid());
                            setFid(SystemPostActivity.this, params.getFid());
                            setIsAnonymous(SystemPostActivity.this, params.getIs_anonymous());
                            // Each value is stored on the activity first and then read back into
                            // the JS bridge, so page scripts see the same fid, author, anonymity
                            // and tid.
                            getWapAppInterface(SystemPostActivity.this).setFid(getFid(SystemPostActivity.this));

                            setAuthorId(SystemPostActivity.this, params.getTouid());
                            getWapAppInterface(SystemPostActivity.this).setAuthorId(getAuthorId(SystemPostActivity.this));

                            getWapAppInterface(SystemPostActivity.this).setAnonymous(getIsAnonymous(SystemPostActivity.this));
                            getWapAppInterface(SystemPostActivity.this).setTid(params.getTid());
                            setThreadTitle(SystemPostActivity.this, params.getThreadTitle());
                            setIsPing(SystemPostActivity.this, params.getIsping());
                            getPraiseHelper(SystemPostActivity.this).setPraiseStatus(getIsPing(SystemPostActivity.this));
                            setIsFavor(SystemPostActivity.this, params.getIsfavor());
                            setShareLink(SystemPostActivity.this, params.getSharelink());
                            setShareImage(SystemPostActivity.this, params.getShareimg());
                            setShareTitle(SystemPostActivity.this, params.getShareTitle());
                            setShareContent(SystemPostActivity.this, params.getSharecontent());
                            setWxMiniProgram(SystemPostActivity.this, params.getWxMiniProgram());

                            setReplies(SystemPostActivity.this, "" + params.getReplies());
                            setTotalReplies(SystemPostActivity.this, params.getTotalReplies());
                            setTotalPages(SystemPostActivity.this, params.getTotalpages());
                            setIsCanDel(SystemPostActivity.this, params.getIs_can_del());
                            setPackageId(SystemPostActivity.this, params.getPackage_id());
                            setPackageStatus(SystemPostActivity.this, params.getPackage_status());
                            setDirect(SystemPostActivity.this, params.getDirect());
                            setAllowEditUrl(SystemPostActivity.this, params.getAllow_edit_url());
                            setAuthor(SystemPostActivity.this, params.getAuthor());
                            setSharePosterUrl(SystemPostActivity.this, params.getShare_poster_url());
                            setIsHotPings(SystemPostActivity.this, params.getIs_hot_pings());
                            setIsHidePoster(SystemPostActivity.this, params.getIs_hide_poster());
                            setIsHidePosterContent(SystemPostActivity.this, params.getIs_hide_poster_content());
                            // The share icon shows when ifcheck is 1, or otherwise only when a
                            // share link exists.
                            if (params.getIfcheck() == 1) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                    icon_share.setVisibility(View.VISIBLE);//分享按钮
                                } else {
                                    icon_share.setVisibility(View.GONE);//分享按钮
                                }

                            }

                            applyForumParams(SystemPostActivity.this, params);
                            // A zero reply count uses INVISIBLE, which keeps its space, while a
                            // zero like count below uses GONE.
                            if (getTotalReplies(SystemPostActivity.this) == 0) {
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatCount(SystemPostActivity.this, String.valueOf(getTotalReplies(SystemPostActivity.this))));
                                refreshViewState(SystemPostActivity.this);
                            }


                            if (params.getPingnum() == 0) {
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount(SystemPostActivity.this, params.getPingnum() + ""));
                                refreshViewState(SystemPostActivity.this);
                            }

                            LogUtil.e("Client_get_paramsEvent", "totalPages==>" + getTotalPages(SystemPostActivity.this));
                            // Only isPing values 0 and 1 change the like icon; any other value
                            // leaves the previous drawable.
                            if (getIsPing(SystemPostActivity.this) == 1) {
                                imvLike.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
                            } else if (getIsPing(SystemPostActivity.this) == 0) {
                                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }
                            // Runs after totalPages is set above, so the indicator uses this
                            // response's page count.
                            setupPageIndicator(SystemPostActivity.this, getTotalPages(SystemPostActivity.this), getCurrentPage(SystemPostActivity.this));
                            if (getIsFavor(SystemPostActivity.this) == 1) {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666)));
                            }
                            // 保存当前帖子的作者ID
                            PrefsStore.getInstance().putInt("author_id", getAuthorId(SystemPostActivity.this));
                            // 仅作者本人查看非匿名帖子且未看过时显示分享红点
                            if (UserManager.getInstance().isLogin() && getAuthorId(SystemPostActivity.this) == UserManager.getInstance().getUid()) {
                                // The red point needs the config flag set to 1 and the "already
                                // shown" pref to be false. This method never sets that pref.
                                if (AppConfig.getInstance().getShareRedPointEnabled() == 1) {
                                    if (!PrefsStore.getInstance().getBoolean("forum_has_show_share_red_point", false)) {
                                        if (getIsAnonymous(SystemPostActivity.this) == 0) {
                                            imvShareNew.setVisibility(View.VISIBLE);
                                        } else {
                                            imvShareNew.setVisibility(View.GONE);
                                        }
                                    } else {
                                        imvShareNew.setVisibility(View.GONE);
                                    }
                                } else {
                                    imvShareNew.setVisibility(View.GONE);
                                }

                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }
                            // Status 0 hides the packet icon. Status 2 uses the empty-packet icon.
                            // Status 1 uses the normal icon plus the one-time tip. Any other value
                            // leaves these views as they were.
                            if (getRedPacketStatus(SystemPostActivity.this) != 0) {
                                if (getRedPacketStatus(SystemPostActivity.this) == 2) {
                                    share_tip.setVisibility(View.GONE);
                                    // share_help_num must be a decimal integer string. Anything
                                    // else throws from Integer.valueOf inside onSuc, and the outer
                                    // try does not catch it.
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatCount(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                } else if (getRedPacketStatus(SystemPostActivity.this) == 1) {
                                    if (!hasShowShareIcon) {
                                        if (AppConfig.getInstance().getRedPacketHideFlag() == 0) {
                                            share_tip.setVisibility(View.VISIBLE);
                                            share_tip.setText("分享领红包");
                                            // The tip hides itself after 5000 ms through the
                                            // activity handler.
                                            getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    share_tip.setVisibility(View.GONE);
                                                }
                                            }, 5000);
                                            // Set only when the tip was actually shown. When the
                                            // hide flag suppresses it, a later post can still show
                                            // it.
                                            hasShowShareIcon = true;
                                        } else {
                                            share_tip.setVisibility(View.GONE);
                                        }
                                    } else {
                                        share_tip.setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                        post_share_num.setVisibility(View.VISIBLE);
                                        imvRedPacket.setVisibility(View.GONE);
                                        post_share_num.setText(formatCount(SystemPostActivity.this, params.getShare_help_num()));
                                    } else {
                                        imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                        imvRedPacket.setVisibility(View.VISIBLE);
                                        post_share_num.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                imvRedPacket.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(formatCount(SystemPostActivity.this, params.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            }
                            // Records whether the package is open for later use. Its value does
                            // not affect any view here.
                            if (params.package_open == 1) {
                                isPackageOpen = true;
                            } else {
                                isPackageOpen = false;
                            }
                            // Under review only when ifcheck is 0 and a share link exists. With no
                            // share link, or ifcheck 1, it is false.
                            if (params.getIfcheck() == 0) {
                                if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                    setUnderReview(SystemPostActivity.this, true);

                                } else {
                                    setUnderReview(SystemPostActivity.this, false);
                                }
                            } else {
                                setUnderReview(SystemPostActivity.this, false);
                            }

                            // Called after all fields above are set, so it sees this response's
                            // values.
                            onParamsLoaded(SystemPostActivity.this);
                            // A non-zero hide flag suppresses the floating frame, the task-reply
                            // tips and the praise tip.
                            if (AppConfig.getInstance().getRedPacketHideFlag() == 0) {
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(),
                                        params.getFloat_frame_icon(), params.getFloat_frame_direct());
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyTip(params.getTask_reply_info());
                                    // Must run after the share-tip block. The praise tip is
                                    // skipped while the share tip is visible, so the two never
                                    // show at once.
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        getHandler(SystemPostActivity.this).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The thread id is parsed here. A parse or record failure only skips
                            // the browse record and does not abort the rest of the update.
                            try {
                                BrowseRecorder.getInstance().record(1, Integer.valueOf(getThreadId(SystemPostActivity.this)), getFid(SystemPostActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only allow_like == 1 shows the like area; any other value hides it.
                            if (params.getAllow_like() == 1) {
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }
                            // Replies open only when allow_reply is 1. Otherwise the write box is
                            // disabled and shows the configured disabled hint.
                            if (params.getAllow_reply() == 1) {
                                post_comment.setVisibility(View.VISIBLE);
                                // Falls back to a built-in hint when no reply hint is configured.
                                if (StringUtils.isEmpty(AppConfig.getInstance().getReplyHint())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(AppConfig.getInstance().getReplyHint());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(AppConfig.getInstance().getReplyDisabledHint());
                                llWriteComment.setEnabled(false);
                            }
                        }

                        // Also runs for deleted posts. It then uses the share link kept from an
                        // earlier response, because the deleted branch does not update it.
                        if (params.getIfcheck() == 1) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(getShareLink(SystemPostActivity.this))) {
                                post_share.setVisibility(View.VISIBLE);
                            } else {
                                post_share.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Logs the raw HTML, even when empty, before the final state refresh.
                    LogUtil.e("onResponse", data.getData().getData() + "");
                    refreshViewState(SystemPostActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Bound views are null until ButterKnife binds them, so this callback must not arrive before
     * binding.
     */
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;//分享按钮
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;//底部栏
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;//分享tip
    @BindView(R.id.post_share)
    RelativeLayout post_share;//分享按钮所在的区域
    @BindView(R.id.post_share_num)
    TextView post_share_num;//分享数量
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;//点赞按钮所在的区域
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;//点赞的数量
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;//评论按钮的区域
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;//分享红点
    @BindView(R.id.imv_collect)
    ImageView imvCollect;//收藏按钮
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;//分享红包
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;//回复数量
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;//点赞Tip
}
