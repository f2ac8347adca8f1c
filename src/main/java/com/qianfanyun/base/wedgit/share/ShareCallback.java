package com.qianfanyun.base.wedgit.share;

/**
 * What the share dialog's option row asks its screen to do. Every method does nothing by default;
 * a screen overrides the options it offers.
 */
public class ShareCallback {

    /**
     * The post was collected (1) or uncollected (0) from the dialog.
     */
    public void onCollectChanged(int status) {
    }

    public void onFinishPage() {
    }

    public void onJumpPage() {
    }

    public void onSortChanged(int sortType) {
    }

    public void onReload() {
    }

    /**
     * Switches between normal and reverse order.
     */
    public void onToggleMode() {
    }

    public void onShare() {
    }

    /**
     * 0 shows every reply, 1 only the author's.
     */
    public void onViewModeChanged(int viewType) {
    }

    /** The owner of the page is to go on the viewer's black list. */
    public void onAddBlacklist() {
    }

    public void onRemoveBlacklist() {
    }
}
