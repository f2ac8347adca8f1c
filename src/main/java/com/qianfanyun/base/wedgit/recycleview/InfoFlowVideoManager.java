/*
 * Runs each time the list comes to rest: it walks the attached rows, finds a VideoView in each by
 * depth-first search, and starts the first one at or after the first fully visible position while
 * pausing any other that is playing.
 */
package com.qianfanyun.base.wedgit.recycleview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * Plays the info flow's videos as the list settles: the first fully shown one plays, every other
 * one pauses.
 */
public class InfoFlowVideoManager extends RecyclerView.OnScrollListener {

    private final VirtualLayoutManager layoutManager;

    public InfoFlowVideoManager(VirtualLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Rows partly scrolled off above this position are passed over as candidates because their
        // adapter position is lower.
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        boolean played = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            VideoView video = findVideo(child);
            if (video == null) {
                continue;
            }
            // Only one video starts per settle; played makes every later video a pause candidate.
            if (!played && recyclerView.getChildAdapterPosition(child) >= first) {
                video.start();
                played = true;
            } else if (video.isPlaying()) {
                video.pause();
            }
        }
    }

    private static VideoView findVideo(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        // The loop condition also ends at once for a view that is not a ViewGroup; the first
        // VideoView in pre-order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = findVideo(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
