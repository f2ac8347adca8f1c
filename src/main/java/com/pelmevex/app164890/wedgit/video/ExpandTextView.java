package com.pelmevex.app164890.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A vertical video's description text in item_pai_detail_video_list.
 */
public class ExpandTextView extends TextView {

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the text is expanded or collapsed by a tap. */
    public interface ExpandListener {
        void onCollapse(ExpandTextView view);

        void onExpand(ExpandTextView view);
    }

    private ExpandListener expandListener;
    private boolean expanded;
    private boolean expandInPlace;

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Shows text collapsed to two lines of the given width, or in full when expanded. A tap
     * toggles it in place when expandInPlace; otherwise a tap only reports onExpand.
     */
    public void setExpandableText(CharSequence text, int width, boolean expanded, boolean expandInPlace) {
        this.expanded = expanded;
        this.expandInPlace = expandInPlace;
        setMaxWidth(width);
        setText(text);
        setMaxLines(expanded ? Integer.MAX_VALUE : 2);
        setOnClickListener(v -> {
            if (this.expandInPlace) {
                this.expanded = !this.expanded;
                setMaxLines(this.expanded ? Integer.MAX_VALUE : 2);
            }
            if (expandListener != null) {
                if (!this.expandInPlace || this.expanded) {
                    expandListener.onExpand(this);
                } else {
                    expandListener.onCollapse(this);
                }
            }
        });
    }
}
