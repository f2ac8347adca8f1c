package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of the user's level and tag labels.
 */
public class UserLevelLayout extends LinearLayout {

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                TextView label = new TextView(getContext());
                label.setText(tag);
                addView(label);
            }
        }
    }
}
