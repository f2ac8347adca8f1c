/*
 * Caches the views of activity_startlive, grouping them into small holder classes. The constructor
 * finds each container by ID from the root. Top and Buttons then search only inside the container
 * they are given, so the same child IDs can appear in more than one panel. Callers reach nested
 * views by chains such as topLayout.hotLayout.tvHot.
 */
package com.pelmevex.app164890.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app164890.R;

/**
 * Binds activity_startlive: the live's top bar (hot, viewers, close), the countdown, the music
 * controls, the preview restart and the ready and setting panels (layout_live_ready each).
 */
public final class ActivityStartliveBinding implements ViewBinding {
    public final View rootView;
    public final Top topLayout;
    public final TextView tvCountdown;
    public final TextView musicController;
    public final TextView musicLyricView;
    public final View ivRestartPreview;
    public final Buttons liveReadyLayout;
    public final Buttons liveSettingLayout;

    /**
     * Holds the top bar's children, each found inside the top_layout view rather than the whole
     * tree.
     */
    public static final class Top {
        public final View root;
        public final Hot hotLayout;
        public final TextView tvLook;
        public final View ivClose;

        /**
         * If the tree has no top_layout, root is null here and the first findViewById throws
         * NullPointerException.
         */
        Top(View root) {
            this.root = root;
            // tv_hot is searched inside the top bar, and the TextView is wrapped in Hot so it is
            // reached as hotLayout.tvHot.
            hotLayout = new Hot(root.findViewById(R.id.tv_hot));
            tvLook = root.findViewById(R.id.tv_look);
            ivClose = root.findViewById(R.id.iv_close);
        }
    }

    /**
     * Holds a single TextView; it adds no behavior of its own.
     */
    public static final class Hot {
        public final TextView tvHot;

        Hot(TextView tvHot) {
            this.tvHot = tvHot;
        }
    }

    /**
     * Used for both the ready panel and the setting panel, which share one child layout.
     */
    public static final class Buttons {
        public final View root;
        public final TextView startButton;
        public final TextView backButton;

        /**
         * start_button and back_button are searched only inside this panel's root. For example,
         * liveReadyLayout.startButton and liveSettingLayout.startButton are different views even
         * though they share an ID.
         */
        Buttons(View root) {
            this.root = root;
            startButton = root.findViewById(R.id.start_button);
            backButton = root.findViewById(R.id.back_button);
        }
    }

    private ActivityStartliveBinding(View root) {
        rootView = root;
        topLayout = new Top(root.findViewById(R.id.top_layout));
        tvCountdown = root.findViewById(R.id.tv_countdown);
        musicController = root.findViewById(R.id.music_controller);
        musicLyricView = root.findViewById(R.id.music_lyric_view);
        ivRestartPreview = root.findViewById(R.id.iv_restart_preview);
        // Each panel is resolved from the root first and then searched inside, so the two Buttons
        // instances never pick up each other's children.
        liveReadyLayout = new Buttons(root.findViewById(R.id.live_ready_layout));
        liveSettingLayout = new Buttons(root.findViewById(R.id.live_setting_layout));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityStartliveBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left detached; the caller attaches getRoot().
        return new ActivityStartliveBinding(inflater.inflate(R.layout.activity_startlive, null, false));
    }
}
