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

    /**
     * Accounts by user name: user_id, username, password (plain), phone, gender, avatar, token, and
     * the third-party ids bound to it ("third": {type + ":" + openId: true}).
     */
    final Map<String, JSONObject> users = new LinkedHashMap<>();

    /** The SMS code last sent to each phone; a sent code is the one that is accepted. */
    final Map<String, String> smsCodes = new HashMap<>();

    /** The phones whose SMS code passed registration's code step. */
    final java.util.Set<String> checkedPhones = new java.util.HashSet<>();

    /** Image captchas by session key: the text the image shows. */
    final Map<String, String> captchas = new HashMap<>();

    /** Whether SMS sending asks for the image captcha first (settable by a test). */
    boolean imageVerifyOpen;

    /** The authorization token of the request being answered. */
    private String requestToken;

    /** A refusal: the server answers with this ret and text instead of data. */
    static class Refusal extends RuntimeException {
        final int ret;
        final Object data;

        Refusal(int ret, String text) {
            this(ret, text, null);
        }

        Refusal(int ret, String text, Object data) {
            super(text);
            this.ret = ret;
            this.data = data;
        }
    }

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
        settings.put("register_mode", 1);
        settings.put("gold_name", "Gold");
        settings.put("start_ad_open", 0);
        settings.put("start_ad_interval", 0);
        settings.put("forum_publish_type", 0);
        settings.put("search_type", 1);
        settings.put("share_switch", 1);
        settings.put("find_password_url", "https://www.example.com/find-password");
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
        threads.add(thread(2, "Weekend market opens on Saturday", "Lin").fluentPut("typeid", 1));
        threads.add(thread(1, "Welcome to the town square", "Admin").fluentPut("typeid", 2).fluentPut("digest", 1));
        forum.put("threads", threads);
        forums.put("1", forum);
        forums.put("2", new JSONObject(true).fluentPut("fid", "2").fluentPut("name", "Help Desk").fluentPut("desc", "Questions by category")
                .fluentPut("is_sort", 1).fluentPut("threads", new JSONArray()));
        addUser("Lin", "lin12345", "13800000001");
        addUser("Wen", "wen12345", "13800000002");
        setBranch("Wen", 1);
        datingUsers();
        addUser("Kai", "kai12345", "13800000090");
        addUser("Yun", "yun12345", "13800000091");
    }

    /** Creates an account; the user id counts up from 1. */
    JSONObject addUser(String username, String password, String phone) {
        JSONObject user = new JSONObject(true);
        user.put("user_id", users.size() + 1);
        user.put("username", username);
        user.put("password", password);
        user.put("phone", phone);
        user.put("gender", 0);
        user.put("avatar", "");
        user.put("token", "token-" + (users.size() + 1) + "-" + Long.toHexString(System.nanoTime()));
        user.put("third", new JSONObject());
        users.put(username, user);
        return user;
    }

    /** The SMS code last sent to this phone, as the phone's owner would read it. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The text of the image captcha of this session key, as a user would read it off the image. */
    public synchronized String captchaText(String sessKey) {
        return captchas.get(sessKey);
    }

    private static JSONObject thread(int tid, String title, String author) {
        JSONObject thread = new JSONObject(true);
        thread.put("tid", tid);
        thread.put("title", title);
        thread.put("user_name", author);
        thread.put("reply_num", 0);
        return thread;
    }

    /** The post editor's block page: an editable body that reports each edit to the app's RichEditor interface. */
    private static final String EDIT_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><div id=\"e\" contenteditable=\"true\"></div><script>"
            + "var e=document.getElementById('e');function put(n){e.focus();var s=getSelection();if(!s.rangeCount){s.selectAllChildren(e);s.collapseToEnd();}"
            + "var r=s.getRangeAt(0);r.deleteContents();r.insertNode(n);r.setStartAfter(n);s.removeAllRanges();s.addRange(r);RE.changed();}"
            + "function link(href,text){var a=document.createElement('a');a.href=href;a.textContent=text;put(a);}"
            + "var RE={setHtml:function(h){e.innerHTML=h;RE.changed();},focus:function(){e.focus();},"
            + "undo:function(){document.execCommand('undo');RE.changed();},redo:function(){document.execCommand('redo');RE.changed();},"
            + "insertText:function(t){put(document.createTextNode(t));},insertAt:function(uid,name){link('uid:'+uid,'@'+name+' ');},"
            + "insertTopic:function(direct,title){link(direct,'#'+title+'#');},"
            + "changed:function(){RichEditor.onTextChange(e.innerHTML,e.innerText,e.innerText.length);}};"
            + "e.addEventListener('input',RE.changed);RichEditor.onReady();</script></body></html>";

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        String body = body(exchange.getRequestBody());
        params.putAll(query(body));
        if (body.startsWith("{")) {
            for (Map.Entry<String, Object> entry : JSONObject.parseObject(body).entrySet()) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (path.equals("forum/edit-page")) {
            byte[] page = EDIT_PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        if (path.equals("store-view/live/list")) {
            byte[] page;
            synchronized (this) {
                page = liveListPage(params).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        if (path.startsWith("licence/")) {
            boolean listed;
            synchronized (this) {
                listed = settings.getJSONArray("credential_images").contains("http://127.0.0.1:" + PORT + "/" + path);
            }
            if (listed) {
                byte[] png = licenceImage(path.replaceAll("\\D", ""));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(png);
                }
                return;
            }
        }
        String auth = exchange.getRequestHeaders().getFirst("authorization");
        Object data;
        synchronized (this) {
            requestToken = auth == null ? "" : auth.replaceFirst("^Bearer ", "");
            try {
                data = answer(path, params);
            } catch (Refusal refusal) {
                JSONObject envelope = new JSONObject(true);
                envelope.put("ret", refusal.ret);
                envelope.put("text", refusal.getMessage());
                envelope.put("data", refusal.data);
                send(exchange, 200, envelope.toJSONString());
                return;
            }
        }
        if (data == NO_PATH) {
            send(exchange, 404, "{\"ret\":404,\"text\":\"no such path\"}");
            return;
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

    private static final Object NO_PATH = new Object();

    private Object answer(String path, Map<String, String> params) {
        switch (path) {
            case "zhibu/list":
                return branchList(params);
            case "tribe/tab-data":
                return tribeTabData(params);
            case "forum/forum-plate":
                return forumPlate(params);
            case "forum/custom":
                return forumCustom(params);
            case "site/base-setting":
                return settings;
            case "user/login":
                return login(params);
            case "user/image-verify-code":
            case "user/check-image-verify":
                return imageVerifyCode();
            case "user/send-verify-code":
                return sendSmsCode(params);
            case "user/sms-login":
                return smsLogin(params);
            case "user/register":
                return register(params);
            case "user/third-login":
                return thirdLogin(params);
            case "user/third-register":
                return thirdRegister(params);
            case "user/third-bind":
                return thirdBind(params);
            case "user/login-tip":
                return loginTip();
            case "user/country-list":
                return countryList();
            case "user/check-sms-code":
                return checkSmsCode(params);
            case "user/logout":
                currentUser();
                return "";
            case "user/change-password":
                return changePassword(params);
            case "user/apply-delete-account":
                return applyDeleteAccount();
            case "user/private-status":
                return privateStatus();
            case "forum/thread-detail":
                return threadDetail(params);
            case "forum/like-thread":
                return likeThread(params);
            case "forum/delete-thread":
                return deleteThread(params);
            case "forum/follow":
                return followForum(params);
            case "user/report":
                return report(params);
            case "forum/collect":
                return collectThread(params);
            case "forum/check-anonymous":
                return checkAnonymous(params);
            case "forum/reply":
                return reply(params);
            case "forum/publish":
                params.put("content", blocksText(params.get("items_data")));
                return publishThread(params);
            case "forum/publish-init":
                return publishInit(params);
            case "forum/publish-detail":
                return publishDetail(params);
            case "video/detail":
                return videoDetail(params);
            case "video/praise":
                return videoPraise(params);
            case "video/play-record":
                video(params.get("video_id")).getJSONArray("played_by").add(currentUser().getIntValue("user_id"));
                return "";
            case "video/comment":
                return "0".equals(params.get("type")) ? paiComment(params) : videoComment(params);
            case "forum/like-list":
                return likeList(post(number(params.get("side_id"), 0)).getJSONArray("liked_by"), params);
            case "side/like-list":
                return likeList(paiLikes.computeIfAbsent(number(params.get("side_id"), 0), k -> new JSONArray()), params);
            case "channel/columns":
                return channelColumns(params.getOrDefault("cid", ""));
            case "forum/home-forum-list":
                return homeForumList(params);
            case "forum/info-flow":
                return infoFlow(params);
            case "side/active-list":
                return paiActiveList(params);
            case "side/like":
                return likePai(params);
            case "side/collect":
                return collectPai(params);
            case "side/delete":
                return deletePai(params);
            case "side/friend-recommend":
                return friendRecommend(params);
            case "side/topic-feed":
                return topicFeed(params);
            case "side/my-topic":
                return myTopics(params);
            case "side/topic-list":
                return new JSONArray().fluentAddAll(topics.values());
            case "cloudgame/link":
                return cloudGameLink(params);
            case "user/face-auth-result":
                // -1: no identification on record (a new user), 0: under review, 1: approved
                return new JSONObject(true).fluentPut("status", currentUser().getIntValue("face_auth_status") - 1);
            case "group/can-create":
                return new JSONObject(true).fluentPut("limit", 3).fluentPut("max", 200).fluentPut("now", currentUser().getIntValue("group_count"));
            case "takeout/authorization":
                // The stand-in has no takeout platform to authorize with: a logged-in user counts as bound.
                currentUser();
                return new JSONObject(true).fluentPut("bind", 1);
            case "takeout/wechat-link":
                return new JSONObject(true).fluentPut("wechat", new JSONObject(true)
                        .fluentPut("mini_direct", "app164890://gominiprogram?pid=gh_takeout" + params.get("platform") + "&path=pages/index/index"));
            case "user/person-info":
                return personInfo();
            case "user/edit-profile":
                return editProfile(params);
            case "forum/post-new-thread":
                params.put("fid", params.get("target_fid"));
                params.put("content", blocksText(params.get("items_data")));
                return number(params.get("target_id"), 0) > 0 ? editThread(params) : publishThread(params);
            case "user/upload-avatar":
                currentUser().put("avatar", params.get("avatar"));
                return new JSONObject().fluentPut("avatar", params.get("avatar")).fluentPut("is_avatar_verify", 0);
            case "dating/meet-list":
                return meetList(params);
            case "dating/delete-meet":
                return deleteMeet(params);
            case "dating/hi-list":
                return hiList();
            case "dating/say-hi":
                return sayHi(params);
            case "dating/visitor-list":
                return visitorList(params);
            case "dating/gift-ranking":
                return giftRanking(params);
            case "dating/filter-options":
                return datingFilterOptions();
            case "dating/set-filter":
                return setDatingFilter(params);
            case "common/regions":
                return com.alibaba.fastjson.JSON.parseArray("[{\"name\":\"北京\",\"cities\":[\"北京\"]},{\"name\":\"江苏\",\"cities\":[\"南京\",\"苏州\"]}]");
            case "user/name-info":
                return nameInfo();
            case "user/update-nickname":
                return updateNickname(params);
            case "channel/column-data":
                return columnData(params);
            case "weather/15-day":
                return weather15Day(params);
            case "live/start":
                return startLive();
            case "live/close":
                return closeLive(params);
            case "live/room":
                return liveRoom(params);
            case "live/gifts":
                return live(number(params.get("live_id"), 0)).getJSONArray("gifts");
            case "live/bullets":
                return liveBullets(params);
            case "user/follow":
                return follow(params);
            case "wallet/detail":
                return walletDetail();
            case "envelope/share-list":
                return redPacketList(params);
            case "coupon/history":
                return couponHistory(params);
            case "gift/income":
                return giftIncome();
            case "gift/cash":
                return giftCash(params);
            case "gift/cash-detail":
                return giftCashDetail(params);
            case "user/content-works":
                return contentWorks(params);
            case "side/video-list":
                return paiVideoList(params);
            case "side/comments":
                return paiComments.getOrDefault(pai(number(params.get("target_id"), 0)).getIntValue("id"), new JSONArray());
            case "collect/folders":
                return collectFolders();
            case "collect/edit-folder":
                return editCollectFolder(params);
            case "collect/delete-folder":
                return deleteCollectFolder(params);
            case "collect/list":
                return collectList(params);
            case "user/my-friends":
                return myFriends(params);
            case "user/my-forum-list":
                return myForumList(params);
            case "user/blacklist":
                return blacklist(params);
            case "side/say-hi":
                return paiSayHi(params);
            case "user/make-friends-data":
                return makeFriendsData(params);
            case "gift/list":
                return giftCatalog();
            case "gift/send":
                return sendGift(params);
            case "gift/my-list":
                return myGifts(params);
            case "wallet/asset-detail":
                return assetDetail(params);
            case "forum/joined":
                return joinedBoards(params);
            case "wallet/reward-detail":
                return page(rewards.computeIfAbsent(currentUser().getIntValue("user_id"), k -> new JSONArray()), params);
            case "im/send":
                return imSend(params);
            case "im/sync":
                return java.util.Optional.ofNullable(imInbox.remove(currentUser().getIntValue("user_id"))).orElse(new JSONArray());
            case "chatgroup/im-group-ids":
                return imGroupIds(params);
            case "expression/collect-state":
                return new JSONObject(true).fluentPut("status", collectedStickers(currentUser()).contains(params.get("eid")) ? 1 : 0);
            case "expression/collect":
                collectedStickers(currentUser()).add(params.get("eid"));
                return new JSONObject(true).fluentPut("eid", params.get("eid")).fluentPut("url", params.get("eid"));
            case "side/hot-list":
                return hotPais(params);
            default:
                return NO_PATH;
        }
    }

    /** The user the request's token belongs to; ret 10001 when nobody is logged in. */
    JSONObject currentUser() {
        for (JSONObject user : users.values()) {
            if (user.getString("token").equals(requestToken)) {
                return user;
            }
        }
        throw new Refusal(10001, "Please log in first");
    }

    /** The user as the app's UserDataEntity reads it (no password, no bound ids). */
    private static JSONObject userData(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.remove("password");
        data.remove("third");
        return data;
    }

    /** The password as sent: Base64 when encode=1. */
    private static String password(Map<String, String> params) {
        String password = params.getOrDefault("password", "");
        if ("1".equals(params.get("encode"))) {
            password = new String(java.util.Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
        }
        return password;
    }

    private Object login(Map<String, String> params) {
        JSONObject user = users.get(params.getOrDefault("username", ""));
        if (user == null) {
            for (JSONObject candidate : users.values()) {
                if (candidate.getString("phone").equals(params.get("username"))) {
                    user = candidate;
                }
            }
        }
        if (user == null || user.getString("password").isEmpty() || !user.getString("password").equals(password(params))) {
            throw new Refusal(1, "Wrong user name or password");
        }
        return userData(user);
    }

    /** A new image captcha: four digits, shown as a PNG (data URL), kept under a session key. */
    private Object imageVerifyCode() {
        String sessKey = "sess" + (captchas.size() + 1);
        String text = String.valueOf(1000 + new java.util.Random().nextInt(9000));
        captchas.put(sessKey, text);
        JSONObject data = new JSONObject(true);
        data.put("open", imageVerifyOpen ? 1 : 0);
        data.put("sessKey", sessKey);
        data.put("captcha", "data:image/jpeg;base64," + captchaImage(text));
        return data;
    }

    private static String captchaImage(String text) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 40,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 26));
        g.drawString(text, 18, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Sends a six-digit code to the phone (type 0 register, 2 login). With the image captcha on,
     * the captcha of the session key must match. Ret 709: login for a phone with no account;
     * ret 705: register for a phone that has one.
     */
    private Object sendSmsCode(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        if (phone.isEmpty()) {
            throw new Refusal(1, "Please enter the phone number");
        }
        if (imageVerifyOpen && !params.getOrDefault("code", "").equals(captchas.get(params.get("sessKey")))) {
            throw new Refusal(1, "Wrong image code");
        }
        boolean known = userByPhone(phone) != null;
        if ("2".equals(params.get("type")) && !known) {
            throw new Refusal(709, "This phone has no account yet, please register");
        }
        if ("0".equals(params.get("type")) && known) {
            throw new Refusal(705, "This phone is registered already");
        }
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        smsCodes.put(phone, code);
        System.out.println("[sms] to " + phone + ": " + code);
        return "";
    }

    JSONObject userByPhone(String phone) {
        for (JSONObject user : users.values()) {
            if (phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        return null;
    }

    private Object smsLogin(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "");
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(params.get("verifyCode"))) {
            throw new Refusal(1, "Wrong verification code");
        }
        smsCodes.remove(phone);
        JSONObject user = userByPhone(phone);
        if (user == null) {
            throw new Refusal(709, "This phone has no account yet, please register");
        }
        return userData(user);
    }

    /** A new account; a phone must have passed the code step (ret 10004, the code expired, if not). */
    private Object register(Map<String, String> params) {
        String username = params.getOrDefault("username", "");
        String phone = params.getOrDefault("phone", "");
        if (username.isEmpty() || password(params).isEmpty()) {
            throw new Refusal(1, "User name and password are required");
        }
        if (users.containsKey(username)) {
            throw new Refusal(1, "This user name is taken");
        }
        if (!phone.isEmpty() && userByPhone(phone) != null) {
            throw new Refusal(705, "This phone is registered already");
        }
        if (!phone.isEmpty() && !checkedPhones.remove(phone)) {
            throw new Refusal(10004, "The verification code has expired, please get a new one");
        }
        JSONObject user = addUser(username, password(params), phone);
        user.put("gender", number(params.get("gender"), 0));
        return userData(user);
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
        info.put("isfavor", followers(forum).contains(requestUid()) ? 1 : 0);
        info.put("is_sort", forum.getIntValue("is_sort"));
        info.put("sort", plateSorts());
        info.put("type", new JSONObject().fluentPut("types", plateTypes()));
        JSONObject tab = new JSONObject(true);
        tab.put("tab_id", 1);
        tab.put("tab_name", "All");
        JSONObject ext = new JSONObject(true);
        ext.put("tab_id", 1);
        ext.put("tabid", 1);
        ext.put("tabs", new JSONArray(new ArrayList<>(List.of(tab, new JSONObject(true).fluentPut("tab_id", 2).fluentPut("tab_name", "Essence")))));
        ext.put("forum", info);
        JSONObject share = new JSONObject(true);
        share.put("title", forum.getString("name"));
        share.put("url", "http://127.0.0.1:" + PORT + "/forum/" + forum.getString("fid"));
        share.put("desc", "");
        share.put("image", "");
        share.put("direct", "");
        ext.put("share", share);
        JSONArray feed = new JSONArray();
        for (Object thread : plateThreads(forum, params)) {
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

    /** The key a third-party account is bound under: platform and open id. */
    private static String thirdKey(Map<String, String> params) {
        return params.getOrDefault("thirdPartyType", "") + ":" + params.getOrDefault("openId", "");
    }

    /** Logs in the account bound to the platform id; ret 1008 (with the nickname) when none is. */
    private Object thirdLogin(Map<String, String> params) {
        for (JSONObject user : users.values()) {
            if (user.getJSONObject("third").containsKey(thirdKey(params))) {
                return userData(user);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("nickname", params.getOrDefault("nickname", ""));
        throw new Refusal(1008, "Please complete your account first", data);
    }

    /** A new account for a platform id, bound to it; it has no password of its own. */
    private Object thirdRegister(Map<String, String> params) {
        String username = params.getOrDefault("username", "");
        if (username.isEmpty()) {
            throw new Refusal(1, "User name is required");
        }
        if (users.containsKey(username)) {
            throw new Refusal(1, "This user name is taken");
        }
        JSONObject user = addUser(username, "", params.getOrDefault("phone", ""));
        user.put("gender", number(params.get("gender"), 0));
        user.getJSONObject("third").put(thirdKey(params), true);
        return userData(user);
    }

    /** Binds a platform id to the account whose user name and password are given. */
    private Object thirdBind(Map<String, String> params) {
        JSONObject user = users.get(params.getOrDefault("username", ""));
        if (user == null || user.getString("password").isEmpty()
                || !user.getString("password").equals(params.get("password"))) {
            throw new Refusal(1, "Wrong user name or password");
        }
        user.getJSONObject("third").put(thirdKey(params), true);
        return "";
    }

    /** The site's licence images, listed by the settings' licence screen. */
    {
        settings.put("credential_images", new JSONArray(java.util.Arrays.asList(
                "http://127.0.0.1:" + PORT + "/licence/1.png", "http://127.0.0.1:" + PORT + "/licence/2.png")));
    }

    /** A licence page as a placeholder: a framed light sheet naming the licence. */
    private static byte[] licenceImage(String number) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(480, 640,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xFFF8E1));
        g.fillRect(0, 0, 480, 640);
        g.setColor(new java.awt.Color(0x8D6E63));
        g.setStroke(new java.awt.BasicStroke(8));
        g.drawRect(20, 20, 440, 600);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 40));
        g.drawString("Licence " + number, 130, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The new password is the one the next user/login accepts. */
    private Object changePassword(Map<String, String> params) {
        JSONObject user = currentUser();
        if (!user.getString("password").equals(params.get("old_password"))) {
            throw new Refusal(1, "The current password is wrong");
        }
        user.put("password", params.getOrDefault("new_password", ""));
        return "";
    }

    /** Records the application; a second one is refused while the first is under review. */
    private Object applyDeleteAccount() {
        JSONObject user = currentUser();
        if (user.getBooleanValue("delete_applied")) {
            throw new Refusal(1, "Your application is under review");
        }
        user.put("delete_applied", true);
        return "";
    }

    private Object privateStatus() {
        currentUser();
        JSONObject data = new JSONObject(true);
        data.put("delete_user_agreement", "<p>Deleting the account removes its posts, messages and wallet.</p>");
        data.put("delete_user_agreement_link", "https://www.example.com/agreement/delete-account");
        return data;
    }
    /** The tip on the phone step of registration. */
    private static Object loginTip() {
        JSONObject data = new JSONObject(true);
        data.put("login_tip", "Already registered? Log in with your phone number.");
        return data;
    }

    /** The countries a phone number can belong to, grouped by initial letter. */
    private static Object countryList() {
        String[][] countries = {{"C", "84", "China", "+86"}, {"J", "81", "Japan", "+81"},
                {"U", "44", "United Kingdom", "+44"}, {"U", "1", "United States", "+1"}};
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (String[] c : countries) {
            JSONObject country = new JSONObject(true);
            country.put("id", Integer.parseInt(c[1]));
            country.put("country", c[2]);
            country.put("mobile_prefix", c[3]);
            groups.computeIfAbsent(c[0], letter -> new JSONObject(true).fluentPut("letter", letter)
                    .fluentPut("list", new JSONArray())).getJSONArray("list").add(country);
        }
        return new JSONArray(new ArrayList<>(groups.values()));
    }

    /** Checks the SMS code sent to the phone (the code-entry step of registration). */
    private Object checkSmsCode(Map<String, String> params) {
        String code = smsCodes.get(params.getOrDefault("phone", ""));
        if (code == null || !code.equals(params.get("code"))) {
            throw new Refusal(1, "Wrong verification code");
        }
        checkedPhones.add(params.get("phone"));
        return "";
    }

    /** Changes one site setting, as the site's operator would (for tests). */
    public synchronized void putSetting(String key, Object value) {
        settings.put(key, value);
    }

    /** The thread types every forum offers (typeid, typename). */
    private static JSONArray plateTypes() {
        JSONArray types = new JSONArray();
        types.add(new JSONObject(true).fluentPut("typeid", 1).fluentPut("typename", "News"));
        types.add(new JSONObject(true).fluentPut("typeid", 2).fluentPut("typename", "Talk"));
        return types;
    }

    /** The sort options: 0 newest first, 1 oldest first. */
    private static JSONArray plateSorts() {
        JSONArray sorts = new JSONArray();
        sorts.add(new JSONObject(true).fluentPut("sortid", 0).fluentPut("name", "Newest"));
        sorts.add(new JSONObject(true).fluentPut("sortid", 1).fluentPut("name", "Oldest"));
        return sorts;
    }

    /** A forum's threads of the asked type (0: all) and tab (2: digest only), in the asked sort. */
    private static List<Object> plateThreads(JSONObject forum, Map<String, String> params) {
        int typeId = number(params.get("typeid"), 0);
        boolean digest = number(params.get("tabid"), 0) == 2;
        List<Object> list = new ArrayList<>();
        for (Object thread : forum.getJSONArray("threads")) {
            JSONObject item = (JSONObject) thread;
            if ((typeId == 0 || item.getIntValue("typeid") == typeId) && (!digest || item.getIntValue("digest") == 1)) {
                list.add(item);
            }
        }
        if (number(params.get("sortid"), 0) == 1) {
            java.util.Collections.reverse(list);
        }
        return list;
    }

    /** A custom forum page's modules: a title module naming the tab, then one per forum. */
    private Object forumCustom(Map<String, String> params) {
        JSONArray head = new JSONArray();
        head.add(new JSONObject(true).fluentPut("type", 1).fluentPut("data", new JSONObject(true).fluentPut("title", params.getOrDefault("tab_name", ""))));
        for (JSONObject forum : forums.values()) {
            head.add(new JSONObject(true).fluentPut("type", 1).fluentPut("data",
                    new JSONObject(true).fluentPut("title", forum.getString("name")).fluentPut("desc_content", forum.getString("desc"))));
        }
        return new JSONObject(true).fluentPut("head", head).fluentPut("feed", new JSONArray());
    }

    // ---- the post detail page: a thread's page, likes, collects and replies ----

    /** Replies shown on one page of a thread. */
    static final int REPLIES_PER_PAGE = 10;

    /**
     * What the stand-in stores of each thread beyond its list row, by tid: body, author_id, time,
     * replies (each pid, uid, user_name, content, time, reply_to), liked_by and collected_by (user
     * ids).
     */
    final Map<Integer, JSONObject> posts = new HashMap<>();

    /** The id of the next reply. */
    private int nextPid = 1;

    /** The thread's list row in `forums` and its forum's fid; null when no forum has it. */
    private JSONObject[] threadRow(int tid) {
        for (JSONObject forum : forums.values()) {
            for (Object row : forum.getJSONArray("threads")) {
                if (((JSONObject) row).getIntValue("tid") == tid) {
                    return new JSONObject[]{(JSONObject) row, forum};
                }
            }
        }
        return null;
    }

    /** The stored post of a thread, made from its list row on first use. */
    private JSONObject post(int tid) {
        JSONObject[] found = threadRow(tid);
        if (found == null) {
            throw new Refusal(1, "This thread does not exist");
        }
        JSONObject post = posts.get(tid);
        if (post == null) {
            JSONObject row = found[0];
            post = new JSONObject(true);
            String body = row.getString("content");
            post.put("body", body != null ? body : "Posted by " + row.getString("user_name") + ": " + row.getString("title") + ".");
            JSONObject author = users.get(row.getString("user_name"));
            post.put("author_id", author == null ? 0 : author.getIntValue("user_id"));
            post.put("time", row.containsKey("time") ? row.getString("time") : "2024-05-0" + Math.min(9, tid) + " 09:30");
            post.put("replies", new JSONArray());
            post.put("liked_by", new JSONArray());
            post.put("collected_by", new JSONArray());
            posts.put(tid, post);
        }
        return post;
    }

    /** The requesting user's id, 0 when nobody is logged in. */
    private int requestUid() {
        for (JSONObject user : users.values()) {
            if (user.getString("token").equals(requestToken)) {
                return user.getIntValue("user_id");
            }
        }
        return 0;
    }

    private static String html(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A thread's page (current_page, 10 replies a page) as HTML with its state as params; isping
     * and isfavor are the requesting user's. filter_type 1 shows the author's floors only,
     * sort_type 0 the replies newest first; reverse 1 turns the replies' order round.
     */
    private Object threadDetail(Map<String, String> params) {
        int tid = number(params.get("tid"), 0);
        JSONObject post = post(tid);
        JSONObject[] found = threadRow(tid);
        JSONObject row = found[0];
        JSONArray replies = new JSONArray();
        for (Object reply : post.getJSONArray("replies")) {
            if (number(params.get("filter_type"), 0) != 1 || ((JSONObject) reply).getIntValue("uid") == post.getIntValue("author_id")) {
                replies.add(reply);
            }
        }
        if ((number(params.get("sort_type"), 2) == 0) != (number(params.get("reverse"), 0) == 1)) {
            java.util.Collections.reverse(replies);
        }
        int totalPages = Math.max(1, (replies.size() + REPLIES_PER_PAGE - 1) / REPLIES_PER_PAGE);
        int page = Math.min(totalPages, Math.max(1, number(params.get("current_page"), 1)));
        int uid = requestUid();
        StringBuilder page_ = new StringBuilder();
        page_.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(html(row.getString("title")))
                .append("</title><script>")
                .append("function bridge(){return typeof(QFNewPost)!='undefined'?QFNewPost:null;}")
                .append("function client_comment_user(pid,avatar,name,content,replyName,replyAvatar,newPid){")
                .append("var li=document.createElement('li');li.id='reply-'+newPid;li.innerHTML='<b></b>: '+content;")
                .append("li.firstChild.textContent=name;document.getElementById('replies').appendChild(li);}")
                .append("function client_ping_thread(uid,name,avatar){var n=document.getElementById('likes');n.textContent=(parseInt(n.textContent)||0)+1;}")
                .append("function client_view_reply(){document.getElementById('replies').scrollIntoView();}")
                .append("</script></head><body><h1 id=\"title\">").append(html(row.getString("title"))).append("</h1>")
                .append("<p class=\"author\">").append(html(row.getString("user_name"))).append(" · ").append(html(post.getString("time"))).append("</p>")
                .append("<div id=\"body\" style=\"white-space:pre-line\">").append(html(post.getString("body"))).append("</div>")
                .append(picturesHtml(row.getJSONArray("pictures")))
                .append("<p>Likes: <span id=\"likes\">").append(post.getJSONArray("liked_by").size()).append("</span>")
                .append(" <a href=\"javascript:bridge().openShareDialog()\">Share</a>")
                .append(" <a href=\"javascript:bridge().replyThread()\">Reply</a></p>")
                .append("<h2>Replies (").append(replies.size()).append(")</h2><ol id=\"replies\" start=\"")
                .append((page - 1) * REPLIES_PER_PAGE + 1).append("\">");
        for (int i = (page - 1) * REPLIES_PER_PAGE; i < Math.min(replies.size(), page * REPLIES_PER_PAGE); i++) {
            JSONObject reply = replies.getJSONObject(i);
            page_.append("<li id=\"reply-").append(reply.getIntValue("pid")).append("\"><b>").append(html(reply.getString("user_name")))
                    .append("</b>");
            if (!reply.getString("reply_to").isEmpty()) {
                page_.append(" replied to ").append(html(reply.getString("reply_to")));
            }
            page_.append(": ").append(html(reply.getString("content"))).append(" <small>").append(html(reply.getString("time")))
                    .append("</small> <a href=\"javascript:bridge().replyFloor('").append(reply.getIntValue("pid")).append("','")
                    .append(reply.getIntValue("uid")).append("','").append(html(reply.getString("user_name").replaceAll("['\\\\]", ""))).append("','')\">Reply</a></li>");
        }
        page_.append("</ol><p id=\"pager\">Page ").append(page).append(" of ").append(totalPages).append("</p></body></html>");

        JSONObject state = new JSONObject(true);
        state.put("tid", tid);
        state.put("fid", number(found[1].getString("fid"), 0));
        state.put("threadTitle", row.getString("title"));
        state.put("touid", post.getIntValue("author_id"));
        state.put("author", row.getString("user_name"));
        state.put("is_anonymous", 0);
        state.put("is_delete", 0);
        state.put("ifcheck", 1);
        state.put("isping", post.getJSONArray("liked_by").contains(uid) ? 1 : 0);
        state.put("pingnum", post.getJSONArray("liked_by").size());
        state.put("isfavor", post.getJSONArray("collected_by").contains(uid) ? 1 : 0);
        state.put("replies", post.getJSONArray("replies").size());
        state.put("totalReplies", post.getJSONArray("replies").size());
        state.put("totalpages", totalPages);
        state.put("allow_like", 1);
        state.put("allow_reply", 1);
        state.put("sharelink", "http://127.0.0.1:" + PORT + "/thread/" + tid);
        state.put("shareimg", "");
        state.put("shareTitle", row.getString("title"));
        state.put("sharecontent", post.getString("body"));
        state.put("share_help_num", "0");
        JSONObject data = new JSONObject(true);
        data.put("data", page_.toString());
        data.put("params", state);
        return data;
    }

    /** target 1 likes the thread, 0 takes the like back; a user's like counts once. */
    private Object likeThread(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONArray likedBy = post(number(params.get("tid"), 0)).getJSONArray("liked_by");
        if ("1".equals(params.get("target"))) {
            if (likedBy.contains(uid)) {
                throw new Refusal(1, "You have already liked this thread");
            }
            likedBy.add(uid);
        } else if (!likedBy.remove((Object) uid)) {
            throw new Refusal(1, "You have not liked this thread");
        }
        return new JSONObject();
    }

    /** status 1 collects the thread for the user, 0 removes it; favorite tells the new state. */
    private Object collectThread(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONArray collectedBy = post(number(params.get("tid"), 0)).getJSONArray("collected_by");
        boolean collect = "1".equals(params.get("status"));
        collectedBy.remove((Object) uid);
        if (collect) {
            collectedBy.add(uid);
        }
        JSONObject data = new JSONObject(true);
        data.put("favorite", collect ? 1 : 0);
        return data;
    }

    /** Whether replies in the forum may be anonymous: a forum's "anonymous" flag (none by default). */
    private Object checkAnonymous(Map<String, String> params) {
        JSONObject[] found = threadRow(number(params.get("tid"), 0));
        int anonymous = found == null ? 0 : found[1].getIntValue("anonymous");
        JSONObject data = new JSONObject(true);
        data.put("anonymous", anonymous);
        data.put("select_anonymous_btn", anonymous);
        return data;
    }

    /**
     * Stores a reply to the thread (reply_id 0) or to one of its replies, and raises the thread's
     * reply count in its list row.
     */
    private Object reply(Map<String, String> params) {
        JSONObject user = currentUser();
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal(1, "Please write something");
        }
        int tid = number(params.get("tid"), 0);
        JSONObject post = post(tid);
        JSONArray replies = post.getJSONArray("replies");
        String replyTo = "";
        int replyId = number(params.get("reply_id"), 0);
        for (Object other : replies) {
            if (((JSONObject) other).getIntValue("pid") == replyId) {
                replyTo = ((JSONObject) other).getString("user_name");
            }
        }
        JSONObject reply = new JSONObject(true);
        reply.put("pid", nextPid++);
        boolean anonymous = "1".equals(params.get("anonymous"));
        reply.put("uid", anonymous ? 0 : user.getIntValue("user_id"));
        reply.put("user_name", anonymous ? "Anonymous" : user.getString("username"));
        reply.put("content", content);
        reply.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        reply.put("reply_to", replyTo);
        replies.add(reply);
        threadRow(tid)[0].put("reply_num", replies.size());
        JSONObject entity = new JSONObject(true);
        entity.put("id", reply.getIntValue("pid"));
        entity.put("content", content);
        entity.put("reply_num", String.valueOf(replies.size()));
        JSONObject item = new JSONObject(true);
        item.put("type", 1);
        item.put("data", entity);
        JSONObject data = new JSONObject(true);
        data.put("reply", item);
        data.put("reply_num", String.valueOf(replies.size()));
        return data;
    }

    /** A new thread by the logged-in user, of type type_id, with its text and pictures, put first in its forum's list; answers its tid. */
    private Object publishThread(Map<String, String> params) {
        JSONObject user = currentUser();
        JSONObject forum = forums.get(params.getOrDefault("fid", ""));
        if (forum == null) {
            throw new Refusal(1, "no such forum");
        }
        int tid = 1;
        for (JSONObject f : forums.values()) {
            for (Object t : f.getJSONArray("threads")) {
                tid = Math.max(tid, ((JSONObject) t).getIntValue("tid") + 1);
            }
        }
        String author = "1".equals(params.get("anonymous")) ? "Anonymous" : user.getString("username");
        forum.getJSONArray("threads").add(0, thread(tid, params.getOrDefault("title", ""), author).fluentPut("typeid", number(params.get("type_id"), 0))
                .fluentPut("content", params.get("content")).fluentPut("pictures", blocksPictures(params.get("items_data"))).fluentPut("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
        JSONObject result = new JSONObject(true);
        result.put("id", tid);
        result.put("order_id", 0);
        return result;
    }

    /** The user's own thread target_id edited: its new title and text, put first in forum target_fid when that is another; the place, summary, music and cover are kept for publishDetail. */
    private Object editThread(Map<String, String> params) {
        int tid = number(params.get("target_id"), 0);
        JSONObject post = post(tid);
        if (post.getIntValue("author_id") != currentUser().getIntValue("user_id")) {
            throw new Refusal(1, "Only the author can edit this");
        }
        JSONObject forum = forums.get(params.getOrDefault("fid", ""));
        if (forum == null) {
            throw new Refusal(1, "no such forum");
        }
        JSONObject[] row = threadRow(tid);
        if (forum != row[1]) {
            row[1].getJSONArray("threads").remove(row[0]);
            forum.getJSONArray("threads").add(0, row[0]);
        }
        row[0].put("title", params.getOrDefault("title", ""));
        post.put("body", params.get("content"));
        post.put("edited", new JSONObject(true).fluentPut("address", params.get("address")).fluentPut("latitude", params.get("latitude")).fluentPut("longitude", params.get("longitude"))
                .fluentPut("summary", params.get("summary")).fluentPut("music", JSONObject.parse(params.getOrDefault("music", "{}")))
                .fluentPut("attaches", JSONArray.parse(params.getOrDefault("attaches", "[]"))).fluentPut("show_type", number(params.get("show_type"), -1)));
        return new JSONObject(true).fluentPut("id", tid).fluentPut("order_id", 0);
    }

    /** The text blocks (itemType 7) of a thread from the post editor, one a line. */
    private static String blocksText(String items) {
        StringBuilder text = new StringBuilder();
        for (Object item : JSONArray.parseArray(items == null ? "[]" : items)) {
            if (((JSONObject) item).getIntValue("itemType") == 7 && ((JSONObject) item).getString("content") != null) {
                text.append(text.length() > 0 ? "\n" : "").append(((JSONObject) item).getString("content"));
            }
        }
        return text.toString();
    }

    /** The pictures (attaches) of a thread's blocks, in order. */
    private static JSONArray blocksPictures(String items) {
        JSONArray pictures = new JSONArray();
        for (Object item : JSONArray.parseArray(items == null ? "[]" : items)) {
            JSONArray attaches = ((JSONObject) item).getJSONArray("attaches");
            for (int i = 0; attaches != null && i < attaches.size(); i++) {
                pictures.add(attaches.getJSONObject(i).getString("url"));
            }
        }
        return pictures;
    }

    /** A thread's pictures as figures under its text, each captioned with its file name. */
    private static String picturesHtml(JSONArray pictures) {
        StringBuilder figures = new StringBuilder();
        for (int i = 0; pictures != null && i < pictures.size(); i++) {
            String url = pictures.getString(i);
            figures.append("<figure><img src=\"").append(html(url)).append("\"><figcaption>")
                    .append(html(url.substring(url.lastIndexOf('/') + 1))).append("</figcaption></figure>");
        }
        return figures.toString();
    }

    /** The post editor's settings for forum fid: its name and who may see a post. */
    private Object publishInit(Map<String, String> params) {
        JSONObject forum = forums.get(params.getOrDefault("fid", ""));
        if (forum == null) {
            throw new Refusal(1, "no such forum");
        }
        JSONObject config = new JSONObject(true);
        config.put("forum_name", forum.getString("name"));
        JSONArray ranges = new JSONArray();
        String[] names = {"Everyone", "Only me"};
        for (int i = 0; i < names.length; i++) {
            JSONObject range = new JSONObject(true);
            range.put("type", String.valueOf(i));
            range.put("name", names[i]);
            ranges.add(range);
        }
        config.put("show_range", ranges);
        config.put("edit_url", "http://127.0.0.1:" + PORT + "/forum/edit-page");
        config.put("reward_open", 1);
        config.put("reward_err_txt", "Rewards are off in this forum");
        JSONArray steps = new JSONArray();
        for (String cash : new String[]{"0", "1", "5"}) {
            JSONObject step = new JSONObject(true);
            step.put("title", "0".equals(cash) ? "No reward" : "Reward " + cash + " yuan");
            step.put("cash", cash);
            steps.add(step);
        }
        config.put("reward_step", steps);
        return config;
    }

    /** Thread tid as the post editor loads it to edit: its forum, title and its body as one text block with its pictures, and what its last edit kept. */
    private Object publishDetail(Map<String, String> params) {
        for (JSONObject forum : forums.values()) {
            for (Object t : forum.getJSONArray("threads")) {
                JSONObject thread = (JSONObject) t;
                if (thread.getString("tid").equals(params.get("tid"))) {
                    JSONObject data = new JSONObject(true);
                    data.put("target_id", thread.getIntValue("tid"));
                    data.put("target_fid", forum.getIntValue("fid"));
                    data.put("title", thread.getString("title"));
                    JSONObject text = new JSONObject(true);
                    text.put("itemType", 7);
                    text.put("content", post(thread.getIntValue("tid")).getString("body"));
                    JSONArray attaches = new JSONArray();
                    for (Object url : thread.containsKey("pictures") ? thread.getJSONArray("pictures") : new JSONArray()) {
                        attaches.add(new JSONObject(true).fluentPut("url", url));
                    }
                    text.put("attaches", attaches);
                    JSONArray items = new JSONArray();
                    items.add(text);
                    data.put("items_data", items);
                    if (post(thread.getIntValue("tid")).containsKey("edited")) {
                        data.putAll(post(thread.getIntValue("tid")).getJSONObject("edited"));
                    }
                    return data;
                }
            }
        }
        throw new Refusal(1, "no such thread");
    }

    private final Map<Integer, JSONObject> videos = new HashMap<>();
    private final Map<Integer, JSONArray> paiLikes = new HashMap<>();

    /** A paid content video, made on first use; its likes, plays and comments are stored on it. */
    private JSONObject video(String id) {
        int vid = number(id, 0);
        if (vid <= 0) {
            throw new Refusal(1, "This video does not exist");
        }
        return videos.computeIfAbsent(vid, k -> {
            JSONObject video = new JSONObject(true);
            video.put("id", vid);
            video.put("title", "Video " + vid);
            video.put("description", "About video " + vid);
            video.put("url", "");
            video.put("liked_by", new JSONArray());
            video.put("played_by", new JSONArray());
            video.put("comments", new JSONArray());
            return video;
        });
    }

    private static int commentCount(JSONObject video) {
        int count = 0;
        for (Object comment : video.getJSONArray("comments")) {
            count += 1 + ((JSONObject) comment).getJSONArray("items").size();
        }
        return count;
    }

    private static JSONObject module(int type, Object data) {
        JSONObject item = new JSONObject(true);
        item.put("type", type);
        item.put("data", data);
        return item;
    }

    /**
     * A video's page: head (the video, with the requester's like), ext (hot comments: those with
     * replies; share), and 10 comments from the cursor, newest first.
     */
    private Object videoDetail(Map<String, String> params) {
        JSONObject video = video(params.get("video_id"));
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"id", "title", "description", "url"}) {
            info.put(key, video.get(key));
        }
        info.put("view_num", String.valueOf(video.getJSONArray("played_by").size()));
        info.put("reply_num", String.valueOf(commentCount(video)));
        info.put("like_num", String.valueOf(video.getJSONArray("liked_by").size()));
        info.put("is_like", video.getJSONArray("liked_by").contains(requestUid()));
        JSONObject head = new JSONObject(true);
        head.put("items", new JSONArray(java.util.Collections.singletonList(info)));
        JSONArray comments = video.getJSONArray("comments");
        JSONArray hot = new JSONArray();
        for (Object comment : comments) {
            if (hot.size() < 3 && !((JSONObject) comment).getJSONArray("items").isEmpty()) {
                hot.add(module(1, comment));
            }
        }
        JSONObject share = new JSONObject(true);
        share.put("title", video.getString("title"));
        share.put("desc", video.getString("description"));
        share.put("image", "");
        share.put("url", "http://127.0.0.1:" + PORT + "/video/" + video.getIntValue("id"));
        share.put("direct", "");
        JSONObject ext = new JSONObject(true);
        ext.put("hot_reply", hot);
        ext.put("share", share);
        int from = number(params.get("cursor"), 0);
        JSONArray feed = new JSONArray();
        for (int i = from; i < Math.min(comments.size(), from + REPLIES_PER_PAGE); i++) {
            feed.add(module(1, comments.get(i)));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray(java.util.Collections.singletonList(module(0, head))));
        data.put("ext", ext);
        data.put("feed", feed);
        data.put("cursors", String.valueOf(from + feed.size()));
        return data;
    }

    /** A user's like of a video counts once. */
    private Object videoPraise(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONArray likedBy = video(params.get("video_id")).getJSONArray("liked_by");
        if (likedBy.contains(uid)) {
            throw new Refusal(1, "You have already liked this video");
        }
        likedBy.add(uid);
        JSONObject data = new JSONObject(true);
        data.put("like_num", String.valueOf(likedBy.size()));
        return data;
    }

    /** Stores a comment on the video (reply_id 0, newest first) or a reply under a comment. */
    private Object videoComment(Map<String, String> params) {
        JSONObject user = currentUser();
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal(1, "Please write something");
        }
        JSONObject video = video(params.get("target_id"));
        JSONObject comment = new JSONObject(true);
        comment.put("id", nextPid++);
        comment.put("content", user.getString("username") + ": " + content);
        comment.put("reply_num", "0");
        comment.put("items", new JSONArray());
        int replyId = number(params.get("reply_id"), 0);
        if (replyId == 0) {
            video.getJSONArray("comments").add(0, comment);
        } else {
            JSONObject parent = null;
            for (Object other : video.getJSONArray("comments")) {
                if (((JSONObject) other).getIntValue("id") == replyId) {
                    parent = (JSONObject) other;
                }
            }
            if (parent == null) {
                throw new Refusal(1, "This comment does not exist");
            }
            parent.getJSONArray("items").add(comment);
            parent.put("reply_num", String.valueOf(parent.getJSONArray("items").size()));
        }
        JSONObject data = new JSONObject(true);
        data.put("reply", module(1, comment));
        data.put("reply_num", String.valueOf(commentCount(video)));
        return data;
    }

    /** The users (by id) who liked something, newest first, 10 a page, as user rows (type 106). */
    private Object likeList(JSONArray uids, Map<String, String> params) {
        int page = Math.max(1, number(params.get("page"), 1));
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(uids.size(), page * 10); i++) {
            for (JSONObject user : users.values()) {
                if (user.getIntValue("user_id") == uids.getIntValue(uids.size() - 1 - i)) {
                    feed.add(module(106, userData(user)));
                }
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("feed", feed);
        return data;
    }

    /**
     * Each channel's columns by cid, made on first use: the dynamic channel (0, the Channel tab) has one home forum column
     * per stored forum (tab id: the fid), then the info flow, topic, cloud and meet columns; the "my" channel (4) its own.
     */
    private Map<String, JSONArray> channels;

    /** A channel's stored columns; an unknown channel is refused. */
    private Object channelColumns(String cid) {
        if (channels == null) {
            channels = new HashMap<>();
            channels.put("0", dynamicColumns());
            channels.put("4", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("tab_id", 2).fluentPut("name", "Market days").fluentPut("type", "topic").fluentPut("tag", "topic2"))
                    .fluentAdd(new JSONObject(true).fluentPut("tab_id", 0).fluentPut("name", "Latest").fluentPut("type", "info_flow").fluentPut("tag", "column0")));
        }
        if (!channels.containsKey(cid)) {
            throw new Refusal(1, "This channel does not exist");
        }
        return channels.get(cid);
    }

    private JSONArray dynamicColumns() {
        JSONArray columns = new JSONArray();
        for (JSONObject forum : forums.values()) {
            columns.add(new JSONObject(true).fluentPut("tab_id", forum.getIntValue("fid")).fluentPut("name", forum.getString("name"))
                    .fluentPut("type", "forum").fluentPut("tag", "column" + forum.getString("fid")));
        }
        columns.add(new JSONObject(true).fluentPut("tab_id", 0).fluentPut("name", "Latest").fluentPut("type", "info_flow").fluentPut("tag", "column0"));
        columns.add(new JSONObject(true).fluentPut("tab_id", 1).fluentPut("name", "Topics").fluentPut("type", "topic").fluentPut("tag", "topic1"));
        columns.add(new JSONObject(true).fluentPut("tab_id", 13).fluentPut("name", "Cloud").fluentPut("type", "cloud").fluentPut("tag", "cloud13"));
        columns.add(new JSONObject(true).fluentPut("tab_id", 20).fluentPut("name", "Meet").fluentPut("type", "jiaoyou").fluentPut("tag", "jiaoyou20"));
        return columns;
    }

    /** A home forum column's page of its forum's threads (20 a page), with the forum's header. */
    private Object homeForumList(Map<String, String> params) {
        JSONObject forum = forums.get(params.getOrDefault("column_id", ""));
        if (forum == null) {
            return null;
        }
        JSONArray threads = forum.getJSONArray("threads");
        int page = Math.max(1, number(params.get("page"), 1));
        JSONArray feed = new JSONArray();
        for (Object thread : threads.subList(Math.min(threads.size(), (page - 1) * 20), Math.min(threads.size(), page * 20))) {
            feed.add(new JSONObject(true).fluentPut("type", 1).fluentPut("data", thread));
        }
        JSONObject info = new JSONObject(true).fluentPut("fid", forum.getIntValue("fid")).fluentPut("fname", forum.getString("name"))
                .fluentPut("descrip", forum.getString("desc")).fluentPut("logo", "").fluentPut("show_entrance", 1);
        return new JSONObject(true).fluentPut("feed", feed).fluentPut("ext", new JSONObject(true).fluentPut("forum_info", info))
                .fluentPut("cursors", String.valueOf(page * 20));
    }

    /** An info-flow column's page: the recommended videos (type 220), then one module per stored thread, naming its forum (one page). */
    private Object infoFlow(Map<String, String> params) {
        JSONArray feed = new JSONArray();
        if (number(params.get("page"), 1) <= 1) {
            feed.add(module(220, recommendVideos()));
            feed.add(module(120, followUsers()));
        }
        for (JSONObject forum : number(params.get("page"), 1) > 1 ? List.<JSONObject>of() : forums.values()) {
            for (Object thread : forum.getJSONArray("threads")) {
                feed.add(new JSONObject(true).fluentPut("type", 1).fluentPut("data", new JSONObject(true)
                        .fluentPut("title", ((JSONObject) thread).getString("title")).fluentPut("desc_content", forum.getString("name"))));
            }
        }
        return new JSONObject(true).fluentPut("feed", feed).fluentPut("cursors", "");
    }

    private List<JSONObject> pais;

    /** The pai activity list, made on first use: twelve pais by Lin, the odd ones in topic 1, the even ones in topic 2. */
    private List<JSONObject> pais() {
        if (pais == null) {
            pais = new ArrayList<>();
            for (int id = 1; id <= 12; id++) {
                pais.add(new JSONObject(true).fluentPut("id", id).fluentPut("user_id", users.get("Lin").getIntValue("user_id"))
                        .fluentPut("user_name", "Lin").fluentPut("content", "Pai " + id).fluentPut("collected_by", new JSONArray()).fluentPut("topic_id", 2 - id % 2));
            }
        }
        return pais;
    }

    private JSONObject pai(int id) {
        for (JSONObject pai : pais()) {
            if (pai.getIntValue("id") == id) {
                return pai;
            }
        }
        throw new Refusal(1, "This pai does not exist");
    }

    /** 10 pais a page, each with its likes (those the like list shows) and the requester's like and collect. */
    private Object paiActiveList(Map<String, String> params) {
        int page = Math.max(1, number(params.get("page"), 1));
        int uid;
        try {
            uid = currentUser().getIntValue("user_id");
        } catch (Refusal nobody) {
            uid = 0;
        }
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(pais().size(), page * 10); i++) {
            JSONObject pai = (JSONObject) pais().get(i).clone();
            JSONArray likes = paiLikes.computeIfAbsent(pai.getIntValue("id"), k -> new JSONArray());
            pai.put("like_num", likes.size());
            pai.put("is_like", likes.contains(uid) ? 1 : 0);
            pai.put("is_collect", pai.getJSONArray("collected_by").contains(uid) ? 1 : 0);
            pai.remove("collected_by");
            feed.add(module(1, pai));
        }
        return new JSONObject(true).fluentPut("feed", feed);
    }

    /** like 1 adds the user to the pai's likes, 0 takes them out; once per user. */
    private Object likePai(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        int id = pai(number(params.get("target_id"), 0)).getIntValue("id");
        JSONArray likes = paiLikes.computeIfAbsent(id, k -> new JSONArray());
        if ("1".equals(params.get("like"))) {
            if (likes.contains(uid)) {
                throw new Refusal(1, "You have already liked this");
            }
            likes.add(uid);
        } else if (!likes.remove((Object) uid)) {
            throw new Refusal(1, "You have not liked this");
        }
        return "";
    }

    /** Collects the pai for the user, or removes it if collected; favorite tells the new state. */
    private Object collectPai(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONArray collectedBy = pai(number(params.get("id"), 0)).getJSONArray("collected_by");
        boolean collect = !collectedBy.remove((Object) uid);
        if (collect) {
            collectedBy.add(uid);
        }
        return new JSONObject(true).fluentPut("favorite", collect ? 1 : 0);
    }

    /** Only the author deletes a pai. */
    private Object deletePai(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONObject pai = pai(number(params.get("id"), 0));
        if (pai.getIntValue("user_id") != uid) {
            throw new Refusal(1, "Only the author can delete this");
        }
        pais().remove(pai);
        return "";
    }

    /** Recommended people, 10 a page: every other user, with the likes their pais received. */
    private Object friendRecommend(Map<String, String> params) {
        int page = Math.max(1, number(params.get("page"), 1));
        Integer me = requestToken == null ? null : users.values().stream().filter(u -> u.getString("token").equals(requestToken))
                .map(u -> u.getInteger("user_id")).findFirst().orElse(null);
        JSONArray rows = new JSONArray();
        for (JSONObject user : users.values()) {
            int uid = user.getIntValue("user_id");
            if (me != null && me == uid) {
                continue;
            }
            int likes = 0;
            for (JSONObject pai : pais()) {
                likes += pai.getIntValue("user_id") == uid ? paiLikes.getOrDefault(pai.getIntValue("id"), new JSONArray()).size() : 0;
            }
            rows.add(new JSONObject(true).fluentPut("user_id", uid).fluentPut("user_name", user.getString("username"))
                    .fluentPut("avatar", user.getString("avatar")).fluentPut("like_times_total", String.valueOf(likes)));
        }
        return new JSONArray(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
    }

    /** The stored topics by id (a topic column's tab id); each pai names its topic_id. */
    private final Map<Integer, JSONObject> topics = new HashMap<>(Map.of(
            1, new JSONObject(true).fluentPut("id", 1).fluentPut("show_entrance", 1).fluentPut("icon", "").fluentPut("name", "Town walks"),
            2, new JSONObject(true).fluentPut("id", 2).fluentPut("show_entrance", 1).fluentPut("icon", "").fluentPut("name", "Market days")));

    /** The pais of a stored topic; an unknown topic is refused. */
    private List<JSONObject> topicPais(int id) {
        if (!topics.containsKey(id)) {
            throw new Refusal(1, "This topic does not exist");
        }
        return pais().stream().filter(pai -> pai.getIntValue("topic_id") == id).collect(java.util.stream.Collectors.toList());
    }

    /** A topic column's pais (its tab id's topic) after the cursor (the count already sent), 10 a page, with the topic for the header. */
    private Object topicFeed(Map<String, String> params) {
        int id = number(params.get("tab_id"), 0);
        List<JSONObject> held = topicPais(id);
        int from = Math.min(held.size(), Math.max(0, number(params.get("cursor"), 0)));
        int to = Math.min(held.size(), from + 10);
        JSONArray feed = new JSONArray();
        for (JSONObject pai : held.subList(from, to)) {
            feed.add(module(1, pai));
        }
        JSONObject header = ((JSONObject) topics.get(id).clone()).fluentPut("join_img_numStr", held.size() + " pais");
        return new JSONObject(true).fluentPut("feed", feed).fluentPut("ext", new JSONObject(true).fluentPut("topic", header)).fluentPut("cursors", String.valueOf(to));
    }

    /** The cloud game site the links point at. */
    private final String cloudGameSite = "https://cloudgame.invalid/";

    /** The logged-in user's cloud game page: hot games (history 0) of a show type, or the games they played. */
    private Object cloudGameLink(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        String page = "1".equals(params.get("history")) ? "played" : "hot?type=" + number(params.get("show_type"), 0) + "&";
        return new JSONObject(true).fluentPut("link", cloudGameSite + page + (page.contains("?") ? "" : "?") + "uid=" + uid);
    }

    /** The recommended videos module: videos 1 to 4 (made on first use, like any video), with their play counts. */
    private JSONObject recommendVideos() {
        JSONArray items = new JSONArray();
        for (int id = 1; id <= 4; id++) {
            JSONObject video = video(String.valueOf(id));
            items.add(new JSONObject(true).fluentPut("id", id).fluentPut("title", video.getString("title"))
                    .fluentPut("view_num", String.valueOf(video.getJSONArray("played_by").size())).fluentPut("tag_type", 0)
                    .fluentPut("attach", new JSONObject(true).fluentPut("origin_url", "")));
        }
        return new JSONObject(true).fluentPut("items", items);
    }

    /** The dating profile's option lists: key, then the names of values 1, 2, ... */
    private static final String[][] MEET_OPTIONS = {{"gender", "Male", "Female"},
            {"education", "High school", "Bachelor", "Master"}, {"job", "Engineer", "Teacher", "Doctor"},
            {"income", "Under 5000", "5000-10000", "Over 10000"}, {"house", "Renting", "Own house"},
            {"car", "No car", "Own car"}, {"marital_status", "Single", "Divorced"},
            {"want_gender", "Male", "Female"}, {"want_age", "18-25", "26-35", "36-50"},
            {"want_height", "160CM", "170CM", "180CM"}, {"want_income", "Under 5000", "Over 5000"}};

    /** The user's dating profile as last saved (none yet: no photos). */
    private static JSONObject meet(JSONObject user) {
        if (!user.containsKey("meet")) {
            user.put("meet", new JSONObject().fluentPut("photos", new JSONArray()));
        }
        return user.getJSONObject("meet");
    }

    private Object personInfo() {
        return personInfo(currentUser());
    }

    private JSONObject personInfo(JSONObject user) {
        JSONObject meet = meet(user);
        JSONObject list = new JSONObject(true);
        JSONArray options = new JSONArray();
        int filled = 0;
        for (String[] option : MEET_OPTIONS) {
            JSONArray names = new JSONArray();
            for (int i = 1; i < option.length; i++) {
                names.add(new JSONObject(true).fluentPut("name", option[i]).fluentPut("val", "" + i));
            }
            options.add(new JSONObject(true).fluentPut("name", option[0]).fluentPut("options", names));
            int val = meet.getIntValue(option[0]);
            list.put(option[0], val > 0 && val < option.length ? option[val] : "");
        }
        long birthday = meet.getLongValue("birthday");
        list.put("birthday", birthday == 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(birthday * 1000)));
        int height = meet.getIntValue("height");
        list.put("height", height == 0 ? "" : height < 150 ? "150CM以下" : height + "CM");
        int weight = meet.getIntValue("weight");
        list.put("weight", weight == 0 ? "" : weight < 40 ? "40KG以下" : weight + "KG");
        list.put("habitation", meet.getString("habitation"));
        list.put("remark", meet.getString("remark"));
        for (Object value : list.values()) {
            filled += value == null || "".equals(value) ? 0 : 1;
        }
        JSONObject visible = new JSONObject();
        for (String key : new String[]{"constellation", "weight", "education", "job", "income", "house", "car", "marital_status"}) {
            visible.put(key, 1);
        }
        return new JSONObject(true).fluentPut("open_meet_app", 0).fluentPut("is_meet_vip", 0)
                .fluentPut("nickname", user.getString("username")).fluentPut("sync_avatar", meet.getIntValue("sync_avatar"))
                .fluentPut("profile_percent", new JSONObject().fluentPut("percent_int", filled * 100 / list.size()))
                .fluentPut("photos", meet.getJSONArray("photos")).fluentPut("audio", meet.getOrDefault("audio", new JSONObject().fluentPut("url", "").fluentPut("status", 1)))
                .fluentPut("declaration", meet.getString("declaration")).fluentPut("declaration_status", 1)
                .fluentPut("tags", meet.get("tags")).fluentPut("list", list).fluentPut("list_visible", visible)
                .fluentPut("list_options", options);
    }

    /** Stores the posted profile; new photos (id 0) get ids, and the photos are answered back. */
    private Object editProfile(Map<String, String> params) {
        JSONObject user = currentUser();
        JSONObject info = JSONObject.parseObject(params.getOrDefault("info", "{}"));
        int next = 1;
        for (Object photo : info.getJSONArray("photos")) {
            next = Math.max(next, ((JSONObject) photo).getIntValue("id") + 1);
        }
        for (Object photo : info.getJSONArray("photos")) {
            if (((JSONObject) photo).getIntValue("id") == 0) {
                ((JSONObject) photo).fluentPut("id", next++).fluentPut("status", 1).fluentPut("big_url", ((JSONObject) photo).getString("url"));
            }
        }
        user.put("meet", info);
        return new JSONObject(true).fluentPut("all_photos", info.getJSONArray("photos")).fluentPut("share_txt", "");
    }

    // ---- dating ----

    {
        settings.put("dating_mode", 1);
        settings.put("special_remind_switch", 1);
        settings.put("matchmaker_view_type", 1);
        settings.put("matchmaker_wx_account", "town_matchmaker");
        settings.put("matchmaker_code_url", "https://www.example.com/matchmaker-qr.png");
    }

    /** Dating likes: liker's uid to the uids liked, newest last. */
    final Map<Integer, List<Integer>> datingLikes = new HashMap<>();

    /** Dating visits: visited uid to visitor uid to the number of visits, newest last. */
    final Map<Integer, LinkedHashMap<Integer, Integer>> datingVisits = new HashMap<>();

    /** Greetings sent: from uid, to uid, greeting id. */
    final List<int[]> datingHis = new ArrayList<>();

    /** Dating gifts: from uid, to uid, worth, days ago (seeded: Mei 30 a day ago, Tao 50 20 days ago, Rui 20 2 days ago to each user). */
    final List<int[]> datingGifts = new ArrayList<>();

    /** Greetings a user who is not a member may send. */
    static final int FREE_HIS = 3;

    /** Users whose dating relations are seeded. */
    final java.util.Set<Integer> datingSeeded = new java.util.HashSet<>();

    /**
     * Seeds each user's relations with the dating users Mei, Tao and Rui on the
     * user's first dating request: Mei and the user like each other, the user likes Tao, Rui likes
     * the user; Rui and then Mei (3 times) visited the user.
     */
    private int datingSeed() {
        int me = currentUser().getIntValue("user_id");
        int[] ids = datingUsers();
        if (datingSeeded.add(me)) {
            datingLikes.computeIfAbsent(me, k -> new ArrayList<>()).addAll(java.util.Arrays.asList(ids[0], ids[1]));
            datingLikes.computeIfAbsent(ids[0], k -> new ArrayList<>()).add(me);
            datingLikes.computeIfAbsent(ids[2], k -> new ArrayList<>()).add(me);
            datingVisits.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(ids[2], 1);
            datingVisits.get(me).put(ids[0], 3);
            datingGifts.add(new int[]{ids[0], me, 30, 1});
            datingGifts.add(new int[]{ids[1], me, 50, 20});
            datingGifts.add(new int[]{ids[2], me, 20, 2});
        }
        return me;
    }

    /** The stored users Mei, Tao and Rui (added at the start), their ids in that order. */
    private int[] datingUsers() {
        String[][] seeds = {{"Mei", "2", "26", "165cm", "本科", "1"}, {"Tao", "1", "29", "178cm", "硕士", "5"}, {"Rui", "2", "24", "160cm", "", "2"}};
        int[] ids = new int[3];
        for (int k = 0; k < 3; k++) {
            JSONObject user = users.get(seeds[k][0]);
            ids[k] = (user != null ? user : addUser(seeds[k][0], seeds[k][0].toLowerCase() + "12345", "1380000002" + k).fluentPut("gender", number(seeds[k][1], 0))
                    .fluentPut("age", seeds[k][2]).fluentPut("height", seeds[k][3]).fluentPut("education", seeds[k][4])
                    .fluentPut("online_at", number(seeds[k][5], 0))).getIntValue("user_id");
        }
        return ids;
    }

    private JSONObject userById(int uid) {
        return users.values().stream().filter(u -> u.getIntValue("user_id") == uid).findFirst().orElse(null);
    }

    /** A dating user as the lists' rows read it ({"data": ...}). */
    private JSONObject datingRow(int uid) {
        JSONObject user = userById(uid);
        return new JSONObject(true).fluentPut("data", new JSONObject(true).fluentPut("user_id", String.valueOf(uid))
                .fluentPut("username", user.getString("username")).fluentPut("avatar", user.getString("avatar")).fluentPut("is_vip", 0)
                .fluentPut("gender", user.getIntValue("gender")).fluentPut("age", user.getString("age")).fluentPut("height", user.getString("height"))
                .fluentPut("education", user.getString("education")).fluentPut("is_online", 0).fluentPut("last_login", user.getIntValue("online_at") + "小时前"));
    }

    private boolean likes(int from, int to) {
        return datingLikes.getOrDefault(from, new ArrayList<>()).contains(to);
    }

    /** A meet list: type 1 whom I like, 0 who likes me, 2 both, 3 special reminds (none stored); sort 0 newest like first, 1 latest online first. */
    private Object meetList(Map<String, String> params) {
        int me = datingSeed();
        int type = number(params.get("type"), 0);
        List<Integer> uids = new ArrayList<>();
        for (JSONObject user : users.values()) {
            int uid = user.getIntValue("user_id");
            boolean mine = likes(me, uid), theirs = likes(uid, me);
            if (type == 1 ? mine : type == 0 ? theirs : type == 2 && mine && theirs) {
                uids.add(uid);
            }
        }
        List<Integer> order = new ArrayList<>(datingLikes.getOrDefault(me, new ArrayList<>()));
        java.util.Collections.reverse(order);
        uids.sort(java.util.Comparator.comparingInt(uid -> number(params.get("sort"), 0) == 1
                ? userById(uid).getIntValue("online_at") : order.contains(uid) ? order.indexOf(uid) : order.size() + uid));
        JSONArray list = new JSONArray();
        uids.forEach(uid -> list.add(datingRow(uid)));
        return new JSONObject(true).fluentPut("login_vip", 0).fluentPut("list", list);
    }

    /** Deletes the meet between the user and user_id: the likes both ways. */
    private Object deleteMeet(Map<String, String> params) {
        int me = datingSeed();
        Integer other = number(params.get("user_id"), 0);
        datingLikes.getOrDefault(me, new ArrayList<>()).remove(other);
        datingLikes.getOrDefault(other, new ArrayList<>()).remove((Integer) me);
        return "";
    }

    private Object hiList() {
        currentUser();
        JSONArray list = new JSONArray();
        String[] texts = {"你好，很高兴认识你", "看了你的资料，想认识一下"};
        for (int k = 0; k < texts.length; k++) {
            list.add(new JSONObject(true).fluentPut("id", k + 1).fluentPut("text", texts[k]));
        }
        return list;
    }

    /** Stores a greeting; past the free greetings of a user who is not a member, only the pay prompt comes back. */
    private Object sayHi(Map<String, String> params) {
        int me = currentUser().getIntValue("user_id");
        if (datingHis.stream().filter(h -> h[0] == me).count() >= FREE_HIS) {
            return new JSONObject(true).fluentPut("say_hi_alert", "免费打招呼次数已用完，开通会员可继续打招呼");
        }
        datingHis.add(new int[]{me, number(params.get("uid"), 0), number(params.get("notifytext_id"), 0)});
        return new JSONObject(true).fluentPut("say_hi_alert", "");
    }

    /** Visitor footprints, 10 a page: type 1 who visited me, else whom I visited; newest first. */
    private Object visitorList(Map<String, String> params) {
        int me = datingSeed();
        List<int[]> visits = new ArrayList<>();
        datingVisits.forEach((visited, byVisitor) -> byVisitor.forEach((visitor, times) -> {
            if (number(params.get("type"), 1) == 1 ? visited == me : visitor == me) {
                visits.add(0, new int[]{visited == me ? visitor : visited, times});
            }
        }));
        JSONArray rows = new JSONArray();
        int page = number(params.get("page"), 1);
        for (int[] visit : visits.subList(Math.min(visits.size(), (page - 1) * 10), Math.min(visits.size(), page * 10))) {
            rows.add(new JSONObject(true).fluentPut("user", datingRow(visit[0])).fluentPut("times_desc", "来访" + visit[1] + "次")
                    .fluentPut("last_access_desc", userById(visit[0]).getIntValue("online_at") + "小时前"));
        }
        return rows;
    }

    /** The dating nickname: to be changed until the user has set one, with suggestions from the user name. */
    private Object nameInfo() {
        JSONObject user = currentUser();
        String name = user.getString("username");
        return new JSONObject(true).fluentPut("need_change", user.containsKey("nickname") ? 0 : 1).fluentPut("nickname", user.getOrDefault("nickname", name))
                .fluentPut("list", java.util.Arrays.asList("小" + name, name + "同学", "阳光" + name));
    }

    /** Sets the dating nickname: 2 to 12 characters. */
    private Object updateNickname(Map<String, String> params) {
        JSONObject user = currentUser();
        String nickname = params.getOrDefault("nickname", "").trim();
        if (nickname.length() < 2 || nickname.length() > 12) {
            throw new Refusal(1, "昵称需为2-12个字");
        }
        user.put("nickname", nickname);
        return "";
    }

    /** Who sent uid (0: the viewer) the most gifts: type 0 in the last 7 days, 1 in total; user_send is the viewer's place ("0" when not ranked). */
    private Object giftRanking(Map<String, String> params) {
        boolean loggedIn = users.values().stream().anyMatch(u -> u.getString("token").equals(requestToken));
        int me = loggedIn ? datingSeed() : 0;
        int uid = number(params.get("uid"), 0) == 0 ? me : number(params.get("uid"), 0);
        Map<Integer, Integer> worth = new LinkedHashMap<>();
        for (int[] gift : datingGifts) {
            if (gift[1] == uid && (number(params.get("type"), 0) == 1 || gift[3] <= 7)) {
                worth.merge(gift[0], gift[2], Integer::sum);
            }
        }
        List<Integer> senders = new ArrayList<>(worth.keySet());
        senders.sort((a, b) -> worth.get(b) - worth.get(a));
        JSONArray list = new JSONArray();
        JSONObject mine = null;
        for (int k = 0; k < senders.size(); k++) {
            JSONObject sender = userById(senders.get(k));
            JSONObject row = new JSONObject(true).fluentPut("rank", String.valueOf(k + 1)).fluentPut("username", sender.getString("username"))
                    .fluentPut("avatar", sender.getString("avatar")).fluentPut("num", worth.get(senders.get(k)));
            list.add(row);
            mine = senders.get(k) == me ? row : mine;
        }
        JSONObject viewer = me == 0 ? null : userById(me);
        return new JSONObject(true).fluentPut("list", list).fluentPut("user_send", mine != null || viewer == null ? mine
                : new JSONObject(true).fluentPut("rank", "0").fluentPut("username", viewer.getString("username")).fluentPut("avatar", viewer.getString("avatar")));
    }

    /** The stored forecasts by city, 16 days each: date, weather, temperature. */
    private final Map<String, JSONArray> forecasts = new HashMap<>();

    {
        String[][] seeds = {
                {"Beijing", "Sunny -6~3,Sunny -5~4,Cloudy -4~5,Windy -8~1,Sunny -9~0,Haze -5~4,Haze -3~5,Cloudy -4~3,"
                        + "Snow -7~-1,Overcast -6~1,Sunny -8~2,Sunny -7~3,Windy -10~-1,Cloudy -6~2,Haze -4~4,Sunny -5~3"},
                {"Shanghai", "Rain 5~10,Overcast 4~9,Cloudy 3~11,Sunny 2~12,Sunny 4~13,Showers 6~11,Rain 7~10,Overcast 5~9,"
                        + "Cloudy 3~8,Sunny 1~9,Fog 2~10,Cloudy 4~12,Rain 6~11,Showers 5~9,Overcast 3~8,Sunny 2~10"}};
        for (String[] seed : seeds) {
            JSONArray days = new JSONArray();
            for (String day : seed[1].split(",")) {
                days.add(new JSONObject(true).fluentPut("date", "Day " + (days.size() + 1)).fluentPut("weather", day.split(" ")[0]).fluentPut("temperature", day.split(" ")[1] + "°C"));
            }
            forecasts.put(seed[0], days);
        }
    }

    /** A city's stored forecast; a city without one is refused. */
    private Object weather15Day(Map<String, String> params) {
        JSONArray days = forecasts.get(params.get("city_name"));
        if (days == null) {
            throw new Refusal(1, "No weather for this city");
        }
        return days;
    }

    /** The cloud columns' targets (target_id, content_type) by tab id 11 to 16: the novel page, a video player, a grid, a list, a content page, a web link. */
    private final int[][] cloudTargets = {{1, 0}, {2, 1}, {2, 2}, {3, 1}, {3, 2}, {4, 1}};

    /** A cloud column's target; an unknown tab is refused. */
    private Object columnData(Map<String, String> params) {
        if (number(params.get("tab_id"), 0) == 20) {
            return datingFeed(params);
        }
        int index = number(params.get("tab_id"), 0) - 11;
        if (index < 0 || index >= cloudTargets.length) {
            throw new Refusal(1, "No such column");
        }
        return new JSONObject(true).fluentPut("ext", new JSONObject(true).fluentPut("target_id", cloudTargets[index][0]).fluentPut("content_type", cloudTargets[index][1])
                .fluentPut("link", cloudTargets[index][0] == 4 ? "https://cloud.invalid/column" + (index + 11) : "").fluentPut("title", "Cloud"));
    }

    /** Lives by id (made on first use: Mei's room 1's ended live 1 with Tao's bullets, Rui's room 2's live 2 with gifts from Tao and Lin). */
    private final Map<Integer, JSONObject> lives = new LinkedHashMap<>();

    private static JSONObject liveUser(int uid, String username, String level) {
        JSONObject tags = new JSONObject(true).fluentPut("groups", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("text", level)));
        return new JSONObject(true).fluentPut("uid", uid).fluentPut("username", username).fluentPut("avatar", "").fluentPut("tags", tags);
    }

    private JSONObject addLive(int roomId, JSONObject anchor, int status) {
        int id = lives.size() + 1;
        JSONObject live = new JSONObject(true).fluentPut("id", id).fluentPut("room_id", roomId).fluentPut("status", status)
                .fluentPut("push_url", "rtmp://127.0.0.1/live/" + id).fluentPut("play_url", "rtmp://127.0.0.1/play/" + id)
                .fluentPut("user", anchor).fluentPut("viewers", new JSONArray()).fluentPut("gifts", new JSONArray())
                .fluentPut("bullets", new JSONArray());
        lives.put(id, live);
        return live;
    }

    private JSONObject live(int id) {
        if (lives.isEmpty()) {
            int[] ids = datingUsers();
            JSONArray bullets = addLive(1, liveUser(ids[0], "Mei", "LV6"), 0).getJSONArray("bullets");
            Object[][] seeded = {{1200, "Hello everyone"}, {1800, "Nice song"}, {5400, "Great show"}, {12000, "See you tomorrow"}};
            for (Object[] bullet : seeded) {
                bullets.add(new JSONObject(true).fluentPut("id", bullets.size() + 1).fluentPut("room_id", 1).fluentPut("play_time", bullet[0])
                        .fluentPut("content", bullet[1]).fluentPut("user", liveUser(ids[1], "Tao", "LV" + bullets.size())));
            }
            JSONArray gifts = addLive(2, liveUser(ids[2], "Rui", "LV8"), 1).getJSONArray("gifts");
            gifts.add(new JSONObject(true).fluentPut("id", 1).fluentPut("room_id", 2).fluentPut("send_user", liveUser(ids[1], "Tao", "LV5"))
                    .fluentPut("send_hint", "送出 玫瑰").fluentPut("num", "3").fluentPut("cover", ""));
            gifts.add(new JSONObject(true).fluentPut("id", 2).fluentPut("room_id", 2).fluentPut("send_user", liveUser(1, "Lin", "LV2"))
                    .fluentPut("send_hint", "送出 掌声").fluentPut("num", "1").fluentPut("cover", ""));
        }
        JSONObject live = lives.get(id);
        if (live == null) {
            throw new Refusal(1, "直播不存在");
        }
        return live;
    }

    private int giftTotal(JSONObject live) {
        int gifts = 0;
        for (Object gift : live.getJSONArray("gifts")) {
            gifts += number(((JSONObject) gift).getString("num"), 1);
        }
        return gifts;
    }

    /** A live as the app's LiveEntity.Data reads it; hot counts the viewers and the gifts sent. */
    private JSONObject liveData(JSONObject live, int liveType) {
        int viewers = live.getJSONArray("viewers").size();
        JSONArray follows = users.values().stream().filter(u -> u.getString("token").equals(requestToken)).findFirst()
                .map(u -> u.getJSONArray("follows")).orElse(null);
        JSONObject data = new JSONObject(true);
        for (String key : new String[]{"id", "room_id", "status", "push_url", "play_url", "user"}) {
            data.put(key, live.get(key));
        }
        return data.fluentPut("live_type", liveType).fluentPut("look_num", viewers).fluentPut("hot", viewers + giftTotal(live))
                .fluentPut("is_follow", follows != null && follows.contains(live.getJSONObject("user").getInteger("uid")) ? 1 : 0);
    }

    /** The logged-in user goes live in their room (100 + their id). */
    private Object startLive() {
        JSONObject user = currentUser();
        live(1);
        int uid = user.getIntValue("user_id");
        JSONObject live = addLive(100 + uid, liveUser(uid, user.getString("username"), "LV1").fluentPut("avatar", user.getString("avatar")), 1);
        return new JSONObject(true).fluentPut("data", liveData(live, 0));
    }

    /** The anchor ends their live: the gifts it got and how many lives they have had. */
    private Object closeLive(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONObject live = live(number(params.get("live_id"), 0));
        if (live.getJSONObject("user").getIntValue("uid") != uid) {
            throw new Refusal(1, "不是你的直播");
        }
        live.put("status", 0);
        long count = lives.values().stream().filter(l -> l.getJSONObject("user").getIntValue("uid") == uid).count();
        return new JSONObject(true).fluentPut("gift_num", String.valueOf(giftTotal(live))).fluentPut("live_num", String.valueOf(count));
    }

    /**
     * A room to watch: without a live id its current live (or, when it is not live, its last one, ended);
     * an ended live asked for by id is its replay (live_type 1). A logged-in viewer counts once.
     */
    private Object liveRoom(Map<String, String> params) {
        int roomId = number(params.get("room_id"), 0);
        int liveId = number(params.get("live_id"), -1);
        live(1);
        JSONObject found = null;
        for (JSONObject live : lives.values()) {
            if (live.getIntValue("room_id") == roomId && (liveId == -1 ? found == null || found.getIntValue("status") == 0 : live.getIntValue("id") == liveId)) {
                found = live;
            }
        }
        if (found == null) {
            throw new Refusal(1, "直播间不存在");
        }
        int uid = requestUid();
        if (uid != 0 && !found.getJSONArray("viewers").contains(uid)) {
            found.getJSONArray("viewers").add(uid);
        }
        return new JSONObject(true).fluentPut("data", liveData(found, liveId != -1 && found.getIntValue("status") == 0 ? 1 : 0));
    }

    /** A replay's bullets from play_time (ms) through the next ten seconds. */
    private Object liveBullets(Map<String, String> params) {
        long from = Long.parseLong(params.getOrDefault("play_time", "0"));
        JSONArray bullets = new JSONArray();
        for (Object item : live(number(params.get("live_id"), 0)).getJSONArray("bullets")) {
            long time = ((JSONObject) item).getLongValue("play_time");
            if (time >= from && time <= from + 10000) {
                bullets.add(item);
            }
        }
        return bullets;
    }

    /** Follows (type 1) or unfollows a user; a follow counts once. */
    private Object follow(Map<String, String> params) {
        JSONArray follows = currentUser().getJSONArray("follows");
        if (follows == null) {
            follows = new JSONArray();
            currentUser().put("follows", follows);
        }
        Integer uid = number(params.get("uid"), 0);
        follows.remove(uid);
        if ("1".equals(params.get("type"))) {
            follows.add(uid);
        }
        return "";
    }

    /** The live list page: the rooms live now, or with user_id that anchor's replays, each a "live" link. */
    private String liveListPage(Map<String, String> params) {
        live(1);
        int anchor = number(params.get("user_id"), 0);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(html(anchor == 0 ? "直播列表" : params.get("userName") + "的回放列表")).append("</title></head><body>");
        for (JSONObject live : lives.values()) {
            boolean replay = live.getIntValue("status") == 0;
            if (anchor == 0 ? !replay : replay && live.getJSONObject("user").getIntValue("uid") == anchor) {
                page.append("<p><a href=\"app164890://live?id=").append(live.get("room_id")).append(replay ? "&amp;live_id=" + live.get("id") : "")
                        .append("\">").append(html(live.getJSONObject("user").getString("username"))).append(" #").append(live.get("id")).append("</a></p>");
            }
        }
        return page.append("</body></html>").toString();
    }

    /** Red packet records by user id: received (type 1) and sent (type 2), newest first. */
    final Map<Integer, Map<Integer, JSONArray>> redPackets = new HashMap<>();

    /** A user's red packet records of a type. */
    JSONArray redPackets(int uid, int type) {
        return redPackets.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(type, k -> new JSONArray());
    }

    {
        // Lin (user 1) has received one red packet.
        redPackets(1, 1).add(new JSONObject(true).fluentPut("title", "Town Square red packet").fluentPut("time", "2024-05-01 10:00").fluentPut("money", "6.66元"));
    }

    /** The logged-in user's wallet: balance (the sum of the money asset records) and gold (what they hold: the gift gold cashed out, less the gifts sent; nothing is bought here), entries on. */
    private Object walletDetail() {
        JSONObject user = currentUser();
        java.math.BigDecimal balance = new java.math.BigDecimal("0.00");
        for (Object record : assetRecords(user, 0)) {
            balance = balance.add(new java.math.BigDecimal(((JSONObject) record).getString("amount")));
        }
        return new JSONObject(true).fluentPut("balance", balance.toString()).fluentPut("gold", user.getOrDefault("gold", "0"))
                .fluentPut("gold_name", settings.getString("gold_name")).fluentPut("encourage_coin", "0.00").fluentPut("tips", "")
                .fluentPut("cash", 1).fluentPut("charge", 1).fluentPut("buy_gold", 1).fluentPut("show_store_entry", 0).fluentPut("open_tbk", 0)
                .fluentPut("record", "https://www.example.com/wallet/record");
    }

    /** The logged-in user's red packet records of a type, 10 a page. */
    private Object redPacketList(Map<String, String> params) {
        JSONArray list = redPackets(currentUser().getIntValue("user_id"), number(params.get("type"), 1));
        int page = Math.max(1, number(params.get("page"), 1));
        return new JSONObject(true).fluentPut("list", new JSONArray(list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10))));
    }

    /** Coupons by user id, each with its status (1 usable, 2 used, 3 deleted, 4 expired). */
    final Map<Integer, JSONArray> coupons = new HashMap<>();

    {
        // Lin (user 1) has used one coupon.
        coupons.computeIfAbsent(1, k -> new JSONArray()).add(new JSONObject(true).fluentPut("user_coupon_id", 1).fluentPut("type", 4)
                .fluentPut("name", "Market coupon").fluentPut("cash", "5元").fluentPut("remark", "Weekend market").fluentPut("status", 2));
    }

    /** The logged-in user's coupons in a status. */
    private Object couponHistory(Map<String, String> params) {
        JSONArray list = new JSONArray();
        for (Object coupon : coupons.getOrDefault(currentUser().getIntValue("user_id"), new JSONArray())) {
            if (((JSONObject) coupon).getIntValue("status") == number(params.get("status"), 0)) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** Gift income by user id: [money, gold] not yet cashed out, then the cash-outs of each type (0 gold, 1 money), newest first. */
    final Map<Integer, Object[]> giftIncome = new HashMap<>();

    {
        // Lin (user 1) has received gifts worth 12.50 yuan and 30 gold.
        giftIncome.put(1, new Object[]{new java.math.BigDecimal("12.50"), new java.math.BigDecimal("30"), new JSONArray(), new JSONArray()});
    }

    private Object[] giftIncome(JSONObject user) {
        return giftIncome.computeIfAbsent(user.getIntValue("user_id"), k -> new Object[]{new java.math.BigDecimal("0.00"), java.math.BigDecimal.ZERO, new JSONArray(), new JSONArray()});
    }

    /** The logged-in user's gift income, money and gold, both open for cash-out. */
    private Object giftIncome() {
        Object[] income = giftIncome(currentUser());
        return new JSONObject(true).fluentPut("cash", new JSONObject(true).fluentPut("is_open", 1).fluentPut("num", income[0].toString()).fluentPut("text", "Gifts received, in yuan"))
                .fluentPut("gold", new JSONObject(true).fluentPut("is_open", 1).fluentPut("num", income[1].toString()).fluentPut("text", "Gifts received, in gold"));
    }

    /** Cashes out the whole gift income of a type (0 gold, 1 money) into a cash-out record, gold also into the user's gold; ret 1 when there is none. */
    private Object giftCash(Map<String, String> params) {
        JSONObject user = currentUser();
        Object[] income = giftIncome(user);
        int type = number(params.get("type"), 0) == 1 ? 1 : 0;
        java.math.BigDecimal amount = (java.math.BigDecimal) income[1 - type];
        if (amount.signum() == 0) {
            throw new Refusal(1, "Nothing to cash out");
        }
        income[1 - type] = amount.subtract(amount);
        if (type == 0) {
            user.put("gold", String.valueOf(number(user.getString("gold"), 0) + amount.intValue()));
        }
        ((JSONArray) income[2 + type]).add(0, new JSONObject(true).fluentPut("title", "Cash-out").fluentPut("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())).fluentPut("num", amount.toString()));
        return new JSONObject(true).fluentPut("title", "Cash-out requested").fluentPut("msg", amount + (type == 1 ? "元" : " " + settings.getString("gold_name")) + " is on its way");
    }

    /** The logged-in user's cash-outs of a type, 10 a page, with the total cashed out. */
    private Object giftCashDetail(Map<String, String> params) {
        JSONArray list = (JSONArray) giftIncome(currentUser())[2 + (number(params.get("type"), 0) == 1 ? 1 : 0)];
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (Object row : list) {
            total = total.add(new java.math.BigDecimal(((JSONObject) row).getString("num")));
        }
        int page = Math.max(1, number(params.get("page"), 1));
        return new JSONObject(true).fluentPut("total", total.toString()).fluentPut("list", new JSONArray(list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10))));
    }

    /** A user's content works: the threads they wrote, as title modules, 10 after the cursor (the count already sent), with the user. */
    private Object contentWorks(Map<String, String> params) {
        JSONObject user = users.values().stream().filter(u -> u.getString("user_id").equals(params.get("uid"))).findFirst().orElseThrow(() -> new Refusal(1, "No such user"));
        JSONArray works = new JSONArray();
        for (JSONObject forum : forums.values()) {
            for (Object thread : forum.getJSONArray("threads")) {
                if (user.getString("username").equals(((JSONObject) thread).getString("user_name"))) {
                    works.add(module(1, new JSONObject(true).fluentPut("title", ((JSONObject) thread).getString("title")).fluentPut("desc_content", forum.getString("name"))));
                }
            }
        }
        int from = Math.min(works.size(), Math.max(0, number(params.get("cursor"), 0)));
        int to = Math.min(works.size(), from + 10);
        return new JSONObject(true).fluentPut("feed", new JSONArray(works.subList(from, to))).fluentPut("cursor", to)
                .fluentPut("ext", new JSONObject(true).fluentPut("icon", user.getString("avatar")).fluentPut("username", user.getString("username")));
    }

    /** A branch's tab (News or Activities): 12 posts, 10 after the cursor (the last post's number); tribe id -1 is the user's own branch. */
    private Object tribeTabData(Map<String, String> params) {
        int tribe = number(params.get("tribe_id"), -1);
        if (tribe < 0) {
            tribe = currentUser().getIntValue("tribe_id");
        }
        if (tribe < 1 || tribe > branches.size()) {
            throw new Refusal(1, "No such branch");
        }
        String name = branches.get(tribe - 1).getString("name");
        String tab = number(params.get("tab_id"), 1) == 2 ? "Activities" : "News";
        int from = number(params.get("cursors"), 0);
        JSONArray feed = new JSONArray();
        for (int i = from + 1; i <= Math.min(12, from + 10); i++) {
            feed.add(module(1, new JSONObject(true).fluentPut("title", name + " " + tab + " " + i).fluentPut("desc_content", name)));
        }
        JSONArray tabs = new JSONArray();
        tabs.add(new JSONObject(true).fluentPut("tab_id", 1).fluentPut("tab_name", "News"));
        tabs.add(new JSONObject(true).fluentPut("tab_id", 2).fluentPut("tab_name", "Activities"));
        return new JSONObject(true).fluentPut("feed", feed).fluentPut("ext", new JSONObject(true).fluentPut("tabs", tabs))
                .fluentPut("cursors", String.valueOf(from + feed.size()));
    }

    /** Makes a user a member of branch tribeId (0: of none), which their user data tells as has_dangzhibu. */
    public void setBranch(String username, int tribeId) {
        users.get(username).fluentPut("tribe_id", tribeId).fluentPut("has_dangzhibu", tribeId > 0 ? 1 : 0);
    }

    private final Map<Integer, JSONArray> paiComments = new HashMap<>();

    /**
     * The vertical video feed from pai id on (then the others), 10 a page: each pai with its video
     * (odd ids upright, even ids wide; a reward by odd, gifts by even), its likes, comments and
     * whether the requester follows its author.
     */
    private Object paiVideoList(Map<String, String> params) {
        List<JSONObject> order = new ArrayList<>(pais());
        JSONObject first = pai(number(params.get("id"), 0));
        order.remove(first);
        order.add(0, first);
        int page = Math.max(1, number(params.get("page"), 1));
        JSONArray follows = null;
        int uid = 0;
        try {
            follows = currentUser().getJSONArray("follows");
            uid = currentUser().getIntValue("user_id");
        } catch (Refusal nobody) {
        }
        JSONArray rows = new JSONArray();
        for (JSONObject pai : order.subList(Math.min(order.size(), (page - 1) * 10), Math.min(order.size(), page * 10))) {
            int id = pai.getIntValue("id");
            int author = pai.getIntValue("user_id");
            JSONArray likes = paiLikes.computeIfAbsent(id, k -> new JSONArray());
            rows.add(new JSONObject(true).fluentPut("type", 127).fluentPut("target_id", id).fluentPut("target_type", 2).fluentPut("status", 1)
                    .fluentPut("content", pai.getString("content")).fluentPut("reward_mode", id % 2 == 1 ? 1 : 2)
                    .fluentPut("like_num", likes.size()).fluentPut("is_liked", likes.contains(uid) ? 1 : 0)
                    .fluentPut("reply_num", paiComments.getOrDefault(id, new JSONArray()).size())
                    .fluentPut("author", new JSONObject(true).fluentPut("user_id", author).fluentPut("username", pai.getString("user_name"))
                            .fluentPut("avatar", "").fluentPut("is_followed", follows != null && follows.contains(author) ? 1 : 0))
                    .fluentPut("attaches", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("width", id % 2 == 1 ? 720 : 1280)
                            .fluentPut("height", id % 2 == 1 ? 1280 : 720).fluentPut("thumb_url", "").fluentPut("play_url", ""))));
        }
        return rows;
    }

    /** A comment on a pai (the reply box's type 0), newest first. */
    private Object paiComment(Map<String, String> params) {
        JSONObject user = currentUser();
        String content = params.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            throw new Refusal(1, "Please write something");
        }
        JSONArray comments = paiComments.computeIfAbsent(pai(number(params.get("target_id"), 0)).getIntValue("id"), k -> new JSONArray());
        JSONObject comment = new JSONObject(true).fluentPut("id", nextPid++).fluentPut("content", user.getString("username") + ": " + content)
                .fluentPut("reply_num", "0").fluentPut("items", new JSONArray());
        comments.add(0, comment);
        return new JSONObject(true).fluentPut("reply", module(1, comment)).fluentPut("reply_num", String.valueOf(comments.size()));
    }

    /** The author deletes a thread: its list row and its post go. */
    private Object deleteThread(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        int tid = number(params.get("tid"), 0);
        if (post(tid).getIntValue("author_id") != uid) {
            throw new Refusal(1, "Only the author can delete this");
        }
        JSONObject[] found = threadRow(tid);
        found[1].getJSONArray("threads").remove(found[0]);
        posts.remove(tid);
        return "";
    }

    /** The users who follow a forum plate. */
    private JSONArray followers(JSONObject forum) {
        if (!forum.containsKey("followed_by")) {
            forum.put("followed_by", new JSONArray());
        }
        return forum.getJSONArray("followed_by");
    }

    /** Follows (is_follow 1) or unfollows a forum plate. */
    private Object followForum(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONObject forum = forums.get(params.getOrDefault("fid", ""));
        if (forum == null) {
            throw new Refusal(1, "This forum does not exist");
        }
        followers(forum).remove((Object) uid);
        if ("1".equals(params.get("is_follow"))) {
            followers(forum).add(uid);
        }
        return "";
    }

    /** Reports kept for the moderators: type, the reported item and its user, and who reported. */
    final JSONArray reports = new JSONArray();

    private Object report(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        reports.add(new JSONObject(true).fluentPut("type", number(params.get("type"), 0))
                .fluentPut("belong_id", number(params.get("belong_id"), 0)).fluentPut("uid", number(params.get("uid"), 0))
                .fluentPut("by", uid));
        return "";
    }
    // ---- the user's collections: the default folder holds every collected thread ----

    /** The user's own collect folders (id, name), made on first use. */
    private JSONArray ownFolders() {
        JSONObject user = currentUser();
        if (user.getJSONArray("collect_folders") == null) {
            user.put("collect_folders", new JSONArray());
        }
        return user.getJSONArray("collect_folders");
    }

    /** The default folder (id 0, every collected thread), then the user's own (empty: nothing moves items there). */
    private Object collectFolders() {
        JSONArray folders = new JSONArray();
        folders.add(new JSONObject(true).fluentPut("id", 0).fluentPut("name", "默认收藏夹")
                .fluentPut("total", ((JSONArray) collectList(Map.of())).size()).fluentPut("is_default", 1));
        for (Object folder : ownFolders()) {
            folders.add(((JSONObject) folder).fluentPut("total", 0).fluentPut("is_default", 0));
        }
        return folders;
    }

    /** favorite_id 0 makes a folder, another renames that folder; a name is required. */
    private Object editCollectFolder(Map<String, String> params) {
        String name = params.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            throw new Refusal(1, "请输入收藏夹名称");
        }
        int id = number(params.get("favorite_id"), 0);
        JSONArray folders = ownFolders();
        if (id == 0) {
            folders.add(new JSONObject(true).fluentPut("id", folders.stream().mapToInt(f -> ((JSONObject) f).getIntValue("id")).max().orElse(0) + 1).fluentPut("name", name));
        } else {
            folders.stream().filter(f -> ((JSONObject) f).getIntValue("id") == id).forEach(f -> ((JSONObject) f).put("name", name));
        }
        return "";
    }

    /** Deletes one of the user's own folders; the default folder stays. */
    private Object deleteCollectFolder(Map<String, String> params) {
        int id = number(params.get("favorite_id"), 0);
        if (id == 0) {
            throw new Refusal(1, "默认收藏夹不能删除");
        }
        ownFolders().removeIf(f -> ((JSONObject) f).getIntValue("id") == id);
        return "";
    }

    /** The threads the user collected (favorite_id 0 or none: all; an own folder holds none), each with its forum and link. */
    private Object collectList(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        JSONArray items = new JSONArray();
        if (number(params.get("favorite_id"), 0) != 0) {
            return items;
        }
        for (Map.Entry<Integer, JSONObject> post : posts.entrySet()) {
            JSONObject[] found = threadRow(post.getKey());
            if (found != null && post.getValue().getJSONArray("collected_by").contains(uid)) {
                items.add(new JSONObject(true).fluentPut("title", found[0].getString("title"))
                        .fluentPut("desc_content", found[1].getString("name")).fluentPut("desc_direct", "app164890://thread?tid=" + post.getKey()));
            }
        }
        return items;
    }
    /** Page (10 a page) of rows, as the lists of the "my" pages read them. */
    private static List<JSONObject> page(List<JSONObject> rows, Map<String, String> params) {
        int page = Math.max(1, number(params.get("page"), 1));
        return rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10));
    }

    /** type 0: the users the user follows; 1: those who follow the user; is_followed tells whether the user follows each. */
    private Object myFriends(Map<String, String> params) {
        JSONObject me = currentUser();
        JSONArray follows = me.getJSONArray("follows") == null ? new JSONArray() : me.getJSONArray("follows");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject user : users.values()) {
            JSONArray theirs = user.getJSONArray("follows");
            if (number(params.get("type"), 0) == 0 ? follows.contains(user.getIntValue("user_id"))
                    : theirs != null && theirs.contains(me.getIntValue("user_id"))) {
                rows.add(new JSONObject(true).fluentPut("user_id", user.getIntValue("user_id")).fluentPut("username", user.getString("username"))
                        .fluentPut("is_followed", follows.contains(user.getIntValue("user_id")) ? 1 : 0));
            }
        }
        JSONArray tabs = new JSONArray();
        tabs.add(new JSONObject(true).fluentPut("tab_name", "关注"));
        tabs.add(new JSONObject(true).fluentPut("tab_name", "粉丝"));
        return new JSONObject(true).fluentPut("feed", page(rows, params)).fluentPut("ext", new JSONObject(true).fluentPut("tabs", tabs));
    }

    /** type 0: the user's pais; 1: the threads the user replied to; as title modules. */
    private Object myForumList(Map<String, String> params) {
        int uid = currentUser().getIntValue("user_id");
        List<JSONObject> rows = new ArrayList<>();
        if (number(params.get("type"), 0) == 0) {
            for (JSONObject pai : pais()) {
                if (pai.getIntValue("user_id") == uid) {
                    rows.add(new JSONObject(true).fluentPut("title", pai.getString("content")).fluentPut("desc_content", pai.getString("user_name")));
                }
            }
        } else {
            for (Map.Entry<Integer, JSONObject> post : posts.entrySet()) {
                JSONObject[] found = threadRow(post.getKey());
                if (found != null && post.getValue().getJSONArray("replies").stream().anyMatch(r -> ((JSONObject) r).getIntValue("uid") == uid)) {
                    rows.add(new JSONObject(true).fluentPut("title", found[0].getString("title")).fluentPut("desc_content", found[1].getString("name")));
                }
            }
        }
        JSONArray feed = new JSONArray();
        for (JSONObject row : page(rows, params)) {
            feed.add(module(1, row));
        }
        return new JSONObject(true).fluentPut("feed", feed);
    }

    /** Puts a user on the logged-in user's black list (type 0) or takes them off it (1); an unknown user is refused. */
    private Object blacklist(Map<String, String> params) {
        JSONObject me = currentUser();
        Integer uid = number(params.get("uid"), 0);
        if (userById(uid) == null) {
            throw new Refusal(1, "用户不存在");
        }
        JSONArray blacklist = me.getJSONArray("blacklist");
        if (blacklist == null) {
            me.put("blacklist", blacklist = new JSONArray());
        }
        blacklist.remove(uid);
        if ("0".equals(params.get("type"))) {
            blacklist.add(uid);
        }
        return "";
    }

    /** Pai greetings sent: from uid, to uid, greeting id. */
    final List<int[]> paiHis = new ArrayList<>();

    /** A greeting from a home page; stored, with no card message to send and no pay prompt. */
    private Object paiSayHi(Map<String, String> params) {
        paiHis.add(new int[]{currentUser().getIntValue("user_id"), number(params.get("uid"), 0), number(params.get("notifytext_id"), 0)});
        return new JSONObject(true).fluentPut("say_hi_alert", "").fluentPut("message", "");
    }

    /**
     * A user's dating profile as a viewer (logged in or not) sees it: joined (join_status 1) once it
     * has photos, the viewer's own join state, friends when they follow each other; the site asks
     * for VIP to see hidden data (admin_need_vip 1) and nobody is a member here (is_meet_vip 0).
     */
    private Object makeFriendsData(Map<String, String> params) {
        int uid = number(params.get("uid"), 0);
        JSONObject target = userById(uid);
        if (target == null) {
            throw new Refusal(1, "用户不存在");
        }
        JSONObject me = users.values().stream().filter(u -> u.getString("token").equals(requestToken)).findFirst().orElse(null);
        JSONObject data = personInfo(target);
        data.getJSONObject("list").fluentPut("age", target.getString("age") == null ? "0岁" : target.getString("age") + "岁").fluentPut("constellation", "");
        boolean friends = me != null && me.getJSONArray("follows") != null && me.getJSONArray("follows").contains(uid)
                && target.getJSONArray("follows") != null && target.getJSONArray("follows").contains(me.getIntValue("user_id"));
        return data.fluentPut("join_status", meet(target).getJSONArray("photos").isEmpty() ? 0 : 1)
                .fluentPut("join_status_me", me == null || meet(me).getJSONArray("photos").isEmpty() ? 0 : 1)
                .fluentPut("is_friend", friends ? 1 : 0).fluentPut("privacy_status", meet(target).getIntValue("privacy_status")).fluentPut("review_status_me", 1)
                .fluentPut("admin_need_vip", 1).fluentPut("photos_num", meet(target).getJSONArray("photos").size());
    }

    /** The logged-in user's gifts, type 0 received, 1 sent, with the other user: those of the lives (to the anchor), then the dating gifts (by worth). */
    private Object myGifts(Map<String, String> params) {
        int me = datingSeed();
        boolean sent = number(params.get("type"), 0) == 1;
        JSONArray list = new JSONArray();
        live(1);
        for (JSONObject live : lives.values()) {
            for (Object o : live.getJSONArray("gifts")) {
                JSONObject gift = (JSONObject) o;
                JSONObject from = gift.getJSONObject("send_user");
                JSONObject to = live.getJSONObject("user");
                if ((sent ? from : to).getIntValue("uid") == me) {
                    list.add(new JSONObject(true).fluentPut("username", (sent ? to : from).getString("username"))
                            .fluentPut("gift", gift.getString("send_hint").replace("送出 ", "")).fluentPut("num", number(gift.getString("num"), 1)));
                }
            }
        }
        for (int[] gift : datingGifts) {
            if (gift[sent ? 0 : 1] == me) {
                list.add(new JSONObject(true).fluentPut("username", userById(gift[sent ? 1 : 0]).getString("username")).fluentPut("gift", "Dating gift worth " + gift[2]).fluentPut("num", 1));
            }
        }
        return list;
    }

    /** The rewards users were given, by user id, newest first. */
    final Map<Integer, JSONArray> rewards = new HashMap<>();

    {
        // Tao rewarded Lin (user 1) for thread 2.
        rewards.computeIfAbsent(1, k -> new JSONArray()).add(new JSONObject(true).fluentPut("user", new JSONObject(true).fluentPut("username", "Tao").fluentPut("avatar", "").fluentPut("is_vip", 0))
                .fluentPut("date", "2024-05-02 09:30").fluentPut("desc", "Rewarded your thread").fluentPut("amount", "+1.00").fluentPut("sourcetype", 1).fluentPut("sourceid", 2));
    }

    /** Page "page" (from 1) of a list, 10 a page. */
    private static JSONArray page(JSONArray list, Map<String, String> params) {
        int page = Math.max(1, number(params.get("page"), 1));
        return new JSONArray(list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)));
    }

    /** The logged-in user's asset records: type 0 money (red packets received, gift income cashed out), 2 gold (gift gold cashed out), 1 reward gold (none). */
    private Object assetDetail(Map<String, String> params) {
        return page(assetRecords(currentUser(), number(params.get("type"), 0)), params);
    }

    private JSONArray assetRecords(JSONObject user, int type) {
        JSONArray list = new JSONArray();
        if (type != 1) {
            for (Object o : (JSONArray) giftIncome(user)[type == 0 ? 3 : 2]) {
                JSONObject cash = (JSONObject) o;
                list.add(new JSONObject(true).fluentPut("title", "Gift income cashed out").fluentPut("amount", "+" + cash.getString("num")).fluentPut("date", cash.getString("time")));
            }
        }
        if (type == 0) {
            for (Object o : redPackets(user.getIntValue("user_id"), 1)) {
                JSONObject packet = (JSONObject) o;
                list.add(new JSONObject(true).fluentPut("title", packet.getString("title")).fluentPut("amount", "+" + packet.getString("money").replace("元", "")).fluentPut("date", packet.getString("time")));
            }
        }
        return list;
    }

    /** The forums a user has joined, those they posted a thread in, by fid and name; ret 1 for an unknown user. */
    private Object joinedBoards(Map<String, String> params) {
        JSONObject user = users.values().stream().filter(u -> u.getString("user_id").equals(params.get("uid"))).findFirst().orElseThrow(() -> new Refusal(1, "No such user"));
        JSONArray boards = new JSONArray();
        for (JSONObject forum : forums.values()) {
            if (forum.getJSONArray("threads").stream().anyMatch(t -> user.getString("username").equals(((JSONObject) t).getString("user_name")))) {
                boards.add(new JSONObject(true).fluentPut("fid", forum.getIntValue("fid")).fluentPut("name", forum.getString("name")));
            }
        }
        return boards;
    }

    /** IM messages waiting for each user (by user id), in the form the app's sync reads; a sync takes them. */
    final Map<Integer, JSONArray> imInbox = new HashMap<>();

    /** IM groups by group id: the IM server's id and the name; every user is a member. */
    final Map<String, JSONObject> imGroups = new HashMap<>(java.util.Collections.singletonMap("1001",
            new JSONObject(true).fluentPut("im_id", "em-group-1001").fluentPut("name", "Hiking club")));

    /** A message from the logged-in user to a user (chat_type 1) or a group (2), delivered to the receivers' inboxes. */
    private Object imSend(Map<String, String> params) {
        JSONObject user = currentUser();
        boolean group = "2".equals(params.get("chat_type"));
        String to = params.getOrDefault("to", "");
        JSONObject ext = JSONObject.parseObject(params.getOrDefault("ext", "{}")).fluentPut("fromid", user.getString("user_id"))
                .fluentPut("from", user.getString("username")).fluentPut("fheadimg", user.getString("avatar"));
        List<JSONObject> receivers = new ArrayList<>();
        for (JSONObject other : users.values()) {
            if (other != user && (group || other.getString("user_id").equals(to))) {
                receivers.add(other);
            }
        }
        if (group) {
            JSONObject chatGroup = imGroups.get(to);
            if (chatGroup == null) {
                throw new Refusal(1, "No such group");
            }
            ext.put("groupname", chatGroup.getString("name"));
            to = chatGroup.getString("im_id");
        } else if (receivers.isEmpty()) {
            throw new Refusal(1, "No such user");
        } else {
            ext.fluentPut("to", receivers.get(0).getString("username")).put("theadimg", receivers.get(0).getString("avatar"));
        }
        JSONObject message = new JSONObject(true).fluentPut("msgId", params.get("msg_id")).fluentPut("msgType", group ? 1 : 0)
                .fluentPut("type", new String[]{"cmd", "txt", "img", "audio", "video", "loc"}[number(params.get("type"), 1) % 6])
                .fluentPut("from", user.getString("user_id")).fluentPut("to", to).fluentPut("msgTime", System.currentTimeMillis())
                .fluentPut("msgDirection", 1).fluentPut("status", 2).fluentPut("read", 0)
                .fluentPut("body", new JSONObject(true).fluentPut("msg", params.getOrDefault("content", ""))).fluentPut("ext", ext);
        for (JSONObject receiver : receivers) {
            imInbox.computeIfAbsent(receiver.getIntValue("user_id"), k -> new JSONArray()).add(message);
        }
        return "";
    }

    /** The group ids of the IM group ids asked for (ones no group has are left out). */
    private Object imGroupIds(Map<String, String> params) {
        JSONObject ids = new JSONObject(true);
        for (Map.Entry<String, JSONObject> chatGroup : imGroups.entrySet()) {
            if (chatGroup.getValue().getString("im_id").equals(params.get("huanxin_group_ids[]"))) {
                ids.put(chatGroup.getValue().getString("im_id"), chatGroup.getKey());
            }
        }
        return new JSONObject(true).fluentPut("ids", ids);
    }

    /** The dating column (tab 20): a notice (module 2108) counting the people it lists, then the cards of the stored users with a dating profile (the seeded dating users, and those who saved one), 10 a page; the viewer is left out, and so are those the viewer's meet filter (gender, place) does not match. */
    private Object datingFeed(Map<String, String> params) {
        boolean loggedIn = users.values().stream().anyMatch(u -> u.getString("token").equals(requestToken));
        int me = loggedIn ? datingSeed() : 0;
        JSONObject filter = me == 0 ? new JSONObject() : (JSONObject) userById(me).getOrDefault("meet_filter", new JSONObject());
        String place = java.util.Objects.toString(filter.get("habitation"), "");
        JSONArray cards = new JSONArray();
        for (JSONObject user : users.values()) {
            JSONObject meet = meet(user);
            int job = meet.getIntValue("job"), height = meet.getIntValue("height");
            int gender = meet.getIntValue("gender") > 0 ? meet.getIntValue("gender") : user.getIntValue("gender");
            if ((user.containsKey("age") || meet.size() > 1) && user.getIntValue("user_id") != me && (filter.getIntValue("gender") == 0 || filter.getIntValue("gender") == gender)
                    && (place.isEmpty() || place.equals(meet.getString("habitation")))) {
                cards.add(module(1, new JSONObject(true).fluentPut("user_id", user.getString("user_id")).fluentPut("username", user.getString("username"))
                        .fluentPut("avatar", user.getString("avatar")).fluentPut("is_vip", 0).fluentPut("hot_tag", 0).fluentPut("is_online", 0)
                        .fluentPut("gender", gender)
                        .fluentPut("age", user.getOrDefault("age", "")).fluentPut("height", height > 0 ? height + "cm" : user.getOrDefault("height", ""))
                        .fluentPut("job", job > 0 && job < MEET_OPTIONS[2].length ? MEET_OPTIONS[2][job] : "")));
            }
        }
        int page = Math.max(1, number(params.get("page"), 1));
        JSONArray head = new JSONArray();
        if (page == 1) {
            head.add(module(2108, new JSONObject(true).fluentPut("text", cards.size() + "位用户正在这里交友")));
        }
        return new JSONObject(true).fluentPut("head", head).fluentPut("feed", new JSONArray(cards.subList(Math.min(cards.size(), (page - 1) * 10), Math.min(cards.size(), page * 10))));
    }

    /** The meet filter's groups (place, gender) with the user's current choices (no place: anywhere). */
    private Object datingFilterOptions() {
        JSONObject user = currentUser();
        JSONObject filter = (JSONObject) user.computeIfAbsent("meet_filter", k -> new JSONObject());
        JSONArray genders = new JSONArray();
        String[] names = {"不限", "Male", "Female"};
        for (int i = 0; i < names.length; i++) {
            genders.add(new JSONObject(true).fluentPut("text", names[i]).fluentPut("val", "" + i).fluentPut("enable", filter.getIntValue("gender") == i ? 1 : 0));
        }
        JSONArray groups = new JSONArray();
        groups.add(new JSONObject(true).fluentPut("name", "habitation").fluentPut("desc", "居住地").fluentPut("options", new JSONArray()));
        groups.add(new JSONObject(true).fluentPut("name", "gender").fluentPut("desc", "性别").fluentPut("options", genders));
        return new JSONObject(true).fluentPut("list", new JSONObject().fluentPut("habitation", java.util.Objects.toString(filter.get("habitation"), "")))
                .fluentPut("list_options", groups);
    }

    /** Stores one meet filter choice (gender 0: any; an empty place: the user's own) and answers it back. */
    private Object setDatingFilter(Map<String, String> params) {
        JSONObject user = currentUser();
        String val = "habitation".equals(params.get("name")) && params.getOrDefault("val", "").isEmpty() ? java.util.Objects.toString(meet(user).get("habitation"), "") : params.get("val");
        ((JSONObject) user.computeIfAbsent("meet_filter", k -> new JSONObject())).put(params.get("name"), val);
        return val;
    }

    /** The stickers (picture addresses) a user collected from chats. */
    private JSONArray collectedStickers(JSONObject user) {
        if (!user.containsKey("stickers")) {
            user.put("stickers", new JSONArray());
        }
        return user.getJSONArray("stickers");
    }

    /** The info flow's follow row: the first three other users, each with whether the requester follows them. */
    private Object followUsers() {
        JSONObject me;
        try {
            me = currentUser();
        } catch (Refusal nobody) {
            me = new JSONObject();
        }
        JSONArray follows = me.getJSONArray("follows") == null ? new JSONArray() : me.getJSONArray("follows");
        JSONArray list = new JSONArray();
        for (JSONObject user : users.values()) {
            if (user != me && list.size() < 3) {
                list.add(new JSONObject(true).fluentPut("uid", user.getIntValue("user_id")).fluentPut("username", user.getString("username"))
                        .fluentPut("is_follow", follows.contains(user.getIntValue("user_id")) ? 1 : 0));
            }
        }
        return new JSONObject(true).fluentPut("title", "Who to follow").fluentPut("users", list);
    }

    /** The hot pais, most liked first, 10 a page (one ranking: no dates are stored, so the week and month lists are alike). */
    private Object hotPais(Map<String, String> params) {
        int page = Math.max(1, number(params.get("page"), 1));
        List<JSONObject> hot = new ArrayList<>(pais());
        hot.sort((a, b) -> paiLikes.getOrDefault(b.getIntValue("id"), new JSONArray()).size() - paiLikes.getOrDefault(a.getIntValue("id"), new JSONArray()).size());
        JSONArray feed = new JSONArray();
        for (JSONObject pai : hot.subList(Math.min(hot.size(), (page - 1) * 10), Math.min(hot.size(), page * 10))) {
            feed.add(module(213, new JSONObject(true).fluentPut("id", pai.get("id")).fluentPut("user_name", pai.get("user_name"))
                    .fluentPut("content", pai.get("content")).fluentPut("like_num", paiLikes.getOrDefault(pai.getIntValue("id"), new JSONArray()).size())));
        }
        return new JSONObject(true).fluentPut("feed", feed);
    }

    /** A user's topic page: a header, the topic ranking by pais, then the topics holding a pai of the user's. */
    private Object myTopics(Map<String, String> params) {
        int uid = number(params.get("uid"), 0);
        JSONObject ranked = ((JSONObject) topics.get(1).clone()).fluentPut("join_num", topicPais(1).size());
        JSONArray feed = new JSONArray();
        feed.add(module(1170, new JSONObject()));
        feed.add(module(117, ranked));
        if (topicPais(1).stream().anyMatch(pai -> pai.getIntValue("user_id") == uid)) {
            feed.add(module(118, ranked));
        }
        return new JSONObject(true).fluentPut("feed", feed);
    }

    /** The gifts one can send, with their price in gold. */
    private JSONArray giftCatalog() {
        JSONArray list = new JSONArray();
        String[] names = {"掌声", "玫瑰", "跑车"};
        int[] gold = {1, 10, 100};
        for (int i = 0; i < names.length; i++) {
            list.add(new JSONObject(true).fluentPut("id", i + 1).fluentPut("name", names[i]).fluentPut("gold", gold[i]));
        }
        return list;
    }

    /** Gifts sent: who sent which gift to whom, for what. */
    final JSONArray sentGifts = new JSONArray();

    /** Sends a gift, paid from the sender's gold; without enough gold it is refused. */
    private Object sendGift(Map<String, String> params) {
        JSONObject user = currentUser();
        int id = number(params.get("gift_id"), 0);
        if (id < 1 || id > giftCatalog().size()) {
            throw new Refusal(1, "No such gift");
        }
        int price = giftCatalog().getJSONObject(id - 1).getIntValue("gold");
        int gold = number(user.getString("gold"), 0);
        if (gold < price) {
            throw new Refusal(1, "金币不足");
        }
        user.put("gold", String.valueOf(gold - price));
        sentGifts.add(new JSONObject(true).fluentPut("gift_id", id).fluentPut("from", user.getIntValue("user_id"))
                .fluentPut("to_uid", number(params.get("to_uid"), 0)).fluentPut("target_id", number(params.get("target_id"), 0)));
        return "";
    }
}
