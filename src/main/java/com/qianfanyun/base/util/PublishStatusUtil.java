package com.qianfanyun.base.util;

import android.content.Context;

/**
 * The state of the user's latest publication, shared by the pages that show it (for example 4
 * while its files are uploading, set when a forum page opens from the publisher or an upload
 * reports progress).
 */
public final class PublishStatusUtil {

    public static final PublishStatusUtil INSTANCE = new PublishStatusUtil();

    private int status;

    private PublishStatusUtil() {
    }

    public synchronized void updateStatus(Context context, int status) {
        this.status = status;
    }

    public synchronized int getStatus() {
        return status;
    }
}
