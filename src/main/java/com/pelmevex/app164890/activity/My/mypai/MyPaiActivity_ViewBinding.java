/*
 * Links the activity's four view fields (rl_finish, mTabLayout, viewpager, tvTitle) to views found
 * in a source view. ButterKnife's findRequiredViewAsType throws if any id is missing or has the
 * wrong type. unbind sets all four fields and the stored target to null, and calling it a second
 * time throws IllegalStateException.
 */
package com.pelmevex.app164890.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelmevex.app164890.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public class MyPaiActivity_ViewBinding implements Unbinder {
    public MyPaiActivity target;

    @UiThread
    public MyPaiActivity_ViewBinding(MyPaiActivity target) {
        // Uses the window's decor view as the source, so the ids are looked up in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPaiActivity_ViewBinding(MyPaiActivity target, View source) {
        this.target = target;

        target.rl_finish = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.mTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", QFSlidingTabLayout.class);
        target.viewpager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPaiActivity target = this.target;
        // Clearing `target` before the fields makes each binding usable for only one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.mTabLayout = null;
        target.viewpager = null;
        target.tvTitle = null;
    }
}
