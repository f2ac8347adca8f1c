/*
 * Links the editor's emoji panel to a RichEditor: bindWithEditor finds the panel child and makes
 * each chosen emoji be inserted at the editor's cursor, and the show methods toggle the panel.
 * bindWithEditor has to run after the layout's children exist and before either show method, since
 * both use the panel it stores.
 */
package com.pelmevex.app164890.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app164890.R;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import keyboard.SoftInputHelper;

/**
 * The block editor's bottom bar: its emoji panel puts the chosen emoji into the editor.
 */
public class PostDetailBottomTextNav extends LinearLayout {

    private FragmentActivity activity;
    private ExpressionView expressionView;

    public PostDetailBottomTextNav(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindWithEditor(FragmentActivity activity, RichEditor editor, PublishInitConfig config) {
        this.activity = activity;
        expressionView = findViewById(R.id.expression_view);
        expressionView.initView(activity.getSupportFragmentManager(), emojicon -> editor.insertText(emojicon.getEmoji()));
    }

    public void showEmoje(boolean show) {
        expressionView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showOrHideExpresssView() {
        // Opens the panel when it is hidden (GONE or INVISIBLE) and closes it otherwise; the soft
        // keyboard is hidden only when opening, so the keyboard and panel are not shown together.
        boolean show = expressionView.getVisibility() != VISIBLE;
        if (show) {
            SoftInputHelper.hideSoftInput(activity);
        }
        showEmoje(show);
    }
}
