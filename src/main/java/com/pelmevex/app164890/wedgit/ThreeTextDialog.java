/*
 * Three-row text dialog built from dialog_custom_item that also holds a divider view and the
 * context used for dp conversion. initViews runs in both constructors. It binds the rows and the
 * divider and enables cancel on outside touch. Callers fill rows with setTwoTexts, showSingleText,
 * setAllTexts or the restyling showStyledTexts, and attach a listener to each row. Callers then
 * show the dialog themselves.
 */
package com.pelmevex.app164890.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtil;

public class ThreeTextDialog extends Dialog {

    public TextView firstText, secondText, thirdText;
    public View divider;
    public Context context;

    public ThreeTextDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public ThreeTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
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

    public final void initViews() {
        setContentView(R.layout.dialog_custom_item);
        firstText = findViewById(R.id.text_1);
        secondText = findViewById(R.id.text_2);
        thirdText = findViewById(R.id.text_3);
        divider = findViewById(R.id.divider_2);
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

    /**
     * text2, text3 and text4 fill the first, second and third rows, in that order. The first row
     * gets a fixed 48 dp height, no padding and centered text. Color and size apply to all three
     * rows, and setTextSize takes the size in sp. Outside-touch cancelling is switched off, and
     * nothing in this class turns it back on. The second row's visibility is not touched, so a row
     * hidden by showSingleText stays gone.
     */
    public void showStyledTexts(String text2, String text3, String text4, int color, float textSize) {
        firstText.setHeight(DensityUtils.dp2px(context, 48.0f));
        firstText.setPadding(0, 0, 0, 0);
        firstText.setGravity(Gravity.CENTER);

        firstText.setText(text2);
        secondText.setText(text3);
        thirdText.setText(text4);

        firstText.setTextColor(color);
        secondText.setTextColor(color);
        thirdText.setTextColor(color);

        firstText.setTextSize(textSize);
        secondText.setTextSize(textSize);
        thirdText.setTextSize(textSize);

        // The divider is made visible only here; the other text setters leave it unchanged.
        divider.setVisibility(View.VISIBLE);
        thirdText.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);
    }

    public void showSingleText(String text) {
        firstText.setText(text);
        secondText.setVisibility(View.GONE);
        thirdText.setVisibility(View.GONE);
    }

    /**
     * Shows the third row again but not the second. The two log lines print the first text and the
     * first TextView.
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
