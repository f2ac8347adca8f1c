/*
 * Exercises the collection, folder, friends and my-pai screens, with fresh accounts registered in
 * each test and state seeded through direct API calls before a screen is built. find locates a
 * shown TextView with exactly the given text, waitText polls until one appears, and tap clicks and
 * then drains the main looper so posted work runs before the next step. Rows are reached as the
 * parent of a label view. Dialogs are read as ShadowDialog's latest dialog, so the order of taps
 * decides which dialog a step acts on.
 */
package com.pelmevex.app164890;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app164890.activity.LoginActivity;
import com.pelmevex.app164890.activity.My.CollectFolderItemsActivity;
import com.pelmevex.app164890.activity.My.MyCollectionActivity;
import com.pelmevex.app164890.activity.My.myFriends.MyFriendActivity;
import com.pelmevex.app164890.activity.My.mypai.MyPaiActivity;
import com.pelmevex.app164890.activity.Forum.SystemPostActivity;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.CashApi;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;
import service.ForumService;

/** The user's collections, friends, pais and replies against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyListsJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void loggedOut() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
    }

    private static UserDataEntity register() throws Exception {
        Map<String, Object> params = new HashMap<>();
        // nanoTime gives each call a different name, so two registrations in one test create two
        // accounts.
        params.put("username", "ml" + System.nanoTime());
        params.put("password", "pw123456");
        UserDataEntity user = ApiManager.getInstance().create(ApiService.class).register(params).execute().body().getData();
        // The new account becomes the session, so a second register call switches the session to
        // the newer account.
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    private static View find(View root, String text) {
        // Exact text match through contentEquals, and only shown views count, so a hidden copy of
        // the same label is skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View waitText(Activity activity, String text) throws Exception {
        LoginJobsTest.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        // Searches once more after the wait so the caller gets the view itself and can climb to
        // its row.
        return find(activity.getWindow().getDecorView(), text);
    }

    private static void tap(View view) {
        view.performClick();
        // Runs work the click posted to the main looper, such as showing a dialog or a toast,
        // before the caller reads either.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectionsListTheCollectedThreadAndATapOpensIt() throws Exception {
        register();
        // Seeds a collection for the new account before the screen is built, so its first load
        // includes the thread.
        ApiManager.getInstance().create(ForumService.class).collectThread(2, 1).execute();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        assertEquals("我的收藏", ((TextView) collection.findViewById(R.id.coll_title)).getText().toString());
        // The title's parent is the clickable row.
        tap((View) waitText(collection, "Weekend market opens on Saturday").getParent());
        Intent opened = shadowOf(collection).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), opened.getComponent().getClassName());
        // The thread id is passed as a string extra.
        assertEquals("2", opened.getStringExtra("tid"));
    }

    @Test
    public void aNewFolderJoinsTheFolderTabAndTheDefaultFolderOpensItsItems() throws Exception {
        register();
        ApiManager.getInstance().create(ForumService.class).collectThread(1, 1).execute();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Switches to the folder tab; the wait below shows a default folder is listed without the
        // test creating one.
        tap(collection.findViewById(R.id.tv_folder));
        waitText(collection, "默认收藏夹");
        tap(collection.findViewById(R.id.tv_new_collect));
        // The dialog the new-folder tap just showed; its name field is filled before the positive
        // button is pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Trips");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitText(collection, "Trips");

        // Tapping the default folder's row starts the folder items screen, built next from that
        // same intent.
        tap((View) find(collection.getWindow().getDecorView(), "默认收藏夹").getParent());
        Intent opened = shadowOf(collection).getNextStartedActivity();
        CollectFolderItemsActivity folder = Robolectric.buildActivity(CollectFolderItemsActivity.class, opened).setup().get();
        waitText(folder, "默认收藏夹");
        // The folder lists the thread collected at the start of the test.
        waitText(folder, "Welcome to the town square");
    }

    @Test
    public void anEmptyFolderNameAndDeletingTheDefaultFolderAreRefused() throws Exception {
        register();
        // Creates a folder named Old through the API, so the delete step later has a folder that
        // may be removed.
        ApiManager.getInstance().create(CashApi.class).editCollectFolder(0, "Old").execute();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        tap(collection.findViewById(R.id.tv_new_collect));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with no name gives a toast instead of creating a folder.
        LoginJobsTest.waitFor(() -> "请输入收藏夹名称".equals(ShadowToast.getTextOfLatestToast()));

        tap(collection.findViewById(R.id.tv_folder));
        View defaultRow = (View) waitText(collection, "默认收藏夹").getParent();
        // The menu icon is looked up inside the default folder's row, so the menu acts on that
        // folder and not on the first menu on screen.
        tap(defaultRow.findViewById(R.id.fl_collect_menu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of this menu on the default folder is refused with a toast.
        LoginJobsTest.waitFor(() -> "默认收藏夹不能删除".equals(ShadowToast.getTextOfLatestToast()));

        View oldRow = (View) find(collection.getWindow().getDecorView(), "Old").getParent();
        // The same menu item on the Old row goes through.
        tap(oldRow.findViewById(R.id.fl_collect_menu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        LoginJobsTest.waitFor(() -> find(collection.getWindow().getDecorView(), "Old") == null);
        assertNotNull(find(collection.getWindow().getDecorView(), "默认收藏夹"));
        // One folder is left both on screen and in the API's list, so only Old was removed.
        assertEquals(1, ApiManager.getInstance().create(CashApi.class).getCollectFolders().execute().body().getData().size());
    }

    @Test
    public void aFolderMenuOpenWhenTheScreenIsRebuiltStillActsOnItsFolder() throws Exception {
        register();
        // The controller is kept so recreate can rebuild the activity while the folder menu is
        // open.
        org.robolectric.android.controller.ActivityController<MyCollectionActivity> collection = Robolectric.buildActivity(MyCollectionActivity.class).setup();
        tap(collection.get().findViewById(R.id.tv_folder));
        View defaultRow = (View) waitText(collection.get(), "默认收藏夹").getParent();
        tap(defaultRow.findViewById(R.id.fl_collect_menu));
        collection.recreate();
        // Drains the looper so the rebuilt screen and its dialog are in place before the item is
        // tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The refusal toast shows the menu still targets the default folder after the rebuild.
        LoginJobsTest.waitFor(() -> "默认收藏夹不能删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void friendsListFollowsAndFansAndFollowFromTheList() throws Exception {
        UserDataEntity fan = register();
        // Two accounts; the session ends on the second one.
        UserDataEntity me = register();
        // followUser acts for the session user, so here the second account follows the first.
        ApiManager.getInstance().create(CashApi.class).followUser("" + fan.getUser_id(), 1).execute();
        MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class).setup().get();
        waitText(friends, "粉丝");
        View followed = (View) waitText(friends, fan.getUsername()).getParent();
        assertEquals("已关注", ((TextView) followed.findViewById(R.id.tv_follow)).getText().toString());
        // Tapping the followed button unfollows, and the follows list falls back to its
        // empty-state text.
        tap(followed.findViewById(R.id.tv_follow));
        waitText(friends, "去关注些大神吧");

        // The session is switched to the first account to follow back and then restored, since the
        // follow always acts for the current user.
        UserManager.getInstance().setUserInfo(fan);
        ApiManager.getInstance().create(CashApi.class).followUser("" + me.getUser_id(), 1).execute();
        UserManager.getInstance().setUserInfo(me);

        // toFans opens the fans list instead of the follows list.
        MyFriendActivity fans = Robolectric.buildActivity(MyFriendActivity.class, new Intent().putExtra("toFans", true)).setup().get();
        View row = (View) waitText(fans, fan.getUsername()).getParent();
        assertEquals("关注", ((TextView) row.findViewById(R.id.tv_follow)).getText().toString());
        tap(row.findViewById(R.id.tv_follow));
        // The row is found again on each poll because the list may rebind and replace its views
        // after the follow.
        LoginJobsTest.waitFor(() -> "已关注".contentEquals(((TextView) ((View) find(fans.getWindow().getDecorView(), fan.getUsername()).getParent())
                .findViewById(R.id.tv_follow)).getText()));
        // After following back, the second account has exactly one friend.
        assertEquals(1, ApiManager.getInstance().create(CashApi.class).getMyFriends(0, 1).execute().body().getData().getFeed().size());
    }

    @Test
    public void myPaiListsTheUsersPaisAndTheThreadsTheyRepliedTo() throws Exception {
        Map<String, Object> lin = new HashMap<>();
        lin.put("username", "Lin");
        lin.put("password", "lin12345");
        UserManager.getInstance().setUserInfo(ApiManager.getInstance().create(ApiService.class).login(lin).execute().body().getData());
        Map<String, String> reply = new HashMap<>();
        reply.put("tid", "1");
        reply.put("reply_id", "0");
        reply.put("content", "Glad to be here");
        reply.put("is_forum", "1");
        // Posts a reply to thread 1 so the replied tab has an entry.
        ApiManager.getInstance().create(JsReplyView.ReplyApi.class).reply(reply).execute();

        // The first feed item is read as a raw map, so the title the list should show comes from
        // the API instead of a fixed string.
        Object first = ApiManager.getInstance().create(CashApi.class).getMyForumList(0, 1, 0L).execute().body().getData().getFeed().get(0).getData();
        MyPaiActivity pai = Robolectric.buildActivity(MyPaiActivity.class).setup().get();
        waitText(pai, ((Map<?, ?>) first).get("title").toString());
        // The tab label's parent is the clickable tab.
        tap((View) waitText(pai, "我回复的").getParent());
        waitText(pai, "Welcome to the town square");
    }

    @Test
    public void theListsSendALoggedOutUserToLogin() {
        // Each screen gets its own activity and intent queue, so the checks stay separate.
        for (Class<? extends Activity> screen : java.util.List.of(MyCollectionActivity.class, MyFriendActivity.class, MyPaiActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // A logged-out user is sent to the login screen, and the list screen finishes itself.
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
