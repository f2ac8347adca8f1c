/*
 * Covers the paid video detail screen, the video download dialog, the pai like lists, the pai
 * active tab and the friend tab. The tests call the backend APIs directly to set up likes and to
 * check what was stored. Before each test a new account named "pv" plus System.nanoTime() is
 * registered and logged in; tests that need a known account log in as Lin over it. Screens are
 * opened from URL routes, the router table or hand-built intents, and the tests wait on texts,
 * loading-view state, toasts and started intents.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.activity.Pai.PaiLikeListActivity;
import com.pelmevex.app164890.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.PaiActiveApi;
import event.ActiveUpdateEvent;
import com.pelmevex.app164890.fragment.pai.PaiActiveFragment;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import org.robolectric.shadows.ShadowDialog;
import api.VideoApi;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import router.RouterManager;
import server.BackendServer;
import service.ForumService;

/** The paid video detail and the like lists against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaiVideoJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    /**
     * Also called inside the like-list test to switch to a second, newly registered user.
     */
    @Before
    public void logIn() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        Map<String, Object> params = new HashMap<>();
        // nanoTime makes the name very unlikely to repeat between tests, so each registration asks
        // for a new name.
        params.put("username", "pv" + System.nanoTime());
        params.put("password", "pw123456");
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        UserManager.getInstance().setUserInfo(user);
    }

    /**
     * Reads a TextView's text by id; a missing id gives a NullPointerException and a view of
     * another type a ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void videoDetailPraisesCommentsAndRecordsThePlay() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UrlRouter.INSTANCE.route(host, "app164890://videoDetail?videoId=7", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PayContentVideoDetailActivity video = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup().get();
        // Waits for the detail to load before touching it; video 7's title must read "Video 7".
        LoginJobsTest.waitFor(() -> text(video, R.id.tv_title).equals("Video 7"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_video).getVisibility());

        video.findViewById(R.id.ll_praise).performClick();
        // A praise from the new user must raise the shown count to 1.
        LoginJobsTest.waitFor(() -> text(video, R.id.tv_praise_number).equals("1"));

        video.findViewById(R.id.rl_comment).performClick();
        // Idling runs the fragment transaction that adds the comment box, so findFragmentByTag can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        VideoCommentView box = (VideoCommentView) video.getSupportFragmentManager().findFragmentByTag("VideoCommentView");
        ((EditText) box.getView().findViewById(R.id.reply_content)).setText("Nice video");
        box.getView().findViewById(R.id.reply_send).performClick();
        LoginJobsTest.waitFor(() -> text(video, R.id.tv_comment_number).equals("1"));

        // idleFor moves the main looper clock 16 seconds ahead and runs every task due in that
        // span before the play record is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        LoginJobsTest.waitFor(() -> {
            try {
                // Each poll asks the server again for three things: one comment in the feed, the
                // view count label reading "播放", and a view_num of 1. An exception from the call
                // returns false, so the wait keeps trying.
                return ApiManager.getInstance().create(VideoApi.class).getVideoDetail("7", "0").execute().body().getData().getFeed().size() == 1
                        && text(video, R.id.tv_view_count).equals("播放") && played();
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void videoDetailThatFailsShowsTheFailureAndLeavesTheBusOnClose() throws Exception {
        // Video id "0" must fail to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayContentVideoDetailActivity.class).putExtra("videoId", "0");
        org.robolectric.android.controller.ActivityController<PayContentVideoDetailActivity> screen = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup();
        LoginJobsTest.waitFor(() -> screen.get().mLoadingView.isFailed());
        // a tap on the failure loads again
        ((View) MessageTabJobsTest.withText(screen.get().mLoadingView, "加载失败(1)，点击重试").getParent()).performClick();
        assertFalse(screen.get().mLoadingView.isFailed());
        LoginJobsTest.waitFor(() -> screen.get().mLoadingView.isFailed());
        screen.destroy();
        // After destroy, the activity must no longer be registered on the application bus.
        assertFalse(com.pelmevex.app164890.MyApplication.getBus().isRegistered(screen.get()));
    }

    @Test
    public void aVideoDownloadOpenWhenTheScreenIsRebuiltDownloadsOnceAndCloses() throws Exception {
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // The tag passed to show is a URL on BackendServer.PORT that the test expects the download
        // to fail on.
        new com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog().show(host.get().getSupportFragmentManager(), "http://127.0.0.1:" + BackendServer.PORT + "/video/missing.mp4");
        // recreate() destroys and rebuilds the host activity, and the fragment manager restores
        // the dialog in the new one.
        host.recreate();
        LoginJobsTest.waitFor(() -> "视频下载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // A count of one toast shows that the download ran once across the rebuild, and the empty
        // fragment list shows that the dialog removed itself.
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertTrue(host.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    private static boolean played() throws Exception {
        // Takes the data of the first head item and searches its text form for the string value
        // "1"; a view_num written as a bare number would not match.
        Object head = ApiManager.getInstance().create(VideoApi.class).getVideoDetail("7", "0").execute().body().getData().getHead().get(0).getData();
        return head.toString().contains("\"view_num\":\"1\"");
    }

    private static PaiLikeListActivity likeList(int type, String sideId) {
        // The intent targets the class the router table names, while the activity is built from
        // PaiLikeListActivity.class directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterManager.getCallback().getActivityClass(QfRouterClass.PaiLikeListActivity));
        intent.putExtra(PaiLikeListActivity.LIST_TYPE, type);
        intent.putExtra("side_id", sideId);
        return Robolectric.buildActivity(PaiLikeListActivity.class, intent).setup().get();
    }

    @Test
    public void likeListsListTheLikersNewestFirstARowOpensThePersonOrEmpty() throws Exception {
        String first = UserManager.getInstance().getUserName();
        // The first user likes pai 9 and forum thread 2. logIn() then registers a second user who
        // also likes pai 9, so that list has two likers.
        ApiManager.getInstance().create(PaiActiveApi.class).like("9", 1, 1).execute();
        ApiManager.getInstance().create(ForumService.class).likeThread(1, "0", "2", "", 1).execute();
        logIn();
        ApiManager.getInstance().create(PaiActiveApi.class).like("9", 1, 1).execute();
        PaiLikeListActivity pai = likeList(1, "9");
        android.view.ViewGroup rows = ((com.pelmevex.app164890.wedgit.QfPullRefreshRecycleView) pai.findViewById(R.id.recyclerView_participate_list)).getRecycleView();
        LoginJobsTest.waitFor(() -> shows(rows, first));
        // The list is newest first: the second user's like is row 0 and the first user's is row 1.
        assertEquals(UserManager.getInstance().getUserName(), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(first, ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();
        // Tapping a row must open that person and pass the uid as a string.
        assertEquals("" + UserManager.getInstance().getUid(), shadowOf(pai).getNextStartedActivity().getStringExtra("uid"));

        PaiLikeListActivity forum = likeList(2, "2");
        // List type 2 with side id "2" must list the thread's liker.
        LoginJobsTest.waitFor(() -> shows(forum.findViewById(R.id.recyclerView_participate_list), first));
        PaiLikeListActivity nobody = likeList(1, "5");
        // Pai 5 has no likes, so the loading view must be showing but not in its failed state.
        LoginJobsTest.waitFor(() -> nobody.mLoadingView.isShowing() && !nobody.mLoadingView.isFailed());
    }

    @Test
    public void paiActiveTabLikesCollectsAndDeletes() throws Exception {
        Map<String, Object> lin = new HashMap<>();
        lin.put("username", "Lin");
        lin.put("password", "lin12345");
        // Logs in as Lin over the user registered before the test, because the tab's rows are
        // expected under that account.
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(lin).execute().body().getData());
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PaiActiveFragment tab = PaiActiveFragment.newInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab is marked visible after the commit and before the test waits for its rows.
        tab.setUserVisibleHint(true);
        View list = ((com.pelmevex.app164890.wedgit.QfPullRefreshRecycleView) tab.getView().findViewById(R.id.recyclerView)).getRecycleView();
        LoginJobsTest.waitFor(() -> shows(list, "Pai 1") && shows(list, "赞 0"));
        View row = ((android.view.ViewGroup) list).getChildAt(0);
        row.findViewById(R.id.tv_like).performClick();
        LoginJobsTest.waitFor(() -> shows(list, "已赞 1"));
        // The server's like list for pai 1 must hold exactly the one new like.
        assertEquals(1, ApiManager.getInstance().create(PaiActiveApi.class).getPaiLikeList(1, "1").execute().body().getData().getFeed().size());
        row.findViewById(R.id.tv_collect).performClick();
        LoginJobsTest.waitFor(() -> shows(list, "已收藏"));

        row.findViewById(R.id.iv_more).performClick();
        // The more button opens a dialog, and its delete item must remove the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.pai_item_delete).performClick();
        LoginJobsTest.waitFor(() -> !shows(list, "Pai 1"));
        InfoFlowPaiEntity changed = new InfoFlowPaiEntity();
        changed.content = "Pai changed";
        // Posting an ActiveUpdateEvent carrying a new entity on the bus must make the list show
        // that entity's content.
        MyApplication.getBus().post(new ActiveUpdateEvent(true, 0, changed));
        LoginJobsTest.waitFor(() -> shows(list, "Pai changed"));
    }

    @Test
    public void friendTabListsPeopleAndOpensTheirHome() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.pelmevex.app164890.fragment.pai.PaiFriendFragment tab = new com.pelmevex.app164890.fragment.pai.PaiFriendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View list = tab.getView().findViewById(R.id.recyclerView);
        // The list must show Lin but not the current user.
        LoginJobsTest.waitFor(() -> shows(list, "Lin") && !shows(list, UserManager.getInstance().getUserName()));
        ((android.view.ViewGroup) list).getChildAt(0).performClick();
        Intent person = shadowOf(host).getNextStartedActivity();
        assertEquals("1", person.getStringExtra("uid"));
        // The row must pass uid "1" and the entry type "enter_jiayou".
        assertEquals("enter_jiayou", person.getStringExtra("enter_type"));
    }

    @Test
    public void friendTabHelloGreetsThePersonOrAsksForTheLogin() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.pelmevex.app164890.fragment.pai.PaiFriendFragment tab = new com.pelmevex.app164890.fragment.pai.PaiFriendFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        android.view.ViewGroup list = tab.getView().findViewById(R.id.recyclerView);
        LoginJobsTest.waitFor(() -> shows(list, "Lin"));
        list.getChildAt(0).findViewById(R.id.smv_hi).performClick();
        LoginJobsTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Takes the first child of the dialog's content view and taps its second child, which the
        // test expects to send a greeting.
        android.view.ViewGroup greetings = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        greetings.getChildAt(1).performClick();
        LoginJobsTest.waitFor(() -> "打招呼成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        UserManager.getInstance().logout();
        list.getChildAt(0).findViewById(R.id.smv_hi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once logged out, the same button must start login from the application context, so the
        // check reads the application's shadow, not the host's.
        assertEquals(com.pelmevex.app164890.activity.LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Matches the whole text exactly over the tree and does not check visibility, so the like-list
     * checks need the user name to match exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
