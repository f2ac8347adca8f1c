/*
 * Builds its whole view in code rather than from a layout. The content is a white vertical panel
 * 280 dp wide with rounded corners, holding a title, a message, a thin divider and a 48 dp button.
 * The panel is centred in a window whose own background is made transparent, so only the rounded
 * panel shows. showInfo fills the three texts and shows the dialog. The getters let callers
 * restyle the message or replace the button's click listener, which by default only dismisses.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app164890.R;

/**
 * A one-button result dialog: an optional title, a message and a confirm button that closes it
 * unless the caller sets its own click listener.
 */
public class CashResultDialog extends Dialog {

    private final TextView titleText;
    private final TextView contentText;
    private final TextView confirmButton;

    public CashResultDialog(Context context) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // density converts dp to pixels: at density 3, padding is 60 px, the panel is 840 px wide
        // and the button is 144 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The title has no bottom padding, because the message below starts with its own 20 dp top
        // padding.
        titleText.setPadding(padding, padding, padding, 0);
        layout.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentText = new TextView(context);
        contentText.setGravity(Gravity.CENTER);
        contentText.setTextColor(Color.parseColor("#666666"));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setPadding(padding, padding, padding, padding);
        layout.addView(contentText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is one dp tall, rounded down, but never less than 1 px, so it still shows at
        // density 0.75, where (int) 0.75 gives 0.
        layout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        confirmButton = new TextView(context);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextColor(Color.parseColor("#333333"));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        // This is only the default listener: one set through getConfirmButton replaces it, and
        // that listener must call dismiss itself if the dialog should close.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setContentView(layout, layoutParams);
        // Clearing the window's own background lets the panel's rounded corners show instead of
        // the theme's rectangle behind them.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Sets the texts and shows the dialog; an empty title is hidden. */
    public void showInfo(CharSequence title, CharSequence content, CharSequence buttonText) {
        titleText.setText(title);
        // GONE rather than INVISIBLE, so a null or empty title takes no space and the message
        // moves up to the top of the panel.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentText.setText(content);
        confirmButton.setText(buttonText);
        // Every call sets all three texts again, so one dialog can be shown repeatedly with
        // different content.
        show();
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getContentView() {
        return contentText;
    }
}
