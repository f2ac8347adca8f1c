/*
 * Covers the gift lists, the wallet's asset and reward records, the my page and the joined-boards
 * link, logging in through the login API and driving screens under Robolectric. Each test starts
 * logged out, so tests that need an account call logIn first. wallet builds the wallet from the
 * router table and waits for its balance, next checks which screen a tap started and builds it,
 * and text flattens all shown text into one string for contains checks. Asynchronous loads are
 * awaited through LoginJobsTest.waitFor.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.pelmevex.app164890.activity.My.JoinBoardActivity;
import com.pelmevex.app164890.activity.My.MyActivity;
import com.pelmevex.app164890.activity.My.gift.MyGiftActivity;
import com.pelmevex.app164890.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app164890.activity.My.wallet.MyRewardDetailActivity;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.CashApi;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import router.RouterManager;
import server.BackendServer;

/** My gifts and the wallet's asset and reward records against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        // UserManager is a singleton, so a session left by an earlier test is cleared here.
        UserManager.getInstance().logout();
    }

    private static void logIn(String name, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", password);
        // Runs the login request synchronously and stores the returned user as the session, so
        // screens built afterwards see a logged-in user.
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(params).execute().body().getData());
    }

    private static String text(View view) {
        // Only shown TextViews add text, each followed by a newline, in tree order. A title and
        // the amount below it therefore read as "title\n+6.66". isShown checks ancestors too, so
        // text inside a hidden group is left out.
        StringBuilder out = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The wallet from the router table, its balance loaded. */
    private static Activity wallet() throws Exception {
        Class<? extends Activity> type = RouterManager.getCallback().getActivityClass(QfRouterClass.MyWalletDetailActivity);
        // An explicit intent for the same class the router returned.
        Activity wallet = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        // The balance ends with the currency unit only once the load has filled it in, so this
        // waits for the data.
        LoginJobsTest.waitFor(() -> ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().endsWith("元"));
        return wallet;
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names when a tap started a different screen; the intent is removed
        // from the queue as it is read.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void myGiftsListTheGiftsReceivedAndSent() throws Exception {
        logIn("Lin", "lin12345");
        FragmentActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        ViewPager pager = gifts.findViewById(R.id.vp_content);
        // The page title is checked straight after setup, before any list data arrives.
        assertEquals("送出的礼物", pager.getAdapter().getPageTitle(1));
        // Waits until both page fragments exist and the one at index 1, whose title was checked
        // above, shows its sent-gift row.
        LoginJobsTest.waitFor(() -> gifts.getSupportFragmentManager().getFragments().size() == 2
                && text(gifts.getSupportFragmentManager().getFragments().get(1).getView()).contains("Rui  掌声 ×1"));
        // Index 0 is the other page; it loads separately, so its rows get their own wait.
        Fragment received = gifts.getSupportFragmentManager().getFragments().get(0);
        LoginJobsTest.waitFor(() -> text(received.getView()).contains("Mei  Dating gift worth 30 ×1"));
        assertTrue(text(received.getView()).contains("Tao  Dating gift worth 50 ×1"));
    }

    @Test
    public void myGiftsWithoutLoginOpensTheLogin() {
        Activity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        // Without a session the gift screen starts the login screen and finishes itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(gifts).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gifts.isFinishing());
    }

    @Test
    public void walletAssetAndRewardRecordsOpenFromTheWallet() throws Exception {
        logIn("Lin", "lin12345");
        Activity wallet = wallet();
        wallet.findViewById(R.id.tv_asset_detail).performClick();
        Activity assets = next(wallet, MyAssetDetailActivity.class);
        // The newline in the expected text means the record title and its amount are adjacent
        // shown TextViews.
        LoginJobsTest.waitFor(() -> text(assets).contains("Town Square red packet\n+6.66"));
        wallet.findViewById(R.id.tv_balance1).performClick();
        // The balance tap opens the same records screen with type 0; the default of -1 makes a
        // missing extra fail.
        assertEquals(0, next(wallet, MyAssetDetailActivity.class).getIntent().getIntExtra(MyAssetDetailActivity.KEY_TYPE, -1));

        wallet.findViewById(R.id.tv_reward_detail).performClick();
        Activity rewards = next(wallet, MyRewardDetailActivity.class);
        // The sender's name and the reward description are adjacent shown texts in the reward row.
        LoginJobsTest.waitFor(() -> text(rewards).contains("Tao\nRewarded your thread"));
        TextView money = rewards.getWindow().getDecorView().findViewById(R.id.tv_money);
        assertEquals("+1.00", money.getText().toString());
        ((View) money.getParent()).performClick();
        assertEquals("2", next(rewards, SystemPostActivity.class).getIntent().getStringExtra("tid"));
    }

    @Test
    public void cashedOutGiftIncomeShowsInTheMoneyOrGoldRecords() throws Exception {
        logIn("Lin", "lin12345");
        // The cash-out runs before the wallet is built, so the wallet's load sees the resulting
        // gold count.
        ApiManager.getInstance().create(CashApi.class).requestCash(0).execute();
        Activity wallet = wallet();
        assertEquals("30个", ((TextView) wallet.findViewById(R.id.tv_gold)).getText().toString());
        // The gold link opens the records screen that lists gold entries.
        wallet.findViewById(R.id.tv_gold1).performClick();
        Activity gold = next(wallet, MyAssetDetailActivity.class);
        LoginJobsTest.waitFor(() -> text(gold).contains("Gift income cashed out\n+30"));
        // The list ends with the no-more footer, and no red-packet entry appears, so only the
        // cashed-out income is listed here.
        assertTrue(text(gold).contains(RuntimeEnvironment.getApplication().getString(R.string.footer_nomore)));
        assertTrue(!text(gold).contains("red packet"));
    }

    @Test
    public void assetRecordsLoggedOutOfferRetryWhichLoadsAfterLogin() throws Exception {
        Activity assets = Robolectric.buildActivity(MyAssetDetailActivity.class).setup().get();
        // Logged out, the records load fails and the footer offers a retry.
        LoginJobsTest.waitFor(() -> assets.findViewById(R.id.tv_footer_again).isShown());
        logIn("Lin", "lin12345");
        // The same screen retries after login without being rebuilt, so the retry reads the new
        // session.
        assets.findViewById(R.id.tv_footer_again).performClick();
        LoginJobsTest.waitFor(() -> text(assets).contains("Town Square red packet"));
    }

    @Test
    public void myPageShowsTheMyChannelUnderTheFallbackBar() throws Exception {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Waits for the channel's content before inspecting the hosted fragment.
        LoginJobsTest.waitFor(() -> text(my).contains("Latest"));
        BaseHomeFragment page = (BaseHomeFragment) my.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The fragment in fl_container receives its channel id as the cid argument.
        assertEquals("4", page.getArguments().getString("cid"));
        // No "my" module in the skin: the page gets the fallback module with its back slot.
        assertSame(my.module, page.getModule());
        // The fallback module's status bar icon colour is black.
        assertEquals("black", page.getModule().getStatusbar_icon_color());
    }

    @Test
    public void joinForumLinkListsTheBoardsTheUserPostedIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // route parses the scheme link and starts the joined-boards screen from host, with the uid
        // taken from the query.
        UrlRouter.INSTANCE.route(host, "app164890://joinForum?uid=1", null);
        Activity boards = next(host, JoinBoardActivity.class);
        LoginJobsTest.waitFor(() -> text(boards).contains("Town Square"));
        // The back icon closes the boards screen.
        boards.findViewById(R.id.iv_back_joinboard).performClick();
        assertTrue(boards.isFinishing());

        // The same host routes again; the earlier intent was already removed by next, so this next
        // reads the new one.
        UrlRouter.INSTANCE.route(host, "app164890://joinForum?uid=999999", null);
        Activity none = next(host, JoinBoardActivity.class);
        LoginJobsTest.waitFor(() -> "No such user".equals(ShadowToast.getTextOfLatestToast()));
        // For an unknown user the screen shows the server's toast and never attaches an adapter to
        // the list.
        assertEquals(null, ((RecyclerView) none.findViewById(R.id.rv_joinboard)).getAdapter());
    }
}
