/*
 * Robolectric tests drive the Meet column of the main screen's Channel tab: its cards, its notice
 * row, the greeting dialog, opening a profile, and the filter panel's gender and place choices.
 * Each test registers a new user and opens the column through meetColumn. card then finds a user's
 * card by scrolling the grid. text and tap find and click shown text views in dialogs. Tests that
 * check the notice turn it on through PrefsStore before building the column. DatingJobsTest.shows
 * is the shared check for visible text.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.activity.DatingHomeActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.wedgit.dialog.GreetDialog;
import com.pelmevex.app164890.wedgit.dialog.MeetFilterDialog;
import com.pelmevex.app164890.wedgit.dialog.address.AddressDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import config.AppConfig;
import network.ApiManager;
import prefs.PrefsStore;
import server.BackendServer;

/** The dating feed: the channel's Meet column with its notice and cards. */
@RunWith(RobolectricTestRunner.class)
public class DatingFeedJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void setUp() throws Exception {
        LoginJobsTest.nextFrame();
        // The static lastClickTime field of ClickUtils outlives a single test; reflection resets
        // it to -1000 before each test, so no test starts with an earlier test's click time.
        java.lang.reflect.Field lastClick = com.wangjing.utilslibrary.ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
    }

    private static void logIn() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // The nanoTime suffix gives each registration a new username, so repeated calls in one run
        // do not reuse an account.
        params.put("username", "df" + System.nanoTime());
        params.put("password", "pw123456");
        // register runs synchronously, and the user it returns becomes the current one.
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        UserManager.getInstance().setUserInfo(user);
    }

    /** The main tabs with the Channel tab's Meet column shown. */
    private static MainTabActivity meetColumn() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.switchTab(2);
        LoginJobsTest.waitFor(() -> DatingJobsTest.shows(main.getWindow().getDecorView(), "Meet"));
        ViewPager pager = main.findViewById(R.id.vp_channel);
        // Pages are matched by title rather than by index; if more than one page were titled Meet,
        // the last one would be selected.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if ("Meet".equals(pager.getAdapter().getPageTitle(i))) {
                pager.setCurrentItem(i);
            }
        }
        // The column counts as open only once its grid exists and is shown.
        LoginJobsTest.waitFor(() -> main.findViewById(R.id.rv_jiaoyou) != null && main.findViewById(R.id.rv_jiaoyou).isShown());
        return main;
    }

    /** The card of the user with this name, scrolled to. */
    private static View card(MainTabActivity main, String name) throws Exception {
        RecyclerView grid = main.findViewById(R.id.rv_jiaoyou);
        View[] found = {null};
        LoginJobsTest.waitFor(() -> {
            // The loop stops before the last adapter position. Each position is scrolled to, and
            // the looper is idled for 50 ms so its holder is laid out before it is searched. Once
            // a card has matched, found[0] is no longer null, so later checks of the condition
            // skip the loop and report true.
            for (int i = 0; i < grid.getAdapter().getItemCount() - 1 && found[0] == null; i++) {
                grid.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
                // A missing holder, or one without the name, sets found[0] back to null, so only a
                // match ends the loop.
                found[0] = holder != null && DatingJobsTest.shows(holder.itemView, name) ? holder.itemView : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void meetColumnShowsCardsAndTheNoticeAGreetingIsSentAndACardOpensTheProfile() throws Exception {
        // The notice row is switched on before the column is built, so it is shown with the cards.
        PrefsStore.getInstance().putBoolean("show_meet_notice", true);
        logIn();
        MainTabActivity main = meetColumn();
        View mei = card(main, "Mei");
        assertTrue(DatingJobsTest.shows(mei, "26·165cm"));
        assertTrue(DatingJobsTest.shows(main.findViewById(R.id.rv_top_jiaoyou), "位用户正在这里交友"));

        mei.findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        LoginJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GreetDialog);
        Dialog greet = ShadowDialog.getLatestDialog();
        assertTrue(DatingJobsTest.shows(greet.getWindow().getDecorView(), "Mei"));
        ((ViewGroup) ((ViewGroup) greet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        LoginJobsTest.waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        mei.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The profile is opened with a user_id extra that consists only of digits.
        assertTrue(opened.getStringExtra("user_id").matches("\\d+"));
    }

    @Test
    public void closedNoticeStaysAwayOnTheNextVisit() throws Exception {
        PrefsStore.getInstance().putBoolean("show_meet_notice", true);
        logIn();
        MainTabActivity main = meetColumn();
        RecyclerView top = main.findViewById(R.id.rv_top_jiaoyou);
        LoginJobsTest.waitFor(() -> DatingJobsTest.shows(top, "位用户正在这里交友"));
        top.getChildAt(0).findViewById(R.id.iv_close_notice_jiaoyou).performClick();
        LoginJobsTest.waitFor(() -> !DatingJobsTest.shows(top, "位用户正在这里交友"));

        MainTabActivity again = meetColumn();
        // Waiting for a card first means the new column has loaded before the notice is checked as
        // absent.
        card(again, "Mei");
        assertFalse(DatingJobsTest.shows(again.findViewById(R.id.rv_top_jiaoyou), "位用户正在这里交友"));
    }

    @Test
    public void loggedOutGreetingOpensTheLogin() throws Exception {
        // The column is loaded while logged in; after logout a fresh column is built, and its
        // greeting button is what gets clicked.
        logIn();
        card(meetColumn(), "Mei");
        UserManager.getInstance().logout();
        card(meetColumn(), "Mei").findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        // The login is read from the application's shadow rather than an activity's, so this works
        // whatever context started it.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The shown text view with exactly this text. */
    private static TextView text(View view, String text) {
        // Like DatingJobsTest.shows, but it returns the matching view; only a shown view with
        // exactly this text counts.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text once it shows, then lets the request it sends land. */
    private static void tap(View root, String label) throws Exception {
        // The view is looked up again after the wait because the condition only reports that it
        // exists.
        LoginJobsTest.waitFor(() -> text(root, label) != null);
        text(root, label).performClick();
        // Idling the main looper runs the work the click posted; the real half-second sleep then
        // gives a request on another thread time to finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Thread.sleep(500);
    }

    @Test
    public void meetFilterGenderChoiceNarrowsTheColumn() throws Exception {
        logIn();
        card(meetColumn(), "Tao");
        // The filter panel is hosted by its own bare activity, apart from the main screen whose
        // column is checked.
        MeetFilterDialog panel = new MeetFilterDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        panel.show();
        tap(panel.list, "Female");
        // A new column built after the choice must show Rui and no longer show Tao.
        MainTabActivity main = meetColumn();
        card(main, "Rui");
        assertFalse(DatingJobsTest.shows(main.findViewById(R.id.rv_jiaoyou), "Tao"));
    }

    @Test
    public void pickedPlaceEmptiesTheColumnAndRelocatingBringsEveryoneBack() throws Exception {
        PrefsStore.getInstance().putBoolean("show_meet_notice", true);
        logIn();
        MeetFilterDialog panel = new MeetFilterDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        panel.show();
        LoginJobsTest.waitFor(() -> panel.list.getChildCount() > 0);
        // The location control in the panel's first row opens the address dialog, which is then
        // taken as the latest dialog.
        panel.list.getChildAt(0).findViewById(R.id.ll_location_item_meet_filter).performClick();
        AddressDialog places = (AddressDialog) ShadowDialog.getLatestDialog();
        // A province is tapped first, then a city; the panel's row then shows them joined.
        tap(places.rows, "江苏");
        tap(places.rows, "南京");
        assertTrue(DatingJobsTest.shows(panel.list, "江苏南京"));
        MainTabActivity main = meetColumn();
        // With that place picked, the notice row of a new column reports zero users.
        LoginJobsTest.waitFor(() -> DatingJobsTest.shows(main.findViewById(R.id.rv_top_jiaoyou), "0位用户正在这里交友"));

        // The again-location control in the same row clears the picked place, after which Mei's
        // card shows again.
        panel.list.getChildAt(0).findViewById(R.id.ll_again_location_item_meet_filter).performClick();
        LoginJobsTest.waitFor(() -> !DatingJobsTest.shows(panel.list, "江苏南京"));
        card(meetColumn(), "Mei");
    }
}
