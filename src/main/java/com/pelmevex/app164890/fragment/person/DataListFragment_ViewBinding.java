/*
 * Binds DataListFragment's view fields from the inflated view, wires three views' clicks to its
 * onClick, and clears those fields in unbind. The constructor must run after the layout is
 * inflated, because each lookup uses findRequiredViewAsType, which throws if the id is missing or
 * the view has another type. unbind may be called only once; a second call throws. The ids here
 * have to change together with the layout and the fragment's fields.
 */
package com.pelmevex.app164890.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app164890.R;
import com.pelmevex.app164890.wedgit.labelLayout.LabelLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The view binding ButterKnife.bind looks up for DataListFragment's @BindView fields and its @OnClick
 * method.
 */
public class DataListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private DataListFragment target;
    /**
     * Clicks on these ids reach target.onClick; each view gets its own listener, so onClick tells
     * them apart by the view passed in.
     */
    private static final int[] CLICKS = {R.id.ll_yuyintiao, R.id.rl_photo, R.id.tv_more};

    public DataListFragment_ViewBinding(DataListFragment target, View source) {
        this.target = target;
        // Each field is looked up by id and checked against the given class; the quoted name
        // appears in the exception message when the lookup fails.
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.ll_yuyintiao = Utils.findRequiredViewAsType(source, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        // vs_info is a ViewStub, so the views behind it exist only after the fragment inflates it.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        target.div_jiaoyou = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou, "field 'div_jiaoyou'", View.class);
        target.div_jiaoyou2 = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'", View.class);
        target.div_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'", View.class);
        target.div_jiaoyou_age = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'", View.class);
        target.div_yuyin = Utils.findRequiredViewAsType(source, R.id.div_yuyin, "field 'div_yuyin'", View.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        // The two vs_auth fields are bound to LinearLayouts with ll_ ids, so their types in the
        // fragment have to be LinearLayout.
        target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
        target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        target.v_bottom_gradient = Utils.findRequiredViewAsType(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'", View.class);
        target.lineConstellation = Utils.findRequiredViewAsType(source, R.id.line_constellation, "field 'lineConstellation'", View.class);
        // These ids are looked up again for click wiring; they are the same views bound as fields
        // above.
        for (int id : CLICKS) {
            // DebouncingOnClickListener drops a click that follows right after another, so a quick
            // double tap calls onClick once.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Copies the field so it can be nulled first and the fragment's fields cleared after.
        DataListFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the fragment's references to the views, so they are not held
        // after the view is destroyed.
        target.svRoot = null;
        target.rl_photo = null;
        target.rl_yuyin = null;
        target.btn_play_anim = null;
        target.iv_loading = null;
        target.tv_photo_num = null;
        target.rv_jiaoyou_photo = null;
        target.tv_more = null;
        target.ll_jiaoyou_photo = null;
        target.rl_jiaoyou = null;
        target.rl_constellation = null;
        target.tv_yuyin_time = null;
        target.ll_yuyintiao = null;
        target.vs_info = null;
        target.ll_jiaoyou_info = null;
        target.div_jiaoyou = null;
        target.div_jiaoyou2 = null;
        target.div_jiaoyou_info = null;
        target.div_jiaoyou_age = null;
        target.div_yuyin = null;
        target.tv_declaration = null;
        target.tv_gender = null;
        target.ll_age = null;
        target.tv_age = null;
        target.tv_constellation = null;
        target.vs_auth_info = null;
        target.vs_auth_jiaoyou = null;
        target.ll_tags = null;
        target.lbl_label = null;
        target.v_bottom_gradient = null;
        target.lineConstellation = null;
    }
}
