/*
 * Builds in code a 280 dp rounded white panel holding a tip line, a single-line numeric field, and
 * a right-aligned pair of cancel and confirm buttons. It sets no text on the tip and no click
 * listeners. Callers fill the tip and wire the buttons through the getters, and read the typed
 * page from getInputEdit. The field and the confirm button get fixed ids from R.id.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app164890.R;

/**
 * Asks for a page number to jump to: a tip line ("当前x/y页"), a number field, and confirm and
 * cancel buttons whose clicks the caller sets.
 */
public class PageJumpDialog extends Dialog {

    private final TextView tipView;
    private final EditText inputEdit;
    private final TextView confirmView;
    private final TextView cancelView;

    public PageJumpDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Must come before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // There is no bottom padding, so the 48 dp button row sits against the panel's lower edge.
        root.setPadding(padding, padding, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        tipView = new TextView(context);
        tipView.setTextColor(Color.parseColor("#333333"));
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        root.addView(tipView);

        inputEdit = new EditText(context);
        // The fixed ids make the field and the confirm button findable with findViewById on the
        // dialog.
        inputEdit.setId(R.id.page_jump_input);
        // TYPE_CLASS_NUMBER brings up a digit keyboard with no sign or decimal point, but it does
        // not bound the value; checking the range is up to the caller.
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputEdit.setSingleLine();
        root.addView(inputEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        // Gravity.END pushes the buttons to the right. Cancel is added first, so confirm ends up
        // rightmost.
        buttons.setGravity(Gravity.END);
        cancelView = newButton(context, "取消");
        confirmView = newButton(context, "确定");
        confirmView.setId(R.id.page_jump_confirm);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        // At density 2 the panel is 560 px wide with 32 px padding. The transparent window
        // background lets the rounded corners show.
        setContentView(root, new ViewGroup.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView newButton(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public EditText getInputEdit() {
        return inputEdit;
    }

    public TextView getTipView() {
        return tipView;
    }

    public View getConfirmView() {
        return confirmView;
    }

    public View getCancelView() {
        return cancelView;
    }
}
