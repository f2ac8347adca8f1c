package com.pelmevex.app164890.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Message text for display. No smiley images are bundled, so smiley codes stay as text; with a
 * text view, links in the text become tappable.
 */
public final class SmileUtils {
    private SmileUtils() {
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView view, int linkColorRes) {
        SpannableStringBuilder builder = getSmiledText(context, text);
        if (Linkify.addLinks(builder, Linkify.WEB_URLS)) {
            view.setLinkTextColor(context.getResources().getColor(linkColorRes));
            view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        return builder;
    }
}
