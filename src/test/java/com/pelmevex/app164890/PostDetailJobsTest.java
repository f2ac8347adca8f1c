/*
 * Exercises the post detail screen against a backend started once for the class. A thread is
 * opened through the app's thread link, and the test waits until its WebView has loaded a whole
 * HTML page. It then drives the bottom bar, the share menu dialog and the page's script interface.
 * Checks read the screen's labels, the last HTML given to loadDataWithBaseURL and the last
 * evaluated script, and compare counts with the post detail fetched straight from the API. Each
 * test starts logged out and registers a new user where it needs one. Most results arrive
 * asynchronously, so nearly every check goes through the polling waitFor.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.wangjing.dbhelper.model.UserDataEntity;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import org.robolectric.shadows.ShadowToast;
import service.ForumService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import config.ConflictState;
import network.ApiManager;
import server.BackendServer;
import service.ForumService;

/**
 * The post detail screen's jobs against the backend stand-in: the post from a "thread" link, its
 * bottom bar and page label, pull to refresh and page jump; like, collect, reply, share and the
 * page's bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void consented() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        ConflictState.useBaseFunctionMode = false;
        // Logged out before each test, so a user from an earlier test does not carry over into the
        // logged-out cases.
        UserManager.getInstance().logout();
    }

    private static void logIn() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "post" + System.nanoTime());
        params.put("password", "pw123456");
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        // Each call registers a different user, so calling it twice switches to a second user, as
        // the floors test does.
        UserManager.getInstance().setUserInfo(user);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 250 rounds advances the main looper by 20 ms of virtual time and also
        // sleeps 20 ms of real time. The looper runs posted UI work and the sleep gives network
        // threads time to answer, so the wait lasts about five seconds at most.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so success in the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the thread through the app's "thread" link and waits for its page. */
    private static SystemPostActivity open(int tid) throws Exception {
        // route returns the intent for the thread link, with the tid carried from the query into
        // the intent.
        Intent intent = UrlRouter.INSTANCE.route(RuntimeEnvironment.getApplication(), "app164890://thread?tid=" + tid, null);
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        // Waiting for the closing tag means a complete page was loaded, not just that the WebView
        // exists.
        waitFor(() -> html(post).contains("</html>"));
        return post;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Depth-first search that returns the first WebView in child order, or null if there is
        // none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The HTML the post page last loaded. */
    private static String html(SystemPostActivity post) {
        WebView web = webView(post.findViewById(R.id.web_layout));
        // Gives "" when there is no WebView yet or nothing was loaded. The contains checks then
        // just fail and waitFor keeps polling instead of throwing.
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String text(SystemPostActivity post, int id) {
        return ((TextView) post.findViewById(id)).getText().toString();
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless a dialog exists and is showing. The texts are collected depth-first from
        // its decor view, so their order follows the view tree.
        assertTrue(dialog != null && dialog.isShowing());
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void tapInDialog(String label) {
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the label, ignoring case, and the
        // first match in tree order is used. A label with no match throws
        // IndexOutOfBoundsException on get(0).
        view.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View icon = ((View) found.get(0).getParent()).findViewById(R.id.icon_share_cus); // a share-menu cell takes taps on its icon
        (icon != null && !found.get(0).hasOnClickListeners() ? icon : found.get(0)).performClick();
    }

    private static void pullToRefresh(SystemPostActivity post) throws Exception {
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, skipping the swipe gesture, which Robolectric does not run.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(post.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    /** Replies to the thread through the API as the logged-in user. */
    private static void replyByApi(int tid, String text) throws Exception {
        Map<String, String> fields = new HashMap<>();
        fields.put("tid", "" + tid);
        fields.put("reply_id", "0");
        fields.put("content", text);
        fields.put("is_forum", "1");
        // The reply is asserted to succeed, with ret 0. The screen only learns of it on a later
        // refresh.
        assertEquals(0, ApiManager.getInstance().create(JsReplyView.ReplyApi.class).reply(fields).execute().body().getRet());
    }

    private static PostData detail(int tid) throws Exception {
        // The page the screen shows is compared with the detail fetched directly from the API.
        return ApiManager.getInstance().create(ForumService.class)
                .getPostDetail(new HashMap<>(), "" + tid, 1, 1, 0, 2, 0, "0", 0).execute().body().getData();
    }

    @Test
    public void threadLinkShowsThePostAndPullToRefreshLoadsNewReplies() throws Exception {
        SystemPostActivity post = open(1);
        assertTrue(html(post).contains("Welcome to the town square"));
        assertTrue(html(post).contains("Admin"));
        // The page label reads "current/total", and the part after the slash must match the API's
        // page count.
        assertEquals(detail(1).getParams().getTotalpages() + "", text(post, R.id.tv_page).split("/")[1]);

        logIn();
        String text = "Refreshed reply " + System.nanoTime();
        replyByApi(1, text);
        pullToRefresh(post);
        // Either result is accepted, because the new reply can go onto a second page instead of
        // the one shown.
        waitFor(() -> html(post).contains(text) || html(post).contains("Page 1 of 2"));
        assertEquals(detail(1).getParams().getReplies() + "", text(post, R.id.tv_reply_num));
    }

    @Test
    public void aThreadLinkWithoutItsIdOpensWithoutCrashing() {
        Intent intent = UrlRouter.INSTANCE.route(RuntimeEnvironment.getApplication(), "app164890://thread", null);
        // Without a tid the screen must still open and not finish itself.
        assertFalse(Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void thePagesOwnShareItemsShowBeforeTheShareMenuWasOpened() throws Exception {
        SystemPostActivity post = open(1);
        com.qianfanyun.base.entity.CusShareEntity item = new com.qianfanyun.base.entity.CusShareEntity();
        item.setTitle("Share to the club");
        // The event is posted on the app bus before the share menu was ever opened, yet the menu
        // must come up with the item in it.
        MyApplication.getBus().post(new com.qianfanyun.base.entity.event.webview.CusShareEvent(java.util.Collections.singletonList(item)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogTexts().contains("Share to the club"));
    }

    @Test
    public void likeCountsOncePerUserAndTogglesBack() throws Exception {
        logIn();
        SystemPostActivity post = open(2);
        int before = likes(2);
        post.findViewById(R.id.rl_forum_detail_like).performClick();
        waitFor(() -> text(post, R.id.post_zan_num).equals("" + (before + 1)));
        // The API reports that the current user has liked the thread.
        assertEquals(1, detail(2).getParams().getIsping());
        // a second like by the same user is refused and does not count
        BaseEntity<?> again = ApiManager.getInstance().create(ForumService.class).likeThread(1, "0", "2", "", 3).execute().body();
        // A second like through the API by the same user returns ret 1 and leaves the count at
        // before + 1.
        assertEquals(1, again.getRet());
        assertEquals(before + 1, likes(2));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        post.findViewById(R.id.rl_forum_detail_like).performClick();
        // A second tap on the like button takes the like back, so the count returns to its
        // starting value.
        waitFor(() -> likes(2) == before);
        assertEquals(0, detail(2).getParams().getIsping());
    }

    private static int likes(int tid) {
        // Wraps checked exceptions, so the count can be read inside a BooleanSupplier lambda for
        // waitFor.
        try {
            return detail(tid).getParams().getPingnum();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void loggedOutLikeOpensLogin() throws Exception {
        SystemPostActivity post = open(2);
        post.findViewById(R.id.rl_forum_detail_like).performClick();
        // A logged-out tap starts LoginActivity instead of sending the like.
        assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectAndUncollect() throws Exception {
        logIn();
        SystemPostActivity post = open(1);
        post.findViewById(R.id.rl_collect).performClick();
        waitFor(() -> "收藏成功，可在“我的收藏”中查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail(1).getParams().getIsfavor());

        // the share menu follows the bottom bar: it offers 取消收藏, and the bottom bar follows it
        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share menu offers to uncollect because the bottom bar just collected. Using it sets
        // the screen's collect state to 0, which the next tap on the bottom bar toggles back to 1.
        tapInDialog("取消收藏");
        waitFor(() -> SystemPostActivity.getCollectStatus(post) == 0);
        assertEquals(0, detail(1).getParams().getIsfavor());
        post.findViewById(R.id.rl_collect).performClick();
        waitFor(() -> SystemPostActivity.getCollectStatus(post) == 1);

        post.findViewById(R.id.rl_collect).performClick();
        // The wait requires both the toast and the state, since either one can arrive first.
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()) && SystemPostActivity.getCollectStatus(post) == 0);
        assertEquals(0, detail(1).getParams().getIsfavor());
    }

    @Test
    public void shareMenuShowsTheAuthorsFloorsOnlyAndReversesTheReplies() throws Exception {
        logIn();
        // The new thread belongs to the first user and gets that user's reply. The second logIn
        // switches to another user for the other reply.
        int tid = ApiManager.getInstance().create(ForumService.class).publishThread("2", 1, "Floors " + System.nanoTime(), 0, "[]").execute().body().getData().id;
        replyByApi(tid, "Author floor");
        logIn();
        replyByApi(tid, "Other floor");
        SystemPostActivity post = open(tid);
        // Each floor in the HTML carries " · " followed by today's date in yyyy-MM-dd form.
        assertTrue(html(post).contains(" · " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The author-only filter drops the other user's floor and keeps the author's.
        tapInDialog("只看楼主");
        waitFor(() -> !html(post).contains("Other floor"));
        assertTrue(html(post).contains("Author floor"));

        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog("查看全部");
        waitFor(() -> html(post).contains("Other floor"));
        // By default the floors are in ascending order, with the author's reply first because it
        // was posted first.
        assertTrue(html(post).indexOf("Author floor") < html(post).indexOf("Other floor"));
        // Two taps on the same entry: the first one (reversed = 1) puts the other floor first, and
        // the second one (reversed = 0) restores the order. otherFirst is a final copy for the
        // lambda.
        for (int reversed = 1; reversed >= 0; reversed--) {
            post.findViewById(R.id.icon_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            tapInDialog("倒序查看");
            boolean otherFirst = reversed == 1;
            waitFor(() -> html(post).indexOf("Other floor") < html(post).indexOf("Author floor") == otherFirst);
        }
        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog("热度从低到高");
        // Ordering by heat from low to high also puts the other floor first.
        waitFor(() -> html(post).indexOf("Other floor") < html(post).indexOf("Author floor"));
    }

    @Test
    public void replyToThePostAndToAFloor() throws Exception {
        logIn();
        SystemPostActivity post = open(2);
        int before = detail(2).getParams().getReplies();
        post.findViewById(R.id.ll_say_post).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.reply_content) != null);
        String text = "Nice market " + System.nanoTime();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reply_content)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.reply_send).performClick();
        waitFor(() -> text(post, R.id.tv_reply_num).equals("" + (before + 1)));
        WebView web = webView(post.findViewById(R.id.web_layout));
        // The new reply is pushed into the page by evaluating script, not by reloading the HTML.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("client_comment_user") && shadowOf(web).getLastEvaluatedJavascript().contains(text));

        // the page's reply link of that floor (the page's script calls QFNewPost.replyFloor)
        pullToRefresh(post);
        waitFor(() -> html(post).contains(text));
        // Extracts the floor id from the list item whose body is the reply text. For example, <li
        // id="reply-42"><b>name</b>: text gives 42. With no match, replaceAll returns the whole
        // HTML and parseInt throws.
        int pid = Integer.parseInt(html(post).replaceAll("(?s).*<li id=\"reply-(\\d+)\"><b>[^<]*</b>: " + text + ".*", "$1"));
        // Calls the bridge method the page's script would call, with that floor id and "Neighbour"
        // as the name.
        SystemPostActivity.getWapAppInterface(post).replyFloor("" + pid, "0", "Neighbour", "");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogTexts().contains("回复Neighbour"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reply_content)).setText("Floor answer");
        ShadowDialog.getLatestDialog().findViewById(R.id.reply_send).performClick();
        // A floor reply also raises the reply count, so the count is two above the starting value.
        waitFor(() -> text(post, R.id.tv_reply_num).equals("" + (before + 2)));
        pullToRefresh(post);
        // After a refresh, the floor reply is shown as an answer to the current user's own floor.
        waitFor(() -> html(post).contains("replied to " + UserManager.getInstance().getUserName() + ": Floor answer"));
    }

    @Test
    public void shareDialogOpensFromTheIconAndFromThePage() throws Exception {
        SystemPostActivity post = open(1);
        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> entries = dialogTexts();
        // The failure message lists every text found in the dialog.
        assertTrue(entries.toString(), entries.containsAll(List.of("微信", "朋友圈", "QQ", "微博", "跳页", "刷新", "复制链接")));
        ShadowDialog.getLatestDialog().dismiss();

        // The page's bridge opens the same menu as the share icon.
        SystemPostActivity.getWapAppInterface(post).openShareDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogTexts().contains("跳页"));
    }

    @Test
    public void pageJumpAndPageLabel() throws Exception {
        logIn();
        // Filler replies are posted until the thread has at least two pages, so a jump to another
        // page is possible.
        while (detail(1).getParams().getTotalpages() < 2) {
            replyByApi(1, "Filler " + System.nanoTime());
        }
        int pages = detail(1).getParams().getTotalpages();
        SystemPostActivity post = open(1);
        assertEquals("1/" + pages, text(post, R.id.tv_page));

        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog("跳页");
        shadowOf(Looper.getMainLooper()).idle();
        // The jump dialog shows the current page out of the total.
        assertTrue(dialogTexts().contains("当前1/" + pages + "页"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.page_jump_input)).setText("" + pages);
        ShadowDialog.getLatestDialog().findViewById(R.id.page_jump_confirm).performClick();
        // After jumping to the last page, both the HTML and the label report it.
        waitFor(() -> html(post).contains("Page " + pages + " of " + pages));
        assertEquals(pages + "/" + pages, text(post, R.id.tv_page));

        // the page label's page list
        post.findViewById(R.id.tv_page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> ones = new ArrayList<>();
        SystemPostActivity.getPageSelectDialog(post).getContentView().findViewsWithText(ones, "1", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also matches "10", "11" and so on, so only views whose text is exactly
        // "1" are kept.
        ones.removeIf(v -> !((TextView) v).getText().toString().equals("1"));
        ones.get(0).performClick();
        waitFor(() -> html(post).contains("Page 1 of " + pages));
        assertEquals("1/" + pages, text(post, R.id.tv_page));
    }

    @Test
    public void shareMenuCollectsReportsAndDeletesTheAuthorsThread() throws Exception {
        logIn();
        int tid = ApiManager.getInstance().create(ForumService.class).publishThread("2", 1, "Menu " + System.nanoTime(), 0, "[]").execute().body().getData().id;
        SystemPostActivity post = open(tid);
        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This menu is for the logged-in user's own thread and also lists the report and delete
        // entries.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(List.of("刷新", "跳页", "只看楼主", "收藏", "复制链接", "举报", "删除")));
        tapInDialog("收藏");
        waitFor(() -> SystemPostActivity.getCollectStatus(post) == 1);

        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog("举报");
        waitFor(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));

        post.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog("删除");
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        waitFor(post::isFinishing);
        // Once the thread is deleted, collecting it through the API answers ret 1.
        assertEquals(1, ApiManager.getInstance().create(ForumService.class).collectThread(tid, 1).execute().body().getRet());
    }
}
