/*
 * Wires NewForumPublishActivity to its layout. The constructor looks up each required view in
 * source and stores it in the matching activity field. It then gives every id in CLICKS one
 * debouncing listener that forwards to the activity's onViewClicked(View), which tells the buttons
 * apart by view id. unbind works once: it drops the target, nulls every bound field and removes
 * the click listeners. A second call throws.
 */
package com.pelmevex.app164890.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.newforum.widget.ExpressionView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The view binding ButterKnife.bind looks up for NewForumPublishActivity's @BindView fields and
 * its @OnClick method.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and serves as the already-unbound marker.
     */
    private NewForumPublishActivity target;
    /**
     * Kept so unbind can reach the same views again to remove their listeners.
     */
    private final View source;
    /**
     * Each id must exist in the inflated layout, or binding fails. publish_forum_title is both a
     * bound field and a click target.
     */
    private static final int[] CLICKS = {R.id.iv_emoje, R.id.iv_at, R.id.iv_huati, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue, R.id.iv_dashang, R.id.tv_choose_watch_limit, R.id.tv_choose_address, R.id.iv_delete_address, R.id.tv_forum_preview, R.id.tv_cancel, R.id.publish_forum_title};

    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target, View source) {
        this.target = target;
        this.source = source;
        // findRequiredViewAsType fails with the quoted field name in its message when the id is
        // missing or the view has a different type.
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        for (int id : CLICKS) {
            // ButterKnife's debouncing listener ignores a click that arrives while an earlier
            // click from such a listener is still pending, so a double tap runs onViewClicked only
            // once.
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared while the activity's fields are still reachable.
        NewForumPublishActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields lets the views be released while the activity object lives on.
        target.publishForumTitle = null;
        target.tv_forum_preview = null;
        target.rlTitleBar = null;
        target.recyclerView = null;
        target.ivEmoje = null;
        target.ivHuati = null;
        target.ivAt = null;
        target.ivDashang = null;
        target.ivFengmian = null;
        target.ivZaiyao = null;
        target.ivYingyue = null;
        target.llBottom = null;
        target.tv_choose_address = null;
        target.iv_delete_address = null;
        target.tv_choose_watch_limit = null;
        target.activityPublish = null;
        target.expression_view = null;
        for (int id : CLICKS) {
            // Clearing the listeners on the same ids stops clicks from reaching the activity after
            // unbind.
            source.findViewById(id).setOnClickListener(null);
        }
    }
}
