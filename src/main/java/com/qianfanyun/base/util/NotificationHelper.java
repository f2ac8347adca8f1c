package com.qianfanyun.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelmevex.app164890.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * System notifications for chat messages. All chat messages share one notification, which a
 * newer message replaces; tapping it opens the app.
 */
public final class NotificationHelper {

    private static final String CHANNEL_ID = "chat_message";
    private static final int CHAT_NOTIFY_ID = 0x6368;

    private NotificationHelper() {
    }

    /**
     * Removes every notification of the app, when it comes to the front.
     */
    public static void clearAll() {
        manager(AppContextHolder.getContext()).cancelAll();
    }

    public static void showMessageNotify(QfMessage message, Context context) {
        NotificationManager manager = manager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent content = launch == null ? null
                : PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message.getFrom() + " 发来一条新消息")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(content);
        manager.notify(CHAT_NOTIFY_ID, builder.build());
    }

    /**
     * The user is looking at the chat the latest message came from, so its notification goes.
     */
    public static void refreshChatNotify() {
        manager(AppContextHolder.getContext()).cancel(CHAT_NOTIFY_ID);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
