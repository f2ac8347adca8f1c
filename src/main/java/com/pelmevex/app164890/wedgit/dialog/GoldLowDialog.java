/*
 * Shows a popup with a description and two buttons. The left button only closes it. Once
 * setRightAction has given the right button an action, that button opens the web page and then
 * closes the dialog. Setters return this so callers can chain them before showing. The window is
 * full screen, dimmed, centred and uses a window animation style.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.AppNavigator;
import com.wangjing.utilslibrary.DensityUtils;

import dialog.BaseDialog;

/**
 *
 * 余额不足弹框
 *
 */
public class GoldLowDialog extends BaseDialog {
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    /**
     * Set in initContext and read by the right button's handler when it is tapped.
     */
    public Context context;

    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }

    @Override
    public void initContext() {
        context = getContext();
    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoldLowDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupWindow(Dialog dialog) {
        // Uses a full-screen size, a transparent background (color 0), a 0.65 dim behind the
        // window and centred gravity.
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(getContext()),DensityUtils.getScreenHeight(getContext()));
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    /**
     * Must run after the views are bound, and a null description shows as the text null.
     */
    public GoldLowDialog setDescription(String des){
        tv_des.setText(""+des);
        return this;
    }

    public GoldLowDialog setRightAction(String action){
        // Replaces any earlier listener on the button. The page opens first and the dialog closes
        // right after.
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppNavigator.openWebPageWithExtras(context,action,null);
                GoldLowDialog.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Creates the dialog without a theme id.
     */
    public static class GoldLowDialogFactory{
        public static GoldLowDialog create(Context context){
            return new GoldLowDialog(context);
        }
    }
}
