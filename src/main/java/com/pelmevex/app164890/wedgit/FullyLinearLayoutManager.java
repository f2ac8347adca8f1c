package com.pelmevex.app164890.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list inside another list, which shows all its rows. */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
