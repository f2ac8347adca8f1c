/*
 * Drives the settings screens under Robolectric against the backend that BackendServer starts once
 * for the class. Each test builds a screen, types into or clicks its views, then checks the
 * results: MMKV and PrefsStore values, the saved-login database, dialogs, login state and the next
 * started intent. The helpers carry the shared steps. loggedIn registers a fresh account and makes
 * it current. waitFor polls the main looper. next follows a started intent into the screen it
 * names. texts and dialogTexts gather the visible strings. Tests share that one backend, so
 * accounts get unique names.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app164890.activity.DebugInfoActivity;
import com.pelmevex.app164890.activity.Setting.AccountLogoutActivity;
import com.pelmevex.app164890.activity.Setting.ChangePasswordActivity;
import com.pelmevex.app164890.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app164890.activity.Setting.help.HelpActivity;
import com.pelmevex.app164890.activity.Setting.help.X5SettingActivity;
import com.pelmevex.app164890.activity.Setting.young.GuardianInfoActivity;
import com.pelmevex.app164890.activity.Setting.young.SetYoungModePasswordActivity;
import com.pelmevex.app164890.activity.Setting.young.VerifyGuardianInfoActivity;
import com.pelmevex.app164890.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.wedgit.PasswordGroupView;
import com.greendao.UserLoginEntityDao;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.IdCardValidator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.UserManager;
import api.ApiService;
import config.AppConfig;
import database.DbHelper;
import config.ConflictState;
import network.ApiManager;
import prefs.PrefsStore;
import server.BackendServer;
import setting.BaseSettingManager;

/**
 * The settings screens' jobs against the backend stand-in: account deletion, licence images,
 * help and X5 switches, young mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * IdCardValidator accepts this number, in upper or lower case, as the last test shows. The
     * guardian tests type it and expect it back from MMKV. The same digits ending in 1 instead of
     * X are rejected.
     */
    private static final String GUARDIAN_ID = "11010519491231002X";

    /**
     * Runs once before any test in the class, so the API calls made by loggedIn and loginRet have
     * a server to answer them.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void frame() throws Exception {
        LoginJobsTest.nextFrame();
    }

    /** Registers a new account through the app's API and makes it the current user. */
    private static UserDataEntity loggedIn(String name, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // The nanoTime suffix makes each registration a new account, so tests that share the one
        // backend never reuse a username.
        params.put("username", name + System.nanoTime());
        params.put("password", password);
        BaseEntity<UserDataEntity> reply = ApiManager.getInstance().create(ApiService.class).register(params).execute().body();
        // The registered user becomes the current one, so screens that act for a logged-in user
        // see this account.
        UserManager.getInstance().setUserInfo(reply.getData());
        return reply.getData();
    }

    /**
     * Each round drains the main looper and then sleeps 20 ms, so a condition gets at least 5 s of
     * wall time over 250 rounds. It is checked once more after the loop, so a condition met during
     * the last idle still passes.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Depth-first, in child order. A hidden view yields nothing and stops the walk into its
     * children. EditTexts and Buttons are TextViews, so their text is collected too.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Fails unless the most recent dialog exists and is still showing, so a dismissed dialog's
     * texts are never read.
     */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return texts(dialog.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity next(Activity from, Class<? extends Activity> expected) throws Exception {
        // getNextStartedActivity removes the intent it returns. The activity is then built and set
        // up with that same intent, so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Types the digits into the row of boxes, one a box, as a user does. */
    private static void enterCode(Activity activity, String code) {
        // Fills one EditText child per character, in order. "1234" puts one digit in each of the
        // first four boxes. The code must be no longer than the number of boxes.
        PasswordGroupView boxes = activity.findViewById(R.id.password_view);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    /**
     * The new password is always "abc12345". Passing a different `again` makes the two new entries
     * disagree.
     */
    private static void typePasswords(Activity screen, String old, String again) {
        ((EditText) screen.findViewById(R.id.et_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password_new)).setText("abc12345");
        ((EditText) screen.findViewById(R.id.et_password_again)).setText(again);
        screen.findViewById(R.id.btn_next).performClick();
    }

    /**
     * The password goes as Base64 with encode set to 1. The tests treat ret 0 as a login that
     * succeeded and ret 1 as one that was refused.
     */
    private static int loginRet(String name, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", android.util.Base64.encodeToString(password.getBytes(), android.util.Base64.NO_WRAP));
        params.put("encode", 1);
        return ApiManager.getInstance().create(ApiService.class).login(params).execute().body().getRet();
    }

    @Test
    public void changePasswordChecksTheEntriesThenTheNewPasswordIsTheOneThatLogsIn() throws Exception {
        UserDataEntity user = loggedIn("pwd", "pass1234");
        // Saves the login record that the database lookup below finds by user id.
        LoginAccountManager.saveUserAccount(user, "pass1234");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        TextView warning = screen.findViewById(R.id.warningview);
        // The new entry and its repeat differ ("abc12345" against "abc12346"), so the mismatch
        // warning shows.
        typePasswords(screen, "pass1234", "abc12346");
        assertEquals("两次密码输入不一致", warning.getText().toString());
        ((EditText) screen.findViewById(R.id.et_password_new)).setText("12345678");
        // The two entries still differ, yet the style message is what shows, so the all-digit new
        // password is reported ahead of the mismatch.
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals(screen.getString(R.string.password_style_msg), warning.getText().toString());

        // A wrong old password. The progress dialog closing marks the request as finished.
        typePasswords(screen, "wrong999", "abc12345");
        waitFor(() -> !screen.progressDialog.isShowing());
        assertTrue("a refused change keeps the user logged in", UserManager.getInstance().isLogin());
        typePasswords(screen, "pass1234", "abc12345");
        // The right old password. Success logs the user out.
        waitFor(() -> !UserManager.getInstance().isLogin());
        assertTrue(dialogTexts().contains("修改登录密码成功之后,需要重新登录哟~"));
        // The saved login record now holds the new password.
        assertEquals("abc12345", DbHelper.getUserLoginDao().queryBuilder()
                .where(UserLoginEntityDao.Properties.Uid.eq(user.getUser_id())).unique().getDecodeUserPassword());
        // The server accepts the new password and refuses the old one.
        assertEquals(0, loginRet(user.getUsername(), "abc12345"));
        assertEquals(1, loginRet(user.getUsername(), "pass1234"));

        ((com.pelmevex.app164890.wedgit.dialog.ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Confirming the dialog opens MainTabActivity with should_login set, asking for a new
        // sign-in.
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("should_login", false));
    }

    @Test
    public void accountDeletionShowsTheAgreementAppliesAndLogsOut() throws Exception {
        loggedIn("del", "pass1234");
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        TextView agreement = screen.findViewById(R.id.tv_con);
        // With no agreement in the intent, the screen fills the text itself; the test waits until
        // it arrives.
        waitFor(() -> agreement.getText().toString().contains("Deleting the account removes its posts"));
        View apply = screen.findViewById(R.id.applyBtn_logout);
        // Applying stays disabled until the check box is clicked.
        assertFalse(apply.isEnabled());
        screen.findViewById(R.id.iv_check).performClick();
        assertTrue(apply.isEnabled());

        apply.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("审核中"));
        ((dialog.CashResultDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Confirming the result dialog logs the user out and closes the screen.
        waitFor(() -> !UserManager.getInstance().isLogin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSecondDeletionApplicationShowsTheServersRefusal() throws Exception {
        loggedIn("del2", "pass1234");
        // An agreement passed in the intent is shown with its markup rendered, so the view's text
        // has no tags.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AccountLogoutActivity.class)
                .putExtra("delete_user_agreement", "<b>Agreement from the settings page</b>");
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class, intent).setup().get();
        assertEquals("Agreement from the settings page", ((TextView) screen.findViewById(R.id.tv_con)).getText().toString());
        screen.findViewById(R.id.iv_check).performClick();
        screen.findViewById(R.id.applyBtn_logout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("审核中"));
        // A second application while the first is under review.
        screen.findViewById(R.id.applyBtn_logout).performClick();
        // The server's refusal text appears in the dialog.
        waitFor(() -> dialogTexts().contains("Your application is under review"));
        // The user stays logged in after the refusal.
        assertTrue(UserManager.getInstance().isLogin());
    }

    @Test
    public void licenceImagesListTheSitesImagesAndATapOpensTheViewer() throws Exception {
        boolean[] loaded = new boolean[1];
        // Waits until the base settings load succeeds, through the callback flag, before the
        // screen opens.
        BaseSettingManager.getInstance().requestBaseSetting(success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        CredentialsImageActivity screen = Robolectric.buildActivity(CredentialsImageActivity.class).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("相关许可证"));
        RecyclerView list = ((com.qianfanyun.qfui.recycleview.PullRefreshRecycleView) screen.findViewById(R.id.recyclerView)).getRecycleView();
        // Two licence rows are expected.
        waitFor(() -> list.getChildCount() == 2);
        // Waits until the second row's image has been loaded into a bitmap.
        waitFor(() -> ((android.widget.ImageView) list.getChildAt(1).findViewById(R.id.iv_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // Tapping the second image opens the viewer at position 1 with both photos; the second
        // photo's src ends in /licence/2.png.
        list.getChildAt(1).findViewById(R.id.iv_image).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) viewer.getSerializableExtra("photo_list");
        assertEquals(2, photos.size());
        assertTrue(photos.get(1).src.endsWith("/licence/2.png"));
    }

    /** Taps the title of the help screen count times, gapMs apart. */
    private static void tapTitle(HelpActivity help, int count, long gapMs) {
        // Each click comes after advancing the looper clock by gapMs. From the first tap to the
        // last is (count - 1) × gapMs: five taps 600 ms apart span 2400 ms.
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gapMs));
            help.findViewById(R.id.tv_setting).performClick();
        }
    }

    @Test
    public void helpStoresTheNetworkDebugSwitchAndFiveQuickTapsOpenDebugInfo() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Idles 3 s of looper time before the first click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each click flips the stored switch. The defaults passed are the opposite of the expected
        // values, so only a stored value passes.
        help.findViewById(R.id.tb_network).performClick();
        assertTrue(PrefsStore.getInstance().getBoolean("open_network_debug", false));
        help.findViewById(R.id.tb_network).performClick();
        assertFalse(PrefsStore.getInstance().getBoolean("open_network_debug", true));

        // Five taps over 2400 ms open nothing.
        tapTitle(help, 5, 600);
        assertNull("taps spread over more than 2 s open nothing", shadowOf(help).getNextStartedActivity());
        // A 3 s pause puts the earlier taps out of reach of the next ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Four taps are not enough. The fifth, 400 ms later, makes five taps within 1600 ms and
        // opens DebugInfoActivity.
        tapTitle(help, 4, 400);
        assertNull(shadowOf(help).getNextStartedActivity());
        tapTitle(help, 1, 400);
        assertEquals(DebugInfoActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void x5SwitchReachedFromDebugInfoStoresTheChoice() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Five taps 300 ms apart span 1200 ms, enough to open the debug screen.
        tapTitle(help, 5, 300);
        Activity debug = next(help, DebugInfoActivity.class);
        debug.findViewById(R.id.rl_x5_setting).performClick();
        Activity x5 = next(debug, X5SettingActivity.class);
        // X5 use is on when the screen opens; one click on the switch turns it off.
        assertTrue(AppConfig.getInstance().isUseX5());
        x5.findViewById(R.id.tb_usex5).performClick();
        assertFalse(AppConfig.getInstance().isUseX5());
    }

    @Test
    public void youngModePasswordIsSetTwiceAndTurnsYoungModeOn() throws Exception {
        Activity set = Robolectric.buildActivity(SetYoungModePasswordActivity.class).setup().get();
        // A full four-digit code opens the confirm screen, which carries it as the "password"
        // extra.
        enterCode(set, "1234");
        Activity confirm = next(set, com.pelmevex.app164890.activity.Setting.young.ConfirmYoungModePasswordActivity.class);
        assertEquals("1234", confirm.getIntent().getStringExtra("password"));

        // A code that does not match shows the error view and stores nothing.
        enterCode(confirm, "4321");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        assertNull(MMKV.defaultMMKV().getString("young_mode_password", null));
        // The matching code stores the password and turns base-function mode on, both in MMKV and
        // in ConflictState. It then opens BaseFunctionActivity.
        enterCode(confirm, "1234");
        assertEquals("1234", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertTrue(MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false));
        assertTrue(ConflictState.useBaseFunctionMode);
        assertTrue(next(confirm, BaseFunctionActivity.class) instanceof BaseFunctionActivity);
    }

    @Test
    public void guardianInfoNeedsAValidIdCardThenOpensYoungMode() throws Exception {
        Activity guardian = Robolectric.buildActivity(GuardianInfoActivity.class).setup().get();
        ((EditText) guardian.findViewById(R.id.et_name)).setText("Wang Fang");
        ((EditText) guardian.findViewById(R.id.et_id_card)).setText("110105194912310021");
        // The wrong final character gets the format error, and no screen is started.
        guardian.findViewById(R.id.btn_submit).performClick();
        assertEquals("身份证格式不正确", ((TextView) guardian.findViewById(R.id.tv_error)).getText().toString());
        assertNull(shadowOf(guardian).getNextStartedActivity());

        ((EditText) guardian.findViewById(R.id.et_id_card)).setText(GUARDIAN_ID);
        // A valid number stores the name and the ID and turns base-function mode on.
        guardian.findViewById(R.id.btn_submit).performClick();
        assertEquals("Wang Fang", MMKV.defaultMMKV().getString("guardian_name", null));
        assertEquals(GUARDIAN_ID, MMKV.defaultMMKV().getString("guardian_idcard", null));
        assertTrue(ConflictState.useBaseFunctionMode);
        next(guardian, BaseFunctionActivity.class);
    }

    @Test
    public void theGuardianResetsTheYoungModePassword() throws Exception {
        // Seeds the stored guardian and a young-mode password of "1111".
        MMKV.defaultMMKV().putString("guardian_name", "Wang Fang");
        MMKV.defaultMMKV().putString("guardian_idcard", GUARDIAN_ID);
        MMKV.defaultMMKV().putString("young_mode_password", "1111");
        Activity verify = Robolectric.buildActivity(VerifyGuardianInfoActivity.class).setup().get();
        ((EditText) verify.findViewById(R.id.et_name)).setText("Wang");
        ((EditText) verify.findViewById(R.id.et_id_card)).setText(GUARDIAN_ID);
        // A name that is only part of the stored one is rejected, even with the right ID.
        verify.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_error).getVisibility());

        ((EditText) verify.findViewById(R.id.et_name)).setText("Wang Fang");
        // The full name and the ID match, so the reset screen opens.
        verify.findViewById(R.id.btn_submit).performClick();
        Activity reset = next(verify, com.pelmevex.app164890.activity.Setting.young.ResetYoungModePasswordActivity.class);
        // The same code on both screens replaces "1111" and closes the last screen.
        enterCode(reset, "2468");
        Activity again = next(reset, com.pelmevex.app164890.activity.Setting.young.ResetConfirmYoungModePasswordActivity.class);
        enterCode(again, "2468");
        assertEquals("2468", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertTrue(again.isFinishing());
    }

    @Test
    public void idCardCheckCharacterMustMatchTheDigits() {
        // Lower case is accepted, and so is the valid upper-case number.
        assertTrue(IdCardValidator.isValidIdCard(GUARDIAN_ID));
        assertTrue(IdCardValidator.isValidIdCard(GUARDIAN_ID.toLowerCase()));
        // Changing the final character is rejected, and so is a 16-character number.
        assertFalse(IdCardValidator.isValidIdCard("110105194912310021"));
        assertFalse(IdCardValidator.isValidIdCard("1101051949123100"));
    }
}
