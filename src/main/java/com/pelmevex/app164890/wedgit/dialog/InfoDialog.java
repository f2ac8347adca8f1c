package com.pelmevex.app164890.wedgit.dialog;

import android.content.Context;

import dialog.CashResultDialog;

/**
 * A message with a single button that closes it.
 */
public class InfoDialog extends CashResultDialog {

    public InfoDialog(Context context) {
        super(context);
    }
}
