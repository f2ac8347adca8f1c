/*
 * Opens a user's topic page through the paimytopic link and checks which topics it lists and where
 * a row leads. open() routes from a bare host Activity, builds PaiMyTopicActivity from the intent
 * the route started, and returns only after the end-of-list text appears. find() then locates
 * TextViews by their exact text.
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

import com.pelmevex.app164890.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app164890.activity.Pai.PaiTagActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.UserManager;
import app.route.api.UrlRouter;
import config.AppConfig;
import server.BackendServer;

/** A user's topic page (PaiMyTopicActivity through the "paimytopic" link) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaiTopicJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void consented() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
    }

    private static PaiMyTopicActivity open(String uid) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.INSTANCE.route(host, "app164890://paimytopic?uid=" + uid, null);
        PaiMyTopicActivity page = Robolectric.buildActivity(PaiMyTopicActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting for "已经到底了" makes sure the list has finished loading before the test inspects
        // it.
        LoginJobsTest.waitFor(() -> find(page.getWindow().getDecorView(), "已经到底了") != null);
        return page;
    }

    /**
     * Depth-first; returns the first TextView whose whole text equals the given text, or null if
     * there is none. Visibility is not checked.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void ownTopicRowOpensTheTopic() throws Exception {
        PaiMyTopicActivity page = open("1");
        View root = page.getWindow().getDecorView();
        assertTrue(find(root, "Topic ranking") != null && find(root, "#Town walks#") != null);
        ((View) find(root, "Town walks").getParent().getParent()).performClick();
        Intent topic = shadowOf(page).getNextStartedActivity();
        assertEquals(PaiTagActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("tag_id"));
    }

    @Test
    public void userWithoutPaisHasOnlyTheRanking() throws Exception {
        View root = open("99").getWindow().getDecorView();
        // Exact matching tells the ranking entry "#Town walks#" apart from the plain "Town walks"
        // title of a user's own row, which uid 99 must not have.
        assertTrue(find(root, "#Town walks#") != null);
        assertFalse(find(root, "Town walks") != null);
    }
}
