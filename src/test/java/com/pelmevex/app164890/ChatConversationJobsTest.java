/*
 * Tests ChatActivity against messages injected into ChatCore as if received over the IM
 * connection. It covers their rows, the unread count, sending without a connection, the long-press
 * menus, resending and taps on picture, red packet and location rows. Before each test the account
 * logs in through the API and a new peer id is drawn, so other tests' conversations stay apart.
 * receive() builds a message from JSON, open() routes a chat link into a ChatActivity, row() waits
 * for a text in the list rv_chat, and menuItem() opens a row's long-press popup.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app164890.activity.Chat.ChatActivity;
import com.pelmevex.app164890.activity.Chat.BaiduMapActivity;
import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app164890.activity.redpacket.RedPacketDetailsActivity;
import com.qianfan.qfim.core.ChatCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.json.JSONObject;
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
import network.ApiManager;
import server.BackendServer;

/** The conversation screen: its rows, sending, the long-press menus, resending and the row taps. */
@RunWith(RobolectricTestRunner.class)
public class ChatConversationJobsTest {

    /**
     * Base URL of the server BackendServer runs, used to point picture messages at images it
     * serves.
     */
    private static final String HOST = "http://127.0.0.1:" + BackendServer.PORT + "/";
    /**
     * Drawn anew in logIn() before each test.
     */
    private String peer;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void logIn() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        Map<String, Object> lin = new HashMap<>();
        lin.put("username", "Lin");
        lin.put("password", "lin12345");
        // Synchronous Retrofit login whose user data goes straight to UserManager, so ChatActivity
        // and the chat link find a logged-in user.
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(lin).execute().body().getData());
        // System.nanoTime() % 900000000 lies between -899999999 and 899999999 before 100000 is
        // added; e.g. 12345678901234 gives 378901234, then 379001234, stored as the string
        // "379001234".
        peer = "" + (System.nanoTime() % 900000000 + 100000);
    }

    /** A message from the peer, as the IM connection hands it to ChatCore. */
    private void receive(int type, String content, long minute, String ext) throws Exception {
        // msg_id is the peer string with the minute appended, e.g. "379001234" and 5 give
        // "3790012345", so one test's messages differ by minute; time is minute times 60000 ms,
        // 300000 for minute 5. ext must be JSON object text, to which the sender's uid and
        // nickname are added.
        ChatCore.INSTANCE.addMessage(QfMessage.fromJson(new JSONObject().put("msg_id", peer + minute).put("from", peer)
                .put("to", "1").put("chat_type", 1).put("type", type).put("content", content).put("time", minute * 60000)
                .put("ext", new JSONObject(ext).put("from_uid", peer).put("from_nickname", "Mei"))));
    }

    private ChatActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The chat link carries the peer's uid; while someone is logged in, route() hands back the
        // ChatActivity intent instead of starting it.
        Intent intent = UrlRouter.INSTANCE.route(host, "app164890://chat?uid=" + peer + "&nickname=Mei", null);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static View find(View view, String text) {
        // Only visible TextViews count here, unlike AppStartTest's withText.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(ChatActivity chat, String text) throws Exception {
        // Waits until the text is shown in the list, then searches again to return that TextView;
        // callers take its parent to reach the row.
        LoginJobsTest.waitFor(() -> find(chat.findViewById(R.id.rv_chat), text) != null);
        return find(chat.findViewById(R.id.rv_chat), text);
    }

    private static View menuItem(View anchor, String text) {
        anchor.performLongClick();
        // Idling the main looper runs the work the long press posted, so the popup exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The popup lives in its own window, so it is looked up through the application's shadow
        // instead of the activity's views.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return find(menu.getContentView(), text);
    }

    private static Activity started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A plain Activity is built with the intent but never set up, so the target class is never
        // created; it only carries the intent for reading extras.
        return Robolectric.buildActivity(Activity.class, intent).get();
    }

    @Test
    public void chatLinkShowsTheConversationReadAndSendsText() throws Exception {
        // Three incoming messages: text at minute 1, a type -1 notice at minute 3, and at minute 5
        // an empty-content message whose ext holds a red packet with id 7.
        receive(1, "Hello Lin", 1, "{}");
        receive(-1, "Mei撤回了一条消息", 3, "{}");
        receive(1, "", 5, "{\"red_packet\":{\"red_packet_id\":7,\"red_packet_msg\":\"恭喜发财\"}}");
        ChatActivity chat = open();
        row(chat, "Hello Lin");
        row(chat, "Mei撤回了一条消息");
        row(chat, "恭喜发财");
        // The red packet row shows the packet's message and a second label.
        row(chat, "查看红包");
        // Opening the conversation marks its messages read.
        assertEquals(0, ChatCore.INSTANCE.getOrCreateConversation(peer, 1).getUnReadMessageCount());
        ChatCore.INSTANCE.clearData(); // read back from chat.db, as after another login
        // After clearData the conversation is read back from chat.db, so the read state must have
        // been stored there too.
        assertEquals(0, ChatCore.INSTANCE.getOrCreateConversation(peer, 1).getUnReadMessageCount());
        chat = open();

        chat.findViewById(R.id.btn_chat_send).performClick();
        // Sending with an empty input field only shows a toast and adds no message.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.et_chat)).setText("Hi Mei");
        chat.findViewById(R.id.btn_chat_send).performClick();
        View sent = (View) row(chat, "Hi Mei").getParent();
        // no IM connection here: the message stays, marked failed, for resending
        assertEquals(View.VISIBLE, sent.findViewById(R.id.imv_send_fail).getVisibility());
        // Three received messages plus the one sent give 4.
        assertEquals(4, ChatCore.INSTANCE.getOrCreateConversation(peer, 1).getMessageList().size());
        // the Messages tab names the conversation by the peer, and its row opens the chat with them
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tab 4 is the messages tab; the conversation row is the grandparent of the last message's
        // text.
        main.switchTab(4);
        LoginJobsTest.waitFor(() -> find(main.getWindow().getDecorView(), "Hi Mei") != null);
        View tabRow = (View) find(main.getWindow().getDecorView(), "Hi Mei").getParent().getParent();
        assertEquals("Mei", ((TextView) tabRow.findViewById(R.id.tv_name)).getText().toString());
        tabRow.performClick();
        // Tapping the row starts a chat whose "nickname" extra names the peer.
        assertEquals("Mei", shadowOf(main).getNextStartedActivity().getStringExtra("nickname"));

        // Tapping the failure icon asks in a Custom2btnDialog before resending.
        sent.findViewById(R.id.imv_send_fail).performClick();
        Custom2btnDialog resend = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("重发该消息？", resend.getContentTextView().getText().toString());
        resend.getOkButton().performClick();
        LoginJobsTest.waitFor(() -> !resend.isShowing());
        // Resending reuses the failed message, so the count stays at 4.
        assertEquals(4, ChatCore.INSTANCE.getOrCreateConversation(peer, 1).getMessageList().size());
    }

    @Test
    public void longPressCopiesQuotesRecallsAndCollectsStickers() throws Exception {
        receive(1, "Copy me", 1, "{}");
        // A type 2 picture message whose content is JSON pointing at an image on the server, with
        // its width and height.
        receive(2, "{\"url\":\"" + HOST + "bigface/1.png\",\"width\":400,\"height\":300}", 3, "{}");
        ChatActivity chat = open();

        // The copy item puts the row's text on the clipboard as the first clip item.
        menuItem(row(chat, "Copy me"), "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After quoting, the next sent text shows the quoted sender and text before its own.
        menuItem(row(chat, "Copy me"), "引用").performClick();
        ((EditText) chat.findViewById(R.id.et_chat)).setText("Oops");
        chat.findViewById(R.id.btn_chat_send).performClick();
        row(chat, "Mei：Copy me"); // the sent text shows the quote
        // The quoting message is marked failed like any send here.
        LoginJobsTest.waitFor(() -> ((View) find(chat.findViewById(R.id.rv_chat), "Oops").getParent()).findViewById(R.id.imv_send_fail).isShown());

        // Offline, the server can't be told, so the message stays. The IM connection (chat_api,
        // which the stand-in does not serve) fails soon after the login; till then a frame waits in its queue.
        LoginJobsTest.waitFor(() -> !com.qianfan.qfim.core.ChatMessageManager.INSTANCE.send("{}"));
        menuItem(row(chat, "Oops"), "撤回").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, the recall item changes nothing: no recall notice appears and the message
        // stays.
        assertTrue(find(chat.findViewById(R.id.rv_chat), "你撤回了一条消息") == null);
        row(chat, "Oops");

        // Long-pressing the picture opens its menu, whose entries depend on whether the image is
        // already collected.
        View sticker = chat.findViewById(R.id.iv_receive_Picture);
        sticker.performLongClick();
        LoginJobsTest.waitFor(() -> {
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return menu != null && find(menu.getContentView(), "添加到表情") != null;
        });
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加到表情").performClick();
        // Collecting goes to the server and ends in a toast, so the test waits for it.
        LoginJobsTest.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sticker.performLongClick();
        // Waiting for a popup object other than before makes sure the rebuilt menu is read, not
        // the old one.
        LoginJobsTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Once collected, the add item is gone and a save item takes its place; its click ends in
        // the toast the test waits for.
        assertTrue(find(menu.getContentView(), "添加到表情") == null && find(menu.getContentView(), "保存") != null);
        find(menu.getContentView(), "保存").performClick();
        LoginJobsTest.waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rowTapsOpenPicturesRedPacketsAndPlaces() throws Exception {
        // Picture at minute 1, red packet at minute 3, and a type 5 location at minute 5 with its
        // coordinates and address in the content JSON.
        receive(2, "{\"url\":\"" + HOST + "pic/1.png\",\"width\":400,\"height\":300}", 1, "{}");
        receive(1, "", 3, "{\"red_packet\":{\"red_packet_id\":7,\"red_packet_msg\":\"Lucky\"}}");
        receive(5, "{\"lat\":39.9,\"lng\":116.4,\"address\":\"Tiananmen\"}", 5, "{}");
        ChatActivity chat = open();
        row(chat, "Lucky");
        chat.findViewById(R.id.iv_receive_Picture).performClick();
        // Tapping the picture opens PhotoSeeAndSaveChatActivity.
        started(chat, PhotoSeeAndSaveChatActivity.class);

        // Advances the main looper's clock by a second and runs what falls due before the next
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chat.findViewById(R.id.row_rec_pic).performClick();
        // The red packet row starts RedPacketDetailsActivity with the packet id 7 as the int extra
        // "pid".
        assertEquals(7, started(chat, RedPacketDetailsActivity.class).getIntent().getIntExtra("pid", 0));

        ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.rv_chat)).scrollToPosition(2);
        // Scrolling to position 2, the third message, then idling lets the list bind the location
        // row before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) row(chat, "Tiananmen").getParent()).performClick();
        // The latitude 39.9 from the content is passed on as the string extra "latitude".
        assertEquals("39.9", started(chat, BaiduMapActivity.class).getIntent().getStringExtra("latitude"));
    }

    @Test
    public void chatLinkWhenLoggedOutOpensLogin() throws Exception {
        UserManager.getInstance().logout();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Logged out, the chat link returns no intent and starts LoginActivity from the host
        // instead.
        assertEquals(null, UrlRouter.INSTANCE.route(host, "app164890://chat?uid=" + peer, null));
        started(host, LoginActivity.class);
    }
}
