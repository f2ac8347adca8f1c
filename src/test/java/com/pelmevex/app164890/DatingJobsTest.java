/*
 * Robolectric tests that drive the dating screens against BackendServer. Before each test a new
 * user is registered, made the current user, and base settings are loaded. Screens are opened in
 * one of two ways: route() turns an app link into an Intent through UrlRouter, and started()
 * builds the activity that an earlier screen started. Assertions read the live view tree through
 * shows(), plus Robolectric shadows of dialogs, toasts and started activities. Static state that
 * outlives a test is set per test: the click time, the privacy flag and the bus listener.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.activity.DatingGiftPopularityActivity;
import com.pelmevex.app164890.activity.DatingHomeActivity;
import com.pelmevex.app164890.activity.DatingPhotoActivity;
import com.pelmevex.app164890.activity.MatchmakerActivity;
import com.pelmevex.app164890.activity.My.DatingFootprintActivity;
import com.pelmevex.app164890.activity.My.EditDatingNameActivity;
import com.pelmevex.app164890.activity.My.MyMeetActivity;
import com.pelmevex.app164890.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app164890.activity.My.PersonInfoGuideActivity;
import com.pelmevex.app164890.util.DatingHiUtil;
import com.pelmevex.app164890.wedgit.dialog.ChargeDialog;
import com.pelmevex.app164890.wedgit.dialog.GreetDialog;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.NicknameApi;
import app.route.api.UrlRouter;
import config.AppConfig;
import event.OptionSelectedEvent;
import network.ApiManager;
import server.BackendServer;

/** My meets, visitor footprints, greetings, the dating nickname and the matchmaker, photo and guide screens. */
@RunWith(RobolectricTestRunner.class)
public class DatingJobsTest {

    /**
     * Runs once for the class, so the backend is up before logIn registers any user against it.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void logIn() throws Exception {
        LoginJobsTest.nextFrame();
        // ClickUtils keeps lastClickTime in a static field that survives from one test to the
        // next. Setting it to -1000 before each test keeps a click time left by an earlier test
        // from carrying into this one.
        java.lang.reflect.Field lastClick = com.wangjing.utilslibrary.ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000);
        // privacyAgreed is static, so it is set here before any screen is built rather than
        // relying on an earlier test having set it.
        AppConfig.privacyAgreed = true;
        Map<String, Object> params = new HashMap<>();
        // The nanoTime suffix gives each run its own user name, so registration does not meet a
        // name an earlier test already took.
        params.put("username", "dt" + System.nanoTime());
        params.put("password", "pw123456");
        // The call runs synchronously through execute(), and its returned user becomes the
        // logged-in user for the whole test.
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        UserManager.getInstance().setUserInfo(user);
        // A one-element array lets the callback lambda flip a flag that the waitFor condition then
        // reads; a plain local boolean could not be assigned inside the lambda.
        boolean[] loaded = {false};
        AppConfig.getInstance().requestBaseSetting(success -> loaded[0] = true);
        LoginJobsTest.waitFor(() -> loaded[0]);
    }

    /**
     * Routes the link from a throwaway plain activity. It then builds and sets up the activity
     * class named by the resulting Intent's component, with that same Intent, so the screen sees
     * the extras the router put on it. Throws ClassNotFoundException if the component names no
     * loadable class.
     */
    private static Activity route(String url) throws ClassNotFoundException {
        Intent intent = UrlRouter.INSTANCE.route(Robolectric.buildActivity(Activity.class).setup().get(), url, null);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Takes the Intent that the given activity most recently started, which removes it from the
     * shadow's queue, and fails the test if there is none. It then builds the named class from
     * that Intent. Because the cast to Class<T> is unchecked, a wrong T fails only where the
     * caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        try {
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for a TextView whose text contains the given text as a substring, so
     * "Mei" would also match a longer name. isShown requires the view and all its ancestors to be
     * visible, so text on a hidden page or inside a hidden parent does not count.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The root view of the pager adapter's fragment at this page, cast to RecyclerView. It is null
     * until that fragment's view exists, and a non-list root throws ClassCastException.
     */
    private static RecyclerView list(MyMeetActivity meets, int page) {
        return (RecyclerView) meets.pagerAdapter.fragments.get(page).getView();
    }

    @Test
    public void myMeetsListsTabsAndADeletedLikeLeavesTheMutualList() throws Exception {
        MyMeetActivity meets = (MyMeetActivity) route("app164890://myencounter");
        // Both lists fill asynchronously, so the test waits for Mei on page 0 and Tao on page 1
        // before asserting anything about them.
        LoginJobsTest.waitFor(() -> shows(list(meets, 0), "Mei") && shows(list(meets, 1), "Tao"));
        assertFalse(shows(list(meets, 0), "Tao"));
        // The adapter has four tabs, though only the first two lists are checked here.
        assertEquals(4, meets.pagerAdapter.getCount());
        assertTrue(shows(meets.statusLayout, "喜欢时间"));
        // Tapping the first row of page 0 must start DatingHomeActivity.
        list(meets, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DatingHomeActivity.class.getName(), shadowOf(meets).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) meets.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Page 1 is switched to first, and its list is fetched once here and reused in the wait
        // below.
        RecyclerView mine = list(meets, 1);
        // ItemTouchHelper keeps its callback in the private field mCallback. The test reads that
        // field and calls onSwiped directly instead of producing a swipe from touch events. The
        // helper is taken as item decoration 0, so it must be the first decoration added to the
        // list.
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(mine.getItemDecorationAt(0))).onSwiped(mine.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        // Swiping row 1 left must remove Mei from page 1 and from page 0, while Tao stays on page
        // 1.
        LoginJobsTest.waitFor(() -> shows(mine, "Tao") && !shows(mine, "Mei") && !shows(list(meets, 0), "Mei"));
    }

    @Test
    public void sortPopupReordersTheList() throws Exception {
        // With type=0 in the link, the pager opens on page 2, not page 0.
        MyMeetActivity meets = (MyMeetActivity) route("app164890://myencounter?type=0");
        assertEquals(2, ((ViewPager) meets.findViewById(R.id.vp_content)).getCurrentItem());
        LoginJobsTest.waitFor(() -> shows(list(meets, 1), "Tao"));
        RecyclerView mine = list(meets, 1);
        // Before any sort is chosen, Tao is the first row of page 1.
        assertTrue(shows(mine.findViewHolderForAdapterPosition(0).itemView, "Tao"));
        // The status layout is the sort header; tapping it shows the popup that the next line
        // checks.
        meets.statusLayout.performClick();
        assertTrue(meets.popupWindow.isShowing());
        ((ViewGroup) meets.popupWindow.getContentView()).getChildAt(1).performClick();
        // Child 1 of the popup's content view is tapped, and the list reloads. Row 0 is looked up
        // again on each check and can be null while the list rebinds, hence the null test before
        // reading it. Mei is first afterwards.
        LoginJobsTest.waitFor(() -> mine.findViewHolderForAdapterPosition(0) != null && shows(mine.findViewHolderForAdapterPosition(0).itemView, "Mei"));
        // After the sort, the header shows the chosen sort's label.
        assertTrue(shows(meets.statusLayout, "最近在线"));
    }

    @Test
    public void mutualRowOfAnUnpaidUserOpensTheChargeDialog() throws Exception {
        MyMeetActivity meets = (MyMeetActivity) route("app164890://myencounter");
        // The waited-for label is the text of the row's option button, so the rows are bound
        // before the tap.
        LoginJobsTest.waitFor(() -> shows(list(meets, 0), "发消息"));
        list(meets, 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_item_meet).performClick();
        // For this user the option opens a ChargeDialog; the cast fails if the latest dialog is of
        // another type.
        ChargeDialog charge = (ChargeDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(charge.getWindow().getDecorView(), "发消息"));
        assertEquals("去开通", charge.getConfirmButton().getText().toString());
        // Confirming the charge dialog must start PayMakeFriendsActivity.
        charge.getConfirmButton().performClick();
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(meets).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void footprintsShowVisitsAndGreetingsUntilTheFreeOnesAreUsed() throws Exception {
        DatingFootprintActivity visits = (DatingFootprintActivity) route("app164890://meet_visitor?type=1");
        View root = visits.findViewById(android.R.id.content);
        // Waits for the expected visit line of the first visitor and for the name Rui, both from
        // the backend's list.
        LoginJobsTest.waitFor(() -> shows(root, "来访3次 · 1小时前") && shows(root, "Rui"));
        // The list is taken as the first child of the content frame.
        RecyclerView list = (RecyclerView) ((ViewGroup) root).getChildAt(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DatingHomeActivity.class.getName(), shadowOf(visits).getNextStartedActivity().getComponent().getClassName());
        // Runs main-looper work scheduled up to one second ahead before the greeting loop starts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Four greetings in a row. Rounds 0, 1 and 2 must each end in the success toast, with the
        // toast count reaching n + 1 (1, 2, 3), so an old toast is not mistaken for a new one.
        // Round 3 must end in a ChargeDialog instead, which means the backend allows three free
        // greetings.
        for (int i = 0; i < 4; i++) {
            // The previous latest dialog is kept, so the wait can tell a newly shown GreetDialog
            // from the one of the last round.
            Dialog before = ShadowDialog.getLatestDialog();
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_dating_footprint).performClick();
            LoginJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GreetDialog && ShadowDialog.getLatestDialog() != before);
            Dialog greet = ShadowDialog.getLatestDialog();
            // The greet dialog must show the expected greeting text. The view tapped next is the
            // second child of the layout at the root of the dialog's content.
            assertTrue(shows(greet.getWindow().getDecorView(), "你好，很高兴认识你"));
            ((ViewGroup) ((ViewGroup) greet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
            int n = i;
            LoginJobsTest.waitFor(() -> n < 3 ? "打招呼成功".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == n + 1
                    : ShadowDialog.getLatestDialog() instanceof ChargeDialog);
            // Runs main-looper work scheduled up to a second ahead before the next round taps
            // again.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    /** Stands for the profile form: hears the nickname change. */
    public static class NameListener {
        /**
         * Holds the last event delivered to this listener; stays null until the bus calls onEvent,
         * which the test waits for.
         */
        OptionSelectedEvent posted;

        public void onEvent(OptionSelectedEvent event) {
            posted = event;
        }
    }

    @Test
    public void nicknamePromptLeadsToTheEditWhichSavesAndTellsTheProfileForm() throws Exception {
        // A plain activity serves as the top screen. The test expects the prompt's OK button to
        // start the nickname editor from it, which started(top) then reads.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // The check runs asynchronously, so the test waits for the two-button prompt to appear
        // before tapping its OK button.
        DatingHiUtil.INSTANCE.checkNeedChangeName();
        LoginJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        EditDatingNameActivity edit = started(top);
        EditText name = edit.findViewById(R.id.et_nickname);
        // A one-character name must disable save and show the low_limit toast.
        name.setText("L");
        assertFalse(edit.findViewById(R.id.tv_save).isEnabled());
        assertEquals(edit.getString(R.string.low_limit), ShadowToast.getTextOfLatestToast());

        NameListener listener = new NameListener();
        // The listener is registered on the app-wide bus before saving, so it cannot miss the
        // event.
        MyApplication.getBus().register(listener);
        name.setText("Lin在城东");
        edit.findViewById(R.id.tv_save).performClick();
        // Saving both posts the event and finishes the screen once the reply arrives, so the test
        // waits for both.
        LoginJobsTest.waitFor(() -> listener.posted != null && edit.isFinishing());
        // Unregistering keeps this listener on the app-wide bus from catching events in later
        // tests.
        MyApplication.getBus().unregister(listener);
        // The event must carry type 23 and the saved nickname.
        assertEquals(23, listener.posted.getType());
        assertEquals("Lin在城东", listener.posted.getBasicInfoEntity().getNickname());
        // need_change is read straight from the API afterwards and must now be 0.
        assertEquals(Integer.valueOf(0), ApiManager.getInstance().create(NicknameApi.class).getNameInfo().execute().body().getData().need_change);
    }

    @Test
    public void matchmakerRouteShowsTheWechatAccount() throws Exception {
        MatchmakerActivity card = (MatchmakerActivity) route("app164890://meetmatchmaker");
        // The card must show the account name from the backend.
        assertTrue(shows(card.findViewById(android.R.id.content), "town_matchmaker"));
    }

    @Test
    public void photoViewerSkipsVideosAndOpensAtTheTappedPhoto() {
        // Three photos, the first a video. Only a and b reach the pager, giving a count of 2. The
        // URL passed in is b's, so the pager opens at index 1.
        ArrayList<PhotoInfoEntity> photos = new ArrayList<>();
        for (String url : new String[]{"v", "a", "b"}) {
            PhotoInfoEntity photo = new PhotoInfoEntity();
            photo.setBig_url("https://www.example.com/" + url + ".jpg");
            photo.setVideo_url(url.equals("v") ? "https://www.example.com/v.mp4" : "");
            photos.add(photo);
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DatingPhotoActivity.class)
                .putExtra("data", photos).putExtra("url", "https://www.example.com/b.jpg").putExtra("isAllVisible", true);
        DatingPhotoActivity viewer = Robolectric.buildActivity(DatingPhotoActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // waitFor declares InterruptedException, which this test method does not, so it is
        // rethrown as an AssertionError.
        try {
            LoginJobsTest.waitFor(() -> pager.getAdapter().getCount() == 2);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void giftPopularityRanksTheWeekAndTotalAndShowsTheViewersPlace() throws Exception {
        DatingGiftPopularityActivity ranking = Robolectric.buildActivity(DatingGiftPopularityActivity.class).setup().get();
        View root = ranking.findViewById(android.R.id.content);
        // Each line reads place, name and score. The expected lines cover two rankings, one led by
        // Mei and one led by Tao, and Mei appears in both.
        LoginJobsTest.waitFor(() -> shows(root, "1  Mei  30") && shows(root, "2  Rui  20") && shows(root, "1  Tao  50") && shows(root, "2  Mei  30"));
        // The new user's own place reads 0.
        assertEquals("0", ((TextView) ranking.findViewById(R.id.tv_rank)).getText().toString());
        ranking.findViewById(R.id.btn_bottom).performClick();
        // The bottom button must finish the screen.
        assertTrue(ranking.isFinishing());
    }

    @Test
    public void giftPopularityLeftBeforeTheRankingArrivesDoesNotCrash() throws Exception {
        // The screen is destroyed right after setup, before its ranking reply can arrive.
        org.robolectric.android.controller.ActivityController<DatingGiftPopularityActivity> ranking = Robolectric.buildActivity(DatingGiftPopularityActivity.class).setup();
        ranking.pause().stop().destroy();
        // Twenty rounds of sleeping 50 ms and idling the main looper give a late reply time to
        // arrive and run against the destroyed screen. The test passes if nothing throws.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void profileGuideClosesOnItsButton() {
        PersonInfoGuideActivity guide = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
        // The guide text comes from the person_info_guide string resource.
        assertTrue(shows(guide.findViewById(android.R.id.content), guide.getString(R.string.person_info_guide)));
        guide.findViewById(R.id.btn_close).performClick();
        assertTrue(guide.isFinishing());
    }
}
