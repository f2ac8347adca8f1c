/*
 * Builds a centred two-button confirm dialog in code, with no layout file: a title that stays
 * hidden until it gets text, a message, a divider, and a row of equal-width cancel and confirm
 * buttons. Callers fill it with showInfo or setContent, which set every text and then show the
 * dialog, or reach the views through the getters. While autoDismiss is true, either button closes
 * the dialog; the confirm button then also runs onConfirm if one is set. showDialog pairs
 * onConfirm with a fixed agreement prompt.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app164890.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A two-button confirm dialog: a title, a message, a cancel button on the left and a confirm
 * button on the right. By default a button tap also closes the dialog (see
 * {@link #setAutoDismiss}); callers may replace the buttons' click listeners.
 */
public class ConfirmDialog extends Dialog {

    private final LinearLayout dialogLayout;
    private final TextView titleText;
    private final TextView contentText;
    private final TextView cancelButton;
    private final TextView confirmButton;
    /**
     * Read at click time, so a change made while the dialog is showing applies to the next tap.
     */
    private boolean autoDismiss = true;
    /**
     * Null means the confirm button only closes the dialog.
     */
    private Function0<Unit> onConfirm;

    public ConfirmDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before setContentView, because Android accepts window features only before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes are given in dp and turned into pixels here. At density 3 the padding is 60 px,
        // the corner radius 24 px, each button 144 px high and the dialog 840 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        dialogLayout.setBackground(background);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setPadding(padding, padding, padding, 0);
        // Hidden until showInfo receives a non-empty title.
        titleText.setVisibility(View.GONE);
        dialogLayout.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentText = new TextView(context);
        contentText.setGravity(Gravity.CENTER);
        contentText.setTextColor(Color.parseColor("#666666"));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setPadding(padding, padding, padding, padding);
        dialogLayout.addView(contentText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The line is about one pixel per dp but never thinner than 1 px: at density 0.75 the cast
        // gives 0, and Math.max raises it to 1.
        dialogLayout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        cancelButton = newButton(context, Color.parseColor("#666666"));
        confirmButton = newButton(context, Color.parseColor("#333333"));
        // Zero width with weight 1 splits the row evenly between the two buttons on either side of
        // the divider.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(Math.max(1, (int) density), buttonHeight));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        dialogLayout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // setContentView places the panel in the window's frame content, so FrameLayout params
        // with centre gravity keep it 280 dp wide and centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setContentView(dialogLayout, layoutParams);
        if (getWindow() != null) {
            // A transparent window background lets the panel's rounded white corners show instead
            // of the theme's window background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // These are the default listeners. A caller that replaces one with setOnClickListener, as
        // ChargeDialog does on the confirm button, loses both the autoDismiss check and onConfirm.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoDismiss) {
                    dismiss();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and the action runs after. With autoDismiss false the
                // action still runs and the dialog stays open.
                if (autoDismiss) {
                    dismiss();
                }
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
            }
        });
    }

    /**
     * Buttons are plain centred TextViews; cancel and confirm differ only in text colour, #666666
     * against #333333.
     */
    private static TextView newButton(Context context, int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    /** Whether a tap on either button also closes the dialog (default true). */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** The action run when the confirm button is tapped. */
    public void setOnConfirm(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    /**
     * Asks the user to accept the user agreement and privacy policy, and runs onConfirm when
     * they agree.
     */
    public void showDialog(Function0<Unit> onConfirm) {
        // Stores onConfirm for the confirm button, which the showInfo call below labels 同意.
        setOnConfirm(onConfirm);
        showInfo("提示", "请阅读并同意《用户协议》和《隐私政策》", "同意", "取消");
    }

    /** Sets the texts and shows the dialog: the confirm label is the right button's. */
    public void showInfo(CharSequence title, CharSequence content, CharSequence confirmText, CharSequence cancelText) {
        titleText.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title row.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentText.setText(content);
        // Spanned text gets LinkMovementMethod so its link spans respond to taps. The method stays
        // set for later calls that pass plain text.
        if (content instanceof Spanned) {
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        show();
    }

    /** Sets the texts and shows the dialog: the cancel label comes before the confirm label. */
    public void setContent(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText) {
        // Only puts the two labels into showInfo's order: setContent(t, c, "取消", "确定") and
        // showInfo(t, c, "确定", "取消") give the same dialog.
        showInfo(title, content, confirmText, cancelText);
    }

    public View getDialogLayout() {
        return dialogLayout;
    }

    public TextView getContentText() {
        return contentText;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    /** The left button, the same as {@link #getCancelButton()}. */
    public TextView getLeftButton() {
        return cancelButton;
    }

    /** The right button, the same as {@link #getConfirmButton()}. */
    public TextView getRightButton() {
        return confirmButton;
    }
}
