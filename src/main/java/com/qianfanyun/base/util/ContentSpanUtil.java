package com.qianfanyun.base.util;

/**
 * Checks on text typed into input fields.
 */
public final class ContentSpanUtil {

    private ContentSpanUtil() {
    }

    /**
     * True when the text holds nothing but the digits 0-9; empty text counts as numeric.
     */
    public static boolean isNumeric(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * A post's text for display, in the given color. Only the text and color are used here; the
     * topics, source and author are the span options of richer displays.
     */
    public static CharSequence buildSpannable(android.content.Context context, android.widget.TextView view, String content,
                                              boolean clickable, java.util.List<?> tags, String from, int type, int uid,
                                              boolean showTopic, int colorRes, boolean bold) {
        android.text.SpannableString text = new android.text.SpannableString(content);
        text.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, colorRes)),
                0, text.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Makes each place the text shows name a link, in the colour given, that opens url. */
    public static void addClickSpan(android.content.Context context, android.widget.TextView view,
                                    android.text.SpannableStringBuilder text, String name, String url, int colorRes) {
        if (name == null || name.isEmpty()) {
            return;
        }
        final int color = androidx.core.content.ContextCompat.getColor(context, colorRes);
        for (int at = text.toString().indexOf(name); at >= 0; at = text.toString().indexOf(name, at + name.length())) {
            text.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(android.view.View widget) {
                    com.pelmevex.app164890.util.ChannelJumpUtils.jump(context, url, false);
                }

                @Override
                public void updateDrawState(android.text.TextPaint paint) {
                    paint.setColor(color);
                }
            }, at, at + name.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }
}
