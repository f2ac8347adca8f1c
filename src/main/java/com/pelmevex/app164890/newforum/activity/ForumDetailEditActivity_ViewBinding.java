/*
 * Wires ForumDetailEditActivity to its layout: each annotated field is looked up by id and cast to
 * its declared type, and the nine clickable views send taps to the activity's single
 * onViewClicked. unbind reverses this by nulling the activity's fields and removing the listeners.
 * It may be called only once. Construction needs the layout already set and must run on the UI
 * thread.
 */
package com.pelmevex.app164890.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.newforum.widget.ChooseImagesWithDragRecycleView;
import com.pelmevex.app164890.newforum.widget.PostDetailBottomTextNav;
import com.pelmevex.app164890.newforum.widget.RichEditor;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public class ForumDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to reject a second call.
   */
  private ForumDetailEditActivity target;

  /**
   * Each clickable view is also kept here so its listener can be removed after the matching
   * activity field is nulled.
   */
  private View ivBackView;

  private View ivGoView;

  private View tvFinishView;

  private View ivBiaoqingView;

  private View ivAtView;

  private View ivHuatiView;

  private View ivDashangTipView;

  private View tvDashangPermissionView;

  private View rlGoToDashangView;

  @UiThread
  public ForumDetailEditActivity_ViewBinding(ForumDetailEditActivity target) {
    // The decor view is the search root, so the activity must have called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailEditActivity_ViewBinding(final ForumDetailEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing means rapid taps on undo or other buttons reach onViewClicked once until the main
    // thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
    ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step and keep no separate reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The editor view in the layout must be a RichEditor, or the cast check fails here.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.iv_biaoqing, "field 'ivBiaoqing' and method 'onViewClicked'");
    target.ivBiaoqing = Utils.castView(view, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
    ivBiaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    ivAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    ivHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang_tip, "field 'ivDashangTip' and method 'onViewClicked'");
    target.ivDashangTip = Utils.castView(view, R.id.iv_dashang_tip, "field 'ivDashangTip'", ImageView.class);
    ivDashangTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dashang_permission, "field 'tvDashangPermission' and method 'onViewClicked'");
    target.tvDashangPermission = Utils.castView(view, R.id.tv_dashang_permission, "field 'tvDashangPermission'", TextView.class);
    tvDashangPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_to_dashang, "field 'rlGoToDashang' and method 'onViewClicked'");
    // rl_go_to_dashang must be an RLinearLayout to match the activity's field type.
    target.rlGoToDashang = Utils.castView(view, R.id.rl_go_to_dashang, "field 'rlGoToDashang'", RLinearLayout.class);
    rlGoToDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", ChooseImagesWithDragRecycleView.class);
    target.llBottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'llBottomNav'", PostDetailBottomTextNav.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumDetailEditActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops the activity first, then the activity's view fields.
    this.target = null;
    target.ivBack = null;
    target.ivGo = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.rlTitleBar = null;
    target.mEditor = null;
    target.ivBiaoqing = null;
    target.ivAt = null;
    target.ivHuati = null;
    target.ivDashangTip = null;
    target.tvDashangPermission = null;
    target.rlGoToDashang = null;
    target.choosePic = null;
    target.llBottomNav = null;
    // Removing each listener drops the anonymous handler and its reference to the activity before
    // the view reference is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGoView.setOnClickListener(null);
    ivGoView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivBiaoqingView.setOnClickListener(null);
    ivBiaoqingView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivHuatiView.setOnClickListener(null);
    ivHuatiView = null;
    ivDashangTipView.setOnClickListener(null);
    ivDashangTipView = null;
    tvDashangPermissionView.setOnClickListener(null);
    tvDashangPermissionView = null;
    rlGoToDashangView.setOnClickListener(null);
    rlGoToDashangView = null;
  }
}
