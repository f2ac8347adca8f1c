package media;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelmevex.app164890.R;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Reports content views and publications to the media data platform of the site. A build without
 * a platform app id (R.string.rongmedia_appid) gets the NoopImManager, which reports nothing.
 * The platform's SDK is not part of this build, so each report is written to the log with the
 * settings given to init.
 */
public class ImManager {

    private static final String TAG = "ImManager";

    private static ImManager instance;

    private String appId;
    private String area;
    private String version;
    private String channel;
    private String clientType;
    private boolean initialized;

    protected ImManager() {
    }

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            String appId = AppContextHolder.getContext().getString(R.string.rongmedia_appid);
            instance = TextUtils.isEmpty(appId) ? new NoopImManager() : new ImManager();
        }
        return instance;
    }

    public void init(Context context, String appId, String area, String version, String channel, String clientType) {
        this.appId = appId;
        this.area = area;
        this.version = version;
        this.channel = channel;
        this.clientType = clientType;
        this.initialized = true;
    }

    /**
     * One opening of a content item: who opened which thread, from which source.
     */
    public void reportView(String uid, String contentId, String title, String url, String action, String source,
                           int stayTime, String contentType, String time, String extra1, String extra2) {
        report("view", "uid=" + uid + " content=" + contentId + " title=" + title + " url=" + url
                + " action=" + action + " source=" + source + " stayTime=" + stayTime
                + " contentType=" + contentType + " time=" + time + " extra=" + extra1 + "," + extra2);
    }

    /**
     * How long a content item stayed open: stayTime in seconds, time the report's epoch seconds.
     */
    public void report(String uid, String contentId, String title, String url, String action, String source,
                       int stayTime, String contentType, String time, String extra1, String extra2) {
        report("stay", "uid=" + uid + " content=" + contentId + " title=" + title + " url=" + url
                + " action=" + action + " source=" + source + " stayTime=" + stayTime
                + " contentType=" + contentType + " time=" + time + " extra=" + extra1 + "," + extra2);
    }

    /**
     * A like (likeType 1) or its withdrawal (2).
     */
    public void onLikeChanged(String uid, String contentId, String url, int likeType, String contentType) {
        report("like", "uid=" + uid + " content=" + contentId + " url=" + url + " likeType=" + likeType
                + " contentType=" + contentType);
    }

    /**
     * A content item added to or removed from the user's favourites.
     */
    public void onCollectChanged(String uid, String contentId, String url, String contentType, boolean collected) {
        report("collect", "uid=" + uid + " content=" + contentId + " url=" + url + " contentType=" + contentType
                + " collected=" + collected);
    }

    /**
     * A collect (collected) or uncollect from the share menu, with the content's title.
     */
    public void recordCollect(String uid, String contentId, String title, String contentType, boolean collected) {
        report("collect", "uid=" + uid + " content=" + contentId + " title=" + title + " contentType=" + contentType
                + " collected=" + collected);
    }

    /**
     * One publication: the author, the forum it went to, its content as JSON, its title and type.
     */
    public void sendForumMessage(String uid, String targetId, String content, String title, String contentType) {
        report("publish", "uid=" + uid + " target=" + targetId + " title=" + title
                + " contentType=" + contentType + " content=" + content);
    }

    private void report(String event, String detail) {
        if (!initialized) {
            return;
        }
        Log.i(TAG, event + " [app=" + appId + " area=" + area + " version=" + version + " channel=" + channel
                + " client=" + clientType + "] " + detail);
    }

    /** The signed-in user the platform's reports are sent for. */
    public void setUserId(String userId) {
        report("user", "uid=" + userId);
    }
}
