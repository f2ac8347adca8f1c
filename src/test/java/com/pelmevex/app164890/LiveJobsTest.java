/*
 * Drives the live-streaming screens end to end under Robolectric. Each test either logs in through
 * the API or stays logged out, then opens a screen by its route URL. It clicks views and advances
 * the main looper's virtual clock, then checks texts, dialogs, toasts and the next started
 * activity. The backend starts once per class. Each test begins with no user, privacy agreed and
 * the click debounce reset through LoginJobsTest.nextFrame. route, next and show turn an intent
 * into a set-up activity after asserting its target class, and LoginJobsTest.waitFor polls until
 * replies from the server thread have landed.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.PersonHomeActivity;
import com.pelmevex.app164890.activity.live.LiveFinishActivity;
import com.pelmevex.app164890.activity.live.LiveLookFinishActivity;
import com.pelmevex.app164890.activity.live.LookLiveActivity;
import com.pelmevex.app164890.activity.live.StartLiveActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import liveutil.AudioController;
import network.ApiManager;
import server.BackendServer;

/** Going live, watching a live or a replay, and the two summary pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test of this class, so every test in it talks to the same backend;
        // the returned server is not kept here.
        BackendServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        // Must come first: it re-enables the shared click debounce and clears a base-setting
        // request flag that an earlier test may have left set.
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        // Every test starts with no user; tests that need one call logIn themselves before opening
        // a screen.
        UserManager.getInstance().logout();
    }

    /**
     * Logs in, or with register true creates the account, directly through the API, skipping the
     * login screen, and makes the returned user current. The call is synchronous through execute,
     * so the user is set before this returns and the next screen sees it.
     */
    private static void logIn(String username, String password, boolean register) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        ApiService api = ApiManager.getInstance().create(ApiService.class);
        UserManager.getInstance().setUserInfo((register ? api.register(params) : api.login(params)).execute().body().getData());
    }

    /** The screen a route URL opens from a plain host screen. */
    private static <T extends Activity> T route(String url, Class<T> type) {
        // A bare activity only serves as the context the router starts from; the router returns
        // the intent it built, and show checks that intent and launches it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        return show(UrlRouter.INSTANCE.route(host, url, null), host, type);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A null intent makes show read the intent that the given activity started last.
        return show(null, from, type);
    }

    private static <T extends Activity> T show(Intent routed, Activity from, Class<T> type) {
        // A routed intent wins; otherwise Robolectric's queue of started activities supplies one,
        // and getNextStartedActivity removes it, so the next call sees the following start. An
        // empty queue gives null and the next line throws.
        Intent intent = routed != null ? routed : shadowOf(from).getNextStartedActivity();
        // Fails before anything is built if the intent targets another screen than the caller
        // expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the views exist when the test looks them up.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for an exact text match in the view or any descendant, whether shown
        // or not; RecyclerView rows count only once they are laid out as child views.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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
     * Presses OK on the most recent dialog, which must be a Custom2btnDialog or the cast fails;
     * tests call it right after the click that opens the confirmation.
     */
    private static void confirm() {
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
    }

    private static StartLiveActivity goLive() throws Exception {
        // Needs a logged-in user; the top layout turning visible is the sign that going live went
        // through, as loggedOutStartKeepsTheReadyPanel shows by contrast.
        StartLiveActivity live = route("app164890://create_live", StartLiveActivity.class);
        live.findViewById(R.id.start_button).performClick();
        LoginJobsTest.waitFor(() -> live.findViewById(R.id.top_layout).getVisibility() == View.VISIBLE);
        return live;
    }

    @Test
    public void goLiveCountsDownAndClosingShowsTheFigures() throws Exception {
        // System.nanoTime makes the name new on each run, so register creates an account with no
        // earlier lives, which is why the summary below can expect the first one.
        logIn("live" + System.nanoTime(), "pw123456", true);
        StartLiveActivity live = goLive();
        assertEquals("0观看", text(live, R.id.tv_look));
        // Virtual time only: one second in, the countdown reads 3, and three more seconds remove
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", text(live, R.id.tv_countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, live.findViewById(R.id.tv_countdown).getVisibility());
        // 65 seconds of live time, which the summary later shows as 00:01:05 (65 s = 1 min 5 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));

        // Closing asks for confirmation first; the screen finishes only after OK and the server's
        // reply, so the test waits for isFinishing.
        live.findViewById(R.id.iv_close).performClick();
        confirm();
        LoginJobsTest.waitFor(live::isFinishing);
        LiveFinishActivity finish = next(live, LiveFinishActivity.class);
        assertEquals("00:01:05", text(finish, R.id.tv_duration_livefinish));
        assertEquals("0", text(finish, R.id.tv_gift_livefinish));
        assertEquals("这是您的第1次直播", text(finish, R.id.tv_count_livefinish));
        finish.findViewById(R.id.btn_back_livefinish).performClick();
        assertTrue(finish.isFinishing());
    }

    @Test
    public void musicStopsOnceConfirmed() throws Exception {
        logIn("music" + System.nanoTime(), "pw123456", true);
        StartLiveActivity live = route("app164890://create_live", StartLiveActivity.class);
        // Choosing music before start is what makes the music controller appear once the live
        // begins.
        live.setSelectedMusic("song.mp3");
        live.setSelectedMusicName("Song");
        live.findViewById(R.id.start_button).performClick();
        LoginJobsTest.waitFor(() -> live.findViewById(R.id.music_controller).getVisibility() == View.VISIBLE);
        assertTrue(AudioController.isPlaying);

        // The first stop, once confirmed, hides the controller and turns playback off.
        live.findViewById(R.id.music_controller).performClick();
        confirm();
        assertEquals(View.GONE, live.findViewById(R.id.music_controller).getVisibility());
        assertFalse(AudioController.isPlaying);
        // performClick runs the listener even on the now hidden view; this second confirm ends in
        // the failure toast instead.
        live.findViewById(R.id.music_controller).performClick();
        confirm();
        assertEquals("关闭音乐失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutStartKeepsTheReadyPanel() throws Exception {
        StartLiveActivity live = route("app164890://create_live", StartLiveActivity.class);
        // The preview can be restarted while logged out; the player reports playing straight away.
        live.findViewById(R.id.iv_restart_preview).performClick();
        assertTrue(live.getPlayer().isPlaying());
        live.findViewById(R.id.start_button).performClick();
        // Start being enabled again marks the attempt as over; with no user the top layout stays
        // hidden.
        LoginJobsTest.waitFor(() -> live.findViewById(R.id.start_button).isEnabled());
        assertEquals(View.GONE, live.findViewById(R.id.top_layout).getVisibility());
    }

    @Test
    public void watchLiveShowsGiftsSendersAndBarrageOnce() throws Exception {
        logIn("Lin", "lin12345", false);
        // Room 2 without a live_id opens as a live broadcast, not a replay.
        LookLiveActivity look = route("app164890://live?id=2", LookLiveActivity.class);
        View rows = look.findViewById(R.id.rv_chat_looklive);
        // Once Lin's own gift row is shown, Tao's row and the senders line are checked without
        // waiting further.
        LoginJobsTest.waitFor(() -> shows(rows, "Lin 送出 掌声 x1"));
        assertTrue(shows(rows, "Tao 送出 玫瑰 x3"));
        assertEquals("Lin  Tao", text(look, R.id.tv_senders_looklive));
        // the viewer's own gift gets no animation
        AlertDialog animation = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog belongs to Tao's three roses, confirming that Lin's own gift opened
        // none.
        assertEquals("Tao 送出 玫瑰 x3", shadowOf(animation).getMessage().toString());

        // Two more seconds of virtual time must not add the same rows again: the adapter still
        // holds two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginJobsTest.waitFor(() -> true);
        assertEquals(2, look.getAdapter().getItemCount());
    }

    @Test
    public void replayBulletsAreGroupedBySecondAndFetchedEveryTenSeconds() throws Exception {
        // The live_id parameter makes room 1 open as a replay, whose bullets come in timed
        // batches.
        LookLiveActivity look = route("app164890://live?id=1&live_id=1", LookLiveActivity.class);
        View rows = look.findViewById(R.id.rv_chat_looklive);
        LoginJobsTest.waitFor(() -> shows(rows, "LV2 Tao: Great show"));
        assertEquals(3, look.getAdapter().getItemCount());
        // Bullets are keyed by the second they belong to: two of them share second 1 and sit in
        // one list.
        assertEquals(2, look.getBarrageMap().get(1L).size());
        assertEquals(5400L, look.getPlayTime());

        // Ten seconds of virtual time trigger the next fetch, which adds one row (3 to 4) and
        // moves the last segment time to 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        LoginJobsTest.waitFor(() -> shows(rows, "LV3 Tao: See you tomorrow"));
        assertEquals(4, look.getAdapter().getItemCount());
        assertEquals(5L, look.getLastSegmentTime());
    }

    @Test
    public void endedRoomOpensTheViewerSummary() throws Exception {
        // Without live_id room 1 counts as ended, so the viewer screen finishes and opens the
        // viewer summary.
        LookLiveActivity look = route("app164890://live?id=1", LookLiveActivity.class);
        LoginJobsTest.waitFor(look::isFinishing);
        LiveLookFinishActivity finish = next(look, LiveLookFinishActivity.class);
        assertEquals("Mei", text(finish, R.id.tv_name_livelookfinish));
        assertEquals("Mei的回放列表", text(finish, R.id.btn_go_reservetlist));

        // While logged out, follow sends to the login screen instead of following.
        finish.findViewById(R.id.btn_follow_livelookfinish).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        // Idling lets the debounce pass, so the next click on the same screen counts.
        shadowOf(Looper.getMainLooper()).idle();
        logIn("Lin", "lin12345", false);
        finish.findViewById(R.id.btn_follow_livelookfinish).performClick();
        // A successful follow hides the button; the toast is then checked.
        LoginJobsTest.waitFor(() -> finish.findViewById(R.id.btn_follow_livelookfinish).getVisibility() == View.GONE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        finish.findViewById(R.id.btn_user_livelookfinish).performClick();
        // Kept aside, so that its uid can be compared once the anchor's uid is known.
        Intent user = shadowOf(finish).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), user.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        finish.findViewById(R.id.btn_go_reservetlist).performClick();
        // The replay list opens as a web page whose address comes in the url extra.
        String replays = shadowOf(finish).getNextStartedActivity().getStringExtra("url");
        logIn("Mei", "mei12345", false); // the anchor is the stored user Mei
        // The user page and the replay list both have to carry the anchor's uid.
        assertEquals("" + UserManager.getInstance().getUid(), user.getStringExtra("uid"));
        assertTrue(replays.endsWith("store-view/live/list?user_id=" + UserManager.getInstance().getUid() + "&userName=Mei"));
        // Back to Lin, so that the second visit is made as the follower.
        logIn("Lin", "lin12345", false);

        // On a second visit the earlier follow is known, so the summary shows no follow button.
        LookLiveActivity second = route("app164890://live?id=1", LookLiveActivity.class);
        LoginJobsTest.waitFor(second::isFinishing);
        LiveLookFinishActivity again = next(second, LiveLookFinishActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.btn_follow_livelookfinish).getVisibility());
    }

    @Test
    public void unknownRoomSaysSoAndCloses() throws Exception {
        // An id the backend does not know makes the screen close with a toast.
        LookLiveActivity look = route("app164890://live?id=99", LookLiveActivity.class);
        LoginJobsTest.waitFor(look::isFinishing);
        assertEquals("直播间不存在", ShadowToast.getTextOfLatestToast());
    }
}
