/*
 * Sends usage events to a statistics endpoint. getInstance gives one shared manager, and init
 * stores the context, host and tag values. Event methods such as toutiaoClick build their data and
 * hand it to track. track wraps the data with the stored tags and a seconds timestamp, signs the
 * body and posts it asynchronously on the shared OkHttp client. Until init has run with a
 * non-empty host, events are silently skipped.
 */
package com.qianfanyidong.bury_point;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Usage statistics ("bury points"): after init, each tracked click is sent as a small JSON
 * record to the site's statistics endpoint, tagged with the user, channel and app version and
 * signed with the secret key. Sending is fire-and-forget; failures are dropped.
 */
public class BuryPointManager {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile BuryPointManager instance;

    /**
     * A single client serves every event, so its connection pool and dispatcher threads are
     * reused.
     */
    private final OkHttpClient client = new OkHttpClient();
    private Context context;
    private String host;
    private String uid;
    private String channel;
    private String version;
    private String secretKey;

    private BuryPointManager() {
    }

    public static BuryPointManager getInstance() {
        if (instance == null) {
            synchronized (BuryPointManager.class) {
                if (instance == null) {
                    instance = new BuryPointManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String host, String uid, String channel, String version, String secretKey) {
        // Only the application context is kept, so the shared manager does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        this.host = host;
        this.uid = uid;
        this.channel = channel;
        this.version = version;
        this.secretKey = secretKey;
    }

    /**
     * A tap on a headline message: the message's id and its service message id.
     */
    public void toutiaoClick(int id, String serviceMessageId) {
        JSONObject data = new JSONObject();
        data.put("id", id);
        data.put("service_message_id", serviceMessageId);
        track("toutiao_click", data);
    }

    private void track(String event, JSONObject data) {
        // Events sent before init, or with an empty host, are dropped, not queued for later.
        if (context == null || host == null || host.isEmpty()) {
            return;
        }
        JSONObject record = new JSONObject();
        record.put("event", event);
        record.put("data", data);
        record.put("uid", uid);
        record.put("channel", channel);
        record.put("version", version);
        // The timestamp is in whole seconds: 12345678 ms becomes 12345.
        record.put("time", System.currentTimeMillis() / 1000);
        String body = record.toJSONString();
        String url = (host.startsWith("http") ? host : "https://" + host) + "/statistics/track";
        Request request = new Request.Builder()
                .url(url)
                .header("X-Sign", sign(body))
                .post(RequestBody.create(JSON_TYPE, body))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed unread so its connection can go back to the pool.
                response.close();
            }
        });
    }

    /**
     * Hex SHA-256 of the body followed by the secret key; "" without a key.
     */
    private String sign(String body) {
        if (secretKey == null || secretKey.isEmpty()) {
            return "";
        }
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            // The key is appended to the exact body string that is posted. The receiver must hash
            // those same bytes plus the key to get a matching X-Sign.
            byte[] hash = digest.digest((body + secretKey).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return "";
        }
    }
}
