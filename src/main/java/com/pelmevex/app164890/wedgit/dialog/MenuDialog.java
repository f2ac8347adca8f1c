/*
 * Lays out a white bottom sheet as a container of item rows followed by a fixed cancel row.
 * addItem appends to that container, so items stay above cancel whatever order the calls come in.
 * Every row, cancel included, is a centred 50 dp TextView from newRow, and any tap closes the
 * sheet.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet of menu rows with a cancel row at the end.
 */
public class MenuDialog extends BottomDialog {

    private final LinearLayout rows;

    public MenuDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        root.addView(rows);
        TextView cancel = newRow(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds a row; tapping it runs the action and closes the menu. */
    public void addItem(String text, final Runnable action) {
        TextView row = newRow(getContext(), text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismiss, so a dismiss listener, as in PhotoDialog,
                // already sees what the action changed.
                action.run();
                dismiss();
            }
        });
        rows.addView(row);
    }

    /**
     * Package-private so subclasses in this package can build matching rows; at density 2 a row is
     * 100 px high.
     */
    static TextView newRow(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return row;
    }
}
