/*
 * Opens the personal-center page as an activity that hosts a single MyFragment in a container.
 * setAppTheme builds the page's Module in initModule and sets the status-bar icon darkness. init
 * then hands that module to the fragment, so setModule receives null if initModule has not run
 * first. The activity registers on the app event bus in init and unregisters in onDestroy; a
 * NightModeEvent delivered through that registration calls setNightFrame. Opening and finishing
 * each play a pair of slide animations.
 */
package com.pelmevex.app164890.activity.My;

import android.os.Bundle;

import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.fragment.my.MyFragment;
import com.qianfanyun.base.util.ThemeUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Center;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Left;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Right;
import com.wangjing.utilslibrary.DimenUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import event.NightModeEvent;

public class MyActivity extends BaseActivity {
    /**
     * Display configuration for the page, built in initModule and passed to the fragment in init.
     */
    public Module module;

    @Override
    public void finish() {
        super.finish();
        // Set right after finish so these animations replace the default close transition.
        overridePendingTransition(R.anim.user_center_slide_in_right, R.anim.user_center_slide_out_left);
    }

    @Override
    public void setAppTheme() {
        setIsShowLoadingView(false);
        initModule();

        // The callback sets the status bar icon darkness and returns null as the Kotlin Unit result.
        ThemeUtil.INSTANCE.loadModule(mContext, (isDark) -> {
            applyStatusBarIconDark(isDark);
            return null;
        });

    }

    public final void initModule() {
        // The provider is queried a second time and that result is cloned before the edits below
        // are applied to it.
        if (ConfigProvider.getInstance(mContext).getModuleByType("my") != null) {
            module = ConfigProvider.getInstance(mContext).getModuleByType("my").clone();
        }

        // Fallback when no "my" module exists: white bar colors, a centered title, one right-side
        // settings entrance with the direct link "<app_name_pinyin>://setting", and black
        // status-bar icons.
        if (null == module) {
            module = new Module();
            module.setBar_color(new String[]{"#ffffff", "#ffffff", "#ffffff"});
            Center center = new Center().setCenter_option(2).setTitle("我").setTitle_color("#333333");
            module.setCenter(center);
            List<Entrance> flat_entrances = new ArrayList<>();
            flat_entrances.add((new Entrance()).setIcon("icon_my_set").setDirect(DimenUtil.getString(R.string.app_name_pinyin) +"://setting"));
            Right right = new Right().setFlat_entrances(flat_entrances);
            module.setRight(right);

            // 状态栏颜色
            module.setStatusbar_icon_color("black");
        }

        // The left section is always replaced with option 100, whether the module came from the
        // provider or from the fallback.
        Left left = createLeft();
        module.setLeft(left);
        // Any other value, including null, gives light icons and sets the back color to white.
        if ("black".equals(module.getStatusbar_icon_color())) {
            setStatusBarIconDark(true);
        } else {
            setStatusBarIconDark(false);
            module.getLeft().setBack_color("#ffffff");
        }
    }

    public final Left createLeft() {
        Left left = new Left().setLeft_option(100);
        return left;
    }

    /**
     * Forwards the callback's flag to setStatusBarIconDark and returns null where the Unit-typed
     * callback expects a result.
     */
    public final Unit applyStatusBarIconDark(Boolean isDark) {
        setStatusBarIconDark(isDark);
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 页面动画
        overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
        setContentView(R.layout.activity_my);
        setSlideBack(new SwipePanel.SwipeListener() {
            @Override
            public void onSwipe(SwipePanel panel, int mode) {
                // Locking the panel stops further swipe handling while the activity finishes.
                panel.setSlideLocked(true);
                finish();
            }
        });
        // Must stay paired with the unregister call in onDestroy.
        MyApplication.getBus().register(this);

        // The page title comes from the scheme parameter "pagettitle".
        BaseHomeFragment myFragment = MyFragment.createFragment(true, getValueFromScheme("pagettitle"));
        myFragment.setModule(module);
        loadRootFragment(R.id.fl_container, myFragment);
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(NightModeEvent event) {
        setNightFrame();
    }
}
