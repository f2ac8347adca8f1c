/*
 * Drives the app's launch path under Robolectric: StartActivity and its PrivacyDialog, then
 * MainTabActivity, its tabs, links routed through UrlRouter and one API callback, with answers
 * coming from the BackendServer started once for the class. Most tests build an activity and act
 * on a view or dialog. They then either follow the intent it started with next(), or read the
 * visible texts with screen() and poll with waitFor() until data loaded in the background appears.
 * State held in static singletons and flags (UserManager, PrefsStore, AppConfig.privacyAgreed) is
 * not rebuilt by building an activity, so tests set the consent flags they rely on and the @Before
 * step logs out.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.activity.StartActivity;
import com.pelmevex.app164890.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app164890.wedgit.dialog.PrivacyDialog;

import account.UserManager;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import api.ForumApi;
import app.route.api.UrlRouter;
import callback.ApiCallback;
import config.AppConfig;
import network.ApiManager;
import prefs.PrefsStore;
import retrofit2.Call;
import server.BackendServer;

/**
 * The app's start, as a user meets it: the launcher, the privacy dialog, the main tabs and what
 * the two tabs show from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs once before any test of the class; the tabs show server data after setup with no
     * further step, so the server must already be running by then.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    /** As on a fresh start: another test's login (a branch member's) would turn the Branches tab. */
    @Before
    public void loggedOut() {
        UserManager.getInstance().logout();
    }

    /**
     * Follows a launch: pops the next intent that from started and no earlier call consumed, then
     * builds and sets up (create, start, resume, visible) an activity of the intent's component
     * class with that same intent, so the new activity sees the extras the app put in.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Failing here with a message is clearer than the NullPointerException classOf would hit
        // on a null intent.
        assertNotNull("nothing was started", intent);
        return (Activity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is evaluated by LoginJobsTest.waitFor, so these tests share its timing and
        // its InterruptedException.
        LoginJobsTest.waitFor(condition);
    }

    /** The texts on screen: of the views shown. */
    private static List<String> texts(View view) {
        // Pre-order walk: a view's own text comes before its children's, and children come in
        // index order; e.g. a shown row holding "Title" then "Sub" yields ["Title", "Sub"].
        List<String> out = new ArrayList<>();
        // isShown() is already false for every descendant of a hidden view, so stopping here drops
        // nothing that would have been listed; a shown but empty TextView still adds "".
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> screen(Activity activity) {
        // Only the activity's own window is read; a dialog or popup has its own decor view, so its
        // texts never appear in this list.
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void firstStartAsksConsentThenShowsTabsWithBranches() throws Exception {
        // The test expects the PrivacyDialog to be up right after setup, fetched as the latest
        // dialog Robolectric saw shown.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        ((PrivacyDialog) dialog).getRightButton().performClick();
        // Agreeing writes consent in two places, the stored "checkIsAgreePrivacyPolicy" flag and
        // the in-memory AppConfig.privacyAgreed; laterStartGoesStraightToTheTabs sets the same
        // pair to stand for an earlier agreement.
        assertTrue(PrefsStore.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertTrue(AppConfig.privacyAgreed);

        // Agreeing is what makes StartActivity start the main screen; next() fails if nothing was
        // started.
        Activity main = next(start);
        assertTrue(main instanceof MainTabActivity);
        // The tab labels are already in the view tree after setup, while the branch names come
        // from the server, so only those are waited for; "Riverside Branch" serves as the sign the
        // list has arrived before "First Branch" is checked.
        assertTrue(screen(main).containsAll(List.of("Branches", "Forum")));
        waitFor(() -> screen(main).contains("Riverside Branch"));
        assertTrue(screen(main).contains("First Branch"));
    }

    @Test
    public void theStartLoadsTheSiteSettingsSoTheRegisterLinkAsksForThePhone() throws Exception {
        // The saved "base_setting" string is emptied and the private static "instance" field of
        // BaseSettingManager is nulled by reflection, so no settings are held in prefs or in
        // memory and the isBaseSettingLoaded wait can only pass once this start has loaded them
        // again.
        java.lang.reflect.Field fresh = setting.BaseSettingManager.class.getDeclaredField("instance");
        fresh.setAccessible(true);
        PrefsStore.getInstance().putString("base_setting", "");
        fresh.set(null, null); // as on a fresh install: nothing loaded yet
        // With consent set the PrivacyDialog would not appear, and the cast to PrivacyDialog on
        // the next step would fail.
        AppConfig.privacyAgreed = false;
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        Activity main = next(start);
        // The register link is routed only after the settings have arrived, since the test ties
        // its target to them.
        waitFor(() -> setting.BaseSettingManager.getInstance().isBaseSettingLoaded());
        UrlRouter.INSTANCE.route(main, "app164890://register", null);
        // The target is read from the intent the route started, not from route()'s return value.
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabPagesKeepTheirTextReadableOnTheBarColour() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tab 5 shows "Pai 2" and tab 2 is the channel tab with "Help Desk"; each page is measured
        // only once its text has loaded, since an empty page has no text view to check.
        main.switchTab(5);
        waitFor(() -> screen(main).contains("Pai 2"));
        readable(withText(main.getWindow().getDecorView(), "Pai 2"));
        main.switchTab(2);
        waitFor(() -> screen(main).contains("Help Desk"));
        readable(withText(main.getWindow().getDecorView(), "Help Desk"));
    }

    @Test
    public void aRecreatedScreenShowsOnlyTheFirstTabsPage() throws Exception {
        // The controller is kept, not just the activity, because recreate() goes through it: it
        // tears the activity down and builds a new one from the saved state, so the fragment
        // manager brings back the tab fragments it held.
        org.robolectric.android.controller.ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        controller.get().switchTab(2);
        waitFor(() -> screen(controller.get()).contains("Help Desk"));
        MainTabActivity main = controller.recreate().get();
        // Tab fragments are found by MainTabActivity.TAG_PREFIX plus the tab index, e.g. index 0
        // for the first tab and 2 for the channel tab opened before recreating.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainTabActivity.TAG_PREFIX + 0) != null);
        // After recreating, only the first tab's page may be visible; the channel page restored
        // from the saved state has to stay hidden even though it was the current one.
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(MainTabActivity.TAG_PREFIX + 0).isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainTabActivity.TAG_PREFIX + 2).isHidden());
    }

    /** The text stands out from the first plain colour painted behind it. */
    private static void readable(View text) {
        // Climbs from the text view itself through its parents to the first view painted with a
        // plain ColorDrawable, passing over views with gradients, images or no background; some
        // view on that path must have one.
        View behind = text;
        while (!(behind.getBackground() instanceof android.graphics.drawable.ColorDrawable)) {
            behind = (View) behind.getParent();
        }
        int colour = ((android.graphics.drawable.ColorDrawable) behind.getBackground()).getColor();
        // ColorUtils.calculateContrast returns the WCAG ratio, from 1 for equal colours up to 21
        // for black on white, and throws if the background colour is translucent; at least 3
        // passes, so white text on white, at 1, fails.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) text).getCurrentTextColor(), colour) >= 3);
    }

    @Test
    public void laterStartGoesStraightToTheTabs() {
        // Both stores are set, as agreeing does in the first test, so StartActivity finds consent
        // already given.
        PrefsStore.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        AppConfig.privacyAgreed = true;
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passes when no dialog was shown in this test or the latest one is already closed.
        assertTrue(dialog == null || !dialog.isShowing());
        assertTrue(next(start) instanceof MainTabActivity);
    }

    @Test
    public void decliningOpensTheAppWithoutRecordingConsent() {
        // Consent is cleared so the dialog shows and its left button can be pressed.
        AppConfig.privacyAgreed = false;
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((PrivacyDialog) ShadowDialog.getLatestDialog()).getLeftButton().performClick();
        // Declining leaves the stored flag unset, yet sets ConflictState.useBaseFunctionMode and
        // still opens the main tabs.
        assertFalse(PrefsStore.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertTrue(config.ConflictState.useBaseFunctionMode);
        assertTrue(next(start) instanceof MainTabActivity);
    }

    @Test
    public void branchSearchShowsMatchingBranchesAndATapOpensItsLink() throws Exception {
        AppConfig.privacyAgreed = true;
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(() -> screen(main).contains("First Branch"));
        // The search bar has to be tapped before the query field is typed into.
        main.findViewById(R.id.rl_search_bar).performClick();
        ((EditText) main.findViewById(R.id.edit_contacts_name)).setText("river");
        // The test waits for "First Branch" to leave the screen; the lower-case "river" is
        // expected to keep "Riverside Branch".
        waitFor(() -> !screen(main).contains("First Branch"));
        assertTrue(screen(main).contains("Riverside Branch"));

        ((View) withText(main.getWindow().getDecorView(), "Riverside Branch").getParent()).performClick();
        // Tapping the row, which is the parent of the tapped name, starts the app's web view
        // activity with the branch's link in the "url" extra.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pelmevex.app164890.webviewlibrary.SystemWebviewActivity", opened.getComponent().getClassName());
        assertEquals("https://www.example.com/branch/3", opened.getStringExtra("url"));
    }

    /**
     * Depth-first search returning, in pre-order, the first TextView whose text equals the given
     * one, or null when none does; unlike texts() it ignores visibility, and contentEquals
     * compares the characters whatever styling the text carries.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void forumTabShowsTheForumAndItsThreads() throws Exception {
        AppConfig.privacyAgreed = true;
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tab 1 is the forum tab.
        main.switchTab(1);
        // Both tabs (All, Essence) load their threads; All lists both.
        waitFor(() -> screen(main).contains("Weekend market opens on Saturday"));
        // The forum header's name and description are checked only after a thread title has
        // arrived.
        assertTrue(screen(main).containsAll(List.of("Town Square", "News and talk about the town")));
        assertTrue(screen(main).contains("Welcome to the town square"));

        // A thread row opens its post page.
        ((View) withText(main.getWindow().getDecorView(), "Welcome to the town square").getParent()).performClick();
        // Tapping the thread row starts the post screen with the thread id as the string extra
        // "tid", "1" for this thread.
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pelmevex.app164890.activity.Forum.SystemPostActivity", post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("tid"));
    }

    @Test
    public void reopenedForAStaleConfigReturnsWithoutAsking() {
        // Consent is cleared so a normal start would ask; the "update_config" extra has to skip
        // that.
        AppConfig.privacyAgreed = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("update_config", true);
        Activity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // With the extra, StartActivity finishes during setup, shows no dialog and leaves
        // MyApplication.mIsConfigFirstConfig false.
        assertTrue(start.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(MyApplication.mIsConfigFirstConfig);
    }

    @Test
    public void aServerRefusalGoesToOnOtherRetNotOnSuc() throws Exception {
        // An array, because the anonymous callback can only write through effectively final
        // locals: slot 0 counts onSuc calls, slot 1 takes the ret that onOtherRet receives.
        int[] seen = new int[2];
        // The request carries "404" as its third argument, and the test expects the server to
        // answer with a non-zero ret, which ApiCallback passes to onOtherRet instead of onSuc.
        ApiManager.getInstance().create(ForumApi.class).getForumPlateData(1, 0, "404", 0, 0, null)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        seen[0]++;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        seen[1] = ret;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
        // This condition only turns true once onOtherRet stores a non-zero ret; if onFail ran
        // instead, slot 1 stays 0.
        waitFor(() -> seen[1] != 0);
        assertEquals(0, seen[0]);
        // ret 1 has to arrive with no onSuc call at all.
        assertEquals(1, seen[1]);
    }

    @Test
    public void ccbRouteLinkSwitchesTheMainTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // route() returns null for this link, acting on the given activity instead of handing back
        // an intent; type=2 selects tab index 1.
        assertNull(UrlRouter.INSTANCE.route(main, "app164890://ccb_route?type=2", null));
        assertEquals(1, main.currentTab);
        UrlRouter.INSTANCE.route(main, "app164890://ccb_route?type=x", null);
        // A type that is not a number, such as "x", falls back to tab 0.
        assertEquals(0, main.currentTab);
    }

    @Test
    public void accountRemovedSendsTheUserToLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra("account_removed", true);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        // The "account_removed" extra makes MainTabActivity start LoginActivity during setup; the
        // second poll returning null shows exactly one activity was started.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pelmevex.app164890.activity.LoginActivity", login.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
