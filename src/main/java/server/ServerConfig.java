package server;

import com.pelmevex.app164890.base.retrofit.HostManager;

/**
 * Public page addresses on the server, e.g. the shared link of a thread is
 * getUrl(THREAD_URL) + tid.
 */
public class ServerConfig {

    public static final String THREAD_URL = "wap/thread?tid=";
    /** Moderators' page for a thread (?tid=&uid=) and for a pai (?id=). */
    public static final String POST_MANAGE = "wap/thread-manage";
    public static final String PAI_MANAGE = "wap/pai-manage";

    public static String getUrl(String path) {
        return HostManager.HOST + path;
    }
}
