package com.pelmevex.app164890.util;

import android.widget.TextView;

import com.pelmevex.app164890.R;

/**
 * The "I have read and agree to" line under login and registration forms: the lead text, then the
 * privacy and service labels, which open their pages.
 */
public class AgreementTextHelper {

    public static final AgreementTextHelper INSTANCE = new AgreementTextHelper();

    private AgreementTextHelper() {
    }

    public void setAgreementText(TextView tvDesc, TextView tvPrivacy, TextView tvService) {
        tvDesc.setText(R.string.agreement_read_and_agree);
        tvPrivacy.setText(R.string.base_function_dialog_content_privacy);
        tvService.setText(R.string.base_function_dialog_content_service);
        tvPrivacy.setOnClickListener(v -> AppNavigator.openPrivacyPolicy(v.getContext()));
        tvService.setOnClickListener(v -> AppNavigator.openServiceAgreement(v.getContext()));
    }
}
