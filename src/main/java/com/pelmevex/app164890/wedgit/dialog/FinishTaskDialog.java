/*
 * Shows a popup with a task name, a success line and a description, all set through chained
 * setters before showing. The close icon dismisses it. The bottom button opens a web page with the
 * given action and leaves the dialog open. The window covers the screen, dims what lies behind it
 * and uses a window animation style.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.AppNavigator;
import com.wangjing.utilslibrary.DensityUtils;

import dialog.BaseDialog;

/**
 *
 * 完成任务弹框
 *
 */
public class FinishTaskDialog extends BaseDialog {
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    /**
     * Stored by initContext and read when the bottom button is tapped.
     */
    public Context context;

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

    @Override
    public void initContext() {
        context = getContext();
    }

    @Override
    public void initListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishTaskDialog.this.dismiss();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void setupWindow(Dialog dialog) {
        // Sizes the window to the full screen and gives it a fully transparent background (color
        // 0), so only the layout draws. A dim amount of 0.65 darkens what lies behind.
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(getContext()),DensityUtils.getScreenHeight(getContext()));
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    /**
     * Each setter needs the bound views, so it must be called after binding. The string
     * concatenation shows a null argument as the text null. Returning this allows chaining.
     */
    public FinishTaskDialog setDescription(String des){
        tvDes.setText(""+des);
        return this;
    }

    public FinishTaskDialog setSuccessText(String success){
        tvSuccess.setText(""+success);
        return this;
    }

    public FinishTaskDialog setTaskName(String taskName){
        tvTaskName.setText(""+taskName);
        return this;
    }

    /**
     * Replaces any earlier listener on the button, and the action string is passed to AppNavigator
     * unchanged when the button is tapped.
     */
    public FinishTaskDialog setBottomAction(String action){
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openWebPageWithExtras(context,action,null);
            }
        });
        return this;
    }

    /**
     * create uses the one-argument constructor, so no theme id is passed.
     */
    public static class FinishTaskDialogFactory{
        public static FinishTaskDialog create(Context context){
            return new FinishTaskDialog(context);
        }
    }
}
