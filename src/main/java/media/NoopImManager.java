/*
 * Satisfies the ImManager contract with empty bodies, so callers can initialize, report views and
 * actions, send forum messages and signal like or collect changes without checking whether the
 * platform exists. Every argument is dropped and nothing is sent or kept.
 */
package media;

import android.content.Context;

/**
 * The ImManager of a build without the media data platform: every call does nothing.
 */
public class NoopImManager extends ImManager {

    /**
     * Keeps neither the context nor the ids, so calls made before or after it behave the same.
     */
    @Override
    public void init(Context context, String appId, String area, String version, String channel, String clientType) {
    }

    @Override
    public void reportView(String uid, String contentId, String title, String url, String action, String source,
                           int stayTime, String contentType, String time, String extra1, String extra2) {
    }

    @Override
    public void sendForumMessage(String uid, String targetId, String content, String title, String contentType) {
    }

    @Override
    public void report(String uid, String contentId, String title, String url, String action, String source,
                       int stayTime, String contentType, String time, String extra1, String extra2) {
    }

    @Override
    public void onLikeChanged(String uid, String contentId, String url, int likeType, String contentType) {
    }

    @Override
    public void onCollectChanged(String uid, String contentId, String url, String contentType, boolean collected) {
    }
}
