package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view shared by the reply dialogs: a title, a multi-line text field, optional check boxes
 * (anonymous, forward) and a send button.
 */
class ReplyComposer extends LinearLayout {

    final TextView titleView;
    final EditText editText;
    final CheckBox anonymousBox;
    final CheckBox forwardBox;
    final TextView sendButton;

    ReplyComposer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setId(com.pelmevex.app164890.R.id.reply_content);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams editParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = pad / 2;
        addView(editText, editParams);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        anonymousBox = new CheckBox(context);
        anonymousBox.setText("匿名");
        anonymousBox.setVisibility(GONE);
        bottom.addView(anonymousBox);
        forwardBox = new CheckBox(context);
        forwardBox.setText("同时转发");
        forwardBox.setVisibility(GONE);
        bottom.addView(forwardBox);
        View space = new View(context);
        bottom.addView(space, new LayoutParams(0, 1, 1));
        sendButton = new TextView(context);
        sendButton.setId(com.pelmevex.app164890.R.id.reply_send);
        sendButton.setText("发送");
        sendButton.setTextColor(Color.parseColor("#007AFF"));
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sendButton.setPadding(pad, pad / 2, 0, pad / 2);
        bottom.addView(sendButton);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The typed text without surrounding blanks.
     */
    String text() {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    void setTitle(String pre, String after) {
        String title = (pre == null ? "" : pre) + (after == null ? "" : after);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }
}
