/*
 * Tests the channel screens: MainTabActivity's tab 2, whose ViewPager vp_channel holds one column
 * per page under the TabLayout tab_channel, and ChannelActivity opened from routed links.
 * channelTab() opens that tab and waits until the forum column's "Help Desk" is shown. Tests then
 * pick a pager page and wait for the column's data from BackendServer. They either count visible
 * texts or tap a header or row and read the intent it started. screen() and collect() list the
 * texts of visible TextViews in pre-order.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.activity.ChannelActivity;
import com.pelmevex.app164890.activity.Forum.ForumPlateActivity;
import com.pelmevex.app164890.activity.Pai.PaiTagActivity;
import com.pelmevex.app164890.fragment.video.PayContentVideoDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.route.api.UrlRouter;
import config.AppConfig;
import server.BackendServer;

/** The channel main tab: its columns from the stand-in, each column's content and taps. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test of the class, so every column can load its data.
        BackendServer.start();
    }

    @Before
    public void agreed() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
    }

    private static List<String> screen(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown() checks every ancestor too, so texts under a hidden view are left out even
        // though the walk still visits them.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static MainTabActivity channelTab() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Index 2 of the main tabs is the channel tab.
        main.switchTab(2);
        LoginJobsTest.waitFor(() -> screen(main).contains("Help Desk"));
        return main;
    }

    @Test
    public void infoFlowColumnShowsAModulePerThread() throws Exception {
        MainTabActivity main = channelTab();
        ((ViewPager) main.findViewById(R.id.vp_channel)).setCurrentItem(2);
        // Under the recommended videos (scrolled past), beside the forum column's rows, the info flow's: each thread with its forum's name.
        LoginJobsTest.waitFor(() -> screen(main).contains("Video 1"));
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so
        // "Video 1" could also match a "Video 10"; the first match is only used to find its list.
        main.getWindow().getDecorView().findViewsWithText(found, "Video 1", View.FIND_VIEWS_WITH_TEXT);
        View list = found.get(0);
        // Climbs from the title to the enclosing view with id recyclerView; that list has to be
        // one of its ancestors.
        while (list.getId() != R.id.recyclerView) {
            list = (View) list.getParent();
        }
        // Stepped, as other jobs' threads and follows change the rows above it.
        for (int i = 0; i < 50 && Collections.frequency(screen(main), "Welcome to the town square") < 2; i++) {
            // At most 50 steps of 200 px, 10000 px in all, stopping as soon as the thread title is
            // counted twice on screen, so the test does not depend on how tall the rows above it
            // are.
            list.scrollBy(0, 200);
        }
        // Exactly two copies of the title; the forum name must show at least three times, since
        // each info flow module names its thread's forum.
        assertEquals(2, Collections.frequency(screen(main), "Welcome to the town square"));
        assertTrue(Collections.frequency(screen(main), "Town Square") >= 3);
    }

    @Test
    public void columnStripScrollsRatherThanSqueezingItsSixNames() throws Exception {
        com.google.android.material.tabs.TabLayout strip = channelTab().findViewById(R.id.tab_channel);
        // A count of 6 and a non-zero width mean the tabs are added and laid out, which
        // canScrollHorizontally needs before it can answer.
        LoginJobsTest.waitFor(() -> strip.getTabCount() == 6 && strip.getWidth() > 0);
        // Being able to scroll right means the six names are wider than the strip, so it scrolls
        // instead of shrinking them.
        assertTrue(strip.canScrollHorizontally(1));
    }

    @Test
    public void forumColumnListsItsThreadsAndTheHeaderOpensThePlate() throws Exception {
        MainTabActivity main = channelTab();
        LoginJobsTest.waitFor(() -> screen(main).contains("News and talk about the town"));
        assertTrue(screen(main).containsAll(List.of("Town Square", "Help Desk", "News and talk about the town", "Weekend market opens on Saturday")));

        // The header rl_top_forum opens ForumPlateActivity for forum "1", passed as the string
        // extra "fid".
        main.findViewById(R.id.rl_top_forum).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("fid"));
    }

    @Test
    public void topicColumnListsTheTopicsPaisAndTheHeaderOpensTheTag() throws Exception {
        MainTabActivity main = channelTab();
        ((ViewPager) main.findViewById(R.id.vp_channel)).setCurrentItem(3);
        // Page 3 is the topic column; the wait covers both the topic name and a pai author's name,
        // which only arrive with the topic's pais.
        LoginJobsTest.waitFor(() -> screen(main).contains("Town walks") && screen(main).contains("Lin"));

        // The header ll_topic_top opens PaiTagActivity with the topic id "1" as "tag_id".
        main.findViewById(R.id.ll_topic_top).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("tag_id"));
    }

    @Test
    public void channelLinksOpenTheirChannelsColumnsAndATopicColumnItsTopic() throws Exception {
        // A bare Activity hosts the routing, so no app screen is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This link starts its screen from the host, so its intent comes from the host's started
        // list, while the channel link further down is built from the intent route() returns.
        UrlRouter.INSTANCE.route(host, "app164890://usercenter", null);
        Activity my = Robolectric.buildActivity(ChannelActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // This channel's own columns appear, and the main channel tab's must not.
        LoginJobsTest.waitFor(() -> screen(my).containsAll(List.of("Market days", "Latest", "Pai 2")));
        assertFalse(screen(my).contains("Help Desk") || screen(my).contains("Pai 1"));

        Activity none = Robolectric.buildActivity(ChannelActivity.class, UrlRouter.INSTANCE.route(host, "app164890://channel?cid=9", null)).setup().get();
        // cid=9 names no channel, and the screen shows a message for that instead of columns.
        LoginJobsTest.waitFor(() -> screen(none).contains("This channel does not exist"));
    }

    @Test
    public void infoFlowColumnShowsTheRecommendedVideosAndATapOpensOne() throws Exception {
        MainTabActivity main = channelTab();
        ((ViewPager) main.findViewById(R.id.vp_channel)).setCurrentItem(2);
        // All four recommended video titles must be shown before a tap.
        LoginJobsTest.waitFor(() -> screen(main).containsAll(List.of("Video 1", "Video 2", "Video 3", "Video 4")));

        ArrayList<View> titles = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(titles, "Video 2", View.FIND_VIEWS_WITH_TEXT);
        ((View) titles.get(0).getParent()).performClick();
        // Tapping the title's parent starts PayContentVideoDetailActivity with the video id "2" as
        // a string extra.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PayContentVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("videoId"));
    }
}
