/*
 * Robolectric tests drive SMS login, the registration steps (phone, code, user info, avatar) and
 * the country picker against a BackendServer started before each test. setUp resets the frame and
 * starts the server. It then sets phone_mode 0 and register_mode 1 through setting, which keeps
 * asking the app for settings until BaseSettingManager reports the new value. Tests type into
 * EditTexts and click views. next reads the activity the app started, checks its class and builds
 * it with that intent, so a flow moves from step to step. sentCode reads the code the server
 * recorded for a phone so a test can enter it or a different one.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app164890.activity.login.LoginSmsActivity;
import com.pelmevex.app164890.activity.login.RegistFillCodeActivity;
import com.pelmevex.app164890.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app164890.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app164890.activity.login.RegistUserInfoActivity;
import com.pelmevex.app164890.activity.login.SelectCountryActivity;
import com.pelmevex.app164890.wedgit.PhoneBindDialog;
import com.pelmevex.app164890.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import network.ApiManager;
import retrofit2.Response;
import server.BackendServer;
import setting.BaseSettingManager;

/** SMS login, registration (phone, code, user info) and the country picker, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    /**
     * Kept for each test so it can change settings and read the SMS codes the server recorded.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        LoginJobsTest.nextFrame();
        server = BackendServer.start();
        // Set before any screen is built, because the flows below are checked with this mode off.
        config.ConflictState.useBaseFunctionMode = false;
        // phone_mode 0 is the default that aPickedCountryReachesThePhoneStep raises to 1 to show
        // the country selector. With register_mode 1, the register route opens the phone step;
        // userInfoOnlyRegistrationAsksForTheAgreementsFirst sets 0 to go straight to user info.
        setting("phone_mode", 0);
        setting("register_mode", 1);
    }

    /**
     * Changes a site setting and waits until the app has it: a request already running (the
     * start's) may have been answered before the change, so the app asks until it has the value.
     */
    private void setting(String key, int value) throws InterruptedException {
        server.putSetting(key, value);
        // Each round asks for the settings again, because one reply may carry the value from
        // before putSetting.
        waitFor(() -> {
            BaseSettingManager.getInstance().requestBaseSetting(null);
            return BaseSettingManager.getInstance().getInt(key, -1) == value;
        });
    }

    /**
     * Polls at most 1000 rounds. Each round runs the main looper 50 ms ahead and sleeps 10 ms of
     * real time so network threads can answer, giving about 10 s of real time and 50 s of looper
     * time before giving up.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // idleFor runs posted and delayed main-thread tasks, such as the countdown and reply
            // callbacks, that would otherwise never run under Robolectric.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that becomes true on the last
        // round still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static <T extends Activity> T build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the app started, which must be of the given type. */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        // The application's shadow sees starts from any screen. peek waits without consuming, and
        // the get below consumes, so a later next call sees the following start.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The activity is built from the started intent so the extras passed between steps reach
        // it.
        return build(type, started);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private String sentCode(String phone) throws InterruptedException {
        // The code is sent asynchronously after the click, so the server may not have recorded it
        // yet.
        waitFor(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenLogsInWithTheSentOne() throws Exception {
        LoginSmsActivity sms = build(LoginSmsActivity.class, intent(LoginSmsActivity.class).putExtra("canStPrivacy", false));
        type(sms, R.id.et_phone, "13800000001");
        sms.findViewById(R.id.tv_get_message).performClick();
        String code = sentCode("13800000001");
        // The countdown text shows the code request was accepted and the button has started
        // counting down.
        waitFor(() -> ((TextView) sms.findViewById(R.id.tv_get_message)).getText().toString().endsWith("秒后重获"));
        // The countdown and the title show on the login background's placeholder.
        int bg = ((android.graphics.drawable.GradientDrawable) sms.getDrawable(R.mipmap.qf_skin_login_bg)).getColor().getDefaultColor();
        for (int id : new int[]{R.id.tv_get_message, R.id.tv_title}) {
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) sms.findViewById(id)).getCurrentTextColor(), bg) >= 3);
        }

        // Picks a six-digit code sure to differ from the sent one: 999999 unless that was sent,
        // then 999998.
        type(sms, R.id.et_check_sms, code.equals("999999") ? "999998" : "999999");
        sms.findViewById(R.id.btn_login).performClick();
        // The phone field is enabled again once the attempt finishes, and a screen that is not
        // finishing means the code was refused.
        waitFor(() -> sms.findViewById(R.id.et_phone).isEnabled());
        assertFalse(sms.isFinishing());

        type(sms, R.id.et_check_sms, code);
        sms.findViewById(R.id.btn_login).performClick();
        waitFor(sms::isFinishing);
        // The test expects 13800000001 to belong to the server's user Lin, and a successful login
        // to finish with result code 1001.
        assertEquals(1001, shadowOf(sms).getResultCode());
        assertEquals("Lin", UserManager.getInstance().getUserName());
    }

    @Test
    public void smsCodeForAnUnknownPhoneOpensRegistrationWithTheNumber() throws Exception {
        LoginSmsActivity sms = build(LoginSmsActivity.class, intent(LoginSmsActivity.class).putExtra("canStPrivacy", false));
        type(sms, R.id.et_phone, "13800000055");
        sms.findViewById(R.id.tv_get_message).performClick();
        // The phone is not registered, so asking for a code moves to the first registration step
        // with the number filled in.
        RegistIdentifyPhoneActivity phoneStep = next(RegistIdentifyPhoneActivity.class);
        assertEquals("13800000055", ((EditText) phoneStep.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void registerRouteRunsPhoneCodeAndUserInfoStepsAndTheNewUserCanLogIn() throws Exception {
        Activity host = build(SelectCountryActivity.class, intent(SelectCountryActivity.class));
        // With register_mode 1, the route starts the phone step rather than the user info step.
        UrlRouter.INSTANCE.route(host, "app164890://register", null);
        RegistIdentifyPhoneActivity phoneStep = next(RegistIdentifyPhoneActivity.class);
        type(phoneStep, R.id.et_phone, "13800000088");
        // The privacy box must be ticked before next moves on.
        phoneStep.findViewById(R.id.iv_isselect_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        phoneStep.findViewById(R.id.next).performClick();
        String code = sentCode("13800000088");

        RegistFillCodeActivity codeStep = next(RegistFillCodeActivity.class);
        // Each step passes the phone on under its own extra key.
        assertEquals("13800000088", codeStep.getIntent().getStringExtra("regist_phone"));
        type(codeStep, R.id.et_code, code);
        codeStep.findViewById(R.id.btn_next).performClick();

        RegistUserInfoActivity infoStep = next(RegistUserInfoActivity.class);
        assertEquals("13800000088", infoStep.getIntent().getStringExtra("regist_key_phone_number"));
        type(infoStep, R.id.username, "Nora");
        type(infoStep, R.id.password, "nora1234");
        // Choosing male reaches the avatar step as regist_key_gender 1. The user info step already
        // logs the new user in, so the username is Nora.
        infoStep.findViewById(R.id.icon_regist_male).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        infoStep.findViewById(R.id.btn_next).performClick();
        RegistUploadAvatarActivity avatar = next(RegistUploadAvatarActivity.class);
        assertEquals(1, avatar.getIntent().getIntExtra("regist_key_gender", -1));
        assertEquals("Nora", UserManager.getInstance().getUserName());

        // Logging in again by SMS with code type 2 proves the new account is bound to the phone
        // and returns Nora.
        ApiService api = ApiManager.getInstance().create(ApiService.class);
        Map<String, Object> login = new HashMap<>();
        login.put("phone", "13800000088");
        login.put("type", 2);
        assertEquals(0, api.sendSmsCode(login).execute().body().getRet());
        login.put("verifyCode", server.lastSmsCode("13800000088"));
        Response<BaseEntity<UserDataEntity>> reply = api.smsLogin(login).execute();
        assertEquals(0, reply.body().getRet());
        assertEquals("Nora", reply.body().getData().getUsername());
    }

    @Test
    public void aPhoneThatSkippedTheCodeStepIsRefused() throws Exception {
        // The user info step is opened directly, so the phone was never verified by code. The
        // server refuses, and a CashResultDialog shows instead of logging in Pia.
        RegistUserInfoActivity infoStep = build(RegistUserInfoActivity.class,
                intent(RegistUserInfoActivity.class).putExtra("regist_key_phone_number", "13800000044"));
        type(infoStep, R.id.username, "Pia");
        type(infoStep, R.id.password, "pia12345");
        infoStep.findViewById(R.id.btn_next).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof dialog.CashResultDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse("Pia".equals(UserManager.getInstance().getUserName()));
    }

    @Test
    public void aWrongSmsCodeKeepsTheCodeStep() throws Exception {
        Map<String, Object> send = new HashMap<>();
        send.put("phone", "13800000066");
        send.put("type", 0);
        // The code is requested through the API, not the screen, so the server holds a code for
        // this phone before the wrong one is entered.
        ApiManager.getInstance().create(ApiService.class).sendRegisterCode(send).execute();
        String code = server.lastSmsCode("13800000066");
        RegistFillCodeActivity codeStep = build(RegistFillCodeActivity.class,
                intent(RegistFillCodeActivity.class).putExtra("regist_phone", "13800000066"));
        type(codeStep, R.id.et_code, code.equals("999999") ? "999998" : "999999");
        codeStep.findViewById(R.id.btn_next).performClick();
        // The warning text appears once the server refuses the code, and the step stays open.
        waitFor(() -> ((TextView) codeStep.findViewById(R.id.warningview)).getText().length() > 0);
        assertFalse(codeStep.isFinishing());
    }

    @Test
    public void thePhoneStepAsksForThePhoneNumber() throws Exception {
        RegistIdentifyPhoneActivity phoneStep = build(RegistIdentifyPhoneActivity.class, intent(RegistIdentifyPhoneActivity.class));
        assertEquals("输入手机号", ((TextView) phoneStep.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aRegisteredPhoneOffersLoginInstead() throws Exception {
        RegistIdentifyPhoneActivity phoneStep = build(RegistIdentifyPhoneActivity.class, intent(RegistIdentifyPhoneActivity.class));
        // 13800000001 is already registered, so the phone step offers a PhoneBindDialog, and its
        // OK leads to LoginActivity.
        type(phoneStep, R.id.et_phone, "13800000001");
        phoneStep.findViewById(R.id.iv_isselect_privacy_register).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        phoneStep.findViewById(R.id.next).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PhoneBindDialog && ShadowDialog.getLatestDialog().isShowing());
        ((PhoneBindDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        next(com.pelmevex.app164890.activity.LoginActivity.class);
    }

    @Test
    public void userInfoOnlyRegistrationAsksForTheAgreementsFirst() throws Exception {
        // With register_mode 0 the route skips straight to user info. There, next first shows a
        // ConfirmDialog, and only its confirm button continues to the avatar step and logs Olga
        // in.
        setting("register_mode", 0);
        Activity host = build(SelectCountryActivity.class, intent(SelectCountryActivity.class));
        UrlRouter.INSTANCE.route(host, "app164890://register", null);
        RegistUserInfoActivity infoStep = next(RegistUserInfoActivity.class);
        type(infoStep, R.id.username, "Olga");
        type(infoStep, R.id.password, "olga1234");
        infoStep.findViewById(R.id.btn_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        ((ConfirmDialog) dialog).getConfirmButton().performClick();
        next(RegistUploadAvatarActivity.class);
        assertEquals("Olga", UserManager.getInstance().getUserName());
    }

    @Test
    public void aPickedCountryReachesThePhoneStep() throws Exception {
        // phone_mode 1 makes the country selector visible on the phone step.
        setting("phone_mode", 1);
        RegistIdentifyPhoneActivity phoneStep = build(RegistIdentifyPhoneActivity.class, intent(RegistIdentifyPhoneActivity.class));
        assertTrue(phoneStep.findViewById(R.id.rl_select_country).isShown());
        phoneStep.findViewById(R.id.rl_select_country).performClick();
        SelectCountryActivity picker = next(SelectCountryActivity.class);
        // The picker's list is the first child of its content view.
        ListView countries = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Countries load asynchronously; the test expects four, with Japan at position 1.
        waitFor(() -> countries.getAdapter().getCount() == 4);
        assertEquals("Japan +81", countries.getAdapter().getItem(1));
        // Clicking position 1 picks Japan; the picker finishes, and the phone step shows the name
        // and dial code apart.
        countries.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        assertEquals("Japan", ((TextView) phoneStep.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("+81", ((TextView) phoneStep.findViewById(R.id.tv_country_code)).getText().toString());
        // A Japanese number may be longer than a Chinese one: all twelve digits stay.
        EditText phone = phoneStep.findViewById(R.id.et_national_phone);
        phone.setText("812345678901");
        assertEquals(12, phone.length());
    }
}
