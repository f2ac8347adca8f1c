/*
 * Exercises the login flows under Robolectric against a running backend: password login and its
 * refusals, WeChat and Weibo paths, binding a platform to an account, saved accounts, one-click
 * login and a two-button dialog. The class also serves the other test classes through static
 * helpers. nextFrame resets two pieces of static state that outlive a test, waitFor polls the main
 * looper until a condition holds, and passwordLogin and logIn drive the form. Each test starts
 * with consent given, basic-function mode off and no user.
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
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.login.BindAccountActivity;
import com.pelmevex.app164890.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app164890.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app164890.util.LoginAccountManager;
import com.pelmevex.app164890.util.OneClickLoginHelper;
import com.pelmevex.app164890.wedgit.PhoneBindDialog;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app164890.wedgit.dialog.UmengDialog;
import com.qianfanyun.base.util.LogFileWriter;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import account.UserManager;
import config.AppConfig;
import config.ConflictState;
import server.BackendServer;

/**
 * Logging in as a user does it: the login screen, its password and third-party paths, binding and
 * the saved accounts, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Holds the backend started once for this class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
    }

    /**
     * ButterKnife lets one tap through a frame; a test that ended inside that frame leaves the
     * next test's first tap swallowed, so each test starts with the frame over.
     */
    static void nextFrame() throws ReflectiveOperationException {
        // The flag is private and static, hence reflection and the null target when setting it.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Robolectric drops a finished test's queued main-thread callbacks, so a base-setting
        // request that test left open would never finish and every later request would join it.
        java.lang.reflect.Field requesting = setting.BaseSettingManager.class.getDeclaredField("requesting");
        requesting.setAccessible(true);
        // This flag is an instance field, so it is cleared on the singleton itself.
        requesting.setBoolean(setting.BaseSettingManager.getInstance(), false);
    }

    @Before
    public void consented() throws Exception {
        nextFrame();
        AppConfig.privacyAgreed = true;
        ConflictState.useBaseFunctionMode = false;
        UserManager.getInstance().logout();
    }

    /**
     * Polls up to 500 times. Each pass advances the looper 20 ms of virtual time and sleeps 20 ms
     * of real time, so replies from the server thread can arrive: at most about 10 seconds of real
     * time. A condition already true returns at once without idling. One still false after the
     * last pass fails the final assertion with "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The login screen with the password form shown (from the WeChat page's account button). */
    static LoginActivity passwordLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // Runs the queued work, so the password form is in place before the caller types into it.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    static void logIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // Ticking the privacy box first is required; without it the login click would not go
        // through.
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        // Debounced as a finger's taps are: the next tap counts a frame later.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Unlike LiveJobsTest's helper, the target class is read from the intent itself, so callers
     * check the type afterwards; a missing class or an empty queue fails the test.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void passwordLoginLogsInAndSavesTheAccount() throws Exception {
        LoginActivity login = passwordLogin();
        // Waits for the privacy text to be filled in before logging in.
        waitFor(() -> "I have read and agree to ".equals(((TextView) login.findViewById(R.id.tv_des_privacy)).getText().toString()));
        logIn(login, "Lin", "lin12345");
        // The screen finishing is the sign that login succeeded.
        waitFor(login::isFinishing);
        assertEquals("Lin", UserManager.getInstance().getUserName());
        // The saved entry keeps the password in encoded form; getDecodeUserPassword gives back the
        // original.
        UserLoginEntity saved = LoginAccountManager.getLoginAccounts().get(0);
        assertEquals("Lin", saved.getUserName());
        assertEquals("lin12345", saved.getDecodeUserPassword());

        // Once logged out, the next login page fills in the saved account.
        UserManager.getInstance().logout();
        LoginActivity again = passwordLogin();
        assertEquals("Lin", ((EditText) again.findViewById(R.id.username)).getText().toString());
        assertEquals("lin12345", ((EditText) again.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsToldOnceThenSmsLoginIsOffered() throws Exception {
        LoginActivity login = passwordLogin();
        logIn(login, "Lin", "wrong");
        // The button being enabled again marks the failed request as done.
        waitFor(() -> login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(UserManager.getInstance().isLogin());
        // A first failure is not answered with the bind dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PhoneBindDialog);

        // A second try with the same wrong fields brings up the PhoneBindDialog, which quotes the
        // server's error.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PhoneBindDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((PhoneBindDialog) ShadowDialog.getLatestDialog()).contentText.getText().toString()
                .contains("Wrong user name or password"));
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() {
        LoginActivity login = passwordLogin();
        // An empty password is caught on the form: the warning is shown and the fields stay
        // enabled.
        logIn(login, "Lin", "");
        assertEquals("密码不能为空！", ((TextView) login.findViewById(R.id.warningview)).getText().toString());
        assertTrue(login.findViewById(R.id.username).isEnabled());
    }

    @Test
    public void basicModeAllowsNoLogin() {
        // With basic-function mode on, the login click does not log in and the screen stays open.
        ConflictState.useBaseFunctionMode = true;
        LoginActivity login = passwordLogin();
        logIn(login, "Lin", "lin12345");
        assertTrue("the form stays open", login.findViewById(R.id.username).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aDeletedSavedAccountLeavesTheList() throws Exception {
        LoginActivity login = passwordLogin();
        logIn(login, "Lin", "lin12345");
        waitFor(login::isFinishing);
        int uid = UserManager.getInstance().getUid();
        // A saved account counts as not expired until it is removed, and then as expired.
        assertFalse(LoginAccountManager.isAccountExpired(uid));
        LoginAccountManager.removeAccount(uid);
        assertTrue(LoginAccountManager.getLoginAccounts().isEmpty());
        assertTrue(LoginAccountManager.isAccountExpired(uid));
    }

    @Test
    public void aNewWechatUserRegistersAndThenLogsInDirectly() throws Exception {
        LoginActivity login = passwordLogin();
        login.findViewById(R.id.btn_weixin).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity fill = next(login);
        assertTrue(fill instanceof ThirdLoginFillUserInfoActivity);

        ((EditText) fill.findViewById(R.id.et_username)).setText("");
        for (int id : new int[]{R.id.icon_regist_male, R.id.iv_privacy_userinfo, R.id.btn_next}) {
            fill.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A blank name only asks for one: the form stays open to fill in.
        assertTrue(fill.findViewById(R.id.et_username).isEnabled() && fill.findViewById(R.id.btn_next).isEnabled());
        // The remainder keeps the suffix to at most five digits: a nanoTime ending in 123456789
        // gives "Wei56789".
        String name = "Wei" + System.nanoTime() % 100000;
        ((EditText) fill.findViewById(R.id.et_username)).setText(name);
        // The clicks above may have left the debounce closed; nextFrame opens it so the next click
        // counts.
        nextFrame();
        fill.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shadowOf(fill).peekNextStartedActivity() != null);
        // Registration goes on to the avatar screen, with the new name already logged in.
        assertTrue(next(fill) instanceof RegistUploadAvatarActivity);
        assertEquals(name, UserManager.getInstance().getUserName());

        // The platform id is now bound: the next WeChat login needs no form.
        UserManager.getInstance().logout();
        LoginActivity second = passwordLogin();
        // The new login screen needs the privacy box ticked again before the WeChat button works.
        second.findViewById(R.id.iv_select_privacy_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        second.findViewById(R.id.btn_weixin).performClick();
        // The bound WeChat account logs in and closes the screen with no form in between.
        waitFor(second::isFinishing);
        assertEquals(name, UserManager.getInstance().getUserName());
    }

    @Test
    public void bindingAPlatformToAnAccountLogsInAsThatAccount() throws Exception {
        // The extras say which platform and open id are being bound and the name that platform
        // gave.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class)
                .putExtra("third_login_type", "weibo").putExtra("third_login_open_id", "wb-1")
                .putExtra("third_login_username", "Weibo user");
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.edit_username)).setText("Lin");
        ((EditText) bind.findViewById(R.id.edit_password)).setText("nope");
        bind.findViewById(R.id.btn_login).performClick();
        // A wrong password re-enables the button and leaves no user logged in.
        waitFor(() -> bind.findViewById(R.id.btn_login).isEnabled());
        assertFalse(UserManager.getInstance().isLogin());

        ((EditText) bind.findViewById(R.id.edit_password)).setText("lin12345");
        bind.findViewById(R.id.btn_login).performClick();
        waitFor(bind::isFinishing);
        assertEquals("Lin", UserManager.getInstance().getUserName());
    }

    @Test
    public void withWechatInstalledItsButtonSignsInThere() throws Exception {
        // Registering the WeChat package makes the screen offer WeChat on its first button.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView button = login.findViewById(R.id.btn_login);
        assertEquals("Log in with WeChat", button.getText().toString());
        button.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ConfirmDialog && confirm.isShowing());
        ((ConfirmDialog) confirm).getRightButton().performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneClickLoginIsUnavailableAndFailuresAreLogged() throws Exception {
        // An array, so the anonymous listener can store its result in a local.
        String[] failed = new String[1];
        OneClickLoginHelper.createUMVerifyHelper(RuntimeEnvironment.getApplication(), new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
            }

            @Override
            public void onTokenFailed(String result) {
                failed[0] = result;
            }
        }, null, null);
        // Checked right after the call, so the failure callback ran before createUMVerifyHelper
        // returned.
        assertNotNull(failed[0]);

        // Only the second code reaches the log file as "code-->600011"; the first is left out.
        OneClickLoginHelper.logOneClickLoginResult(RuntimeEnvironment.getApplication(), "1", "CMCC", "600008", "skipped");
        OneClickLoginHelper.logOneClickLoginResult(RuntimeEnvironment.getApplication(), "1", "CMCC", "600011", "token failed");
        List<String> log = Files.readAllLines(LogFileWriter.getInstance().getFile().toPath());
        assertTrue(log.contains("code-->600011"));
        assertFalse(log.contains("code-->600008"));
    }

    @Test
    public void umengDialogButtonsReachTheListenerAndClose() {
        // A plain activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UmengDialog dialog = new UmengDialog(activity);
        String[] clicked = new String[1];
        dialog.setButtons("OK", "Cancel", new UmengDialog.UmengButtonListener() {
            @Override
            public void onSureClick(android.view.View v) {
                clicked[0] = "sure";
            }

            @Override
            public void onCancelClick(android.view.View v) {
                clicked[0] = "cancel";
            }
        });
        dialog.show();
        // The sure button reaches the listener and also dismisses the dialog.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("sure", clicked[0]);
        assertFalse(dialog.isShowing());
    }
}
