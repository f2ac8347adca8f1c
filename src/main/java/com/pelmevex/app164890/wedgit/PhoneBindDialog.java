/*
 * Prompt dialog built from dialog_regist_bind_phone, with scrollable message text and one or two
 * buttons. initViews binds the views in every constructor. Callers take the buttons from the
 * getters to attach handlers, then open the dialog with a show method. The show method sets the
 * texts and button visibility, then displays the dialog.
 */
package com.pelmevex.app164890.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app164890.R;

public class PhoneBindDialog extends Dialog {

    public Button okButton, cancelButton;
    public TextView contentText;

    public PhoneBindDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public PhoneBindDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }
    
    public final void initViews() {
        setContentView(R.layout.dialog_regist_bind_phone);
        contentText = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }


    /**
     * Both buttons are set visible, so a cancel button hidden by an earlier one-button call comes
     * back.
     */
    public void showWithTwoButtons(String content, String okText, String cancelText) {
        contentText.setText(content);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public void showWithOneButton(String content, String text) {

        contentText.setText(content);
        // 设置内容可滚动
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(text);
        okButton.setVisibility(View.VISIBLE);
        // GONE removes the cancel button from the layout until showWithTwoButtons makes it visible
        // again.
        cancelButton.setVisibility(View.GONE);
        show();
    }
}
