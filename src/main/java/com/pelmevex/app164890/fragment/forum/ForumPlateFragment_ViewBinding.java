/*
 * Ties the view fields of a ForumPlateFragment to one inflated view tree. The constructor finds
 * each of seventeen views in source by its id, checks its class and writes it into the matching
 * field of the target. unbind later sets all those fields, and the stored target, back to null.
 * The constructor must run after the layout holding every id has been inflated, and unbind works
 * only once per binding, because a second call finds the target already cleared and throws. The
 * field list in unbind mirrors the constructor's, so a new bound view has to be added in both
 * places.
 */
package com.pelmevex.app164890.fragment.forum;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelmevex.app164890.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.BindView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app164890.MyApplication;
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.SelectTypeActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app164890.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app164890.util.ChannelJumpUtils;
import com.pelmevex.app164890.wedgit.AlphaMaskLayout;
import com.pelmevex.app164890.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app164890.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app164890.wedgit.QFSwipeRefreshLayout;
import share.ShareDialog;
import com.pelmevex.app164890.wedgit.FilterPopup;
import com.pelmevex.app164890.wedgit.TypePopup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.AdUtils;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.PublishPermissionUtil;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.DimenUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.UrlUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import account.UserManager;
import callback.ApiCallback;
import api.ForumApi;
import retrofit2.Call;
import config.AppConfig;
import network.ApiManager;
import event.ForumRefreshEvent;
import event.PublishSwitchEvent;
import event.RefreshDoneEvent;
import event.TypeSelectEvent;
import listener.DoubleClickListener;

/**
 * Binds each annotated field to its view by id, and each @OnClick method to its views' clicks. A
 * missing view, or one of another type, makes the lookup throw.
 */
public class ForumPlateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; once it is null, the binding counts as
   * cleared.
   */
  public ForumPlateFragment target;

  /**
   * Meant for the main thread, as the annotation marks; source is the root view that contains
   * every id below.
   */
  @UiThread
  public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is missing or the view
    // has another class, so a layout that drops fl_ad fails here with that name.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    // The tab strip and the pager are custom widget classes, so the layout's views with these ids
    // must be of those classes or their subclasses to pass the type check.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    // The field name differs from the id here: barLayout is bound to R.id.appBar, so renaming that
    // id in the layout has to be matched on this line.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    // Here too the id and the field differ: imv_search fills imvSearch.
    target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared through it after the stored
    // reference has been nulled.
    ForumPlateFragment target = this.target;
    // A second unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's hold on the old view tree; fragment code that
    // runs after unbind finds null in each of these fields.
    target.flAd = null;
    target.tv_forum_name = null;
    target.imv_filter = null;
    target.rl_finish = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.toolbar = null;
    target.icon_share = null;
    target.iv_forward = null;
    target.iv_publish = null;
    target.barLayout = null;
    target.srf_refresh = null;
    target.rl_toolbar = null;
    target.mainTabBar = null;
    target.aml_layout = null;
    target.imvSearch = null;
    target.rv_content = null;
  }
}
