package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.pangolin.CloudGameActivity;
import com.pelmevex.app164890.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app164890.fragment.pangolin.TopNovelOrVideoFragment;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/** The content-SDK screens (cloud games, novels, articles) through their route links. */
@RunWith(RobolectricTestRunner.class)
public class ContentSdkJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void consented() throws Exception {
        // Before each test, consent is given and any user is logged out, so screens that depend on
        // login show their logged-out state unless the test logs in itself.
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
    }

    /** Routes the link and builds the activity it starts. */
    private static Activity open(String url) throws Exception {
        // A plain set-up activity serves as the context for routing. Only the class name in the
        // routed intent's component is used here, and the same intent is passed to the build so
        // the screen receives its extras.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = UrlRouter.INSTANCE.route(host, url, null);
        // asSubclass throws ClassCastException if the routed class is not an Activity, so a link
        // routed to anything else fails the test here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals the given
     * text; a null text matches any view of the type. Unlike the shows helpers, it ignores
     * visibility. The cast to TextView assumes that any type passed with non-null text is a
     * TextView. A null root, as from a fragment without a view, yields null.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hotGamesOpenTheUsersLinkWithTheDisclaimerOnce() throws Exception {
        Map<String, Object> lin = new HashMap<>();
        lin.put("username", "Lin");
        lin.put("password", "lin12345");
        // Retrofit's execute runs the login call synchronously, so the user is set in UserManager
        // before any screen is built.
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).login(lin).execute().body().getData();
        UserManager.getInstance().setUserInfo(user);
        CloudGameActivity games = (CloudGameActivity) open("app164890://hot_games?type=1");
        LoginJobsTest.waitFor(() -> games.fragment != null);
        // The link's type=1 is kept, and uid is appended from the logged-in user's id.
        assertEquals("https://cloudgame.invalid/hot?type=1&uid=" + user.getUser_id(), games.fragment.getArguments().getString("url"));
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        disclaimer.dismiss();
        CloudGameActivity played = (CloudGameActivity) open("app164890://played_games");
        LoginJobsTest.waitFor(() -> played.fragment != null);
        assertEquals("https://cloudgame.invalid/played?uid=" + user.getUser_id(), played.fragment.getArguments().getString("url"));
        // The latest dialog is still the dismissed disclaimer, so opening the played games screen
        // showed no new one: the disclaimer appears once.
        assertEquals(disclaimer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loggedOutCloudGamesLeadToLogin() throws Exception {
        CloudGameActivity games = (CloudGameActivity) open("app164890://played_games");
        // The logged-out screen shows this prompt. The click goes to the prompt's parent view, and
        // that click must start the login activity.
        TextView empty = find(games.getWindow().getDecorView(), TextView.class, "Not logged in yet, tap to log in");
        assertNotNull(empty);
        ((View) empty.getParent()).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void novelHomeShowsTheSdkPageAndTheEmptyReadHistory() throws Exception {
        Activity novels = open("app164890://novel");
        assertNotNull(find(novels.getWindow().getDecorView(), TextView.class, "No novels are served here"));
        Activity history = open("app164890://read_novels");
        // The empty read history is checked through the adapter's item count, not through an
        // empty-list text.
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rv_novel_record)).getAdapter().getItemCount());
    }

    @Test
    public void articleFeedsShowTheSdkPages() throws Exception {
        assertNotNull(find(open("app164890://yun_info").getWindow().getDecorView(), TextView.class, "No news is served here"));
        assertNotNull(find(open("app164890://tabs_yun_info").getWindow().getDecorView(), TextView.class, "No news tabs are served here"));
    }

    @Test
    public void shortVideoPagesShowTheSdkPagesAndTheGridItsEmptyList() throws Exception {
        assertNotNull(find(open("app164890://mini_video").getWindow().getDecorView(), TextView.class, "No short videos are served here"));
        Activity grid = open("app164890://video_list");
        assertNotNull(find(grid.getWindow().getDecorView(), TextView.class, "No video list is served here"));
        // 暂无数据 is the grid's own empty-list text, shown together with the text of the SDK page.
        assertNotNull(find(grid.getWindow().getDecorView(), TextView.class, "暂无数据"));
        Activity collected = open("app164890://collect_video");
        assertNotNull(find(collected.getWindow().getDecorView(), TextView.class, "Collected videos"));
        assertNotNull(find(collected.getWindow().getDecorView(), TextView.class, "No video list is served here"));
    }

    @Test
    public void channelCloudColumnShowsItsTargetsVideoGrid() throws Exception {
        // switchTab(2) opens the Channel tab, as the Meet tests also do; the test expects the
        // Cloud column at page index 4 of its pager.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.switchTab(2);
        LoginJobsTest.waitFor(() -> find(main.getWindow().getDecorView(), TextView.class, "Cloud") != null);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_channel)).setCurrentItem(4);
        LoginJobsTest.waitFor(() -> find(main.getWindow().getDecorView(), TextView.class, "No video list is served here") != null);
    }

    /** A cloud column of the tab, in a bare activity. */
    private static TopNovelOrVideoFragment column(int tabId) {
        // Each call builds its own host activity, so columns made within one test never share a
        // screen.
        return shown(TopNovelOrVideoFragment.newInstance(tabId, 1, false, null));
    }

    private static <T extends androidx.fragment.app.Fragment> T shown(T fragment) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view can be searched as soon as
        // shown returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void cloudColumnWebLinkNeedsLoginAndOpensTheLinkOnceLoggedIn() throws Exception {
        // Tab 16 is the web-link column; while logged out, it shows the login prompt instead of a
        // page.
        TopNovelOrVideoFragment loggedOut = column(16);
        LoginJobsTest.waitFor(() -> find(loggedOut.getView(), TextView.class, "Not logged in yet, tap to log in") != null);
        Map<String, Object> lin = new HashMap<>();
        lin.put("username", "Lin");
        lin.put("password", "lin12345");
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(lin).execute().body().getData());
        // A fresh column built after login gets a web fragment whose url argument is the column's
        // link.
        TopNovelOrVideoFragment column = column(16);
        LoginJobsTest.waitFor(() -> column.getWebFragment() != null);
        assertEquals("https://cloud.invalid/column16", column.getWebFragment().getArguments().getString("url"));
    }

    @Test
    public void cloudColumnTargetsPickTheNovelPageThePlayerAndTheList() throws Exception {
        // Tab ids 11, 12 and 14 pick the novel page, the short-video player and the video list;
        // the player and the list are checked to sit in different containers.
        TopNovelOrVideoFragment novel = column(11);
        LoginJobsTest.waitFor(() -> find(novel.getView(), TextView.class, "No novels are served here") != null);
        TopNovelOrVideoFragment player = column(12);
        LoginJobsTest.waitFor(() -> find(player.getView(), TextView.class, "No short videos are served here") != null);
        assertEquals(View.VISIBLE, player.getView().findViewById(R.id.fl_container).getVisibility());
        TopNovelOrVideoFragment list = column(14);
        LoginJobsTest.waitFor(() -> find(list.getView(), TextView.class, "No video list is served here") != null);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.fragment_container).getVisibility());
    }

    @Test
    public void cloudModuleTabShowsTheModulesTarget() throws Exception {
        android.os.Bundle module = new android.os.Bundle();
        // target_id 2 with content_type 2 must give the video list page in a bottom tab.
        module.putInt("target_id", 2);
        module.putInt("content_type", 2);
        BottomNovelOrVideoFragment tab = shown(BottomNovelOrVideoFragment.newInstance(module));
        LoginJobsTest.waitFor(() -> find(tab.getView(), TextView.class, "No video list is served here") != null);
    }
}
