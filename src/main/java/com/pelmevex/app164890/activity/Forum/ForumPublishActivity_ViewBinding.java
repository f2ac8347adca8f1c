/*
 * Binds ForumPublishActivity's view fields and click handlers with ButterKnife. The constructor
 * looks up each view by id under a root view, checks its type, and stores it on the target. Clicks
 * on six views are routed to target.onClick through debouncing listeners. Those six views are also
 * held here so that unbind can detach their listeners. unbind undoes all of this once; a second
 * call throws.
 */
package com.pelmevex.app164890.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.MyScrollView;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.qianfanyun.qfui.rlayout.RTextView;

public class ForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and unbind uses that null to detect a repeat call.
     */
    public ForumPublishActivity target;

    /**
     * These hold the views that received click listeners. rl_finish and ll_add_imgtxt get no field
     * on the target, so finishView and addImgTxtView are the only references to them.
     */
    public View publishTitleView;
    public View funSplashView;
    public View imgAtView;
    public View nimingView;
    public View finishView;
    public View addImgTxtView;

    @UiThread
    public ForumPublishActivity_ViewBinding(ForumPublishActivity target) {
        // Uses the window's decor view as the root, so every id must resolve somewhere in the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForumPublishActivity_ViewBinding(final ForumPublishActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type. The
        // quoted description is used only in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        // This view is both a field and a click target, so it is looked up once with
        // findRequiredView and then type-checked with castView.
        View view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'");
        target.publish_forum_title = Utils.castView(view, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
        publishTitleView = view;
        // Each listener ignores rapid repeat clicks before calling doClick. All six listeners
        // forward to the same target.onClick, which must tell the views apart by the View it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Uses the constructor's final parameter rather than this.target, so it does not
                // depend on the field being non-null.
                target.onClick(view);
            }
        });
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
        target.edit_forumPublishTitle = Utils.findRequiredViewAsType(source, R.id.forum_publish_et_title, "field 'edit_forumPublishTitle'", EditText.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
        target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ChatExpressionView.class);
        target.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
        target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
        target.rv_themes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rv_themes'", RecyclerView.class);
        target.ll_classify_info = Utils.findRequiredViewAsType(source, R.id.ll_classify_info, "field 'll_classify_info'", LinearLayout.class);
        target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
        target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
        target.tv_select_theme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'tv_select_theme'", TextView.class);
        target.ll_select_theme = Utils.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'll_select_theme'", LinearLayout.class);
        // The dividers are stored as plain View, so no cast or type check is applied.
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
        target.v_classify_divider = Utils.findRequiredView(source, R.id.v_classify_divider, "field 'v_classify_divider'");
        view = Utils.findRequiredView(source, R.id.iv_fun_splash, "field 'iv_fun_splash' and method 'onClick'");
        target.iv_fun_splash = Utils.castView(view, R.id.iv_fun_splash, "field 'iv_fun_splash'", ImageView.class);
        funSplashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_at, "field 'img_at' and method 'onClick'");
        target.img_at = Utils.castView(view, R.id.img_at, "field 'img_at'", ImageView.class);
        imgAtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.sv_input_content = Utils.findRequiredViewAsType(source, R.id.sv_input_content, "field 'sv_input_content'", MyScrollView.class);
        target.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", LinearLayout.class);
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_niming, "field 'tv_niming' and method 'onClick'");
        target.tv_niming = Utils.castView(view, R.id.tv_niming, "field 'tv_niming'", RTextView.class);
        nimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Bound only for its click method, so the error description names the method and no target
        // field is set.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_imgtxt, "method 'onClick'");
        addImgTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared first, so the rest of unbind works from the
        // local and any later call sees null and fails.
        ForumPublishActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields lets the activity release its view references once unbinding is
        // done.
        target.toolbar = null;
        target.publish_forum_title = null;
        target.linBottom = null;
        target.linFace = null;
        target.edit_forumPublishTitle = null;
        target.imgPhoto = null;
        target.imgFace = null;
        target.emojiViewpager = null;
        target.tv_forum_publish = null;
        target.ll_sort = null;
        target.rv_themes = null;
        target.ll_classify_info = null;
        target.rv_add_content = null;

        target.sv_root = null;
        target.tv_select_theme = null;
        target.ll_select_theme = null;
        target.v_divider = null;
        target.v_classify_divider = null;
        target.iv_fun_splash = null;
        target.img_at = null;
        target.sv_input_content = null;
        target.activity_publish = null;
        target.rl_tips = null;
        target.tv_tips = null;
        target.iv_arrow = null;
        target.tv_niming = null;

        // Detaches the listeners, whose anonymous classes capture the target. Each view field here
        // is set in the constructor, so none is null on the first unbind.
        publishTitleView.setOnClickListener(null);
        publishTitleView = null;
        funSplashView.setOnClickListener(null);
        funSplashView = null;
        imgAtView.setOnClickListener(null);
        imgAtView = null;
        nimingView.setOnClickListener(null);
        nimingView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        addImgTxtView.setOnClickListener(null);
        addImgTxtView = null;
    }
}
