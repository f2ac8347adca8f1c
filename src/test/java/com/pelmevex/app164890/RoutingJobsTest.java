package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app164890.activity.ChannelActivity;
import com.pelmevex.app164890.activity.Chat.MyGroupActivity;
import com.pelmevex.app164890.activity.Chat.NewGroupActivity;
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.ForumSearchActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.BlackListActivity;
import com.pelmevex.app164890.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app164890.activity.Pai.VideoDetailActivity;
import com.pelmevex.app164890.activity.PayVideoListActivity;
import com.pelmevex.app164890.powerfusearch.activity.PowerfulSearchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/** Route links through UrlRouter and the route dispatcher's host handlers. */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobsTest {

    private Activity host;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void consented() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent route(String url) {
        return UrlRouter.INSTANCE.route(host, url, null);
    }

    /** The screen the last route started (the handlers that start their screen return null). */
    private Intent started() throws InterruptedException {
        LoginJobsTest.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private static void logIn() throws Exception {
        Map<String, Object> lin = new HashMap<>();
        lin.put("username", "Lin");
        lin.put("password", "lin12345");
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(lin).execute().body().getData());
    }

    @Test
    public void emptyAndLoginGatedLinks() throws Exception {
        assertNull(route(""));
        assertNull(route("app164890://blackList?need_login=true"));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        for (String gated : new String[]{"mycoupon", "chatgrouplist", "forumpublish?fid=1", "user_face_authentication"}) {
            assertNull(route("app164890://" + gated));
            assertEquals(gated, LoginActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void hostHandlersOpenTheirScreens() throws Exception {
        assertNull(route("app164890://blackList"));
        assertEquals(BlackListActivity.class.getName(), started().getComponent().getClassName());
        assertNull(route("app164890://usercenter"));
        Intent channel = started();
        assertEquals(ChannelActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("4", channel.getStringExtra("cid"));
        assertNull(route("app164890://videoList"));
        assertEquals(PayVideoListActivity.class.getName(), started().getComponent().getClassName());
        assertNull(route("app164890://smallvideos?mode=2&target_id=7"));
        Intent video = started();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("mode", 0));
        assertEquals("7", video.getStringExtra("first_target_id"));
        assertNull(route("app164890://smallvideos?mode=x"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void passedOnHostsTakeTheDefaultPathOnce() throws Exception {
        // no search type set, whatever site settings an earlier test loaded in this JVM
        java.lang.reflect.Field data = setting.BaseSettingManager.class.getDeclaredField("data");
        data.setAccessible(true);
        ((Map<?, ?>) data.get(setting.BaseSettingManager.getInstance())).remove("search_type");
        Intent search = route("app164890://forumsearch?keyword=town");
        assertEquals(ForumSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("town", search.getStringExtra("keyword"));
        assertEquals(PowerfulSearchActivity.class.getName(), route("app164890://powerfulsearch").getComponent().getClassName());
        assertNull(route("app164890://encounter"));
        assertNull(route("app164890://no-such-host"));
    }

    @Test
    public void loggedInHandlersAskTheBackend() throws Exception {
        logIn();
        Intent publish = route("app164890://forumpublish?fid=1");
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("1", publish.getStringExtra("fid"));
        assertNull(route("app164890://chatgrouplist"));
        assertEquals(MyGroupActivity.class.getName(), started().getComponent().getClassName());
        assertNull(route("app164890://newgroup"));
        Intent group = started();
        assertEquals(NewGroupActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(3, group.getIntExtra("limit", 0));
        assertNull(route("app164890://user_face_authentication"));
        assertEquals(IdentificationInfoActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void takeoutOpensItsMiniProgramInWeChat() throws Exception {
        logIn();
        assertNull(route("app164890://tbk-takeout?platform=mt"));
        LoginJobsTest.waitFor(() -> "Please install WeChat first".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void schemeHandlersTakeTheirSchemes() {
        assertEquals("https://example.com/a", route("https://example.com/a").getStringExtra("url"));
        assertEquals(Intent.ACTION_DIAL, route("tel:10086").getAction());
        assertEquals("market://details?id=x", route("market://details?id=x").getDataString());
        assertEquals("com.example", route("intent://x#Intent;package=com.example;end").getPackage());
        assertEquals("weixin://dl/scan", route("weixin://dl/scan").getDataString());
        assertNull(route("intent://x#Intent;broken"));
    }
}
