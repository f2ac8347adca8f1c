package com.pelmevex.app164890;

import static com.pelmevex.app164890.LoginJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app164890.activity.Forum.ForumPublishActivity;
import com.pelmevex.app164890.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app164890.activity.Forum.SelectTypeActivity;
import com.pelmevex.app164890.activity.My.SelectContactsActivity;
import com.pelmevex.app164890.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app164890.newforum.activity.NewForumPublishActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import api.ApiService;
import api.CashApi;
import app.route.api.UrlRouter;
import config.AppConfig;
import network.ApiManager;
import server.BackendServer;
import service.ForumService;

/**
 * The post editors' pickers (@, topic, forum) hand their choice back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumEditorPickersJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Before
    public void loggedIn() throws Exception {
        LoginJobsTest.nextFrame();
        AppConfig.privacyAgreed = true;
        UserManager.getInstance().logout();
        UserManager.getInstance().setUserInfo(register("pick" + System.nanoTime()));
    }

    private static UserDataEntity register(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", "pass1234");
        BaseEntity<UserDataEntity> reply = ApiManager.getInstance().create(ApiService.class).register(params).execute().body();
        return reply.getData();
    }

    /** A new user the logged-in user follows. */
    private static String followed() throws Exception {
        String name = "Pal" + System.nanoTime();
        ApiManager.getInstance().create(CashApi.class).followUser("" + register(name).getUser_id(), 1).execute();
        return name;
    }

    private static View find(Activity screen, String text) {
        return ForumPublishJobsTest.find(screen.getWindow().getDecorView(), text);
    }

    /** The newer editor on a new thread of Help Desk whose text is "Keys found". */
    private static NewForumPublishActivity editor() throws Exception {
        int tid = ApiManager.getInstance().create(ForumService.class).publishThread("2", 0, "Keys " + System.nanoTime(), 0, "[{\"itemType\":7,\"content\":\"Keys found\"}]").execute().body().getData().id;
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        NewForumPublishActivity.navToActivityWithTid(main, tid);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> find(editor, "Help Desk") != null);
        return editor;
    }

    /** Taps the tool of the screen and opens the picker it starts. */
    private static <T extends Activity> T open(Activity screen, int tool, Class<T> picker) {
        screen.findViewById(tool).performClick();
        return Robolectric.buildActivity(picker, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.et_content)).getText().toString();
    }

    @Test
    public void atAddsThePickedFollowsAndNoneAddsNothing() throws Exception {
        String first = followed(), second = followed();
        NewForumPublishActivity editor = editor();
        SelectContactsActivity none = open(editor, R.id.iv_at, SelectContactsActivity.class);
        waitFor(() -> find(none, second) != null);
        none.findViewById(R.id.tv_complete).performClick();
        assertEquals("Keys found", text(editor));
        SelectContactsActivity pick = open(editor, R.id.iv_at, SelectContactsActivity.class);
        waitFor(() -> find(pick, second) != null);
        find(pick, first).performClick();
        find(pick, second).performClick();
        pick.findViewById(R.id.tv_complete).performClick();
        assertTrue(pick.isFinishing());
        waitFor(() -> text(editor).equals("Keys found@" + first + " @" + second + " "));
    }

    @Test
    public void aTopicTappedIsAddedAndBackAddsNothing() throws Exception {
        NewForumPublishActivity editor = editor();
        Activity back = open(editor, R.id.iv_huati, Pai_Publish_ChooseTopicActivity.class);
        waitFor(() -> find(back, "Market days") != null);
        back.findViewById(R.id.tv_finish).performClick();
        assertTrue(back.isFinishing());
        Activity pick = open(editor, R.id.iv_huati, Pai_Publish_ChooseTopicActivity.class);
        waitFor(() -> find(pick, "Town walks") != null);
        find(pick, "Town walks").performClick();
        waitFor(() -> text(editor).equals("Keys found#Town walks#"));
    }

    @Test
    public void aForumTappedSwitchesTheEditorsForum() throws Exception {
        NewForumPublishActivity editor = editor();
        Activity pick = open(editor, R.id.publish_forum_title, ForumPublishSelectActivity.class);
        waitFor(() -> find(pick, "Town Square") != null);
        find(pick, "Town Square").performClick();
        assertTrue(pick.isFinishing());
        waitFor(() -> "Town Square".contentEquals(((TextView) editor.findViewById(R.id.publish_forum_title)).getText()));
    }

    @Test
    public void theOlderEditorsAtAddsThePickedFollow() throws Exception {
        String pal = followed();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.INSTANCE.route(host, "app164890://forumpublish?fid=2&is_sort=1", null);
        Activity types = Robolectric.buildActivity(SelectTypeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> find(types, "Talk") != null);
        find(types, "Talk").performClick();
        ForumPublishActivity publish = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        SelectContactsActivity pick = open(publish, R.id.img_at, SelectContactsActivity.class);
        waitFor(() -> find(pick, pal) != null);
        find(pick, pal).performClick();
        pick.findViewById(R.id.tv_complete).performClick();
        waitFor(() -> text(publish).equals("@" + pal + " "));
    }
}
