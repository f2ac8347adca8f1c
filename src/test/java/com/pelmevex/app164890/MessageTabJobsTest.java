/*
 * Tests the IM message tab under Robolectric. Users are registered or logged in through the API,
 * texts are sent through ChatMessageManager, and MainTabActivity's message tab is searched for
 * them. Each test logs out and initialises IM again, then switches users with setUserInfo, and
 * ChatCore then returns the new user's conversations. withText searches only visible views, and
 * LoginJobsTest.waitFor allows time for the sync from the server.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app164890.qfim.sync.GroupNameCache;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.core.ChatMessageManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;

/**
 * The message tab (the logged-in user's conversations from the IM server), sending a text to
 * another user, and the sync that turns the server's messages (group ones too) into
 * conversations kept in the app's database.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        // Resets the click debounce and the base-setting flag, as in the other test classes.
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
        // As the app's start does: the IM library learns whose messages it holds.
        ((MyApplication) RuntimeEnvironment.getApplication()).initIm();
    }

    /** Registers a new user (logged out again); returns the user. */
    private static UserDataEntity newUser() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "im" + System.nanoTime());
        params.put("password", "pw123456");
        // The registered user is returned without becoming current; callers decide when to log in
        // as it.
        return ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
    }

    private static void logIn(UserDataEntity user) {
        // Making a user current is all that logging in takes here; the IM side follows the current
        // user.
        UserManager.getInstance().setUserInfo(user);
    }

    private static void logInLin() throws Exception {
        logIn("Lin", "lin12345");
    }

    private static void logIn(String name, String password) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", password);
        // A synchronous login through execute, whose returned user then becomes current.
        logIn(ApiManager.getInstance().create(ApiService.class).login(params).execute().body().getData());
    }

    /** Sends a text as the logged-in user; returns the message once the callback heard the outcome. */
    private static QfMessage send(int chatType, String to, String text) throws Exception {
        // The sender is the IM library's current login name; chatType as the tests use it is 1 for
        // a user and 2 for a group.
        QfMessage message = QfMessage.outgoing(ChatMessageManager.INSTANCE.getLoginName(), to, chatType, 1, text);
        // An array, so the anonymous callback can set the flag in a local.
        boolean[] done = new boolean[1];
        ChatMessageManager.INSTANCE.sendTextMessage(chatType, message, new ChatMessageManager.ImCoreDataCallback() {
            @Override
            public void onSuccess(QfMessage sent) {
                done[0] = true;
            }

            @Override
            public void onFailure(QfMessage sent, int code, String reason) {
                done[0] = true;
            }
        });
        // Either outcome ends the wait; callers read the result from the message's send status.
        LoginJobsTest.waitFor(() -> done[0]);
        return message;
    }

    /** The main tabs with the message tab shown. */
    private static MainTabActivity messageTab() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Index 4 is the message tab.
        main.switchTab(4);
        return main;
    }

    static View withText(View view, String text) {
        // Only shown views count, so texts on hidden tabs do not match; contentEquals compares the
        // CharSequence without converting it.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // A view that is not a ViewGroup ends the loop at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(MainTabActivity main, String text) {
        return withText(main.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void messageTabListsTheConversationsAndARowOpensTheChat() throws Exception {
        UserDataEntity sender = newUser();
        logIn(sender);
        String text = "Hi Lin " + System.nanoTime();
        // Sent to user id 1, whose tab then shows the text once Lin is logged in.
        send(1, "1", text);
        logInLin();

        MainTabActivity main = messageTab();
        LoginJobsTest.waitFor(() -> shows(main, text));
        // The row is the name's grandparent; a click on it opens the chat with that sender.
        View row = (View) withText(main.getWindow().getDecorView(), sender.getUsername()).getParent().getParent();
        row.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("com.pelmevex.app164890.activity.Chat.ChatActivity", chat.getComponent().getClassName());
        assertEquals("" + sender.getUser_id(), chat.getStringExtra("uid"));
        assertEquals(sender.getUsername(), chat.getStringExtra("nickname"));

        // Clearing all chat records (the app's link, confirmed) empties the tab.
        UrlRouter.INSTANCE.route(main, "app164890://clearallrecords", null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginJobsTest.waitFor(() -> !shows(main, text));
    }

    @Test
    public void aSentTextReachesTheOtherUsersMessageTab() throws Exception {
        UserDataEntity other = newUser();
        logInLin();
        String text = "Hello from Lin " + System.nanoTime();
        QfMessage sent = send(1, "" + other.getUser_id(), text);
        // Status 2 is what a send reaches after success; a failed send ends at 3.
        assertEquals(2, sent.getSend_status());

        logIn(other);
        MainTabActivity main = messageTab();
        LoginJobsTest.waitFor(() -> shows(main, text));
        assertTrue(shows(main, "Lin"));
        assertTrue(shows(main, "1"));
    }

    @Test
    public void aTextToMeiUser3ReachesHerFromTheStart() throws Exception {
        logInLin();
        String text = "Hello Mei " + System.nanoTime();
        // Mei is user 3 and sees the text as soon as her tab opens.
        assertEquals(2, send(1, "3", text).getSend_status());
        logIn("Mei", "mei12345");
        MainTabActivity main = messageTab();
        LoginJobsTest.waitFor(() -> shows(main, text));
    }

    @Test
    public void aGroupMessageJoinsTheGroupsConversationUnderItsName() throws Exception {
        UserDataEntity member = newUser();
        logInLin();
        String text = "Sunday walk? " + System.nanoTime();
        // chatType 2 sends to group 1001.
        send(2, "1001", text);

        logIn(member);
        MainTabActivity main = messageTab();
        LoginJobsTest.waitFor(() -> shows(main, text));
        assertTrue(shows(main, "Hiking club"));
        // The tab shows the group's name, while the cache holds "1001" under the key
        // "em-group-1001".
        assertEquals("1001", GroupNameCache.INSTANCE.getGroupName("em-group-1001"));
    }

    @Test
    public void aTextToNobodyFailsAndStaysAsFailed() throws Exception {
        logIn(newUser());
        QfMessage failed = send(1, "999999", "Anyone?");
        // No user has id 999999, so the send ends at status 3.
        assertEquals(3, failed.getSend_status());
        // After clearData the failed conversation is still returned, its message still at status
        // 3.
        ChatCore.INSTANCE.clearData();
        QfConversation kept = ChatCore.INSTANCE.getConversations().get(0);
        assertEquals("999999", kept.getId());
        assertEquals(3, kept.getMessageList().get(0).getSend_status());
    }

    @Test
    public void eachUserSeesOnlyTheirOwnConversations() throws Exception {
        UserDataEntity first = newUser();
        UserDataEntity second = newUser();
        logIn(first);
        send(1, "1", "From the first");
        assertEquals(1, ChatCore.INSTANCE.getConversations().size());
        logIn(second);
        // The second user sees none of the first user's conversations, and the first user's return
        // brings them back.
        assertTrue(ChatCore.INSTANCE.getConversations().isEmpty());
        logIn(first);
        assertEquals("From the first", ChatCore.INSTANCE.getConversations().get(0).getMessageList().get(0).getContent());
    }

    @Test
    public void syncWhileLoggedOutFails() throws Exception {
        // result[0] starts true, so a false value proves the callback set it; result[1] records
        // that it ran at all.
        boolean[] result = {true, false};
        ChatCore.INSTANCE.sync(isSuccess -> {
            result[0] = isSuccess;
            result[1] = true;
        });
        LoginJobsTest.waitFor(() -> result[1]);
        assertFalse(result[0]);
    }
}
