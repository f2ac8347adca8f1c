/*
 * Caches the views of activity_looklive: the anchor text, a horizontal scroll row with its senders
 * text, and a RecyclerView for chat. inflate builds the tree without a parent and the constructor
 * resolves every ID once from the root.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binds activity_looklive: the anchor, the gift senders' row and the barrage list.
 */
public final class ActivityLookliveBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvAnchorLooklive;
    /**
     * The scroll container and the senders text are both looked up from the root, not from inside
     * the scroll view, so each is found wherever it sits in the tree.
     */
    public final HorizontalScrollView hsvSendersLooklive;
    public final TextView tvSendersLooklive;
    public final RecyclerView rvChatLooklive;

    private ActivityLookliveBinding(View root) {
        rootView = root;
        tvAnchorLooklive = root.findViewById(R.id.tv_anchor_looklive);
        hsvSendersLooklive = root.findViewById(R.id.hsv_senders_looklive);
        tvSendersLooklive = root.findViewById(R.id.tv_senders_looklive);
        rvChatLooklive = root.findViewById(R.id.rv_chat_looklive);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLookliveBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are ignored until the caller attaches
        // getRoot() to a container.
        return new ActivityLookliveBinding(inflater.inflate(R.layout.activity_looklive, null, false));
    }
}
