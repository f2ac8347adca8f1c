/*
 * Robolectric tests of the forum plate screen and the custom forum page against BackendServer.
 * Each test starts logged out, and tests that need an account register one through logIn().
 * plate() builds the plate for a forum id and waits for its fragment to load. titles() then reads
 * thread titles straight from a page's loaded JSON, while texts(), tap() and findText() walk the
 * view tree. The publish tests check which screen and extras the publish button starts, which
 * depends on login, on whether the forum asks for a type, and on the forum_publish_type setting.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app164890.activity.Forum.ForumCustomActivity;
import com.pelmevex.app164890.activity.Forum.ForumPlateActivity;
import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.SelectTypeActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.fragment.forum.ForumPlateFragment;
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app164890.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import config.AppConfig;
import network.ApiManager;
import router.RouterManager;
import server.BackendServer;
import setting.BaseSettingManager;

/** The forum plate (head, tabs, type/sort filters, publish button) and the custom forum page. */
@RunWith(RobolectricTestRunner.class)
public class ForumPlateJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, before any test calls the backend.
        BackendServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        // Every test starts with no user; the tests that need one call logIn themselves.
        UserManager.getInstance().logout();
    }

    /**
     * Text of every TextView under the view, depth first in child order, hidden views included.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Clicks every TextView whose whole text equals the given text, not just the first. The search
     * continues after a click.
     */
    private static void tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tap(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The plate opened as the router table names it, with the extras the draft screen sends. */
    private static ForumPlateFragment plate(String fid) throws Exception {
        // The class is looked up through the router callback but only fills the Intent's
        // component; the activity built is ForumPlateActivity in every case.
        Class<?> type = RouterManager.getCallback().getActivityClass(QfRouterClass.ForumPlateActivity);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("fid", fid).putExtra("FNAME", "Plate " + fid);
        ForumPlateActivity activity = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        // The wait covers forumInfo and page 1 of the pager, so plate info and that page exist
        // before a test reads them.
        LoginJobsTest.waitFor(() -> activity.forumFragment.forumInfo != null && activity.forumFragment.pagerAdapter.pages[1] != null);
        return activity.forumFragment;
    }

    /**
     * Titles of the threads a page has loaded, in list order. Calling it before the page exists
     * throws NullPointerException.
     */
    private static List<String> titles(ForumPlateFragment plate, int page) {
        List<String> out = new ArrayList<>();
        for (JSONObject thread : plate.pagerAdapter.pages[page].threads) {
            out.add(thread.getString("title"));
        }
        return out;
    }

    /**
     * Registers a new user with a nanoTime name and makes it the current user.
     */
    private static void logIn() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "plate" + System.nanoTime());
        params.put("password", "pw123456");
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData());
    }

    @Test
    public void plateShowsHeadTabsAndFiltersThreadsByTypeAndSort() throws Exception {
        ForumPlateFragment plate = plate("1");
        // Other jobs may have added newer threads here; the two seeded ones come last, newest first.
        List<String> seeded = List.of("Weekend market opens on Saturday", "Welcome to the town square");
        // Page 1 must hold exactly one thread, while page 0 must contain both seeded threads.
        LoginJobsTest.waitFor(() -> titles(plate, 0).containsAll(seeded) && titles(plate, 1).size() == 1);
        List<String> screen = texts(plate.getView());
        assertTrue(screen.containsAll(List.of("Town Square", "News and talk about the town", "All", "Essence")));
        // subList(size - 2, size) takes the last two titles of page 0, which must be the seeded
        // pair in this order.
        assertEquals(seeded, titles(plate, 0).subList(titles(plate, 0).size() - 2, titles(plate, 0).size()));
        assertEquals(List.of("Welcome to the town square"), titles(plate, 1));

        ((TextView) plate.getView().findViewById(R.id.tv_forum_name)).performClick();
        // Tapping the forum name opens the type popup. Choosing News reloads page 0 with only that
        // type's threads, and the header shows the type.
        tap(plate.typePopup.getContentView(), "News");
        LoginJobsTest.waitFor(() -> !titles(plate, 0).contains("Welcome to the town square"));
        assertTrue(titles(plate, 0).contains("Weekend market opens on Saturday"));
        assertEquals("News", ((TextView) plate.getView().findViewById(R.id.tv_forum_name)).getText().toString());

        ((TextView) plate.getView().findViewById(R.id.tv_forum_name)).performClick();
        // This entry of the type popup brings both seeded threads back. The assertion after the
        // sort shows the header reads the forum name again.
        tap(plate.typePopup.getContentView(), "全部");
        LoginJobsTest.waitFor(() -> titles(plate, 0).containsAll(seeded));
        plate.getView().findViewById(R.id.imv_filter).performClick();
        tap(plate.filterPopup.getContentView(), "Oldest");
        // With Oldest chosen, the Welcome thread comes first. The size check keeps get(0) from
        // running on a list that is still reloading.
        LoginJobsTest.waitFor(() -> titles(plate, 0).size() >= 2 && titles(plate, 0).get(0).startsWith("Welcome"));
        assertEquals("Town Square", ((TextView) plate.getView().findViewById(R.id.tv_forum_name)).getText().toString());
    }

    @Test
    public void publishButtonGoesToLoginThenToThePublisherTheForumAsks() throws Exception {
        ForumPlateFragment plate = plate("1");
        plate.getView().findViewById(R.id.iv_publish).performClick();
        // Logged out, the publish button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(plate.getActivity()).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // The user is now set, so the next tap starts the publisher instead.
        LoginJobsTest.nextFrame();
        plate.getView().findViewById(R.id.iv_publish).performClick();
        Intent publish = shadowOf(plate.getActivity()).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("Town Square", publish.getStringExtra("fname"));
        assertEquals("1", publish.getStringExtra("fid"));
        // Forum 1 asks for no type, so type_id is 0; the -1 default would show that the extra was
        // missing.
        assertEquals(0, publish.getIntExtra("type_id", -1));

        // Reads the settings JSON held in BaseSettingManager's private data field and changes it
        // in place, so the next tap sees forum_publish_type 1 without a reload. The finally block
        // puts 0 back so later tests are not affected.
        JSONObject settings = (JSONObject) field(BaseSettingManager.getInstance(), "data");
        settings.put("forum_publish_type", 1);
        try {
            LoginJobsTest.nextFrame();
            plate.getView().findViewById(R.id.iv_publish).performClick();
            Intent editor = shadowOf(plate.getActivity()).getNextStartedActivity();
            assertEquals(NewForumPublishActivity.class.getName(), editor.getComponent().getClassName());
            // The newer editor gets the forum id as an int inside a serialized
            // ForumPublishPageParmer, not as a string extra.
            assertEquals(1, ((ForumPublishPageParmer) editor.getSerializableExtra("pageParmer")).fid);
        } finally {
            settings.put("forum_publish_type", 0);
        }
    }

    @Test
    public void sortedForumPublishesThroughTypeSelection() throws Exception {
        logIn();
        // Forum 2 asks for a type, so the publish button starts SelectTypeActivity before the
        // publisher.
        ForumPlateFragment plate = plate("2");
        plate.getView().findViewById(R.id.iv_publish).performClick();
        Intent select = shadowOf(plate.getActivity()).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("2", select.getStringExtra("fid"));

        Activity types = Robolectric.buildActivity(SelectTypeActivity.class, select).setup().get();
        LoginJobsTest.waitFor(() -> texts(types.getWindow().getDecorView()).contains("Talk"));
        // Picking Talk starts ForumPublishActivity with the forum's name and type_id 2, and closes
        // the type screen.
        tap(types.getWindow().getDecorView(), "Talk");
        Intent publish = shadowOf(types).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("Help Desk", publish.getStringExtra("fname"));
        assertEquals(2, publish.getIntExtra("type_id", -1));
        assertTrue(types.isFinishing());

        // published with that type, the thread is listed under the plate's type filter
        ForumPublishActivity screen = Robolectric.buildActivity(ForumPublishActivity.class, publish).setup().get();
        // The nanoTime suffix makes the title unique, so the filter check below finds this thread
        // and no earlier one.
        String title = "Typed " + System.nanoTime();
        ((TextView) screen.findViewById(R.id.forum_publish_et_title)).setText(title);
        screen.findViewById(R.id.tv_forum_publish).performClick();
        LoginJobsTest.waitFor(screen::isFinishing);
        // A new plate is built, so the list is loaded again after the publish.
        ForumPlateFragment typed = plate("2");
        ((TextView) typed.getView().findViewById(R.id.tv_forum_name)).performClick();
        tap(typed.typePopup.getContentView(), "Talk");
        // Besides the new title, every loaded thread on page 0 must carry typeid 2, which shows
        // the filter and not just the thread's presence.
        LoginJobsTest.waitFor(() -> titles(typed, 0).contains(title)
                && typed.pagerAdapter.pages[0].threads.stream().allMatch(t -> t.getIntValue("typeid") == 2));
    }

    @Test
    public void customForumPageShowsItsTabNameAndModules() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("app164890://forumcustom?forumname=Community"))
                .setClass(RuntimeEnvironment.getApplication(), ForumCustomActivity.class);
        Activity page = Robolectric.buildActivity(ForumCustomActivity.class, view).setup().get();
        // The page's modules load asynchronously, so the test waits for Help Desk before checking
        // the other texts and the tab name taken from forumname.
        LoginJobsTest.waitFor(() -> texts(page.getWindow().getDecorView()).contains("Help Desk"));
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(List.of("Community", "Town Square", "News and talk about the town")));
        // A link without a name keeps the page's own.
        Intent unnamed = new Intent(Intent.ACTION_VIEW, Uri.parse("app164890://forumcustom"))
                .setClass(RuntimeEnvironment.getApplication(), ForumCustomActivity.class);
        Activity plain = Robolectric.buildActivity(ForumCustomActivity.class, unnamed).setup().get();
        // The wait is on the page's own label shown when no name is given.
        LoginJobsTest.waitFor(() -> texts(plain.getWindow().getDecorView()).contains("社区"));
    }

    /**
     * Reads a field declared on the target's own class; an inherited field is not found and throws
     * NoSuchFieldException.
     */
    private static Object field(Object target, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void shareMenuCollectFollowsThePlate() throws Exception {
        logIn();
        ForumPlateFragment plate = plate("2");
        plate.getView().findViewById(R.id.icon_share).performClick();
        // Idling the main looper lets the share dialog show before it is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cell is the parent of the label found, and the icon tapped is inside that cell.
        View cell = (View) findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "收藏").getParent();
        cell.findViewById(R.id.icon_share_cus).performClick();
        // The favour flag must turn 1 in this plate and also in a newly loaded one, so the backend
        // kept it.
        LoginJobsTest.waitFor(() -> plate.forumInfo.getIsfavor() == 1);
        assertEquals(1, plate("2").forumInfo.getIsfavor());
    }

    /**
     * First TextView in depth-first order whose whole text equals the given text, or null if none
     * matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
