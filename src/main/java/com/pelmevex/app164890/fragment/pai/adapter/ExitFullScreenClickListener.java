/*
 * Undoes the full-screen switch made by FullScreenClickListener, which installs this listener on
 * the row's tinyImage when the row enters full screen. It clears the entity's full-video flag,
 * hides the shrink button and shows the info, option, bottom and full-look controls again. It then
 * restores the status and navigation bars, asks for portrait orientation and moves the row's body
 * view from the activity content root back into its outerParent. Finally it re-runs the adapter's
 * layout pass. Every view and the entity are reached through the FullScreenClickListener passed
 * in.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.qianfanyun.base.util.FullScreenUtil;
import com.wangjing.utilslibrary.AppContextHolder;

import listener.NoDoubleClickListener;

/**
 * 点击缩小全屏
 */
public class ExitFullScreenClickListener extends NoDoubleClickListener {
    /**
     * 全屏按钮点击事件
     */
    public final FullScreenClickListener fullScreenListener;

    public ExitFullScreenClickListener(FullScreenClickListener listener) {
        this.fullScreenListener = listener;
    }

    @Override
    public void onNoDoubleClick(View view) {
        //退出全屏
        fullScreenListener.entity.setFullVideo(false);
        //隐藏全屏模式下的按钮(缩小按钮)
        ((NewDetailVideoAdapter.VideoViewHolder) fullScreenListener.holder).tinyImage.setVisibility(View.GONE);
        //显示正常模式的按钮
        fullScreenListener.viewHolder.infoLayout.setVisibility(View.VISIBLE);
        fullScreenListener.viewHolder.optionListLayout.setVisibility(View.VISIBLE);
        fullScreenListener.viewHolder.bottomLayout.setVisibility(View.VISIBLE);
        fullScreenListener.viewHolder.fullLookImage.setVisibility(View.VISIBLE);

        // Each call looks up the current top activity, which is the activity that received the
        // full-screen body.
        FullScreenUtil.setStatusBarVisible(AppContextHolder.getTopActivity(), true);
        FullScreenUtil.setNavBarVisible(AppContextHolder.getTopActivity(), true);
        AppContextHolder.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ViewGroup parent = AppContextHolder.getTopActivity().findViewById(android.R.id.content);
        // The body must leave the content root before addView, because a view that still has a
        // parent cannot be added to another one.
        parent.removeView(((NewDetailVideoAdapter.VideoViewHolder) fullScreenListener.holder).body);
        ((NewDetailVideoAdapter.VideoViewHolder) fullScreenListener.holder).outerParent.addView(((NewDetailVideoAdapter.VideoViewHolder) fullScreenListener.holder).body);
        // Runs after the flag is cleared, so adjustVideoLayout takes its normal branch and
        // restores the bottom margin and cover scaling.
        fullScreenListener.adapter.adjustVideoLayout(fullScreenListener.viewHolder,
                fullScreenListener.viewHolder.entity);
    }
}
