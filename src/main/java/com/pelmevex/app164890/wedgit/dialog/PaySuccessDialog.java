/*
 * Shows a centered success popup built from dialog_pay_success, sized to the full screen width
 * with wrapped height. All setup happens in the constructor, so the dialog is ready for show() as
 * soon as it is created.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * 支付成功弹窗
 */

public class PaySuccessDialog extends Dialog {

    public RelativeLayout rootView;

    public Context context;

    public LinearLayout contentLayout;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);

        this.context = context;

        rootView = (RelativeLayout) LayoutInflater.from(context)
            .inflate(R.layout.dialog_pay_success, null);
        setContentView(rootView);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do not close it. Cancelable is left unchanged here, so the back key still
        // can.
        setCanceledOnTouchOutside(false);

    }




    @Override
    public void dismiss() {
        super.dismiss();
    }


}
