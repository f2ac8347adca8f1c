/*
 * Drives the pai video feed page under Robolectric against a local backend started once for the
 * class, checking layout, playback toggling, likes, follows, comments, rewards, gifts and full
 * screen. Before each test, logIn registers and stores a new user. open then routes the "side"
 * link to PaiDetailActivity and waits for the requested pai's row. row, text, tap and dialogs read
 * and drive the first visible row and the feed fragment's child dialogs. Tests share static state:
 * the current user in UserManager, AppConfig.privacyAgreed, ClickUtils' last click time and
 * NewDetailVideoFragment.playState. A test that needs a logged-out user must log out after logIn
 * has run.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.Pai.PaiDetailActivity;
import com.pelmevex.app164890.activity.Pai.RewardActivity;
import com.pelmevex.app164890.fragment.pai.NewDetailVideoFragment;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.wangjing.utilslibrary.ClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.PaiActiveApi;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/** The vertical video feed of a pai (PaiDetailActivity through the "side" link) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VerticalVideoJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test; every API call and page load in this class goes to it.
        BackendServer.start();
    }

    @Before
    public void logIn() throws Exception {
        LoginJobsTest.nextFrame();
        // Writes the private static field by reflection; setLong takes a null receiver only
        // because the field is static, and the value left by an earlier test's clicks is replaced
        // before this test clicks.
        java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        AppConfig.privacyAgreed = true;
        Map<String, Object> params = new HashMap<>();
        // The nanoTime suffix gives each test a username of its own, so registration does not meet
        // an existing account and the user starts with no likes or follows.
        params.put("username", "vv" + System.nanoTime());
        params.put("password", "pw123456");
        // Registers synchronously on the test thread and makes the returned data the current user;
        // a missing body throws here and fails the setup of every test.
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData());
    }

    /** The feed opened by the app's "side" link for pai sid, once its first video shows. */
    private static PaiDetailActivity open(int sid) throws Exception {
        // The router needs a context, so a bare Activity hosts the routing; the intent it returns
        // is what PaiDetailActivity is built from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = UrlRouter.INSTANCE.route(host, "app164890://side?sid=" + sid, null);
        PaiDetailActivity page = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        // Waits until the first row exists and its content reads "Pai " plus the sid, e.g. "Pai 3"
        // for open(3), so callers get a row bound to that pai rather than an empty list.
        LoginJobsTest.waitFor(() -> row(page) != null && text(row(page), R.id.tv_content).equals("Pai " + sid));
        return page;
    }

    private static View row(PaiDetailActivity page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // getChildAt(0) is the topmost attached row, which is the pai itself only while the list
        // is unscrolled; null while nothing is laid out.
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    private static String text(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static FragmentManager dialogs(PaiDetailActivity page) {
        // Takes the first fragment of the activity as the feed; the comment, comment-list and gift
        // dialogs are added to its child manager, so looking them up by tag in the activity's
        // manager would find nothing.
        Fragment feed = page.getSupportFragmentManager().getFragments().get(0);
        return feed.getChildFragmentManager();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A real DOWN/UP pair 50 ms apart at (10, 10) reaches touch listeners, which performClick
        // would bypass.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the main looper 400 ms so callbacks the tap posted with a delay have run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void feedListsThePaiThenTheOthersAndATapPausesOrPlays() throws Exception {
        PaiDetailActivity page = open(3);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Ten items: the opened pai followed by the others the backend returns.
        assertEquals(10, list.getAdapter().getItemCount());
        // 3 once the first video plays; each tap on the video flips it to 4 and back, with the
        // play icon shown only at 4.
        assertEquals(3, NewDetailVideoFragment.playState);
        View row = row(page);
        // The video fills the page, the side column stands at the end, the reply box at the bottom.
        assertEquals(list.getHeight(), row.findViewById(R.id.videoView).getHeight());
        // The like icon must start past the middle, e.g. left > 240 in a 480-wide list.
        assertTrue(row.findViewById(R.id.imv_like).getLeft() > list.getWidth() / 2);
        assertEquals(list.getHeight(), row.findViewById(R.id.ll_bottom).getBottom());
        // The white texts stand out from the cover shown before the video's first frame.
        android.widget.ImageView cover = row.findViewById(R.id.sdv_cover);
        // Before the cover holds a ColorDrawable the cast below would fail, so the test waits for
        // it.
        LoginJobsTest.waitFor(() -> cover.getDrawable() instanceof android.graphics.drawable.ColorDrawable);
        int colour = ((android.graphics.drawable.ColorDrawable) cover.getDrawable()).getColor();
        // Requires a contrast ratio of at least 3:1 between the username colour and the cover;
        // calculateContrast throws if the cover colour is translucent.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) row.findViewById(R.id.tv_username)).getCurrentTextColor(), colour) >= 3);
        tap(row.findViewById(R.id.videoView));
        assertEquals(4, NewDetailVideoFragment.playState);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imv_play).getVisibility());
        tap(row.findViewById(R.id.videoView));
        assertEquals(3, NewDetailVideoFragment.playState);
        assertEquals(View.GONE, row.findViewById(R.id.imv_play).getVisibility());
    }

    @Test
    public void aRefusedPaiShowsTheFailure() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Built without open, whose wait for a row would never end when the backend refuses sid
        // 99.
        PaiDetailActivity page = Robolectric.buildActivity(PaiDetailActivity.class, UrlRouter.INSTANCE.route(host, "app164890://side?sid=99", null)).setup().get();
        LoginJobsTest.waitFor(() -> DatingJobsTest.shows(page.getWindow().getDecorView(), "加载失败(1)，点击重试"));
    }

    @Test
    public void likeCountsOnceAndFollowFollowsTheAuthor() throws Exception {
        PaiDetailActivity page = open(7);
        View row = row(page);
        // This label stands in for the count while the pai has no likes.
        assertEquals("点赞", text(row, R.id.tv_like_num));
        row.findViewById(R.id.imv_like).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waiting for the icon to be enabled again as well as for "1" makes sure the like request
        // has finished before the server is queried.
        LoginJobsTest.waitFor(() -> row.findViewById(R.id.imv_like).isEnabled() && text(row, R.id.tv_like_num).equals("1"));
        // Reads page 1 of the pai's like list straight from the server: exactly one entry shows
        // the click was recorded once.
        assertEquals(1, ApiManager.getInstance().create(PaiActiveApi.class).getPaiLikeList(1, "7").execute().body().getData().getFeed().size());

        row.findViewById(R.id.btn_follow).performClick();
        LoginJobsTest.waitFor(() -> text(row, R.id.btn_follow).equals("已关注"));
        page.finish();
        // A fresh page built from the server's data must show the follow and the like, not just
        // the old row's state.
        PaiDetailActivity again = open(7);
        assertEquals(View.GONE, row(again).findViewById(R.id.btn_follow).getVisibility());
        assertEquals("1", text(row(again), R.id.tv_like_num));
    }

    @Test
    public void commentFromTheReplyBoxShowsInTheCommentList() throws Exception {
        PaiDetailActivity page = open(5);
        View row = row(page);
        row.findViewById(R.id.ll_say_something).performClick();
        // Fragment transactions run after a post, so without idling findFragmentByTag would return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment box = dialogs(page).findFragmentByTag("VideoCommentView");
        ((EditText) box.getView().findViewById(R.id.reply_content)).setText("Nice video");
        box.getView().findViewById(R.id.reply_send).performClick();
        // The reply counter on the row rises to "1" once the comment is accepted.
        LoginJobsTest.waitFor(() -> text(row, R.id.tv_reply_num).equals("1"));

        row.findViewById(R.id.imv_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment comments = dialogs(page).findFragmentByTag("VideoCommentListView");
        LoginJobsTest.waitFor(() -> DatingJobsTest.shows(comments.getView(), "Nice video"));
    }

    @Test
    public void rewardOpensTheRewardPageAndGiftTheGiftBox() throws Exception {
        PaiDetailActivity odd = open(9);
        row(odd).findViewById(R.id.imv_gift).performClick();
        // With sid 9 the gift icon starts RewardActivity directly instead of a dialog, and the
        // entity carries the pai's id as targetTid.
        Intent reward = shadowOf(odd).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals(9, ((RewardDataEntity) reward.getSerializableExtra("data")).targetTid);

        // With sid 10 the same icon opens the gift dialog in the feed's child manager.
        PaiDetailActivity even = open(10);
        row(even).findViewById(R.id.imv_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment gifts = dialogs(even).findFragmentByTag("GiftDialog");
        LoginJobsTest.waitFor(() -> DatingJobsTest.shows(gifts.getView(), "掌声\n1"));
        java.util.ArrayList<View> send = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring; the first match is taken as
        // the send button.
        gifts.getView().findViewsWithText(send, "赠送", View.FIND_VIEWS_WITH_TEXT);
        send.get(0).performClick();
        // Sending the gift ends in this toast rather than a sent gift.
        LoginJobsTest.waitFor(() -> "金币不足".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wideVideoGoesFullScreenAndBack() throws Exception {
        PaiDetailActivity page = open(4);
        View row = row(page);
        View body = row.findViewById(R.id.body);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_full_look).getVisibility());
        row.findViewById(R.id.iv_full_look).performClick();
        // assertSame on the parent checks that the video body was moved into the activity's
        // content frame, not merely resized.
        assertSame(page.findViewById(android.R.id.content), body.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(View.GONE, row.findViewById(R.id.ll_info).getVisibility());
        body.findViewById(R.id.iv_tiny).performClick();
        // The tiny button moves the body back into the row and restores portrait and the info
        // block.
        assertSame(row.findViewById(R.id.out_parent), body.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_info).getVisibility());
    }

    @Test
    public void uprightVideoHasNoFullScreenAndLoggedOutLikeOpensLogin() throws Exception {
        // Runs after logIn, so this test alone sees a logged-out user.
        UserManager.getInstance().logout();
        PaiDetailActivity page = open(11);
        View row = row(page);
        assertEquals(View.GONE, row.findViewById(R.id.iv_full_look).getVisibility());
        row.findViewById(R.id.imv_like).performClick();
        // A like while logged out only starts LoginActivity; the count label stays unchanged.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("点赞", text(row, R.id.tv_like_num));
    }

    @Test
    public void unknownPaiShowsNoVideos() throws Exception {
        // Passes an id extra straight to the activity, bypassing the router and open's wait, which
        // would never see a row for this pai.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "999");
        PaiDetailActivity page = Robolectric.buildActivity(PaiDetailActivity.class, intent).setup().get();
        LoginJobsTest.waitFor(() -> page.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // Zero items once the progress bar is hidden means the load finished with an empty list.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
