/*
 * Shows a full-screen, dimmed popup with a description and two buttons, built on BaseDialog, whose
 * layout, init and window hooks it overrides. The left button always dismisses. The right button
 * does nothing until setRightAction gives it a web link to open. setDescription and setRightAction
 * return the dialog, so they can be chained after RankLowDialogFactory.create.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

public class RankLowDialog extends BaseDialog {
    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;

    @BindView(R.id.tv_des)
    TextView tv_des;

    public Context context;

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initContext() {
    }

    @Override
    public void initListener() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // context is only set here, and the right-button handler reads it when tapped, so this
        // hook must have run before that button is pressed.
        context = this.getContext();
    }

    @Override
    public void setupWindow(Dialog dialog) {
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()));
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // dimAmount ranges from 0 to 1; 0.65 darkens the content behind the transparent window
        // fairly strongly.
        layoutParams.dimAmount = 0.65f;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public RankLowDialog setDescription(String des) {
        // Prefixing an empty string turns a null argument into the text "null" instead of passing
        // null to setText.
        tv_des.setText("" + des);
        return this;
    }

    public RankLowDialog setRightAction(String url) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.openWebPageWithExtras(context, url, null);
                dismiss();
            }
        });
        return this;
    }

    public static class RankLowDialogFactory {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }
}
