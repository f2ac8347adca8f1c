/*
 * Shows a grid of videos from VideoHelper under a custom toolbar, with the base activity's loading
 * view covering the page until the first response. The loading view is shown before the fragment
 * is requested. The listener then drives it: a successful request either dismisses it or shows the
 * empty state, and a failed request shows the failure state with its error code. Close finishes
 * the activity, and onDestroy tells VideoHelper to destroy the instance registered under videoTag.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtil;

import video.VideoHelper;
import video.VideoListener;

import java.util.List;
import java.util.Map;

public class PangolinGridVideoActivity extends BaseActivity {
    /**
     * Identifies this page's grid instance to VideoHelper; it is shared by getGridVideoFragment
     * and the destroy call, so the two must match.
     */
    public String videoTag = "PangolinGridVideoActivity";
    @BindView(R.id.tool_bar_grid_video)
    Toolbar toolbar;
    @BindView(R.id.finish_grid_video)
    RelativeLayout rl_finish;
    @BindView(R.id.title_grid_video)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_gridvideo);
        // Must follow setContentView so the toolbar and close views exist in the inflated layout.
        ButterKnife.bind(this);
        setSlideBack();
        // 消除toolbar左侧的空白
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Showing the loading view first is what makes the isShowing check in onRequestSuccess act
        // on the first load.
        mLoadingView.showLoading(false);
        Fragment fragment = VideoHelper.getInstance().getGridVideoFragment(videoTag, new VideoListener() {

            @Override
            public void onRefreshFinish() {

            }

            @Override
            public void onListDataChange(Map<String, Object> map) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {
                LogUtil.log("===", map.toString());
            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onPageStateChanged(int State) {

            }

            @Override
            public void onPageChange(int State, Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onReportResult(boolean isSuccess, Map<String, Object> map) {

            }

            @Override
            public void onVisibilityChanged(boolean isShow) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> data) {
                // Only the first completed load changes the view; once loading is dismissed,
                // isShowing is false, so later successful refreshes are ignored. For example, 12
                // items dismiss the loading view, while null or 0 items show the empty state
                // instead.
                if (mLoadingView != null) {
                    if (mLoadingView.isShowing()) {
                        if (data != null && data.size() > 0) {
                            mLoadingView.dismissLoadingView();
                        } else {
                            mLoadingView.showEmpty(false);
                        }
                    }
                }
            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> params) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> extraData) {
                // Shows the failure state with the returned code, whether or not loading is still
                // showing.
                mLoadingView.showFailed(false, code);
            }

            @Override
            public void onClickShare(Map<String, Object> params) {

            }

            @Override
            public void onClickFollow(Map<String, Object> map) {

            }

            @Override
            public void onPullFinish(boolean isLastOncePulling, Map<String, Object> map) {

            }
        });
        // Puts the grid fragment into grid_frame, replacing anything already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, fragment).commitAllowingStateLoss();
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the grid instance registered under videoTag once the activity itself has been
        // destroyed.
        VideoHelper.getInstance().callMethod(VideoMethodType.MethodType_Destroy, videoTag, false);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
