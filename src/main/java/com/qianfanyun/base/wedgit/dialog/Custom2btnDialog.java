/*
 * Builds a rounded white card in code: an optional bold title, a centered message, a thin rule,
 * then a row with the cancel button, a divider and the ok button from left to right. Each showInfo
 * overload passes to the four-argument one. That method fills the texts, hides the title when it
 * has no text, hides cancel and the divider when cancelText is null, then shows the dialog. Both
 * buttons dismiss by default; the getters let callers change texts and views or replace those
 * click listeners.
 */
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centered dialog with an optional title, a message and one or two buttons (cancel on the
 * left, ok on the right). The showInfo methods fill it and show it; callers attach their own
 * click listeners to the buttons.
 */
public class Custom2btnDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentTextView;
    private final TextView okButton;
    private final TextView cancelButton;
    private final View buttonDivider;

    public Custom2btnDialog(Context context) {
        super(context);
        // Android rejects feature requests once content is added, so this has to come before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp in pixels, used for the title and message padding; at density 3 it is 60 px.
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentTextView = new TextView(context);
        contentTextView.setTextColor(Color.parseColor("#333333"));
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setPadding(pad, pad, pad, pad);
        root.addView(contentTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // At least one pixel tall: density 0.75 truncates to 0 and becomes 1, while density 3
        // gives 3 px.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        cancelButton = createButton(context, "#666666");
        // Width 0 with weight 1 on both buttons splits the row evenly; when cancel is GONE, the ok
        // button takes the whole width.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(Math.max(1, (int) density), ViewGroup.LayoutParams.MATCH_PARENT));
        okButton = createButton(context, "#007AFF");
        buttons.addView(okButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (getWindow() != null) {
            // The transparent window background lets the card's rounded corners show instead of
            // the default window background.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            // Three quarters of the screen width, so 1080 px gives 810 px; the height follows the
            // content.
            getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // These are only defaults. A View holds one click listener, so a caller that sets its own
        // through getOkButton or getCancelButton replaces the dismiss and must close the dialog
        // itself.
        cancelButton.setOnClickListener(v -> dismiss());
        okButton.setOnClickListener(v -> dismiss());
    }

    private static TextView createButton(Context context, String color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor(color));
        return button;
    }

    /**
     * Message with ok and cancel buttons.
     */
    public void showInfo(String content, String okText, String cancelText) {
        showInfo(null, content, okText, cancelText);
    }

    /**
     * Message with a single ok button.
     */
    public void showInfo(String content, String okText) {
        showInfo(null, content, okText, null);
    }

    /**
     * Title, message, ok and cancel. An empty title hides the title line; a null cancel text
     * leaves only the ok button.
     */
    public void showInfo(String title, CharSequence content, String okText, String cancelText) {
        titleView.setText(title);
        // Null and empty both hide the title; any other text, even blanks, shows it.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        contentTextView.setText(content);
        okButton.setText(okText);
        // Only null gives the one-button form; an empty string still shows an empty cancel button
        // and the divider.
        boolean twoButtons = cancelText != null;
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        buttonDivider.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
        // Every call refills all the views before showing, so one instance can be reused for
        // different messages.
        show();
    }

    public TextView getOkButton() {
        return okButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getContentTextView() {
        return contentTextView;
    }
}
