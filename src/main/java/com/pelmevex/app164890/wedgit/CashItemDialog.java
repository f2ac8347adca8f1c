/*
 * Shows up to three tappable text rows in a dialog built from dialog_custom_cash_item. initViews
 * runs in every constructor. It inflates the layout and binds the three TextView fields, so the
 * setters and getters work right after construction. Callers choose how many rows appear with
 * setTwoTexts, showSingleText or setAllTexts, and attach a handler to each row with the
 * click-listener setters. The dialog never calls show itself.
 */
package com.pelmevex.app164890.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.LogUtil;

public class CashItemDialog extends Dialog {

    public TextView firstText, secondText, thirdText;

    public CashItemDialog(Context context) {
        super(context, R.style.DialogTheme);
        initViews();
    }

    public CashItemDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public TextView getFirstText() {
        return firstText;
    }

    public TextView getSecondText() {
        return secondText;
    }

    public TextView getThirdText() {
        return thirdText;
    }

    /**
     * Must run before any setter touches the fields. It also lets a tap outside the dialog cancel
     * it.
     */
    public final void initViews() {
        setContentView(R.layout.dialog_custom_cash_item);
        firstText = findViewById(R.id.text_1);
        secondText = findViewById(R.id.text_2);
        thirdText = findViewById(R.id.text_3);

        setCanceledOnTouchOutside(true);
    }

    public void setFirstClickListener(View.OnClickListener listener) {
        firstText.setOnClickListener(listener);
    }

    public void setSecondClickListener(View.OnClickListener listener) {
        secondText.setOnClickListener(listener);
    }

    public void setThirdClickListener(View.OnClickListener listener) {
        thirdText.setOnClickListener(listener);
    }

    public void setTwoTexts(String text1, String text2) {
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setVisibility(View.GONE);
    }

    public void showSingleText(String text) {
        firstText.setText(text);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    /**
     * Makes the third row visible again but leaves the second row's visibility as it is, so a
     * second row hidden by showSingleText stays gone.
     */
    public void setAllTexts(String text1, String text2, String text3) {
        LogUtil.e("morton_test","first: "+text1);
        LogUtil.e("morton_test","item1: "+firstText);
        firstText.setText(text1);
        secondText.setText(text2);
        thirdText.setText(text3);
        thirdText.setVisibility(View.VISIBLE);
    }

}
