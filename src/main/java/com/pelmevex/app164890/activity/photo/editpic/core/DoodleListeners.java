package com.pelmevex.app164890.activity.photo.editpic.core;

/**
 * Callbacks of the image editor.
 */
public class DoodleListeners {

    /**
     * Tells whether the last doodle stroke or the last mosaic stroke can be undone, so the undo
     * buttons can show their enabled or disabled icon.
     */
    public interface DoodleMaskListener {
        void onMaskBackChanged(boolean canCancel);

        void onCancelChanged(boolean canCancel);
    }
}
