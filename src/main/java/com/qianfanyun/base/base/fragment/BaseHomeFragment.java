/*
 * Base for home tab fragments driven by a skin-config Module. After the inherited lazy-load step
 * in onActivityCreated, it keeps the instance across activity recreation and paints the root view
 * from the module's bar colors. It then shows the module's float entrance for pages other than
 * HomeFragment and ChannelFragment, and hands the module to onModuleReady. setModule must run
 * before onActivityCreated for the background and entrance to use it. releaseGdtAds detaches ad
 * views held by InfoFlowGdtAdapter children of a delegate adapter.
 */
package com.qianfanyun.base.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.pelmevex.app164890.fragment.HomeFragment;
import com.pelmevex.app164890.fragment.channel.ChannelFragment;
import com.qianfan.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfanyun.base.util.ThemeUtil;
import com.wangjing.utilslibrary.ViewUtils;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

import floatentrance.FloatEntranceHelper;

public abstract class BaseHomeFragment extends BaseLazyFragment {
    public Module module;

    public abstract void initData();

    @Override
    public abstract void initListener();

    @Override
    public abstract void initViews();

    /**
     * A null adapter or a null adapter list returns at once. Otherwise each InfoFlowGdtAdapter
     * entity's attached view group is removed from its parent and dropped from the entity.
     */
    public void releaseGdtAds(BaseQfDelegateAdapter mAdapter) {
        if (null == mAdapter) return;
        if (mAdapter.getAdapters() == null) return;
        for (int i = 0; i < mAdapter.getAdapters().size(); i++) {
            if (mAdapter.getAdapters().get(i) instanceof InfoFlowGdtAdapter) {
                InfoFlowGdtAdapter adapter1 = (InfoFlowGdtAdapter) mAdapter.getAdapters().get(i);
                if (null != adapter1 && null != adapter1.getEntity() && null != adapter1.getEntity().getViewGroup()
                ) {
                    ViewGroup viewGroup = adapter1.getEntity().getViewGroup();
                    // Only a view group that has a parent is removed and cleared; one with no
                    // parent stays on the entity.
                    if (null != viewGroup && ViewUtils.hasParent(viewGroup)) {
                        ViewUtils.removeFromParent(viewGroup);
                        adapter1.getEntity().setViewGroup(null);
                    }
                }
            }
        }
    }

    public Module getModule() {
        return module;
    }

    public final void applyBackground() {
        // With no module, the background is left unchanged.
        if (module != null) {
            // The white-bar theme overrides any module colors with plain white.
            if (ThemeUtil.isWhiteBar()) {
                rootView.setBackground(new ColorDrawable(Color.WHITE));
                return;
            }
            String[] barColor = module.getBar_color();
            List<String> colorList = new ArrayList<>();
            // Null and empty strings are dropped. The rest must be values Color.parseColor
            // accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
            if (barColor != null && barColor.length > 0) {
                for (int i = 0; i < barColor.length; i++) {
                    if (!TextUtils.isEmpty(barColor[i])) {
                        colorList.add(barColor[i]);
                    }
                }
            }
            int size = colorList.size();
            int[] colors = new int[size];
            for (int i = 0; i < colorList.size(); i++) {
                colors[i] = Color.parseColor(colorList.get(i));
            }
            // Two or more colors make a left-to-right gradient, one makes a solid fill, and none
            // falls back to the theme's main color. For example, {"#ff0000", "", "#0000ff"} keeps
            // two colors and gives a gradient.
            if (size > 1) {
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                rootView.setBackground(gradientDrawable);
            } else if (size == 1) {
                ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
                rootView.setBackground(colorDrawable);
            } else {
                ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                rootView.setBackground(colorDrawable);
            }
        }
    }

    public void setModule(Module module) {
        this.module = module;
    }

    public abstract void onModuleReady(Module module);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setRetainInstance(true) keeps this instance, and its module field, across activity
        // recreation.
        setRetainInstance(true);
        applyBackground();
        // Every other subclass shows the module's float entrance in containerView with no
        // callback.
        if (!(this instanceof HomeFragment) && !(this instanceof ChannelFragment)) {
            FloatEntranceHelper.showModuleFloatEntrance(module, null, containerView);
        }
        // Called even when module is null, so implementations must handle null.
        onModuleReady(module);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
