/*
 * Builds one OkHttpClient lazily, with fixed timeouts and an interceptor that sets headers on each
 * outgoing request. The interceptor reads AppConfig.userAgent and the login state at request time.
 * A later login or logout therefore applies to the next request without rebuilding the client.
 */
package httpclient;

import java.util.concurrent.TimeUnit;

import account.UserManager;
import config.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttpClient the app's Retrofit instances share. Every request carries the app's
 * user agent and, once a user is logged in, the user's token.
 */
public class HttpClientManager {

    /**
     * Volatile so that the unlocked check in getInstance sees a fully built instance from another
     * thread.
     */
    private static volatile HttpClientManager instance;

    private final OkHttpClient client;

    private HttpClientManager() {
        // Connect waits 15s, read and write 30s each, and the whole call is cut off at 60s.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    if (AppConfig.userAgent != null) {
                        // header() replaces any User-Agent already on the request rather than
                        // adding a second one.
                        builder.header("User-Agent", AppConfig.userAgent);
                    }
                    if (UserManager.getInstance().isLogin()) {
                        // Logged out, no authorization header is added at all.
                        builder.header("authorization", "Bearer " + UserManager.getInstance().getToken());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
    }

    public static HttpClientManager getInstance() {
        // Checks once without the lock so most calls skip synchronization, and again inside it so
        // only one instance is made.
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
