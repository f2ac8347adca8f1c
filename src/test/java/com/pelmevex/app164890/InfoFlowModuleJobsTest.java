/*
 * Robolectric tests drive MainTabActivity against a backend started once per class, registering a
 * fresh user before each test. The screen is read by walking the view tree for visible TextView
 * texts. latest() switches to tab 2, selects the channel pager's third page, climbs from a "Video
 * 1" view to its enclosing RecyclerView and scrolls until "Who to follow" shows; users() and
 * first() then read the follow row's first line. The tests cover following and its persistence in
 * a new activity, closing every user until the row disappears, the logged-out redirect to
 * LoginActivity, and the hot tab's ranking, paging and row click.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.Pai.PaiDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.PaiActiveApi;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/** The info flow's follow row (the channel tab's "Latest" column) and the hot pai tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowModuleJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend is started once, so every test shares its state; this is why each test
        // registers a new user.
        BackendServer.start();
    }

    @Before
    public void newUser() throws Exception {
        LoginJobsTest.nextFrame();
        // The privacy flag is set before logging in and before any activity is built.
        AppConfig.privacyAgreed = true;
        logIn();
    }

    private static void logIn() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // The nanoTime suffix keeps usernames distinct across tests on the shared backend, so each
        // account starts with no follows or likes.
        params.put("username", "if" + System.nanoTime());
        params.put("password", "pw123456");
        // The register call runs synchronously through execute(), and its response data becomes
        // the current user.
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData());
    }

    private static List<String> screen(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown() skips hidden views, so the list holds only visible text, in depth-first order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // The loop condition re-checks the ViewGroup type, so a plain View gives zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The channel tab's "Latest" column, scrolled down to its follow row. */
    private static MainTabActivity latest() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.switchTab(2);
        LoginJobsTest.waitFor(() -> screen(main).contains("Help Desk"));
        ((ViewPager) main.findViewById(R.id.vp_channel)).setCurrentItem(2);
        LoginJobsTest.waitFor(() -> screen(main).contains("Video 1"));
        View list = find(main, "Video 1");
        // Climbs parents from the matched text until it reaches the list itself, which is the view
        // that can be scrolled.
        while (list.getId() != R.id.recyclerView) {
            list = (View) list.getParent();
        }
        View column = list;
        LoginJobsTest.waitFor(() -> {
            if (!screen(main).contains("Who to follow")) {
                // Scrolls 100 pixels per poll, and only while the row is absent, so scrolling
                // stops once the row is visible.
                column.scrollBy(0, 100);
            }
            return screen(main).contains("Who to follow");
        });
        return main;
    }

    private static View find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns null when no view matches; the close test relies on this to detect that the row
        // was removed.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The follow row's lines (the first is Lin's). */
    private static ViewGroup users(Activity activity) {
        // The header's parent holds the users container, so the lookup fails if the header is not
        // on screen.
        return ((View) find(activity, "Who to follow").getParent()).findViewById(R.id.ll_users);
    }

    private static String first(Activity activity, int id) {
        return ((TextView) users(activity).getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void followRowFollowsAUserAndTheFollowIsKept() throws Exception {
        MainTabActivity main = latest();
        assertEquals("Lin", first(main, R.id.tv_name));
        assertEquals("关注", first(main, R.id.tv_follow));
        users(main).getChildAt(0).findViewById(R.id.tv_follow).performClick();
        LoginJobsTest.waitFor(() -> first(main, R.id.tv_follow).equals("已关注"));

        // A second activity reloads the row, so the followed state must come back from the server,
        // with the button disabled.
        MainTabActivity again = latest();
        LoginJobsTest.waitFor(() -> first(again, R.id.tv_follow).equals("已关注"));
        assertFalse(users(again).getChildAt(0).findViewById(R.id.tv_follow).isEnabled());
    }

    @Test
    public void closeMarksDropUsersAndTheLastOneTheRow() throws Exception {
        MainTabActivity main = latest();
        // Each pass closes the current first line, leaving shown - i lines. For example, with
        // shown 3 the counts go 2, then 1, then the header itself disappears.
        int shown = users(main).getChildCount();
        for (int i = 1; i <= shown; i++) {
            users(main).getChildAt(0).findViewById(R.id.tv_close).performClick();
            LoginJobsTest.nextFrame();
            int left = shown - i;
            LoginJobsTest.waitFor(() -> left == 0 ? find(main, "Who to follow") == null : users(main).getChildCount() == left);
        }
    }

    @Test
    public void aLoggedOutFollowOpensLogin() throws Exception {
        // Logging out before the activity is built makes the follow click redirect instead of
        // following.
        UserManager.getInstance().logout();
        MainTabActivity main = latest();
        users(main).getChildAt(0).findViewById(R.id.tv_follow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The label stays unchanged because no follow request is made.
        assertEquals("关注", first(main, R.id.tv_follow));
    }

    private static String row(View list, int index, int id) {
        return ((TextView) ((ViewGroup) list).getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void hotTabRanksPaisByLikesPagesOnAndARowOpensThePai() throws Exception {
        // Three fresh users each like pai 12; each logIn() replaces the current user, so pai 12
        // ranks first with a count of 3.
        for (int i = 0; i < 3; i++) {
            logIn();
            ApiManager.getInstance().create(PaiActiveApi.class).like("12", 1, 1).execute();
        }
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.switchTab(5);
        LoginJobsTest.waitFor(() -> screen(main).contains("Pai 12"));
        View list = find(main, "Pai 12");
        while (list.getId() != R.id.recyclerView) {
            list = (View) list.getParent();
        }
        assertEquals("1", row(list, 0, R.id.tv_rank));
        assertEquals("Pai 12", row(list, 0, R.id.tv_content));
        assertEquals("3", row(list, 0, R.id.tv_like));

        View hot = list;
        LoginJobsTest.waitFor(() -> {
            // Scrolls 2000 pixels per poll until the end-of-list text appears, forcing further
            // pages to load.
            hot.scrollBy(0, 2000);
            return screen(main).contains("已经到底了");
        });
        assertTrue(screen(main).toString(), screen(main).contains("11"));

        // Scrolls back to the top and idles the main looper so the first row is laid out before it
        // is clicked.
        list.scrollBy(0, -10000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewGroup) list).getChildAt(0).performClick();
        android.content.Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The pai id travels in the intent's "id" extra.
        assertEquals("12", opened.getStringExtra("id"));
    }
}
