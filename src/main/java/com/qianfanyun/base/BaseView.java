/*
 * A RecyclerView row holder that looks up each child view by id once and reuses it. It has
 * chainable setters for text and visibility.
 */
package com.qianfanyun.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holder that finds and caches its child views by id.
 */
public class BaseView extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseView(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // SparseArray.get returns null both for a missing id and for a stored null, so an id that
        // finds no view is looked up again on each call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked. The view must really be of the type the caller assigns it to, or
        // a ClassCastException is thrown there.
        return (T) view;
    }

    public BaseView setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * VISIBLE when visible, GONE otherwise.
     */
    public BaseView setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
