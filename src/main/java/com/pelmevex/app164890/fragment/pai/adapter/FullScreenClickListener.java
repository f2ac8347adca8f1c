/*
 * Switches one video row to full screen when its full-look button is tapped. It sets the entity's
 * full-video flag and hides the status and navigation bars. It asks for landscape orientation and
 * moves the row's body view out of its outerParent into the activity content root, so the body
 * covers the whole screen. It then hides the normal controls, shows the shrink button and installs
 * an ExitFullScreenClickListener that reads this object's public fields to reverse every step.
 * onBindViewHolder passes the same row both as holder and as viewHolder.
 */
package com.pelmevex.app164890.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.util.FullScreenUtil;
import com.wangjing.utilslibrary.AppContextHolder;

import listener.NoDoubleClickListener;

/**
 * 点击切换全屏
 */
public class FullScreenClickListener extends NoDoubleClickListener {

    /**
     * 数据
     */
    public final PaiNewDetailEntity entity;
    /**
     * 数据适配器
     */
    public final NewDetailVideoAdapter adapter;
    /**
     * 数据容器
     */
    public final RecyclerView.ViewHolder holder;
    /**
     * 子视图容器
     */
    public final NewDetailVideoAdapter.VideoViewHolder viewHolder;

    /**
     * 构造函数
     */
    public FullScreenClickListener(NewDetailVideoAdapter adapter,
                                   PaiNewDetailEntity entity,
                                   RecyclerView.ViewHolder holder,
                                   NewDetailVideoAdapter.VideoViewHolder viewHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        //设置全屏
        entity.setFullVideo(true);
        // The bars and orientation are changed on whichever activity is on top at click time, not
        // on an activity held by the adapter.
        FullScreenUtil.setStatusBarVisible(AppContextHolder.getTopActivity(), false);
        FullScreenUtil.setNavBarVisible(AppContextHolder.getTopActivity(), false);
        AppContextHolder.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // android.R.id.content is the activity's content root, so the body added there is drawn
        // above the list.
        ViewGroup parent = AppContextHolder.getTopActivity().findViewById(android.R.id.content);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).outerParent.removeView(((NewDetailVideoAdapter.VideoViewHolder) holder).body);
        // The removeView on the previous line must come first, because addView fails for a view
        // that already has a parent.
        parent.addView(((NewDetailVideoAdapter.VideoViewHolder) holder).body);
        //显示全屏模式下的按钮(缩小按钮)
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setVisibility(View.VISIBLE);
        //隐藏不需要显示的按钮
        viewHolder.infoLayout.setVisibility(View.GONE);
        viewHolder.optionListLayout.setVisibility(View.GONE);
        viewHolder.bottomLayout.setVisibility(View.GONE);
        viewHolder.fullLookImage.setVisibility(View.GONE);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setOnClickListener(new ExitFullScreenClickListener(this));
        // The full-video flag is already true at this point, so adjustVideoLayout drops the
        // container's bottom margin instead of reserving space for the bottom bar.
        adapter.adjustVideoLayout(viewHolder, viewHolder.entity);
    }
}
