/*
 * Confirmation dialog built from draft_delete_dialog, with scrollable message text and one or two
 * buttons. initViews binds the message view and both buttons. Callers fetch the buttons through
 * the getters to attach click handlers, then call one of the show methods. Each show method fills
 * the texts, sets which buttons are visible and displays the dialog.
 */
package com.pelmevex.app164890.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app164890.R;

/**
 * 草稿删除Dialog
 */
public class DraftDeleteDialog extends Dialog {

    public Button okButton, cancelButton;
    public TextView contentText;

    public DraftDeleteDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public DraftDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }

    public TextView getContentText() {
        return contentText;
    }

    public final void initViews() {
        setContentView(R.layout.draft_delete_dialog);
        contentText = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }


    /**
     * ScrollingMovementMethod lets long content scroll inside the TextView. Both buttons are
     * forced visible in case an earlier one-button call hid the cancel button.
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
        // GONE takes the cancel button out of the layout until showWithTwoButtons makes it visible
        // again.
        cancelButton.setVisibility(View.GONE);
        show();
    }
}
