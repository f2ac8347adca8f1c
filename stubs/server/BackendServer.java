/*
 * Stand-in for the app's backend server: a small HTTP server on this machine (R.string.host points
 * at it) that answers the paths the app's Retrofit interfaces call, in the JSON envelope the app
 * reads ({"ret":0,"text":"","data":...}), from in-memory state.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final int PORT = 17890;

    private static BackendServer running;

    private final HttpServer server;

    /** The branches ("tribe" list): name, cover, link. */
    final List<JSONObject> branches = new ArrayList<>();

    /** The site's base settings; ads and paid features off. */
    final JSONObject settings = new JSONObject(true);

    /** Forums by fid, each with its name and threads (newest first). */
    final Map<String, JSONObject> forums = new LinkedHashMap<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        seed();
    }

    /**
     * Starts the server once per process; later calls return the running one.
     */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer();
            running.server.start();
        }
        return running;
    }

    private void seed() {
        settings.put("register_mode", 0);
        settings.put("gold_name", "Gold");
        settings.put("start_ad_open", 0);
        settings.put("start_ad_interval", 0);
        settings.put("forum_publish_type", 0);
        settings.put("search_type", 1);
        settings.put("share_switch", 1);
        String[][] seedBranches = {
                {"First Branch", "https://www.example.com/branch/1"},
                {"Second Branch", "https://www.example.com/branch/2"},
                {"Riverside Branch", "https://www.example.com/branch/3"},
        };
        for (int i = 0; i < seedBranches.length; i++) {
            JSONObject branch = new JSONObject(true);
            branch.put("index", i + 1);
            branch.put("name", seedBranches[i][0]);
            branch.put("cover", "");
            branch.put("score", String.valueOf(90 - i));
            branch.put("unit", "points");
            branch.put("direct", seedBranches[i][1]);
            branch.put("badge", "");
            branches.add(branch);
        }
        JSONObject forum = new JSONObject(true);
        forum.put("fid", "1");
        forum.put("name", "Town Square");
        forum.put("desc", "News and talk about the town");
        JSONArray threads = new JSONArray();
        threads.add(thread(2, "Weekend market opens on Saturday", "Lin"));
        threads.add(thread(1, "Welcome to the town square", "Admin"));
        forum.put("threads", threads);
        forums.put("1", forum);
    }

    private static JSONObject thread(int tid, String title, String author) {
        JSONObject thread = new JSONObject(true);
        thread.put("tid", tid);
        thread.put("title", title);
        thread.put("user_name", author);
        thread.put("reply_num", 0);
        return thread;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        params.putAll(query(body(exchange.getRequestBody())));
        Object data;
        synchronized (this) {
            switch (path) {
                case "zhibu/list":
                    data = branchList(params);
                    break;
                case "forum/forum-plate":
                    data = forumPlate(params);
                    break;
                case "site/base-setting":
                    data = settings;
                    break;
                default:
                    send(exchange, 404, "{\"ret\":404,\"text\":\"no such path\"}");
                    return;
            }
        }
        if (data == null) {
            send(exchange, 200, "{\"ret\":1,\"text\":\"not found\"}");
            return;
        }
        JSONObject envelope = new JSONObject(true);
        envelope.put("ret", 0);
        envelope.put("text", "");
        envelope.put("data", data);
        send(exchange, 200, envelope.toJSONString());
    }

    /** Branches whose name holds the keyword, one page of `limit` from page 1. */
    private Object branchList(Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "");
        int page = number(params.get("page"), 1);
        int limit = number(params.get("limit"), 30);
        List<JSONObject> matched = new ArrayList<>();
        for (JSONObject branch : branches) {
            if (branch.getString("name").toLowerCase().contains(keyword.toLowerCase())) {
                matched.add(branch);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("title", "Branches");
        result.put("list", matched.subList(Math.min(matched.size(), (page - 1) * limit),
                Math.min(matched.size(), page * limit)));
        return result;
    }

    /**
     * A forum plate: its head (a title module with the forum's name and description), one tab of
     * all threads, and the threads as feed items.
     */
    private Object forumPlate(Map<String, String> params) {
        JSONObject forum = forums.get(params.getOrDefault("fid", ""));
        if (forum == null) {
            return null;
        }
        JSONObject info = new JSONObject(true);
        info.put("name", forum.getString("name"));
        info.put("isfavor", 0);
        info.put("is_sort", 0);
        info.put("sort", new JSONArray());
        JSONObject tab = new JSONObject(true);
        tab.put("tab_id", 1);
        tab.put("tab_name", "All");
        JSONObject ext = new JSONObject(true);
        ext.put("tab_id", 1);
        ext.put("tabid", 1);
        ext.put("tabs", new JSONArray(new ArrayList<>(List.of(tab))));
        ext.put("forum", info);
        JSONObject share = new JSONObject(true);
        share.put("title", forum.getString("name"));
        share.put("url", "http://127.0.0.1:" + PORT + "/forum/" + forum.getString("fid"));
        share.put("desc", "");
        share.put("image", "");
        share.put("direct", "");
        ext.put("share", share);
        JSONArray feed = new JSONArray();
        for (Object thread : forum.getJSONArray("threads")) {
            JSONObject item = new JSONObject(true);
            item.put("type", 1);
            item.put("data", thread);
            feed.add(item);
        }
        JSONObject title = new JSONObject(true);
        title.put("title", forum.getString("name"));
        title.put("desc_content", forum.getString("desc"));
        JSONObject headItem = new JSONObject(true);
        headItem.put("type", 1);
        headItem.put("data", title);
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray(new ArrayList<>(List.of(headItem))));
        data.put("feed", feed);
        data.put("ext", ext);
        data.put("cursors", "");
        return data;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String body(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (raw == null || raw.isEmpty() || raw.startsWith("{")) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
