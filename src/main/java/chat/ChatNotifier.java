package chat;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * The in-app alert for new chat messages: the default notification sound, at most once every
 * MIN_GAP. Messages arriving within QUIET_AFTER_FOREGROUND of the app coming to the front are the
 * backlog delivered on reconnect and stay silent.
 */
public final class ChatNotifier {

    public static final ChatNotifier INSTANCE = new ChatNotifier();

    private static final long MIN_GAP = 2000L;
    private static final long QUIET_AFTER_FOREGROUND = 1000L;

    private long lastAlertTime;
    private long foregroundTime;

    private ChatNotifier() {
    }

    public synchronized void onAppStarted() {
        foregroundTime = SystemClock.elapsedRealtime();
    }

    public synchronized void onAppResumed() {
        foregroundTime = SystemClock.elapsedRealtime();
    }

    public synchronized void onNewMessage(QfMessage message) {
        long now = SystemClock.elapsedRealtime();
        if (now - foregroundTime < QUIET_AFTER_FOREGROUND || now - lastAlertTime < MIN_GAP) {
            return;
        }
        lastAlertTime = now;
        Context context = AppContextHolder.getContext();
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = sound == null ? null : RingtoneManager.getRingtone(context, sound);
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
