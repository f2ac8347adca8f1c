/*
 * Highlights a text view on long press and hands its full text to a callback, then restores the
 * view when told. The private constructor, reached only through FreeCopyBuilder.build(), installs
 * the long-click handler, and the selected flag together with originalBackground pairs each
 * highlight with one later restore in onFreeCopyChanged. A callback must be set with setCallback
 * before long presses do anything.
 */
package com.qianfanyun.base.wedgit.freecopy;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Text selection on a message's text view: a long press selects the whole text, reports it and
 * asks for the custom menu (the only pop mode used here). onFreeCopyChanged ends the selection.
 */
public class FreeCopyListener {

    /** What the selection reports. */
    public interface FreeCopyCallback {
        void onShowCustomPop();

        void onDismissCustomPop();

        void onClickUrl(String url);

        void onSelectText(String text);

        void onSelectAllShowCustomPop();

        void onLongClick(View view, FreeCopyListener listener);

        void onScrolling();

        void onReset();

        void onClick(View view, String url);

        void onDismiss();
    }

    private final TextView textView;
    private final int selectedBgColor;
    private FreeCopyCallback callback;
    /**
     * The background held before the first highlight; onFreeCopyChanged puts it back and then
     * drops the reference.
     */
    private Drawable originalBackground;
    /**
     * Guards originalBackground so a second long press while selected does not save the highlight
     * colour as the original.
     */
    private boolean selected;

    private FreeCopyListener(FreeCopyBuilder builder) {
        this.textView = builder.textView;
        this.selectedBgColor = builder.selectedBgColor;
        // Replaces any long-click listener already set on the view.
        textView.setOnLongClickListener(v -> {
            if (callback == null) {
                // Returning false lets the view treat the long press as unhandled.
                return false;
            }
            // Called before the background changes and before the text and menu are reported.
            callback.onLongClick(v, this);
            if (!selected) {
                originalBackground = textView.getBackground();
                selected = true;
            }
            // Left unset in the builder, the colour is 0, which is fully transparent.
            textView.setBackgroundColor(selectedBgColor);
            callback.onSelectText(textView.getText().toString());
            callback.onShowCustomPop();
            return true;
        });
    }

    public FreeCopyListener setCallback(FreeCopyCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Clears the selection. */
    public void onFreeCopyChanged() {
        // With nothing selected the background is left as it is, but onReset is still reported.
        if (selected) {
            textView.setBackground(originalBackground);
            originalBackground = null;
            selected = false;
        }
        if (callback != null) {
            callback.onReset();
        }
    }

    /** The selection's settings; only the background colour of the selected text shows here. */
    public static class FreeCopyBuilder {
        private final TextView textView;
        private int selectedBgColor;

        public FreeCopyBuilder(TextView textView) {
            this.textView = textView;
        }

        public FreeCopyBuilder setCursorColor(int color) {
            return this;
        }

        public FreeCopyBuilder setCursorSize(float size) {
            return this;
        }

        public FreeCopyBuilder setSelectedBgColor(int color) {
            this.selectedBgColor = color;
            return this;
        }

        public FreeCopyBuilder setCustomPopEnabled(boolean enabled) {
            return this;
        }

        public FreeCopyBuilder setSelectAllEnabled(boolean enabled) {
            return this;
        }

        public FreeCopyBuilder setScrollResetEnabled(boolean enabled) {
            return this;
        }

        public FreeCopyBuilder setClickSelectEnabled(boolean enabled) {
            return this;
        }

        public FreeCopyBuilder setPopMode(int mode) {
            return this;
        }

        public FreeCopyListener build() {
            return new FreeCopyListener(this);
        }
    }
}
