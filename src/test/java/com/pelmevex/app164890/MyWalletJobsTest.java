/*
 * Drives the wallet, red packet, coupon, gift income, identification and content-works screens
 * under Robolectric against the BackendServer started once for the class, asserting on views,
 * toasts, dialogs and the intents each screen starts. Before every test the privacy flag is set,
 * any user is logged out and the click guard's stored time is pushed far into the past; tests that
 * need an account log in through the real login call. Screens are reached through the router
 * table, through a URL route, or by building the activity class directly. The next screen is then
 * built from the intent the first one started, so its extras carry over.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.PersonArticleActivity;
import com.pelmevex.app164890.activity.My.RedPacketListActivity;
import com.pelmevex.app164890.activity.My.gift.CashDetailActivity;
import com.pelmevex.app164890.activity.My.gift.GiftIncomeActivity;
import com.pelmevex.app164890.activity.My.identification.IdentificationFinishActivity;
import com.pelmevex.app164890.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app164890.activity.coupon.CouponHistoryActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.wangjing.utilslibrary.ClickUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import event.IdentificationFinishedEvent;
import event.RedPacketSentEvent;
import network.ApiManager;
import pay.BillingService;
import router.RouterManager;
import server.BackendServer;

/** The wallet, red packet, coupon and "my" screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletJobsTest {

    /**
     * Runs once before any test of the class, so the login, balance and list calls below have a
     * server to reach.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    /**
     * Resets shared static state before each test, so a test that does not log in sees a
     * logged-out user with privacy already agreed.
     */
    @Before
    public void loggedOut() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
        // The fast-tap guard keeps the last tap time across tests while each test's clock starts over.
        java.lang.reflect.Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // Half of Long.MIN_VALUE leaves room to subtract it from a current time without wrapping:
        // 0 minus (Long.MIN_VALUE / 2) is about 4.6e18, under Long.MAX_VALUE, while 0 minus
        // Long.MIN_VALUE itself overflows back to Long.MIN_VALUE. The null receiver is accepted
        // only because the field is static.
        lastTap.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Logs in synchronously with execute() and stores the returned user in UserManager. An
     * unsuccessful response leaves body() null, so the call throws and fails the test here rather
     * than later.
     */
    private static void logIn(String name, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", password);
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(params).execute().body().getData());
    }

    /** The screen the app's router table names, opened with these extras. */
    private static Activity open(QfRouterClass name, Intent extras) {
        // Copies the extras into a new intent aimed at the activity class the router table gives
        // for the name. setup() then runs the activity through create, start and resume, so its
        // views exist when the caller reads them.
        Intent intent = new Intent(extras).setClass(RuntimeEnvironment.getApplication(), RouterManager.getCallback().getActivityClass(name));
        return (Activity) Robolectric.buildActivity(RouterManager.getCallback().getActivityClass(name), intent).setup().get();
    }

    /**
     * Takes the next intent the given activity started, checks that it targets the expected class,
     * and builds that class from the same intent so the extras reach the new screen. If nothing
     * was started, getNextStartedActivity returns null and the assertion line throws a
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Depth-first search for a visible TextView whose text contains the given part, so "6.66元"
     * would match a row reading "Town Square red packet 6.66元". isShown is false when the view or
     * any ancestor is hidden, so text in hidden rows or tabs does not count. The loop condition
     * ends at once for views that are not ViewGroups.
     */
    private static boolean shows(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void walletShowsTheBalanceAndItsButtonsOpenWithdrawalAndRedPacketRecords() throws Exception {
        logIn("Lin", "lin12345");
        Activity wallet = open(QfRouterClass.MyWalletDetailActivity, new Intent());
        // The balance arrives after setup, so the test waits until its text carries the unit
        // before reading it.
        LoginJobsTest.waitFor(() -> ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().endsWith("元"));
        assertEquals("Gold", ((TextView) wallet.findViewById(R.id.tv_gold_title)).getText().toString());
        assertTrue(wallet.findViewById(R.id.tv_balance).isShown() && wallet.findViewById(R.id.tv_gold).isShown());

        wallet.findViewById(R.id.btn_withdrawal).performClick();
        // The withdrawal screen must receive the shown balance without its unit as a string extra;
        // a balance of "19.16元" would arrive as "19.16".
        assertEquals(((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().replace("元", ""),
                next(wallet, MyWalletWithdrawalActivity.class).getIntent().getStringExtra("withdrawal_number"));

        wallet.findViewById(R.id.cl_red_packet_record).performClick();
        Activity records = next(wallet, RedPacketListActivity.class);
        LoginJobsTest.waitFor(() -> shows(records, "Town Square red packet") && shows(records, "6.66元"));
        // The tab is clicked only after the received list has loaded.
        LoginJobsTest.nextFrame();
        clickText(records.getWindow().getDecorView(), "我发出的");
        // After switching to the "我发出的" tab, the received packet must be gone and the end-of-list
        // text shown, which also shows that the sent list loaded.
        LoginJobsTest.waitFor(() -> shows(records, "已经到底了") && !shows(records, "Town Square red packet"));
    }

    /**
     * Clicks every TextView in the tree whose whole text equals the given text, not only the first
     * one, and keeps searching below it after a click. Unlike shows, it ignores visibility, so a
     * hidden view with the same label is clicked too.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void walletSendsALoggedOutUserToLogin() {
        Activity wallet = open(QfRouterClass.MyWalletDetailActivity, new Intent());
        // With no user logged in, opening the wallet must start the login screen and finish the
        // wallet.
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void awardRedPacketShowsItsExtraAndGoToAccountOpensTheRecords() {
        EnvelopeDetail detail = new EnvelopeDetail();
        detail.setAward_name("8.88");
        detail.setAward_name_unit("元");
        detail.setBrand_name("Town Square");
        detail.setBrand_desc("Local news");
        detail.setPacketName("Spring packet");
        Activity award = open(QfRouterClass.RewardRedPackDetailActivity, new Intent().putExtra("data", detail));
        // The amount view joins the award name and its unit: "8.88" and "元" give "8.88元".
        assertEquals("8.88元", ((TextView) award.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("Town Square", ((TextView) award.findViewById(R.id.tv_brand_name)).getText().toString());
        assertEquals("Local news", ((TextView) award.findViewById(R.id.tv_brand_desc)).getText().toString());
        assertEquals("Spring packet", ((TextView) award.findViewById(R.id.tv_packet_name)).getText().toString());
        award.findViewById(R.id.tv_go_to_account).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the share tap
        // sees only the intent that tap started.
        Intent records = shadowOf(award).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check against 0.
        assertEquals(0, records.getIntExtra("type", -1));
        award.findViewById(R.id.iv_share).performClick();
        // Sharing while logged out must send the user to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(award).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void awardRedPacketPastItsTimeShowsTheExpiryInsteadOfTheAmount() {
        EnvelopeDetail detail = new EnvelopeDetail();
        detail.setAward_name("8.88");
        // Only the status differs from the shown packet. With status 7, the expiry text must show
        // and the amount must appear in no visible view, because shows skips hidden ones.
        detail.setStatus(7);
        Activity award = open(QfRouterClass.RewardRedPackDetailActivity, new Intent().putExtra("data", detail));
        assertTrue(shows(award, "该红包已过期"));
        assertFalse(shows(award, "8.88"));
    }

    @Test
    public void couponHistoryListsTheUsedCoupons() throws Exception {
        logIn("Lin", "lin12345");
        Activity coupons = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        // The two spaces between the coupon name and its amount are part of the expected text,
        // because shows matches a contiguous substring.
        LoginJobsTest.waitFor(() -> shows(coupons, "Market coupon  5元"));
        assertTrue(shows(coupons, "已过期"));
    }

    /** Catches the red-packet-sent and identification-finished notices on the app bus. */
    public static class SentNotices {
        /**
         * Both event kinds go into one list in arrival order: the red packet event adds its target
         * id and the identification event adds its type.
         */
        final java.util.List<Integer> targets = new java.util.ArrayList<>();

        public void onEvent(RedPacketSentEvent event) {
            targets.add(event.getTargetId());
        }

        public void onEvent(IdentificationFinishedEvent event) {
            targets.add(event.getType());
        }
    }

    @Test
    public void sendingAGroupRedPacketAsksForTheFieldsAndClosesOnlyOncePaid() throws Exception {
        // Registered before the screen opens, so the event posted when payment succeeds is caught.
        SentNotices notices = new SentNotices();
        MyApplication.getBus().register(notices);
        Activity send = open(QfRouterClass.SendRedPacketActivity, new Intent().putExtra("red_packet_entity",
                new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, 5)));
        try {
            LoginJobsTest.waitFor(() -> send.findViewById(R.id.btn_send) != null);
            send.findViewById(R.id.btn_send).performClick();
            // An empty form is rejected with a toast before any payment is tried.
            assertEquals("请输入金额和红包个数", ShadowToast.getTextOfLatestToast());
            ((EditText) send.findViewById(R.id.et_money)).setText("6");
            ((EditText) send.findViewById(R.id.et_num)).setText("2");
            send.findViewById(R.id.btn_send).performClick();
            // With BillingService.payerPays false, the payment does not complete and the screen
            // must stay open.
            assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
            assertFalse(send.isFinishing());
            // payerPays is static, so the finally block sets it back to false and later tests
            // start from the same value.
            BillingService.payerPays = true;
            send.findViewById(R.id.btn_send).performClick();
            assertTrue(send.isFinishing());
            // The target id 5 comes from the SendPacketEntity the screen was opened with.
            assertTrue(notices.targets.contains(5));
        } finally {
            BillingService.payerPays = false;
            MyApplication.getBus().unregister(notices);
        }
    }

    @Test
    public void aChatRedPacketIsOnePacketOfTheAmount() throws Exception {
        Activity send = open(QfRouterClass.SendRedPacketActivity, new Intent().putExtra("red_packet_entity",
                new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 2)));
        LoginJobsTest.waitFor(() -> send.findViewById(R.id.btn_send) != null);
        // A chat packet hides the count field, and its empty-form toast asks for the amount alone.
        assertEquals(View.GONE, send.findViewById(R.id.et_num).getVisibility());
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftIncomeCashesOutAndTheDetailListsIt() throws Exception {
        logIn("Lin", "lin12345");
        Activity income = Robolectric.buildActivity(GiftIncomeActivity.class).setup().get();
        // Lin's gift income must load as 12.50, and the cash-out button must be enabled before it
        // is tapped.
        LoginJobsTest.waitFor(() -> ((TextView) income.findViewById(R.id.tv_money)).getText().toString().equals("12.50"));
        assertTrue(income.findViewById(R.id.tv_cash_money).isEnabled());
        income.findViewById(R.id.tv_cash_money).performClick();
        // After cashing out, the income must read 0.00, the dialog must name the 12.50 that left,
        // and the button must be disabled.
        LoginJobsTest.waitFor(() -> ((TextView) income.findViewById(R.id.tv_money)).getText().toString().equals("0.00"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "12.50元 is on its way"));
        assertFalse(income.findViewById(R.id.tv_cash_money).isEnabled());

        LoginJobsTest.nextFrame();
        income.findViewById(R.id.tv_money_cash_detail).performClick();
        Activity detail = next(income, CashDetailActivity.class);
        // The detail total and its row must both carry the cashed-out 12.50, with the unit in a
        // separate view.
        LoginJobsTest.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_total_num)).getText().toString().equals("12.50") && shows(detail, "Cash-out  12.50"));
        assertEquals("元", ((TextView) detail.findViewById(R.id.tv_unit)).getText().toString());
        Activity wallet = open(QfRouterClass.MyWalletDetailActivity, new Intent());
        // The wallet, opened last, must show 19.16元 after the cash-out.
        LoginJobsTest.waitFor(() -> ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString().equals("19.16元"));
    }

    @Test
    public void aCashDetailWithoutCashOutsShowsTheEmptyNotice() throws Exception {
        logIn("Wen", "wen12345");
        // Wen is expected to have no cash-outs, so the list opened with cash_type 0 must fall back
        // to its empty text.
        Activity detail = Robolectric.buildActivity(CashDetailActivity.class, new Intent().putExtra("cash_type", 0)).setup().get();
        LoginJobsTest.waitFor(() -> shows(detail, "暂无提现记录"));
    }

    @Test
    public void identificationDoneCountsDownThenClosesWithTheFinishedNotice() {
        SentNotices notices = new SentNotices();
        MyApplication.getBus().register(notices);
        try {
            Activity done = Robolectric.buildActivity(IdentificationFinishActivity.class).setup().get();
            // idleFor advances the main looper clock by 1.5 seconds and runs the tasks due in that
            // span. The regex accepts any count from 1 to 5, so the check does not depend on which
            // tick ran last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertTrue(((TextView) done.findViewById(R.id.tv_countdown)).getText().toString().matches("[1-5]s后自动返回"));
            assertFalse(done.isFinishing());
            // Another 5 seconds, 6.5 in all, must take the screen to finishing and deliver exactly
            // one identification event, of type 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(done.isFinishing());
            assertEquals(java.util.Collections.singletonList(0), notices.targets);
        } finally {
            MyApplication.getBus().unregister(notices);
        }
    }

    @Test
    public void contentWorksRouteListsTheUsersOwnThreads() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes from a bare host activity; next() then builds PersonArticleActivity from the
        // intent the route started.
        UrlRouter.INSTANCE.route(host, "app164890://contentWorks?uid=1", null);
        Activity works = next(host, PersonArticleActivity.class);
        LoginJobsTest.waitFor(() -> shows(works, "Weekend market opens on Saturday"));
        // One thread must show and another must not, so the list holds only the threads of uid 1.
        assertFalse(shows(works, "Welcome to the town square"));
        assertEquals("Lin的内容作品", ((TextView) works.findViewById(R.id.username_article)).getText().toString());
        // An empty uid must start nothing: getNextStartedActivity returns null when no intent is
        // queued.
        UrlRouter.INSTANCE.route(host, "app164890://contentWorks?uid=", null);
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
