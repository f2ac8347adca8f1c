package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The menu a long press on a chat message shows: a row of items above the message. Align 1 is
 * a received message, 2 a sent one. A tap on an item runs it and closes the menu.
 */
public class ChatLongClickPopupWindow extends PopupWindow {

    /** One entry of the menu. */
    public interface MenuItem {
        String getText();

        View.OnClickListener getClickListener();
    }

    private final LinearLayout row;
    private int align = 1;

    private ChatLongClickPopupWindow(Context context) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        row = (LinearLayout) getContentView();
        row.setBackgroundColor(Color.parseColor("#4C4C4C"));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setAlign(int align) {
        this.align = align;
        return this;
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        TextView view = new TextView(row.getContext());
        view.setText(item.getText());
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 16, 24, 16);
        view.setOnClickListener(v -> {
            dismiss();
            item.getClickListener().onClick(v);
        });
        row.addView(view);
        return this;
    }

    /** Shows the menu over the anchor, at its right edge for a sent message. */
    public void show(View anchor) {
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = align == 2 ? anchor.getWidth() - row.getMeasuredWidth() : 0;
        showAsDropDown(anchor, x, -anchor.getHeight() - row.getMeasuredHeight());
    }
}
