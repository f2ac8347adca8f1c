/*
 * Each public method maps a report target to a type code and passes it to report, which enqueues
 * the ForumApi call. The codes are 1 for a thread, 2 for a pai and 3 for a belong id.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.entity.BaseEntity;

import api.ForumApi;
import callback.ApiCallback;
import network.ApiManager;

/**
 * Reports a thread, a pai or a user's page to the site's moderators.
 */
public final class ReportUtil {

    private ReportUtil() {
    }

    public static void reportPost(Context context, int tid, int authorId) {
        report(context, 1, tid, authorId);
    }

    public static void reportPai(Context context, int paiId, int uid) {
        report(context, 2, paiId, uid);
    }

    public static void reportByBelongId(Context context, int belongId) {
        // With no uid given, the belong id is also sent as the uid.
        report(context, 3, belongId, belongId);
    }

    public static void reportByBelongIdAndUid(Context context, int belongId, int uid) {
        report(context, 3, belongId, uid);
    }

    private static void report(final Context context, int type, int belongId, int uid) {
        ApiManager.getInstance().create(ForumApi.class).report(type, belongId, uid).enqueue(new ApiCallback<BaseEntity<Void>>() {
            // Only onSuc is overridden here, so the success toast is the only feedback this class
            // gives.
            @Override
            public void onSuc(BaseEntity<Void> data) {
                Toast.makeText(context, "举报成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
