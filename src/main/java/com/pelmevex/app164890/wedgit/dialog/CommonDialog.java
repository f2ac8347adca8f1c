/*
 * Builds in code a white vertical panel with a title, a message and a button. It offers two equal
 * ways to fill it: void setters, and with-methods that call those setters and return the dialog
 * for chaining. The button has no listener until the caller gives one, so on its own it does not
 * close the dialog.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app164890.R;

/**
 * A one-button notice dialog: a title, a message and a button.
 */
public class CommonDialog extends Dialog {
    private final TextView title;
    private final TextView content;
    private final Button button;

    /**
     * Private, so create is the only way to get an instance. The three views are stacked top to
     * bottom in the order they are added.
     */
    private CommonDialog(Context context) {
        super(context, R.style.DialogTheme);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        title = new TextView(context);
        content = new TextView(context);
        button = new Button(context);
        root.addView(title);
        root.addView(content);
        root.addView(button);
        setContentView(root);
    }

    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setContentText(String text) {
        content.setText(text);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    /** The same settings as a chain, for the callers that build the dialog that way. */
    public CommonDialog withTitle(String text) {
        setTitleText(text);
        return this;
    }

    public CommonDialog withMessage(String text) {
        setContentText(text);
        return this;
    }

    public CommonDialog withConfirmText(String text) {
        setButtonText(text);
        return this;
    }

    /**
     * The only styling the button gets from outside; it has no void counterpart.
     */
    public CommonDialog withConfirmColor(int color) {
        button.setTextColor(color);
        return this;
    }

    public CommonDialog withConfirmListener(View.OnClickListener listener) {
        setOnButtonClickListener(listener);
        return this;
    }
}
