/*
 * Wraps the dialog_account_tip layout in a themed dialog whose title, message and confirm button
 * are filled through setters that each return the dialog, so calls chain after newInstance. No
 * click listener is set here; the caller wires the confirm button.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app164890.R;

/**
 * A notice about a saved account: a title, a message and one confirm button, set in a chain.
 */
public class AccountTipDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;

    /**
     * Private, so newInstance is the only way in. The views are looked up right after
     * setContentView, because findViewById on a dialog finds nothing before a layout is set.
     */
    private AccountTipDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_account_tip);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
    }

    public static AccountTipDialog newInstance(Context context) {
        return new AccountTipDialog(context);
    }

    public AccountTipDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public AccountTipDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public AccountTipDialog contentColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public AccountTipDialog confirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public AccountTipDialog confirmColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    /**
     * Returns void, so it has to be the last call in a chain built from the setters above.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }
}
