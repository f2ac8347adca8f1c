/*
 * Tests the branch screens: DangZhiBuActivity opened with or without a link, and MainTabActivity's
 * Branches tab before and after a member logs in. Each test starts logged out with consent given.
 * logInAsBranchMember() logs in through the API without any screen, while the last test logs in
 * through LoginJobsTest's UI helpers. Results are read from the visible view tree with shows() and
 * polled with LoginJobsTest.waitFor.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app164890.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app164890.fragment.circle.DangZhiBuChildFragment;
import com.pelmevex.app164890.wedgit.QfPullRefreshRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/** My branch: DangZhiBuActivity and a member's Branches tab hosting DangZhiBuFragment, whose tabs page their feed by the server's cursor. */
@RunWith(RobolectricTestRunner.class)
public class BranchJobsTest {

    @Before
    public void loggedOut() throws Exception {
        BackendServer.start();
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        // Each test starts with no user, whatever an earlier test left in UserManager.
        UserManager.getInstance().logout();
    }

    /** Logs in as the stored member of branch 1, Wen. */
    private static void logInAsBranchMember() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "Wen");
        params.put("password", "wen12345");
        // Calls the login endpoint synchronously with Retrofit's execute() on the test thread and
        // hands the returned user data straight to UserManager, skipping the login screen.
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(params).execute().body().getData());
    }

    private static boolean shows(View view, String text) {
        // Only a visible TextView whose whole text equals the given one counts, and the search
        // stops at the first hit.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Activity open(Uri data) {
        // A null Uri means no link: the activity then shows the logged-in user's own branch, or a
        // login prompt when no one is logged in.
        return Robolectric.buildActivity(DangZhiBuActivity.class, new Intent().setData(data)).setup().get();
    }

    @Test
    public void myBranchShowsItsTabsAndPagesTheFeedByCursor() throws Exception {
        logInAsBranchMember();
        Activity activity = open(null);
        View screen = activity.getWindow().getDecorView();
        LoginJobsTest.waitFor(() -> shows(screen, "First Branch News 1"));
        assertTrue(shows(screen, "News") && shows(screen, "Activities"));
        // The first page stops before item 11, which shows the feed is paged.
        assertFalse(shows(screen, "First Branch News 11"));
        // The first tab's fragment sits inside the activity's first fragment as a child fragment.
        DangZhiBuChildFragment tab = (DangZhiBuChildFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        ((QfPullRefreshRecycleView) tab.getView().findViewById(R.id.recyclerView)).getRecycleView().scrollBy(0, 100000);
        // Scrolling far past the end loads the next page, after which the fragment's cursors field
        // reads "12"; refresh() brings it back to "10", the value it held after the first page.
        LoginJobsTest.waitFor(() -> "12".equals(tab.cursors));
        tab.refresh();
        LoginJobsTest.waitFor(() -> "10".equals(tab.cursors));
    }

    @Test
    public void aLinkWithTidShowsThatBranchAndNoBranchAsksToLogIn() throws Exception {
        View other = open(Uri.parse("app164890://dangzhibu?tid=2")).getWindow().getDecorView();
        // With tid=2 the screen shows the second branch's feed even though no user is logged in.
        LoginJobsTest.waitFor(() -> shows(other, "Second Branch News 1"));
        View mine = open(null).getWindow().getDecorView();
        LoginJobsTest.waitFor(() -> shows(mine, "Please log in first"));
    }

    @Test
    public void theBranchesTabTurnsToMyBranchWhenAMemberLogsIn() throws Exception {
        View screen = Robolectric.buildActivity(MainTabActivity.class).setup().get().getWindow().getDecorView();
        LoginJobsTest.waitFor(() -> shows(screen, "Riverside Branch"));
        LoginJobsTest.logIn(LoginJobsTest.passwordLogin(), "Wen", "wen12345");
        LoginJobsTest.waitFor(() -> shows(screen, "First Branch News 1") && !shows(screen, "Riverside Branch"));
    }
}
