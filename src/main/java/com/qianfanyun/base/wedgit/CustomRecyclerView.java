package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView placed inside a scrolling page.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
