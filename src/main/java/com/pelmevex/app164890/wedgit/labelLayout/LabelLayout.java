package com.pelmevex.app164890.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/** A row of tag labels, each in its tag's text colour on its tag's background. */
public class LabelLayout extends LinearLayout {

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the tags; selectable is how the labels react to taps (here they only show). */
    public void setLabels(List<TagsData> tags, boolean selectable) {
        removeAllViews();
        for (TagsData tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setTextColor(ContextCompat.getColor(getContext(), tag.getTextColor()));
            label.setBackgroundResource(tag.getBackground());
            label.setPadding(16, 4, 16, 4);
            addView(label);
        }
    }
}
