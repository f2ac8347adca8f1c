/*
 * Robolectric tests pass link strings to UrlRouter.INSTANCE.route from a bare host activity. Each
 * test checks either the returned Intent or, when route returns null, the activity the router
 * started from the host. Before each test, privacy is marked agreed, nobody is logged in and a new
 * host is built; the BackendServer runs once for the class. logIn signs in as Lin for handlers
 * that need a user. Tests cover login-gated hosts, handlers that start their own screen, hosts
 * sent down the default path, query values that are not numbers, and handlers for https, tel,
 * market, intent and weixin links.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelmevex.app164890.activity.ChannelActivity;
import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.DatingGiftActivity;
import com.pelmevex.app164890.activity.DatingRadarActivity;
import com.pelmevex.app164890.activity.Chat.MyGroupActivity;
import com.pelmevex.app164890.activity.Chat.NewGroupActivity;
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.ForumSearchActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.BlackListActivity;
import com.pelmevex.app164890.activity.My.JoinBoardActivity;
import com.pelmevex.app164890.activity.Pai.PaiPublishActivity;
import com.pelmevex.app164890.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app164890.entity.PaiNetFileEntity;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.pelmevex.app164890.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app164890.activity.Pai.VideoDetailActivity;
import com.pelmevex.app164890.activity.PayVideoListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import album.PhotoSelector;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/** Route links through UrlRouter and the route dispatcher's host handlers. */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobsTest {

    /**
     * Rebuilt before every test, so started only sees activities launched from this test's routes.
     */
    private Activity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void consented() throws Exception {
        LoginJobsTest.nextFrame();
        // Set before any route, since every test here routes with privacy already agreed.
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent route(String url) {
        return UrlRouter.INSTANCE.route(host, url, null);
    }

    /** The screen the last route started (the handlers that start their screen return null). */
    private Intent started() throws InterruptedException {
        // Some handlers start their screen only after a backend reply, so the test waits. get then
        // consumes the start so the next call sees the following one.
        LoginJobsTest.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * The test expects the server to hold a user Lin with this password. The reply is stored
     * synchronously as the current user.
     */
    private static void logIn() throws Exception {
        Map<String, Object> lin = new HashMap<>();
        lin.put("username", "Lin");
        lin.put("password", "lin12345");
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(lin).execute().body().getData());
    }

    @Test
    public void emptyAndLoginGatedLinks() throws Exception {
        assertNull(route(""));
        // blackList opens directly when logged out (see hostHandlersOpenTheirScreens), so only
        // need_login=true turns it into a login redirect.
        assertNull(route("app164890://blackList?need_login=true"));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Each of these hosts returns null and starts LoginActivity while logged out. The host
        // name is the assertion message, so a failure names the link.
        for (String gated : new String[]{"mycoupon", "chatgrouplist", "forumpublish?fid=1", "user_face_authentication", "meetcharmrank", "mymeetgift", "chat?uid=1", "paipublishvideo", "clearallrecords"}) {
            assertNull(route("app164890://" + gated));
            assertEquals(gated, LoginActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void hostHandlersOpenTheirScreens() throws Exception {
        assertNull(route("app164890://blackList"));
        assertEquals(BlackListActivity.class.getName(), started().getComponent().getClassName());
        // usercenter opens ChannelActivity with cid "4".
        assertNull(route("app164890://usercenter"));
        Intent channel = started();
        assertEquals(ChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("4", channel.getStringExtra("cid"));
        assertNull(route("app164890://videoList"));
        assertEquals(PayVideoListActivity.class.getName(), started().getComponent().getClassName());
        // mode becomes an int extra and target_id becomes the string extra first_target_id.
        assertNull(route("app164890://smallvideos?mode=2&target_id=7"));
        Intent video = started();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("mode", 0));
        assertEquals("7", video.getStringExtra("first_target_id"));
        // meetprofile and meetradar return their intents instead of starting them.
        assertEquals("5", route("app164890://meetprofile?uid=5").getStringExtra("user_id"));
        assertEquals(DatingRadarActivity.class.getName(), route("app164890://meetradar").getComponent().getClassName());
        assertNull(route("app164890://joinForum?uid=5"));
        Intent join = started();
        assertEquals(JoinBoardActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("5", join.getStringExtra("uid"));
        // joinForum without uid and smallvideos with a non-numeric mode start nothing. Every
        // earlier start was consumed, so the queue must be empty.
        assertNull(route("app164890://joinForum"));
        assertNull(route("app164890://smallvideos?mode=x"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void passedOnHostsTakeTheDefaultPathOnce() {
        // forumsearch comes back as an intent carrying the keyword; encounter and an unknown host
        // return null.
        Intent search = route("app164890://forumsearch?keyword=town");
        assertEquals(ForumSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("town", search.getStringExtra("keyword"));
        assertNull(route("app164890://encounter"));
        assertNull(route("app164890://no-such-host"));
    }

    @Test
    public void loggedInHandlersAskTheBackend() throws Exception {
        logIn();
        // Logged in, forumpublish returns its intent with fid instead of sending the user to log
        // in.
        Intent publish = route("app164890://forumpublish?fid=1");
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("1", publish.getStringExtra("fid"));
        assertNull(route("app164890://chatgrouplist"));
        assertEquals(MyGroupActivity.class.getName(), started().getComponent().getClassName());
        assertNull(route("app164890://newgroup"));
        Intent group = started();
        assertEquals(NewGroupActivity.class.getName(), group.getComponent().getClassName());
        // The group limit in the started intent is expected to be 3.
        assertEquals(3, group.getIntExtra("limit", 0));
        assertNull(route("app164890://user_face_authentication"));
        assertEquals(IdentificationInfoActivity.class.getName(), started().getComponent().getClassName());
        Intent chat = route("app164890://chat?uid=3");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("3", chat.getStringExtra("uid"));
        // meetcharmrank carries the logged-in user's uid.
        assertEquals(UserManager.getInstance().getUid(), route("app164890://meetcharmrank").getIntExtra("uid", 0));
        assertNull(route("app164890://mymeetgift"));
        assertEquals(DatingGiftActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void linksWithTextForNumbersOrWithTheirOwnQueryRouteWithoutCrashing() throws Exception {
        // A non-numeric type still yields show_type 1, and a uid like 12a returns null and starts
        // nothing.
        assertEquals(1, route("app164890://hot_games?type=abc").getIntExtra("show_type", 0));
        assertNull(route("app164890://paimytopic?uid=12a"));
        assertNull(shadowOf(host).getNextStartedActivity());
        logIn();
        // ccb with its own query returns null rather than throwing.
        assertNull(route("app164890://ccb?x=1"));
    }

    @Test
    public void publishVideoLinkOpensPaiOrForumPublish() throws Exception {
        logIn();
        // The images value is a URL-encoded JSON array of two paths; the built publish screen
        // holds b.jpg as its second file.
        assertNull(route("app164890://paipublishvideo?images=%5B%22a.jpg%22,%22b.jpg%22%5D&content=hi"));
        Intent pai = started();
        assertEquals(PaiPublishActivity.class.getName(), pai.getComponent().getClassName());
        assertEquals("hi", pai.getStringExtra("content"));
        PaiPublishActivity publish = Robolectric.buildActivity(PaiPublishActivity.class, pai).setup().get();
        assertEquals("b.jpg", publish.fileList.get(1).getPath());
        // A video parameter instead sends a PaiNetFileEntity of type 2.
        assertNull(route("app164890://paipublishvideo?video=v.mp4"));
        assertEquals(2, ((PaiNetFileEntity) started().getSerializableExtra("NETFILEDATA")).type);
        // type=1 first opens NewPhotoActivity. Finishing a selection with one file then opens
        // ForumPublishActivity, with fid 7 when given and "0" when absent.
        for (String fid : new String[]{"&fid=7", ""}) {
            assertNull(route("app164890://paipublishvideo?type=1" + fid));
            assertEquals(NewPhotoActivity.class.getName(), started().getComponent().getClassName());
            PhotoSelector.getInstance().selectedFiles.add(new FileEntity());
            PhotoSelector.getInstance().finishSelect();
            Intent forum = started();
            assertEquals(ForumPublishActivity.class.getName(), forum.getComponent().getClassName());
            assertEquals(fid.isEmpty() ? "0" : "7", forum.getStringExtra("fid"));
        }
    }

    @Test
    public void clearAllRecordsEmptiesTheChatsOnConfirm() throws Exception {
        logIn();
        // One message ensures there is a conversation to clear. The confirm runs on the main
        // looper, so it is idled before the count is checked.
        ChatCore.INSTANCE.addMessage(new QfMessage());
        assertNull(route("app164890://clearallrecords"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ChatCore.INSTANCE.getConversations().size());
    }

    @Test
    public void takeoutOpensItsMiniProgramInWeChat() throws Exception {
        logIn();
        // The takeout link is expected to end in the toast asking to install WeChat, since the
        // test environment has no WeChat app.
        assertNull(route("app164890://tbk-takeout?platform=mt"));
        LoginJobsTest.waitFor(() -> "Please install WeChat first".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void schemeHandlersTakeTheirSchemes() {
        // https links return an intent with the url extra, tel a dial action, and market and
        // weixin keep their data. An intent URI yields its package, or null when it cannot be
        // parsed.
        assertEquals("https://example.com/a", route("https://example.com/a").getStringExtra("url"));
        assertEquals(Intent.ACTION_DIAL, route("tel:10086").getAction());
        assertEquals("market://details?id=x", route("market://details?id=x").getDataString());
        assertEquals("com.example", route("intent://x#Intent;package=com.example;end").getPackage());
        assertEquals("weixin://dl/scan", route("weixin://dl/scan").getDataString());
        assertNull(route("intent://x#Intent;broken"));
        // For an intent URI naming a component, the test expects the result without that
        // component, with flags cleared and with the browsable category added.
        Intent named = route("intent://x#Intent;component=com.pelmevex.app164890/.activity.LoginActivity;launchFlags=0x10000000;end");
        assertNull(named.getComponent());
        assertEquals(0, named.getFlags());
        assertTrue(named.hasCategory(Intent.CATEGORY_BROWSABLE));
    }
}
