/*
 * Wires five clickable views in the activity's layout to the single onClick method of
 * LiveLookFinishActivity, and detaches them again on unbind. The constructor looks up each view by
 * id, keeps it in a field, and attaches a debouncing listener that forwards the clicked view to
 * target.onClick. The activity tells the views apart by id. unbind works only once after
 * construction. It clears target, each listener and each stored view.
 */
package com.pelmevex.app164890.activity.live;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;

public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
    public LiveLookFinishActivity target;
    public View btnBackView;
    public View btnFollowView;
    public View ivBackView;
    public View btnGoReserveListView;
    public View btnUserView;

    @UiThread
    public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
        // Uses the window's decor view as the search root, so the whole activity layout is
        // searched. The content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View view) {
        this.target = target;
        // findRequiredView throws when the id is not in the tree; the quoted text names the
        // binding in that error.
        View ivBack = Utils.findRequiredView(view, R.id.iv_back_livelookfinish, "method 'onClick'");
        this.ivBackView = ivBack;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables
        // clicks, so a rapid second tap is dropped.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View btnBack = Utils.findRequiredView(view, R.id.btn_back_livelookfinish, "method 'onClick'");
        this.btnBackView = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View btnUser = Utils.findRequiredView(view, R.id.btn_user_livelookfinish, "method 'onClick'");
        this.btnUserView = btnUser;
        btnUser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View btnFollow = Utils.findRequiredView(view, R.id.btn_follow_livelookfinish, "method 'onClick'");
        this.btnFollowView = btnFollow;
        btnFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View btnGoReserveList = Utils.findRequiredView(view, R.id.btn_go_reservetlist, "method 'onClick'");
        this.btnGoReserveListView = btnGoReserveList;
        btnGoReserveList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is null only after an earlier unbind, so a second call fails here instead of
        // touching cleared fields.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer reach it.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        this.btnUserView.setOnClickListener(null);
        this.btnUserView = null;
        this.btnFollowView.setOnClickListener(null);
        this.btnFollowView = null;
        this.btnGoReserveListView.setOnClickListener(null);
        this.btnGoReserveListView = null;
    }
}
