/*
 * Confirm handler for the expired-code dialog: it closes the dialog, posts an
 * ImageVerifyRefreshEvent on the application bus, then finishes the registration screen that the
 * RegisterCallback holds.
 */
package com.pelmevex.app164890.activity.login;

import android.view.View;

import com.pelmevex.app164890.MyApplication;

import dialog.CashResultDialog;

import event.ImageVerifyRefreshEvent;

public class DialogConfirmListener implements View.OnClickListener {

    public final RegisterCallback registerCallback;
    public final CashResultDialog dialog;

    public DialogConfirmListener(RegisterCallback registerCallback, CashResultDialog dialog) {
        this.registerCallback = registerCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new ImageVerifyRefreshEvent());
        registerCallback.activity.finish();
    }
}
