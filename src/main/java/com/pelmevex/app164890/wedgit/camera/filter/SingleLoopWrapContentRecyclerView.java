/*
 * A RecyclerView for the camera's filter strip that only passes its XML attributes through and
 * adds no behaviour of its own.
 */
package com.pelmevex.app164890.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The camera's strip of filters.
 */
public class SingleLoopWrapContentRecyclerView extends RecyclerView {

    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
