/*
 * Hosts a full-screen video feed fragment that VideoHelper supplies and places in
 * draw_style1_frame. The fragment is created and later destroyed under the same videoTag, so
 * VideoHelper can match this page's instance at both ends. Nearly every listener callback is
 * empty; only a video starting to play does anything, and that is logging. Saved fragment state is
 * dropped, so a recreated activity always builds a new fragment through init instead of restoring
 * the old one.
 */
package com.pelmevex.app164890.activity.pangolin;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.wangjing.utilslibrary.LogUtil;

import video.VideoHelper;
import video.VideoListener;

import java.util.List;
import java.util.Map;

public class PangolinFullVideoActivity extends BaseActivity {
    /**
     * Key for this page's video instance inside VideoHelper; init and onDestroy must pass the same
     * string, or the destroy call targets nothing.
     */
    public String videoTag = "PangolinFullVideoActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pangolin_fullvideo);

        setSlideBack();
        // The returned fragment drives playback and reports events through the listener below,
        // which the helper calls back into.
        Fragment fragment = VideoHelper.getInstance().getFullVideoFragment(videoTag, false, false, new VideoListener() {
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
                // Logs the whole play payload and then its "cover_list" entry.
                LogUtil.log("===1", map.toString());
                LogUtil.log("===2", map.get("cover_list").toString());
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

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickAuthorName(Map<String, Object> params) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> extraData) {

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
        // replace swaps out anything already in the frame, and commitAllowingStateLoss lets the
        // transaction go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.draw_style1_frame, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the support library's saved fragment key means the fragment manager restores
        // nothing on recreation, so the video fragment built in init is the only one in the frame.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy with the same tag used to create the fragment, so
        // VideoHelper releases this page's player.
        VideoHelper.getInstance().callMethod(VideoMethodType.MethodType_Destroy, videoTag, false);
    }

    @Override
    public void setAppTheme() {
        // Asks for non-dark status bar icons.
        setStatusBarIconDark(false);
    }

}
