/*
 * Shows one channel column, and the server chooses what kind of page it is. initData registers on
 * the event bus and calls loadData. The response to loadData sets link, title and contentType, and
 * showContent then places a novel, video player, video grid, list, content or web page fragment
 * into one of three child containers. Every later step reads contentType: lifecycle, refresh and
 * visibility calls reach VideoFragmentManager only for type 2, onDestroy releases types 2, 4 and
 * 5, and login or logout events reload types 6 to 8. Load failures and a missing web link go to
 * showErrorView, whose retry tap reruns loadData.
 */
package com.pelmevex.app164890.fragment.pangolin;

import prefs.PrefsStore;

import account.UserManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import callback.ApiCallback;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.activity.pangolin.CloudGameActivity;
import com.pelmevex.app164890.activity.pangolin.NovelActivity;
import com.pelmevex.app164890.util.ClientInfo;
import com.pelmevex.app164890.util.AppNavigator;
import com.pelmevex.app164890.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import novel.NovelFragmentProvider;

import video.VideoFragmentListener;
import video.VideoFragmentManager;

import java.util.List;
import java.util.Map;

import service.ForumService;

import retrofit2.Call;

import network.ApiManager;

public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Base tag handed to VideoFragmentManager; loadData appends contentType, so target 2 with
     * content 1 gives "TopNovelOrVideoFragment2", and the create, invoke and destroy calls below
     * all pass that suffixed tag.
     */
    public String fragmentTag = "TopNovelOrVideoFragment";

    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;

    @BindView(R.id.fl_container)
    FrameLayout fl_video;

    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;

    /**
     * Page number sent with the column request; nothing here changes it from 1.
     */
    public int page = 1;

    /**
     * Tag filter sent with the column request, "0" unless changed.
     */
    public String tagIds = "0";

    /**
     * Last value passed to setUserVisibleHint, kept so showVideoPlayer can hand the current
     * visibility to a player created after the hint arrived.
     */
    public boolean userVisible = false;

    /**
     * Web page address taken from the response ext; showContent needs it non-empty for types 6 to
     * 8.
     */
    public String link;

    public String title;


    /**
     * Page kind 1 to 8 derived in loadData; it stays 1 until the first response, so the type 2
     * lifecycle forwarding makes no calls before content exists.
     */
    public int contentType = 1;

    // true while the web page for content types 6-8 is shown
    public static boolean webShown = false;

    /**
     * Set only when types 6 to 8 show a web page; getWebFragment exposes it.
     */
    public Fragment webFragment;

    /**
     * Stores the ids and auth in the arguments; showContent reads tab_id back from them when it
     * builds the web page.
     */
    public static TopNovelOrVideoFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        TopNovelOrVideoFragment fragment = new TopNovelOrVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public void initData() {
        // The check stops a repeated initData from registering twice; registration is what lets
        // the login and logout handlers below run.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadData();
    }

    private void loadData() {
        // The loading view stays until onSuc dismisses it or an error view replaces it.
        mLoadingView.showLoading(false);
        // Stored select_name is sent with the request, or an empty string if none was ever saved.
        String selectName=PrefsStore.getInstance().getString("select_name", "");
        // Requests the column with the tab and channel ids, page, tagIds and client info; the
        // callback below decides what is shown.
        ApiManager.getInstance().create(ForumService.class).getColumnData(tabId, channelId, page, tagIds, selectName, ClientInfo.INSTANCE.getInfo()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                // Runs after the success or failure handler.
                finishLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                showErrorView(errCode);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int errCode) {
                showErrorView(errCode);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> obj) {
                // If data or ext is null, the exception is logged and the error view is shown,
                // with a retry click that reloads the column.
                try {
                    int target_id = obj.getData().getExt().getTarget_id();
                    int content_type = obj.getData().getExt().getContent_type();
                    link = obj.getData().getExt().getLink();
                    title = obj.getData().getExt().getTitle();
                    // map target and content type of the column to the page that is shown
                    if (target_id == 1) {
                        contentType = 1;
                    } else if (target_id == 2) {
                        if (content_type == 1) {
                            contentType = 2;
                        } else {
                            contentType = 3;
                        }
                    } else if (target_id == 3) {
                        if (content_type == 1) {
                            contentType = 4;
                        } else {
                            contentType = 5;
                        }
                    } else {
                        if (content_type == 1) {
                            contentType = 6;
                        } else if (content_type == 2) {
                            contentType = 7;
                        }else {
                            contentType = 8;
                        }
                    }
                    fragmentTag = fragmentTag + contentType;
                    // Loading is dismissed before showContent, which may replace it with the login
                    // prompt or the error view for types 6 to 8.
                    mLoadingView.dismissLoadingView();
                    showContent();
                    // The whole data entity is passed on only after the page is in place.
                    applyDataEntity(obj.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorView(-1);
                }

            }
        });

    }

    public int getPageType() {
        return 0;
    }

    @Override
    public FloatEntrance getDefaultFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageName() {
        // Null until the first successful load sets title.
        return title;
    }

    public View getHeaderView() {
        return null;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onModuleReady(Module module) {

    }


    public final void showErrorView(int errCode) {
        // -1 is used for local failures, the parse catch and a missing web link, and shows a fixed
        // message; any other code is shown as given.
        if (errCode == -1) {
            mLoadingView.showFailed(false, "出错啦~");
        } else {
            mLoadingView.showFailed(false, errCode);
        }
        // Each call replaces the retry listener, so a tap always reruns the full loadData.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }


    public Fragment getWebFragment() {
        // Null unless a web page was shown for types 6 to 8.
        return webFragment !=null ? webFragment : null;
    }

    public void onRefresh() {
        // Only the type 2 player gets a refresh; other types ignore it.
        if (contentType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Refresh, fragmentTag,false);
        }
    }

    public final void hideAllContainers() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    public final void showContent() {
        // webShown is static, so every instance shares it and it reflects whichever instance last
        // ran showContent.
        webShown = false;
        // At most one container is made visible below: fragment_container for types 1, 4, 5 and
        // web pages, fl_container for 2, grid_frame for 3.
        hideAllContainers();
        switch (contentType) {
            case 1:
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                showNovelPage();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                showVideoPlayer();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                showVideoGrid();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                showVideoList();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                showNovelFragment();
                break;
            case 6:
            case 7:
            case 8:
                // When the user is not logged in, the loading view shows a login prompt whose tap
                // opens login; the LoginEvent handler then reloads the column.
                if (!UserManager.getInstance().isLogin()) {
                    mLoadingView.showEmpty(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppNavigator.openLogin(context);
                        }
                    });
                } else {
                    // A null or empty link goes to the error view with the fixed message.
                    if (!TextUtils.isEmpty(link)) {
                        webShown = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        webFragment = SystemWebViewFragment.newInstance(link, title, getArguments().getInt("tab_id"), false, false);
                        ((SystemWebViewFragment) webFragment).setEmbedded(true);
                        // commitAllowingStateLoss lets the replace run even if the response
                        // arrives after the state was saved, at the cost of the change not being
                        // restored with that state.
                        this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(context);
                    }else {
                        showErrorView(-1);
                    }
                }

                break;
        }
    }





    public final void showNovelPage() {
        // Type 1: the provider supplies the novel fragment, which replaces whatever
        // fragment_container held before.
        Fragment fragment = NovelFragmentProvider.getInstance().getNovelFragment();
        this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public final void showNovelFragment() {
        // Type 5 creates a content fragment under fragmentTag; onDestroy releases it by the same
        // tag.
        Fragment fragment = VideoFragmentManager.getInstance().createContentFragment(fragmentTag);
        this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public final void showVideoList() {

        // Type 4 list fragment, also released by tag in onDestroy.
        Fragment fragment = VideoFragmentManager.getInstance().createListFragment(fragmentTag);
        this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public final void showVideoPlayer() {
        // Type 2 player; its listener callbacks are all empty, so playback events change nothing
        // in this fragment.
        Fragment fragment = VideoFragmentManager.getInstance().createVideoFragment(fragmentTag,true,true, new VideoFragmentListener() {
            @Override
            public void onVideoPlay(Map<String, Object> param) {

            }

            @Override
            public void onClickLike(boolean isFirst, Map<String, Object> param) {

            }

            @Override
            public void onClickComment(Map<String, Object> param) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onVideoPause(Map<String, Object> param) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> param) {

            }

            @Override
            public void onPageChange(int position) {

            }

            @Override
            public void onPageSelected(int actionId, Map<String, Object> param) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> param) {

            }

            @Override
            public void onVideoOver(Map<String, Object> param) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> param) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> param) {

            }

            @Override
            public void onReportResult(boolean isFirst) {

            }


            @Override
            public void onRequestSuccess(List<Map<String, Object>> paramsList) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> param) {

            }

            @Override
            public void onClickShare(Map<String, Object> param) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> param) {

            }

            @Override
            public void onListDataChange(Map<String, Object> param) {

            }

            @Override
            public void onItemClick(Map<String, Object> param) {

            }

            @Override
            public void onReportFinished(boolean isFirst, Map<String, Object> param) {

            }
        });
        // The stored visibility is sent before the commit, so the player gets what
        // setUserVisibleHint recorded, including a hint that came before the column loaded.
        VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        this.getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    public final void showVideoGrid() {
        // Type 3 grid; unlike the player's listener, this one drives the loading view.
        Fragment fragment = VideoFragmentManager.getInstance().createGridFragment(fragmentTag, new VideoFragmentListener() {
            @Override
            public void onVideoOver(Map<String, Object> param) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> param) {
                LogUtil.log("===",param.toString());
            }

            @Override
            public void onPageSelected(int actionId, Map<String, Object> param) {

            }

            @Override
            public void onReportResult(boolean isFirst) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> param) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onVideoPause(Map<String, Object> param) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> param) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> param) {

            }

            @Override
            public void onPageChange(int position) {

            }

            @Override
            public void onClickComment(Map<String, Object> param) {

            }

            @Override
            public void onClickLike(boolean isFirst, Map<String, Object> param) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> param) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> paramsList) {
                // Acts only while the loading view is still shown: a non-empty result dismisses
                // it, and a null or empty list shows the empty state.
                if (mLoadingView != null && mLoadingView.isShowing()) {
                    if (paramsList != null && paramsList.size() > 0) {
                        mLoadingView.dismissLoadingView();
                    } else {
                        mLoadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> param) {

            }

            @Override
            public void onClickShare(Map<String, Object> param) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> param) {
                // Shows the grid's request error code in the loading view.
                mLoadingView.showFailed(false, code);

            }

            @Override
            public void onListDataChange(Map<String, Object> param) {

            }

            @Override
            public void onItemClick(Map<String, Object> param) {

            }

            @Override
            public void onReportFinished(boolean isFirst, Map<String, Object> param) {

            }
        });
        this.getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        MyApplication.getBus().unregister(this);
        // Type 2 is torn down through invokeMethod and types 4 and 5 by tag; other types make no
        // call here.
        if (contentType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Destroy, fragmentTag,false);
        }else if (contentType == 4 || contentType == 5){
            VideoFragmentManager.getInstance().destroyFragment(fragmentTag);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // As in onPause and onResume, only the type 2 player is told, with hidden passed as the
        // flag.
        if (contentType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_HiddenChanged, fragmentTag, hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Pause, fragmentTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_Resume, fragmentTag, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for every type, because contentType may not be known yet when the hint arrives.
        this.userVisible = isVisibleToUser;
        if (contentType == 2) {
            VideoFragmentManager.getInstance().invokeMethod(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        }
    }


    @Override
    public void onResumeVisible() {
    }

    public void onEventMainThread(LoginEvent event) {
        // Only the web page types depend on login, so only they reload; loadData rebuilds the page
        // with the new login state.
        if (contentType == 6 ||contentType == 7 || contentType == 8) {
            loadData();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // Logging out reloads the same way, so types 6 to 8 fall back to the login prompt.
        if (contentType == 6 || contentType == 7 ||contentType == 8) {
            loadData();
        }
    }

}
