/*
 * Text-entry dialog built from dialog_input_custom, with an EditText and OK and cancel buttons.
 * Callers attach handlers through getOkButton and getCancelButton, open the dialog with showDialog
 * and read the entry with getInputText.
 */
package com.pelmevex.app164890.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app164890.R;

public class InputDialog extends Dialog {

    public Button okButton, cancelButton;
    public EditText input;

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * Returns null only when the EditText was not found in the layout. An empty field gives an
     * empty string, not null.
     */
    public String getInputText() {
        if (input != null) {
            return input.getText().toString();
        } else return null;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }
    
    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        input = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }


    /**
     * Both buttons are made visible on every call before show.
     */
    public void showDialog(String okText, String cancelText) {
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }
}
