/*
 * Builds the privacy-consent dialog on top of ConfirmDialog: a title, a long agreement text with
 * two tappable links, and two buttons. The constructor stores the context and runs initView.
 * initView locks the dialog, widens and styles the inherited content text, colors both buttons and
 * finally builds the spannable agreementText. showDialog then passes the title, agreementText and
 * button labels to the inherited showInfo, so it depends on initView having already run. Link taps
 * reach AppNavigator through getOwnerContext.
 */
package com.pelmevex.app164890.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app164890.R;
import com.pelmevex.app164890.util.AppNavigator;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.SpanUtils;

import config.AppConfig;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;

/**
 * 隐私政策弹窗
 */

public class PrivacyDialog extends ConfirmDialog {

    public Context context;

    public SpannableStringBuilder agreementText;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * Concatenates string resources into one SpannableStringBuilder. Two ClickableSpans open the
     * privacy policy and the service agreement, and each paints its text in a fixed link color
     * with no underline. The closing sentence joins three strings, the app name among them, with
     * plain concatenation before appending.
     */
    public final void setupAgreementText(TextView mAgreementText) {
        agreementText = SpanUtils.with(mAgreementText)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppNavigator.openPrivacyPolicy(getOwnerContext(PrivacyDialog.this));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                }).append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AppNavigator.openServiceAgreement(getOwnerContext(PrivacyDialog.this));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("").append(context.getString(R.string.base_function_dialog_content_we_not_provide)
                        + context.getString(R.string.app_name)
                        + context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("")
                .create();

    }

    public final void initView() {
        // setCancelable(false) blocks the back key in addition to outside taps, so the user has to
        // pick one of the two buttons.
        setAutoDismiss(false);
        // 点击外部不关闭
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // 初始化协议内容展示
        TextView mAgreementText = getContentText();
        mAgreementText.setGravity(Gravity.START);
        // A zero highlight color stops a tapped link from flashing a background while its
        // ClickableSpan is pressed.
        mAgreementText.setHighlightColor(0);

        // 设置整个弹窗的宽度
        View dialogLayout = getDialogLayout();
        FrameLayout.LayoutParams dialogParams = (FrameLayout.LayoutParams) dialogLayout.getLayoutParams();
        // Sets the dialog to 82.6% of the screen width. On a 1080-pixel screen that is 892.08,
        // which the int cast truncates to 892.
        dialogParams.width = (int) (DensityUtils.getScreenWidth(context) * 0.826);
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogLayout.setLayoutParams(dialogParams);

        // 设置协议内容展示样式
        mAgreementText.setLineSpacing(21.0f, 1.0f);
        // These padding values are raw pixels, not dp.
        mAgreementText.setPadding(23, 19, 27, 21);
        // Caps the text height at the screen height minus 200dp. For example, with screenHeight
        // 1920 and density 3, the cap is 1920 - 600 = 1320 pixels.
        mAgreementText.setMaxHeight(AppConfig.screenHeight - DensityUtils.dp2px(context, 200.0f));

        // 设置左侧按钮内容样式不允许按钮
        getLeftButton().setTextColor(context.getResources().getColor(R.color.color_999999));
        // 设置右侧按钮内容样式允许按钮
        setAgreeTextColor();

        setupAgreementText(mAgreementText);
    }

    public void showDialog() {
        // 设置标题、协议内容以及左右按钮的文字
        showInfo(
                context.getString(R.string.base_function_dialog_title),
                agreementText,
                context.getString(R.string.base_function_dialog_allow),
                context.getString(R.string.base_function_dialog_use_base));
    }

    public final void setAgreeTextColor() {
        getRightButton().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

    /**
     * Static accessor used inside the anonymous spans to reach the dialog's stored context for
     * navigation.
     */
    public static Context getOwnerContext(PrivacyDialog dialog) {
        return dialog.context;
    }
}
